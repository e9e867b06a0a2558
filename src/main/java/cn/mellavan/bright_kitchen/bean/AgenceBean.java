/*
 * Holds the home-page to-do response: besides what BaseEntity carries, a list of tasks, each with
 * content text, a created string, two counts realnum and nums, and a svrcode, all read through
 * getters.
 */
package cn.mellavan.bright_kitchen.bean;

import java.util.List;

import cn.mellavan.common.entity.BaseEntity;

/**
 * 首页待办任务应答（YN_COMPANY_RANK_AGENCE）
 */
public class AgenceBean extends BaseEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        private String created;
        private int realnum;
        private int nums;
        private String svrcode;

        public String getContent() {
            return content;
        }

        public String getCreated() {
            return created;
        }

        public int getRealnum() {
            return realnum;
        }

        public int getNums() {
            return nums;
        }

        public String getSvrcode() {
            return svrcode;
        }
    }
}
