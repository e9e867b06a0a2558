/*
 * Holds one page of rows for the famous dish and chef list, each row a name and a memo text, read
 * through getters.
 */
package cn.mellavan.bright_kitchen.bean;

import java.util.List;

/**
 * 名品名厨列表一页：rows（name, memo）
 */
public class FamousChefBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String name;
        private String memo;

        public String getName() {
            return name;
        }

        public String getMemo() {
            return memo;
        }
    }
}
