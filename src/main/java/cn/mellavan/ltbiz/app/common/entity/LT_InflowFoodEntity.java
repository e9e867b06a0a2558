/*
 * The outer class has no fields or methods and only scopes ListObjectBean, the row type for one
 * inflow record. Every row field is read through a getter with no setter or constructor, so values
 * come only from whatever builds or deserializes the object.
 */
package cn.mellavan.ltbiz.app.common.entity;

import java.io.Serializable;

/**
 * 流入登记记录；ListObjectBean 经 extra "bean" 传给流入登记界面修改
 */
public class LT_InflowFoodEntity {

    /**
     * Serializable so a row can travel as an Intent extra, which works because every field is a
     * long or a String. No serialVersionUID is declared, so changing the fields changes the
     * computed id.
     */
    public static class ListObjectBean implements Serializable {
        /**
         * The only numeric field; it stays 0 unless set.
         */
        private long id;
        private String barcode;
        private String customname;
        private String orderno;
        private String consignee;
        private String consigner;
        private String countryoforigin;
        /**
         * Weights, like bjweight here and weight below, are kept as text, so any arithmetic needs
         * parsing that can fail on empty or malformed values.
         */
        private String bjweight;
        private String portentry;
        /**
         * Dates here and in inflowdate are plain strings; nothing in this class parses or checks
         * their format.
         */
        private String entrydate;
        private String batchno;
        private String packagetype;
        /**
         * Code and display name are separate fields, as with inflow and inflowname; nothing here
         * keeps each pair consistent.
         */
        private String inflowtype;
        private String inflowtypename;
        private String weight;
        private String inflowdate;
        private String inflow;
        private String inflowname;
        private String enterprise;
        private String sourceenterprise;
        /**
         * The cold storage and enterprise fields come as current and source pairs, and each field
         * is independent of the others.
         */
        private String coldstorage;
        private String recordno;
        private String sourcecoldstorage;
        private String coldstorageenterprise;
        private String sourcecoldstorageenterprise;
        private String containerno;

        public long getId() {
            return id;
        }

        public String getBarcode() {
            return barcode;
        }

        public String getCustomname() {
            return customname;
        }

        public String getOrderno() {
            return orderno;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getConsigner() {
            return consigner;
        }

        public String getCountryoforigin() {
            return countryoforigin;
        }

        public String getBjweight() {
            return bjweight;
        }

        public String getPortentry() {
            return portentry;
        }

        public String getEntrydate() {
            return entrydate;
        }

        public String getBatchno() {
            return batchno;
        }

        public String getPackagetype() {
            return packagetype;
        }

        public String getInflowtype() {
            return inflowtype;
        }

        public String getInflowtypename() {
            return inflowtypename;
        }

        public String getWeight() {
            return weight;
        }

        public String getInflowdate() {
            return inflowdate;
        }

        public String getInflow() {
            return inflow;
        }

        public String getInflowname() {
            return inflowname;
        }

        public String getEnterprise() {
            return enterprise;
        }

        public String getSourceenterprise() {
            return sourceenterprise;
        }

        public String getColdstorage() {
            return coldstorage;
        }

        public String getRecordno() {
            return recordno;
        }

        public String getSourcecoldstorage() {
            return sourcecoldstorage;
        }

        public String getColdstorageenterprise() {
            return coldstorageenterprise;
        }

        public String getSourcecoldstorageenterprise() {
            return sourcecoldstorageenterprise;
        }

        public String getContainerno() {
            return containerno;
        }
    }
}
