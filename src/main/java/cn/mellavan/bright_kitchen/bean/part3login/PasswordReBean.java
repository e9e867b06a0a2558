/*
 * Holds the password-reset reply: a flag and an error message text, read through getters only.
 */
package cn.mellavan.bright_kitchen.bean.part3login;

/**
 * 重置密码结果：{"terminalExistFlag","errMessage"}
 */
public class PasswordReBean {
    private boolean terminalExistFlag;
    private String errMessage;

    public boolean isTerminalExistFlag() {
        return terminalExistFlag;
    }

    public String getErrMessage() {
        return errMessage;
    }
}
