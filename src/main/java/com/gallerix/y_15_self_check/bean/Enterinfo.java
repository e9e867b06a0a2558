/*
 * A mutable holder for one enterprise's fields, filled one setter at a time. Unlike the list row,
 * it keeps the address under address rather than addr. auditdate, linkman and linktel can be set
 * here but have no getters, so they cannot be read back through this class.
 */
package com.gallerix.y_15_self_check.bean;

/**
 * 企业信息（列表行的副本）
 */
public class Enterinfo {
    private String address;
    private String auditdate;
    private String entname;
    /**
     * Stays 0 until setId is called, so a value of 0 cannot be told apart from an unset id.
     */
    private int id;
    private String enttype;
    private String phone;
    private String regno;
    private String linkman;
    private String linktel;
    private String fzr;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAuditdate(String auditdate) {
        this.auditdate = auditdate;
    }

    public String getEntname() {
        return entname;
    }

    public void setEntname(String entname) {
        this.entname = entname;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEnttype() {
        return enttype;
    }

    public void setEnttype(String enttype) {
        this.enttype = enttype;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRegno() {
        return regno;
    }

    public void setRegno(String regno) {
        this.regno = regno;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public void setLinktel(String linktel) {
        this.linktel = linktel;
    }

    public String getFzr() {
        return fzr;
    }

    public void setFzr(String fzr) {
        this.fzr = fzr;
    }
}
