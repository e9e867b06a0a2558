/*
 * Enterprise details made Serializable so the object can be put into an Intent extra. The class
 * offers setters only, so it gives no way to read the fields back.
 */
package com.gallerix.y_15_self_check.bean;

import java.io.Serializable;

/**
 * 传给自查页面的企业（extra "objectbean"）
 */
public class ObjectBean implements Serializable {
    private String address;
    private String entname;
    private String licno;
    private String phone;
    /**
     * Defaults to 0 until setId is called.
     */
    private int id;
    private String enttype;
    private String fzr;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setEntname(String entname) {
        this.entname = entname;
    }

    public void setLicno(String licno) {
        this.licno = licno;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setEnttype(String enttype) {
        this.enttype = enttype;
    }

    public void setFzr(String fzr) {
        this.fzr = fzr;
    }
}
