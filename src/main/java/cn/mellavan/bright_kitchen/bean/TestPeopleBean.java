/*
 * Holds the exam-candidate list response: a flag and a list of people, each with name, ID card
 * number and jobtype. jobtype is a string, but TestPeopleAdapter parses it as an integer from 0 to
 * 3 to pick a label, so it must hold such a digit.
 */
package cn.mellavan.bright_kitchen.bean;

import java.util.List;

/**
 * 考试人员列表（Test_PEOPLE）的返回，jobtype 1 法人 2 管理员 3 从业人员
 */
public class TestPeopleBean {
    private String errMessage;
    private boolean terminalExistFlag;
    private List<DataListBean> dataList;

    public boolean isTerminalExistFlag() {
        return terminalExistFlag;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {
        private String name;
        private String idcard;
        private String jobtype;

        public String getName() {
            return name;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getJobtype() {
            return jobtype;
        }
    }
}
