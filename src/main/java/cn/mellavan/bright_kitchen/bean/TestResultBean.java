/*
 * Models an exam result response, modeled after the sample in the class comment. An envelope with
 * errMessage and terminalExistFlag wraps a ResultObjBean summary and a list of QuesListBean
 * groups. Each group holds SubListBean entries for single questions, and those entries end in an
 * untyped list. Every method is a plain accessor, so counts, scores and pass state are stored as
 * supplied and never recomputed here.
 */
package cn.mellavan.bright_kitchen.bean;

import java.util.List;

/**
 * errMessage : null
 terminalExistFlag : true
 resultObj : {"id":1,"idSecKey":"","examername":"简答题","examstatus":"发布","examtype":"单选题","totalnum":1,"rightnum":0,"score":0,"ispass":"N","entname":"","hascount":1}
 quesList : [{"id":null,"paperid":34,"subList":[],"subList2":null,"questiontype":null,"totalnum":1,"rightnum":1,"score":null,"examid":1,"resultflag":true,"ispass":null,"qtype":"199c3594a8b42933850f60cc50fc7603"}]
 */


public class TestResultBean {
    private String errMessage;
    private boolean terminalExistFlag;
    /**
     * The overall result summary, null until set.
     */
    private ResultObjBean resultObj;
    /**
     * The per-group breakdown. The getter returns this same list, so edits through it change the
     * bean.
     */
    private List<QuesListBean> quesList;


    public ResultObjBean getResultObj() {
        return resultObj;
    }

    public void setResultObj(ResultObjBean resultObj) {
        this.resultObj = resultObj;
    }

    public boolean isTerminalExistFlag() {
        return terminalExistFlag;
    }

