/*
 * Stock list response built on BaseEntity, where listObject holds one ListObjectBean per stocked
 * product. Each item carries in and out counts as ints, with names, batch, type, barcode and dates
 * kept as strings.
 */
package cn.mellavan.cybiz.app.common.entity;

import java.util.List;

import cn.mellavan.common.entity.BaseEntity;

/**
 * 库存列表的返回：listObject 为库存商品，库存量 = innum - outnum
 */
public class CY_YBZXHKCListEntity extends BaseEntity {
    private List<ListObjectBean> listObject;

    public List<ListObjectBean> getListObject() {
        return listObject;
    }

    public static class ListObjectBean {
        private String mdsename;
        /**
         * The class computes no stock figure itself; callers subtract outnum from innum, e.g. 10
         * in and 3 out leave 7.
         */
        private int innum;
        private int outnum;
        private String savedate;
        private String barcode;
        private String createtime;
        private String lotnumber;
        private String producttype;
        private String productname;

        public String getMdsename() {
            return mdsename;
        }

        public int getInnum() {
            return innum;
        }

        public int getOutnum() {
            return outnum;
        }

        public String getSavedate() {
            return savedate;
        }

        public String getBarcode() {
            return barcode;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getLotnumber() {
            return lotnumber;
        }

        public String getProducttype() {
            return producttype;
        }

        public String getProductname() {
            return productname;
        }
    }
}
