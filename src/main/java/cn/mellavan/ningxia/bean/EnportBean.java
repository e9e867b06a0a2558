package cn.mellavan.ningxia.bean;

import java.util.List;

/**
 * 入境口岸字典（getDictInfo dtype=entry_port）：data 为 {dname, dvalue}
 */
public class EnportBean {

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
