package cn.mellavan.ningxia.bean;

import java.util.List;

/**
 * 原产国字典（getDictInfo dtype=country）：data 为 {dname, dvalue}
 */
public class CountryBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String dname;
        private String dvalue;

        public String getDname() {
            return dname;
        }

        public String getDvalue() {
            return dvalue;
        }
    }
}
