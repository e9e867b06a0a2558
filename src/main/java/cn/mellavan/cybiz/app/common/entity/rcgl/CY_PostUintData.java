/*
 * Shop maintenance request body with setters only and no getters, so nothing in it reads values
 * back. Callers fill the fields they need; any field left unset stays null.
 */
package cn.mellavan.cybiz.app.common.entity.rcgl;

/**
 * 店铺维护提交内容，序列化后作为 jsonObject 发送
 */
public class CY_PostUintData {
    /**
     * Boxed Integer, so an unset id stays null rather than defaulting to 0 as an int would.
     */
    private Integer userid;
    private String shoptye;
    private String managetype;
    private String managerange;
    private String shopaddr;
    private String lang;
    private String lat;
    private String picpath;
    private String businesshours;
    private String introduce;
    private String regaddrdl;
    private String regaddrzl;
    private String regaddrxl;

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public void setShoptye(String shoptye) {
        this.shoptye = shoptye;
    }

    public void setManagetype(String managetype) {
        this.managetype = managetype;
    }

    public void setManagerange(String managerange) {
        this.managerange = managerange;
    }

    public void setShopaddr(String shopaddr) {
        this.shopaddr = shopaddr;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setPicpath(String picpath) {
        this.picpath = picpath;
    }

    public void setBusinesshours(String businesshours) {
        this.businesshours = businesshours;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setRegaddrdl(String regaddrdl) {
        this.regaddrdl = regaddrdl;
    }

    public void setRegaddrzl(String regaddrzl) {
        this.regaddrzl = regaddrzl;
    }

    public void setRegaddrxl(String regaddrxl) {
        this.regaddrxl = regaddrxl;
    }
}
