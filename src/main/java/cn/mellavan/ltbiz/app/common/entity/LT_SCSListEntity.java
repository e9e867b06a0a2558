/*
 * Shared reply fields plus listObject rows that hold only a name.
 */
package cn.mellavan.ltbiz.app.common.entity;

import java.util.List;

/**
 * 当前用户的来源企业（生产商，LT_SCS_LIST）：listObject 为 {name 企业名称}
 */
public class LT_SCSListEntity extends BaseEntity {

    /**
     * Null when absent; LT_SCSListActivity checks for that before adding rows.
     */
    private List<ListObjectBean> listObject;

    public List<ListObjectBean> getListObject() {
        return listObject;
    }

    public static class ListObjectBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
