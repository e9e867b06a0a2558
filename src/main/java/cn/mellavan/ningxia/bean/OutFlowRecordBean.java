/*
 * Holds a set of records: total, terminalExistFlag and errMessage sit beside listObject, a list of
 * ListObjectBean rows. The class adds nothing beyond getters and setters. total is stored
 * separately from the list, so nothing here keeps it equal to listObject.size(). An unset list
 * stays null rather than empty, so callers must null-check it before iterating. Each row is a flat
 * set of fields, mostly strings, with its id as long and its quantity and money amounts as int.
 */
package cn.mellavan.ningxia.bean;

import java.util.List;

public class OutFlowRecordBean {

    /**
     * total is only stored and may differ from the list length; for example, total 57 can sit
     * beside a list of 10 rows, since nothing here compares them.
     */
    private int total;
    private boolean terminalExistFlag;
    private String errMessage;
    /**
     * getListObject returns the stored list reference itself, so a change one caller makes to it
     * is seen by every other holder of this bean. setListObject keeps the given list without
     * copying it.
     */
    private List<ListObjectBean> listObject;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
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

    public List<ListObjectBean> getListObject() {
        return listObject;
    }

    public void setListObject(List<ListObjectBean> listObject) {
        this.listObject = listObject;
    }

    /**
     * Static nested row type, created without an outer instance and filled only through its
     * setters.
     */
    public static class ListObjectBean {

        private String accounttype;
        private String barcode;
        private String billno;
        private String brand;
        /**
         * buyorsale, isvalid and ncovtype are held as free text, not as booleans or enums, so any
         * value is accepted and callers compare strings.
         */
        private String buyorsale;
        /**
         * coldstoreid is int, while coldstorelkname and coldstoreregno are strings. The three are
         * stored independently, with no cross-check between them.
         */
        private int coldstoreid;
        private String coldstorelkname;
        private String coldstoreregno;
        private String createtime;
        private String entername;
        private String foodtype;
        private String fromtype;
        /**
         * id is long while orgid, reportid, coldstoreid and userid are int, so only id can hold
         * values above 2147483647.
         */
        private long id;
        private String idSecKey;
        private String isvalid;
        private String lotnumber;
        private String mdsename;
        private String ncovtype;
        private int orgid;
        /**
         * price is int, so amounts carry no fractional part, unlike the double prices in
         * FillInSpDetialBean.
         */
        private int price;
        private String proadd;
        /**
         * quan, price and totalprice are independent ints, and totalprice is not computed from
         * quan times price here. For example, quan 3 and price 5 do not force totalprice to 15.
         */
        private int quan;
        /**
         * regdate, savedate and createtime are plain strings, with no parsing or format check.
         */
        private String regdate;
        private String regno;
        private int reportid;
        private String savedate;
        /**
         * supplyenter and supplyregno form a pair stored apart from entername and regno, and
         * nothing links the two pairs.
         */
        private String supplyenter;
        private String supplyregno;
        private int totalprice;
        private String typespf;
        private String unit;
        private int userid;

        public String getAccounttype() {
            return accounttype;
        }

        public void setAccounttype(String accounttype) {
            this.accounttype = accounttype;
        }

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public String getBillno() {
            return billno;
        }

        public void setBillno(String billno) {
            this.billno = billno;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getBuyorsale() {
            return buyorsale;
        }

        public void setBuyorsale(String buyorsale) {
            this.buyorsale = buyorsale;
        }

        public int getColdstoreid() {
            return coldstoreid;
        }

        public void setColdstoreid(int coldstoreid) {
            this.coldstoreid = coldstoreid;
        }

        public String getColdstorelkname() {
            return coldstorelkname;
        }

        public void setColdstorelkname(String coldstorelkname) {
            this.coldstorelkname = coldstorelkname;
        }

        public String getColdstoreregno() {
            return coldstoreregno;
        }

        public void setColdstoreregno(String coldstoreregno) {
            this.coldstoreregno = coldstoreregno;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getEntername() {
            return entername;
        }

        public void setEntername(String entername) {
            this.entername = entername;
        }

        public String getFoodtype() {
            return foodtype;
        }

        public void setFoodtype(String foodtype) {
            this.foodtype = foodtype;
        }

        public String getFromtype() {
            return fromtype;
        }

        public void setFromtype(String fromtype) {
            this.fromtype = fromtype;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getIdSecKey() {
            return idSecKey;
        }

        public void setIdSecKey(String idSecKey) {
            this.idSecKey = idSecKey;
        }

        public String getIsvalid() {
            return isvalid;
        }

        public void setIsvalid(String isvalid) {
            this.isvalid = isvalid;
        }

        public String getLotnumber() {
            return lotnumber;
        }

        public void setLotnumber(String lotnumber) {
            this.lotnumber = lotnumber;
        }

        public String getMdsename() {
            return mdsename;
        }

        public void setMdsename(String mdsename) {
            this.mdsename = mdsename;
        }

        public String getNcovtype() {
            return ncovtype;
        }

        public void setNcovtype(String ncovtype) {
            this.ncovtype = ncovtype;
        }

        public int getOrgid() {
            return orgid;
        }

        public void setOrgid(int orgid) {
            this.orgid = orgid;
        }

        public String getProadd() {
            return proadd;
        }

        public void setProadd(String proadd) {
            this.proadd = proadd;
        }

        public int getQuan() {
            return quan;
        }

        public void setQuan(int quan) {
            this.quan = quan;
        }

        public String getRegdate() {
            return regdate;
        }

        public void setRegdate(String regdate) {
            this.regdate = regdate;
        }

        public String getRegno() {
            return regno;
        }

        public void setRegno(String regno) {
            this.regno = regno;
        }

        public int getReportid() {
            return reportid;
        }

        public void setReportid(int reportid) {
            this.reportid = reportid;
        }

        public String getSavedate() {
            return savedate;
        }

        public void setSavedate(String savedate) {
            this.savedate = savedate;
        }

        public String getSupplyenter() {
            return supplyenter;
        }

        public void setSupplyenter(String supplyenter) {
            this.supplyenter = supplyenter;
        }

        public String getSupplyregno() {
            return supplyregno;
        }

        public void setSupplyregno(String supplyregno) {
            this.supplyregno = supplyregno;
        }

        public int getTotalprice() {
            return totalprice;
        }

        public void setTotalprice(int totalprice) {
            this.totalprice = totalprice;
        }

        public String getTypespf() {
            return typespf;
        }

        public void setTypespf(String typespf) {
            this.typespf = typespf;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        /**
         * The price accessors sit after userid's rather than beside the price field, but they
         * behave like the rest: they return and store the field as is.
         */
        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }
    }
}