    public void setTerminalExistFlag(boolean terminalExistFlag) {
        this.terminalExistFlag = terminalExistFlag;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    public List<QuesListBean> getQuesList() {
        return quesList;
    }

    public void setQuesList(List<QuesListBean> quesList) {
        this.quesList = quesList;
    }

    /**
     * The summary record. No field of it is derived from quesList, so its totals can differ from
     * the sums of the groups.
     */
    public static class ResultObjBean {
        /**
         * id : 1
         * idSecKey :
         * examername : 简答题
         * examstatus : 发布
         * examtype : 单选题
         * totalnum : 1
         * rightnum : 0
         * score : 0
         * ispass : N
         * entname :
         * hascount : 1
         */

        private int id;
        private String idSecKey;
        private String examername;
        private String examstatus;
        private String examtype;
        /**
         * totalnum, rightnum and score are ints and default to 0. A sample score of 0 is therefore
         * indistinguishable from an absent one.
         */
        private int totalnum;
        private int rightnum;
        private int score;
        /**
         * A text flag, given as N in the sample, rather than a boolean. Callers compare strings to
         * test it.
         */
        private String ispass;
        private String entname;
        private int hascount;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIdSecKey() {
            return idSecKey;
        }

        public void setIdSecKey(String idSecKey) {
            this.idSecKey = idSecKey;
        }

        public String getExamername() {
            return examername;
        }

        public void setExamername(String examername) {
            this.examername = examername;
        }

        public String getExamstatus() {
            return examstatus;
        }

        public void setExamstatus(String examstatus) {
            this.examstatus = examstatus;
        }

        public String getExamtype() {
            return examtype;
        }

        public void setExamtype(String examtype) {
            this.examtype = examtype;
        }

        public int getTotalnum() {
            return totalnum;
        }

        public void setTotalnum(int totalnum) {
            this.totalnum = totalnum;
        }

        public int getRightnum() {
            return rightnum;
        }

        public void setRightnum(int rightnum) {
            this.rightnum = rightnum;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getIspass() {
            return ispass;
        }

        public void setIspass(String ispass) {
            this.ispass = ispass;
        }

        public String getEntname() {
            return entname;
        }

        public void setEntname(String entname) {
            this.entname = entname;
        }

        public int getHascount() {
            return hascount;
        }

        public void setHascount(int hascount) {
            this.hascount = hascount;
        }
    }

    /**
     * Of the twelve keys listed below, only eight have fields. The keys id, subList2, score and
     * ispass have none, so those values are not held by this type.
     */
    public static class QuesListBean {
        /**
         * id : null
         * paperid : 34
         * subList : []
         * subList2 : null
         * questiontype : null
         * totalnum : 1
         * rightnum : 1
         * score : null
         * examid : 1
         * resultflag : true
         * ispass : null
         * qtype : 199c3594a8b42933850f60cc50fc7603
         */

        private int paperid;
        private String questiontype;
        private int totalnum;
        private int rightnum;
        private int examid;
        /**
         * A primitive boolean, so it reads false when never set.
         */
        private boolean resultflag;
        private String qtype;
        /**
         * The questions in this group. An empty list, as in the sample, is a valid value.
         */
        private List<SubListBean> subList;

        public int getPaperid() {
            return paperid;
        }

        public void setPaperid(int paperid) {
            this.paperid = paperid;
        }

        public String getQuestiontype() {
            return questiontype;
        }

        public void setQuestiontype(String questiontype) {
            this.questiontype = questiontype;
        }

        public int getTotalnum() {
            return totalnum;
        }

        public void setTotalnum(int totalnum) {
            this.totalnum = totalnum;
        }

        public int getRightnum() {
            return rightnum;
        }

        public void setRightnum(int rightnum) {
            this.rightnum = rightnum;
        }

        public int getExamid() {
            return examid;
        }

        public void setExamid(int examid) {
            this.examid = examid;
        }

        public boolean isResultflag() {
            return resultflag;
        }

        public void setResultflag(boolean resultflag) {
            this.resultflag = resultflag;
        }

        public String getQtype() {
            return qtype;
        }

        public void setQtype(String qtype) {
            this.qtype = qtype;
        }

        public List<SubListBean> getSubList() {
            return subList;
        }

        public void setSubList(List<SubListBean> subList) {
            this.subList = subList;
        }

        /**
         * One question's result within a group. It repeats examid, paperid and qtype from its
         * parent as separate fields that nothing here keeps equal.
         */
        public static class SubListBean {
            /**
             * examid : 1
             * id : 1
             * idSecKey :
             * paperid : 34
             * qtype : 199c3594a8b42933850f60cc50fc7603
             * questionno : 1
             * questiontype : 单选题
             * resultflag : true
             * subList : []
             */

            private int examid;
            private int id;
            private String idSecKey;
            private int paperid;
            private String qtype;
            private int questionno;
            private String questiontype;
            private boolean resultflag;
            /**
             * Typed List<?>, so its elements have no declared type. Callers can read them only as
             * Object and cannot add to the list through this reference.
             */
            private List<?> subList;

            public int getExamid() {
                return examid;
            }

            public void setExamid(int examid) {
                this.examid = examid;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getIdSecKey() {
                return idSecKey;
            }

            public void setIdSecKey(String idSecKey) {
                this.idSecKey = idSecKey;
            }

            public int getPaperid() {
                return paperid;
            }

            public void setPaperid(int paperid) {
                this.paperid = paperid;
            }

            public String getQtype() {
                return qtype;
            }

            public void setQtype(String qtype) {
                this.qtype = qtype;
            }

            public int getQuestionno() {
                return questionno;
            }

            public void setQuestionno(int questionno) {
                this.questionno = questionno;
            }

            public String getQuestiontype() {
                return questiontype;
            }

            public void setQuestiontype(String questiontype) {
                this.questiontype = questiontype;
            }

            public boolean isResultflag() {
                return resultflag;
            }

            public void setResultflag(boolean resultflag) {
                this.resultflag = resultflag;
            }

            public List<?> getSubList() {
                return subList;
            }

            public void setSubList(List<?> subList) {
                this.subList = subList;
            }
        }
    }
}
