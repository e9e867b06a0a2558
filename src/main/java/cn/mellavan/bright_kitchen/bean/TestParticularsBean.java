/*
 * Carries one exam question's details inside a response envelope, shaped after the sample in the
 * class comment. The outer fields hold an error message, a terminal flag and the dataObj payload.
 * The question itself, with its stem, answers and identifiers, sits in DataObjBean. All members
 * are plain accessors with no checks or derived values.
 */
package cn.mellavan.bright_kitchen.bean;

/**
 {
 "errMessage": null,
 "terminalExistFlag": true,
 "dataObj": {
 "id": 1,
 "idSecKey": "",
 "questionno": 1,
 "questiontype": "单选题",
 "questionstem": "...",
 "rightanswer": "(A)",
 "useranswer": "",
 "examid": 1,
 "questionid": 1,
 "answerKeys": "A(...)	B(...)	C(...)	D(...)",
 "counter": null
 }
 }
 */

public class TestParticularsBean {
    /**
     * Null in the sample response. A caller should not infer success from this field alone, since
     * terminalExistFlag is a separate value.
     */
    private String errMessage;
    /**
     * A primitive, so it is false when never set, whatever the source data omitted.
     */
    private boolean terminalExistFlag;
    /**
     * Null until set. Callers must null-check it before reading question fields.
     */
    private DataObjBean dataObj;

    public DataObjBean getDataObj() {
        return dataObj;
    }

    public void setDataObj(DataObjBean dataObj) {
        this.dataObj = dataObj;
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

    /**
     * Holds one question. Neither this type nor the outer bean implements Serializable.
     */
    public static class DataObjBean {

        private int id;
        private String idSecKey;
        private int questionno;
        private String questiontype;
        private String questionstem;
        /**
         * The right answer and user answer are kept as raw strings, and nothing here compares or
         * normalizes them.
         */
        private String rightanswer;
        private String useranswer;
        private int examid;
        private int questionid;
        private String answerKeys;
        /**
         * Typed String although the sample shows null. Any non-null value arrives here as text.
         */
        private String counter;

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

        public String getQuestionstem() {
            return questionstem;
        }

        public void setQuestionstem(String questionstem) {
            this.questionstem = questionstem;
        }

        public String getRightanswer() {
            return rightanswer;
        }

        public void setRightanswer(String rightanswer) {
            this.rightanswer = rightanswer;
        }

        public String getUseranswer() {
            return useranswer;
        }

        public void setUseranswer(String useranswer) {
            this.useranswer = useranswer;
        }

        public int getExamid() {
            return examid;
        }

        public void setExamid(int examid) {
            this.examid = examid;
        }

        public int getQuestionid() {
            return questionid;
        }

        public void setQuestionid(int questionid) {
            this.questionid = questionid;
        }

        public String getAnswerKeys() {
            return answerKeys;
        }

        public void setAnswerKeys(String answerKeys) {
            this.answerKeys = answerKeys;
        }

        public String getCounter() {
            return counter;
        }

        public void setCounter(String counter) {
            this.counter = counter;
        }
    }
}
