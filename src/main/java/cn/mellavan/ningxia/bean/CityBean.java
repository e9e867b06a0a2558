package cn.mellavan.ningxia.bean;

import java.util.List;

/**
 * 流入省份或口岸（GetInFillData）：dict 为 {dname, dvalue}
 */
public class CityBean {

    private List<DictBean> dict;

    public List<DictBean> getDict() {
        return dict;
    }

    public static class DictBean {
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
