/*
 * A read-only shape for a JSON list response: one outer list of rows, each row a set of enterprise
 * fields read through getters. There are no setters or constructors, so values can arrive only
 * through reflective JSON mapping, and absent keys leave strings null and id at 0.
 */
package com.gallerix.y_15_self_check.bean;

import java.util.List;

/**
 * 企业列表应答：listObject 中每条为一家企业
 */
public class DalyCheckListBean {
    /**
     * Null when the response has no listObject key, so callers must check before iterating.
     */
    private List<ListObjectBean> listObject;

    public List<ListObjectBean> getListObject() {
        return listObject;
    }

    public static class ListObjectBean {
        private int id;
        private String entname;
        private String regno;
        private String addr;
        private String fzr;
        private String auditdate;
        private String enttype;
        private String phone;
        private String linkman;
        private String linktel;

        public int getId() {
            return id;
        }

        public String getEntname() {
            return entname;
        }

        public String getRegno() {
            return regno;
        }

        public String getAddr() {
            return addr;
        }

        public String getFzr() {
            return fzr;
        }

        public String getAuditdate() {
            return auditdate;
        }

        public String getEnttype() {
            return enttype;
        }

        public String getPhone() {
            return phone;
        }

        public String getLinkman() {
            return linkman;
        }

        public String getLinktel() {
            return linktel;
        }
    }
}
