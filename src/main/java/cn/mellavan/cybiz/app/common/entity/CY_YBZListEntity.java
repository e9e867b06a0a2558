/*
 * Product filing list response built on BaseEntity: listObject holds one ListObjectBean per filed
 * product. Apart from the int id, every item value comes back as a String, so quantities and dates
 * need parsing before any arithmetic or sorting.
 */
package cn.mellavan.cybiz.app.common.entity;

import java.util.List;

import cn.mellavan.common.entity.BaseEntity;

/**
 * 商品备案列表的返回：listObject 为备案商品
 */
public class CY_YBZListEntity extends BaseEntity {
    private List<ListObjectBean> listObject;

    public List<ListObjectBean> getListObject() {
        return listObject;
    }

    public static class ListObjectBean {
        private int id;
        private String mdsename;
        private String typespf;
        private String quan;
        private String barcode;
        private String regdate;
        /**
         * A text flag rather than a boolean, so compare it as a string.
         */
        private String issale;

        public int getId() {
            return id;
        }

        public String getMdsename() {
            return mdsename;
        }

        public String getTypespf() {
            return typespf;
        }

        public String getQuan() {
            return quan;
        }

        public String getBarcode() {
            return barcode;
        }

        public String getRegdate() {
            return regdate;
        }

        public String getIssale() {
            return issale;
        }
    }
}
