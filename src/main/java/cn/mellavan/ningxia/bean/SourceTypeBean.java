package cn.mellavan.ningxia.bean;

import java.util.List;

/**
 * 流入类型字典（getDictInfo dtype=SS_SOURCETYPE）：data 为 {dname, dvalue}
 */
public class SourceTypeBean {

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
