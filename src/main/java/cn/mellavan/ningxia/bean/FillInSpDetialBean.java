/*
 * Holds one detail record under listObject, together with terminalExistFlag and errMessage, and
 * has no logic beyond getters and setters. Each getter returns what the matching setter last
 * stored. If the setter was never called, it returns the Java default: null for objects and
 * strings, 0 for int, 0.0 for double and false for boolean. Callers must therefore check
 * listObject for null before reading the nested record. The nested ListObjectBean keeps its values
 * as flat fields, most of them strings, with prices as double and ids as int.
 */
package cn.mellavan.ningxia.bean;

public class FillInSpDetialBean {

    /**
     * A single record, not a list; OutFlowRecordBean's field of the same name holds a list
     * instead.
     */
    private ListObjectBean listObject;
    private boolean terminalExistFlag;
    /**
     * errMessage is only stored here, and nothing in this class ties it to the other two fields.
     */
    private String errMessage;

    public ListObjectBean getListObject() {
        return listObject;
    }

    public void setListObject(ListObjectBean listObject) {
        this.listObject = listObject;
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

    /**
     * Static nested, so it can be created without an outer instance. Its setters accept any value,
     * including null strings and negative numbers, with no validation.
     */
    public static class ListObjectBean {

        private String barcode;
        private String brand;
        private String codetype;
        private String createtime;
        private String foodtype;
        /**
         * id, proenterid and userid are int, so a value above 2147483647 cannot be held here.
         * OutFlowRecordBean stores its record id as long instead.
         */
        private int id;
        private String idSecKey;
        /**
         * iscomplete is kept as a String, not a boolean, so callers compare its text rather than
         * test a flag.
         */
        private String iscomplete;
        private String mdsename;
        private String proadd;
        private String proenter;
        private int proenterid;
        /**
         * Both prices are double, so they carry fractions but with binary rounding; for example,
         * summing 0.1 and 0.2 gives 0.30000000000000004.
         */
        private double retailprice;
        /**
         * createtime and savedate are plain strings, and no date parsing or format check happens
         * in this class.
         */
        private String savedate;
        private String spfwdl;
        private String typespf;
        private String unit;
        private int userid;
        private double wholesaleprice;

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getCodetype() {
            return codetype;
        }

        public void setCodetype(String codetype) {
            this.codetype = codetype;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getFoodtype() {
            return foodtype;
        }

        public void setFoodtype(String foodtype) {
            this.foodtype = foodtype;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIdSecKey() {
            return idSecKey;
        }

        public void setIdSecKey(String idSecKey) {
            this.idSecKey = idSecKey;
        }

        public String getIscomplete() {
            return iscomplete;
        }

        public void setIscomplete(String iscomplete) {
            this.iscomplete = iscomplete;
        }

        public String getMdsename() {
            return mdsename;
        }

        public void setMdsename(String mdsename) {
            this.mdsename = mdsename;
        }

        public String getProadd() {
            return proadd;
        }

        public void setProadd(String proadd) {
            this.proadd = proadd;
        }

        public String getProenter() {
            return proenter;
        }

        public void setProenter(String proenter) {
            this.proenter = proenter;
        }

        public int getProenterid() {
            return proenterid;
        }

        public void setProenterid(int proenterid) {
            this.proenterid = proenterid;
        }

        public double getRetailprice() {
            return retailprice;
        }

        public void setRetailprice(double retailprice) {
            this.retailprice = retailprice;
        }

        public String getSavedate() {
            return savedate;
        }

        public void setSavedate(String savedate) {
            this.savedate = savedate;
        }

        public String getSpfwdl() {
            return spfwdl;
        }

        public void setSpfwdl(String spfwdl) {
            this.spfwdl = spfwdl;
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

        public double getWholesaleprice() {
            return wholesaleprice;
        }

        public void setWholesaleprice(double wholesaleprice) {
            this.wholesaleprice = wholesaleprice;
        }
    }
}
