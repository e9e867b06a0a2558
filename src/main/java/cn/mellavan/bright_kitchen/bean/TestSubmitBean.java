/*
 * Holds one answer to submit for an exam question, and toString renders it as a JSON-object-shaped
 * string with every value quoted as text.
 */
package cn.mellavan.bright_kitchen.bean;

public class TestSubmitBean {
    /**
     * The only constructor, so Java supplies no no-argument one. All four parameters are boxed
     * types, so any of them may be null.
     */
    public TestSubmitBean(Long questionid, String useranswer, Double point, Integer questionno) {
        this.questionid = questionid;
        this.useranswer = useranswer;
        this.point = point;
        this.questionno = questionno;
    }

    @Override
    public String toString() {
        // Wraps each value in double quotes, even numbers. For example, new TestSubmitBean(7L,
        // "A", 2.5, 3) gives {"questionid":"7","useranswer":"A","point":"2.5","questionno":"3"}. A
        // null point gives "point":"null", and characters inside useranswer are inserted as they
        // are, without escaping.
        return "{" +
                "\"questionid\":\"" + questionid +
                "\",\"useranswer\":\"" + useranswer +
                "\",\"point\":\"" + point +
                "\",\"questionno\":\"" + questionno +
                "\"}";
    }

    private Long questionid;
    private String useranswer;
    private Double point;
    private Integer questionno;

    public Long getQuestionid() {
        return questionid;
    }

    public void setQuestionid(Long questionid) {
        this.questionid = questionid;
    }

    public String getUseranswer() {
        return useranswer;
    }

    public void setUseranswer(String useranswer) {
        this.useranswer = useranswer;
    }

    public Double getPoint() {
        return point;
    }

    public void setPoint(Double point) {
        this.point = point;
    }

    public Integer getQuestionno() {
        return questionno;
    }

    public void setQuestionno(Integer questionno) {
        this.questionno = questionno;
    }
}
