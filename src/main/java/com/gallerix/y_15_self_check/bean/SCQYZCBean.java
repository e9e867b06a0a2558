/*
 * An immutable pair of a sequence label and its text, both fixed by the constructor and both kept
 * as strings.
 */
package com.gallerix.y_15_self_check.bean;

/**
 * 自查问卷的一项：序号与内容
 */
public class SCQYZCBean {
    private String xunhao;
    private String content;

    public SCQYZCBean(String xunhao, String content) {
        this.xunhao = xunhao;
        this.content = content;
    }

    public String getXunhao() {
        return xunhao;
    }

    public String getContent() {
        return content;
    }
}
