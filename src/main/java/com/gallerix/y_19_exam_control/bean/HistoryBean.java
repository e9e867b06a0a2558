/*
 * The exercise response: a success flag and a list of question groups, each with a type name and
 * its questions. Only Qusetion is Serializable, so a single question can be stored or passed on
 * its own.
 */
package com.gallerix.y_19_exam_control.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 练习题：按题型分组，num 为全部题目中从 1 起的序号
 */
public class HistoryBean {
    /**
     * ExamPagerAdapter shows the questions only when this flag is true.
     */
    private boolean terminalExistFlag;
    private List<ItemExamInfo> dataList;

    public boolean isTerminalExistFlag() {
        return terminalExistFlag;
    }

    public List<ItemExamInfo> getDataList() {
        return dataList;
    }

    public static class ItemExamInfo {
        private String questiontypename;
        private List<Qusetion> quesList;

        public String getQuestiontypename() {
            return questiontypename;
        }

        public List<Qusetion> getQuesList() {
            return quesList;
        }

        public static class Qusetion implements Serializable {
            /**
             * Carried with the question but not used by ExamPagerAdapter to order pages.
             */
            private int num;
            private String title;
            private String tab1;
            private String tab2;
            private String tab3;
            private String tab4;
            private String reslut;

            public int getNum() {
                return num;
            }

            public String getTitle() {
                return title;
            }

            public String getTab1() {
                return tab1;
            }

            public String getTab2() {
                return tab2;
            }

            public String getTab3() {
                return tab3;
            }

            public String getTab4() {
                return tab4;
            }

            public String getReslut() {
                return reslut;
            }
        }
    }
}
