/*
 * Filled only by Gson, since it has no setters. A reply without terminalExistFlag reads as false,
 * which means failure.
 */
package cn.mellavan.common.entity;

/**
 * 接口应答的公共信封：terminalExistFlag 成功标志，errMessage 错误信息
 */
public class BaseEntity {

    private boolean terminalExistFlag;
    private String errMessage;

    public boolean isTerminalExistFlag() {
        return terminalExistFlag;
    }

    public String getErrMessage() {
        return errMessage;
    }
}
