/*
 * Holds one purchase ledger record in two layers. A BillBean header and a list of AccountsBean
 * detail rows sit beside a boolean flag, as the field list in the class Javadoc describes. Every
 * method is a plain accessor or a toString, so the class holds no logic, validation or derived
 * values. The header and rows each carry their own copies of shared fields such as billno,
 * supplyenter, supplyregno and totalprice. This code does not keep those copies in step, so
 * whoever fills the bean must keep them consistent.
 */
package cn.mellavan.bright_kitchen.bean;

import java.io.Serializable;
import java.util.List;

/**
 * bill	object	进货台账档案实体
 accounts	object	进货台账明细实体	List
 flag
*/
public class PurchaseAuditesBean {
    /**
     * Null until setBill is called. Both toString methods still work in that state, because string
     * concatenation turns a null reference into the text null.
     */
    private BillBean bill;
    /**
     * A primitive, so it is false on a fresh instance and can never be null, unlike every other
     * field of this class.
     */
    private boolean flag;
    /**
     * The detail rows. No size or null check exists, so a bill whose accountnum says 3 may hold
     * any number of rows, or none.
     */
    private List<AccountsBean> accounts;

    public BillBean getBill() {
        return bill;
    }

    public void setBill(BillBean bill) {
        this.bill = bill;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    /**
     * Returns the stored list object itself, so adding or removing rows through the returned list
     * changes this bean.
     */
    public List<AccountsBean> getAccounts() {
        return accounts;
    }

    /**
     * Keeps the caller's list reference as given, including null. Later changes the caller makes
     * to that list show through getAccounts.
     */
    public void setAccounts(List<AccountsBean> accounts) {
        this.accounts = accounts;
    }

    @Override
    public String toString() {
        // Nested values print through their own toString overrides and the list through its own. A
        // filled instance thus yields one string containing the header and every row, while a null
        // bill or accounts prints as null.
        return "PurchaseAuditesBean{" +
                "bill=" + bill +
                ", flag=" + flag +
                ", accounts=" + accounts +
                '}';
    }

    /**
     * bill 进货台账档案实体
     */
    public static class BillBean {

        /**
         * An int, so it reads 0 until set. A zero here cannot be told apart from a value never
         * assigned.
         */
        private int accountnum;
        private String accounttype;
        private String billno;
        private String billpwd;
        private String createtime;
        private String entaddr;
        private String entname;
        private String entphone;
        private String fromtype;
        /**
         * Held as a long while userid is an int, so only this field can carry values above
         * Integer.MAX_VALUE.
         */
        private long id;
        private String isconfirm;
        private String isvalid;
        private String regdate;
        private String saletype;
        private String supplyaddr;
        private String supplyenter;
        private String supplyphone;
        private String supplyregno;
        /**
         * Declared as Object, so it accepts any value type. Callers of getTotalprice must check or
         * cast the runtime type before doing arithmetic with it.
         */
        private Object totalprice;
        private int userid;

        public int getAccountnum() {
            return accountnum;
        }

        public void setAccountnum(int accountnum) {
            this.accountnum = accountnum;
        }

        public String getAccounttype() {
            return accounttype;
        }

        public void setAccounttype(String accounttype) {
            this.accounttype = accounttype;
        }

        public String getBillno() {
            return billno;
        }

        public void setBillno(String billno) {
            this.billno = billno;
        }

        public String getBillpwd() {
            return billpwd;
        }

        public void setBillpwd(String billpwd) {
            this.billpwd = billpwd;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getEntaddr() {
            return entaddr;
        }

        public void setEntaddr(String entaddr) {
            this.entaddr = entaddr;
        }

        public String getEntname() {
            return entname;
        }

        public void setEntname(String entname) {
            this.entname = entname;
        }

        public String getEntphone() {
            return entphone;
        }

        public void setEntphone(String entphone) {
            this.entphone = entphone;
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

        public String getIsconfirm() {
            return isconfirm;
        }

        public void setIsconfirm(String isconfirm) {
            this.isconfirm = isconfirm;
        }

        public String getIsvalid() {
            return isvalid;
        }

        public void setIsvalid(String isvalid) {
            this.isvalid = isvalid;
        }

        public String getRegdate() {
            return regdate;
        }

        public void setRegdate(String regdate) {
            this.regdate = regdate;
        }

        public String getSaletype() {
            return saletype;
        }

        public void setSaletype(String saletype) {
            this.saletype = saletype;
        }

        public String getSupplyaddr() {
            return supplyaddr;
        }

        public void setSupplyaddr(String supplyaddr) {
            this.supplyaddr = supplyaddr;
        }

        public String getSupplyenter() {
            return supplyenter;
        }

        public void setSupplyenter(String supplyenter) {
            this.supplyenter = supplyenter;
        }

        public String getSupplyphone() {
            return supplyphone;
        }

        public void setSupplyphone(String supplyphone) {
            this.supplyphone = supplyphone;
        }

        public String getSupplyregno() {
            return supplyregno;
        }

        public void setSupplyregno(String supplyregno) {
            this.supplyregno = supplyregno;
        }

        /**
         * Returns whatever object was stored, with no conversion to a numeric type.
         */
        public Object getTotalprice() {
            return totalprice;
        }

        public void setTotalprice(Object totalprice) {
            this.totalprice = totalprice;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        @Override
        public String toString() {
            // String fields are wrapped in single quotes and the rest are not. A null accounttype
            // therefore prints as accounttype='null', while a null totalprice prints as
            // totalprice=null.
            return "BillBean{" +
                    "accountnum=" + accountnum +
                    ", accounttype='" + accounttype + '\'' +
                    ", billno='" + billno + '\'' +
                    ", billpwd='" + billpwd + '\'' +
                    ", createtime='" + createtime + '\'' +
                    ", entaddr='" + entaddr + '\'' +
                    ", entname='" + entname + '\'' +
                    ", entphone='" + entphone + '\'' +
                    ", fromtype='" + fromtype + '\'' +
                    ", id=" + id +
                    ", isconfirm='" + isconfirm + '\'' +
                    ", isvalid='" + isvalid + '\'' +
                    ", regdate='" + regdate + '\'' +
                    ", saletype='" + saletype + '\'' +
                    ", supplyaddr='" + supplyaddr + '\'' +
                    ", supplyenter='" + supplyenter + '\'' +
                    ", supplyphone='" + supplyphone + '\'' +
                    ", supplyregno='" + supplyregno + '\'' +
                    ", totalprice=" + totalprice +
                    ", userid=" + userid +
                    '}';
        }
    }

    /**
     * The only type in this file that implements Serializable. An AccountsBean can be serialized
     * on its own, but the outer bean and BillBean cannot be.
     */
    public static class AccountsBean implements Serializable {

        private String accounttype;
        private String barcode;
        /**
         * The row's own bill number, separate from BillBean.billno. Nothing in this class links a
         * row to its header by this value.
         */
        private String billno;
        private String buyorsale;
        private String createtime;
        private String entername;
        private String fromtype;
        /**
         * A long, like BillBean.id, while orgid, reportid and userid here are ints.
         */
        private long id;
        private String isvalid;
        private String lotnumber;
        private String mdsename;
        private int orgid;
        private String proadd;
        private int quan;
        private String regdate;
        private String regno;
        private int reportid;
        private String savedate;
        private String supplyenter;
        private String supplyregno;
        /**
         * Same loose Object typing as BillBean.totalprice, so a header and its rows may hold
         * totals of different runtime types.
         */
        private Object totalprice;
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

        public String getBuyorsale() {
            return buyorsale;
        }

        public void setBuyorsale(String buyorsale) {
            this.buyorsale = buyorsale;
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

        public Object getTotalprice() {
            return totalprice;
        }

        /**
         * Stores the given object, null included, unchanged.
         */
        public void setTotalprice(Object totalprice) {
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

        @Override
        public String toString() {
            // Prints all 24 fields in declaration order, with the same quoting rule as
            // BillBean.toString. A missing string field shows as 'null' in quotes, and primitives
            // show their default 0.
            return "AccountsBean{" +
                    "accounttype='" + accounttype + '\'' +
                    ", barcode='" + barcode + '\'' +
                    ", billno='" + billno + '\'' +
                    ", buyorsale='" + buyorsale + '\'' +
                    ", createtime='" + createtime + '\'' +
                    ", entername='" + entername + '\'' +
                    ", fromtype='" + fromtype + '\'' +
                    ", id=" + id +
                    ", isvalid='" + isvalid + '\'' +
                    ", lotnumber='" + lotnumber + '\'' +
                    ", mdsename='" + mdsename + '\'' +
                    ", orgid=" + orgid +
                    ", proadd='" + proadd + '\'' +
                    ", quan=" + quan +
                    ", regdate='" + regdate + '\'' +
                    ", regno='" + regno + '\'' +
                    ", reportid=" + reportid +
                    ", savedate='" + savedate + '\'' +
                    ", supplyenter='" + supplyenter + '\'' +
                    ", supplyregno='" + supplyregno + '\'' +
                    ", totalprice=" + totalprice +
                    ", typespf='" + typespf + '\'' +
                    ", unit='" + unit + '\'' +
                    ", userid=" + userid +
                    '}';
        }
    }
}
