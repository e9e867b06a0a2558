/*
 * Holds the start-exam response: an error message, a flag and a list of question groups. Each
 * group has a type name, a point value and its questions; each question has an id, a stem, the
 * right answers and a counter string. All values are private with getters only, so they are filled
 * from outside rather than set by callers.
 */
package cn.mellavan.bright_kitchen.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 开始考试（ACTION_TEST）的返回：判断、单选、多选三组试题
 */
public class ActionTestBean {
    private String errMessage;
    private boolean terminalExistFlag;
    private List<DataListBean> dataList;

    public boolean isTerminalExistFlag() {
        return terminalExistFlag;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * Both nested classes are Serializable, so a group and its questions can be put into an Intent
     * or Bundle as one object.
     */
    public static class DataListBean implements Serializable {
        private String questiontypename;
        private double point;
        private List<QuesListBean> quesList;

        public String getQuestiontypename() {
            return questiontypename;
        }

        public double getPoint() {
            return point;
        }

        public List<QuesListBean> getQuesList() {
            return quesList;
        }

        public static class QuesListBean implements Serializable {
            private long id;
            private String questionstem;
            private String rightanswers;
            private String counter;

            public long getId() {
                return id;
            }

            public String getQuestionstem() {
                return questionstem;
            }

            public String getRightanswers() {
                return rightanswers;
            }

            public String getCounter() {
                return counter;
            }
        }
    }
}
