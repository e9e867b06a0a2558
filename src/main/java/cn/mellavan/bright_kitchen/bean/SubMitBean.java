/*
 * Holds the exam submission response: a flag and an error message, both private and read through
 * getters only.
 */
package cn.mellavan.bright_kitchen.bean;

/**
 * 交卷（TEST_SUBMIT）的返回
 */
public class SubMitBean {
    private String errMessage;
    private boolean terminalExistFlag;

    public boolean isTerminalExistFlag() {
        return terminalExistFlag;
    }

    public String getErrMessage() {
        return errMessage;
    }
}
