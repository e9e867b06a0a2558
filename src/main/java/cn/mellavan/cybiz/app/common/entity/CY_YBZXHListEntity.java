/*
 * Sales bill list response built on BaseEntity; unlike the other list models it keeps its items
 * under rows. Each RowsBean is one bill with an int id and every other value as text.
 */
package cn.mellavan.cybiz.app.common.entity;

import java.util.List;

import cn.mellavan.common.entity.BaseEntity;

/**
 * 销货单列表的返回：rows 为销货单
 */
public class CY_YBZXHListEntity extends BaseEntity {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private int id;
        private String billno;
        private String billpwd;
        private String supplyenter;
        /**
         * The total is a String, so it must be parsed before summing.
         */
        private String totalprice;
        private String createtime;
        private String isvalid;
        private String entaddr;
        private String entphone;

        public int getId() {
            return id;
        }

        public String getBillno() {
            return billno;
        }

        public String getBillpwd() {
            return billpwd;
        }

        public String getSupplyenter() {
            return supplyenter;
        }

        public String getTotalprice() {
            return totalprice;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getIsvalid() {
            return isvalid;
        }

        public String getEntaddr() {
            return entaddr;
        }

        public String getEntphone() {
            return entphone;
        }
    }
}
