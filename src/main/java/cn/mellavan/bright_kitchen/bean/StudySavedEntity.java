/*
 * Holds the result of saving study progress: a success flag and a code string, read through
 * getters.
 */
package cn.mellavan.bright_kitchen.bean;

/**
 * 学习进度保存（STUDY_PROGRESS_SAVE）的返回
 */
public class StudySavedEntity {

    private boolean success;
    private String code;

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }
}
