/*
 * Holds a list of company self-check submissions; each entry keeps a memo, a picture path and a
 * creation time, all as strings with getters only.
 */
package cn.mellavan.bright_kitchen.bean;

import java.util.List;

/**
 * 企业自查记录列表：data 中每条为一次提交（memo, picpath, createtime）
 */
public class CompanySelfPostBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String memo;
        private String picpath;
        private String createtime;

        public String getMemo() {
            return memo;
        }

        public String getPicpath() {
            return picpath;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
