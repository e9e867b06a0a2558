/*
 * Organisation record whose level indexes the selected-name slots 1 to 3 that OrgAdapter checks
 * when highlighting.
 */
package cn.mellavan.cybiz.app.common.entity;

/**
 * 机构：级别(1 市 / 2 区县 / 3 所)、名称、代码
 */
public class OrgEntity {
    private int level;
    private String orgname;
    private String orgcode;

    public int getLevel() {
        return level;
    }

    public String getOrgname() {
        return orgname;
    }

    public String getOrgcode() {
        return orgcode;
    }
}
