/*
 * Holds the online exam list response: a flag, an error message and one entry per exam. Each entry
 * keeps a numeric id and user id and string fields for type, status, pass state, title,
 * organisation, examiners, registration number, examiner name and the times. Status, pass state
 * and times are kept as raw strings; this class does no conversion or checking of them.
 */
package cn.mellavan.bright_kitchen.bean;

import java.util.List;

/**
 * 在线考试列表（ONLINE_TEST）的返回
 */
public class OnlinetestBean {
    private String errMessage;
    private boolean terminalExistFlag;
    private List<DataListBean> dataList;

    public boolean isTerminalExistFlag() {
        return terminalExistFlag;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * Fields are private with no setters or constructor arguments, so entries are only ever filled
     * from outside by reflection and are read-only to the rest of the code.
     */
    public static class DataListBean {
        private int id;
        private int userid;
        private String examtype;
        private String examstatus;
        private String ispass;
        private String examtitle;
        private String orgname;
        private String examiners;
        private String registrationnumber;
        private String examername;
        private String endtime;
        private String createdate;
        private String exametime;

        public int getId() {
            return id;
        }

        public int getUserid() {
            return userid;
        }

        public String getExamtype() {
            return examtype;
        }

        public String getExamstatus() {
            return examstatus;
        }

        public String getIspass() {
            return ispass;
        }

        public String getExamtitle() {
            return examtitle;
        }

        public String getOrgname() {
            return orgname;
        }

        public String getExaminers() {
            return examiners;
        }

        public String getRegistrationnumber() {
            return registrationnumber;
        }

        public String getExamername() {
            return examername;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getCreatedate() {
            return createdate;
        }

        public String getExametime() {
            return exametime;
        }
    }
}
