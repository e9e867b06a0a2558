/*
 * Dictionary lookup response: a success flag, an error message and a list of name/value entries.
 * Only the entry type has setters, so entries can also be built in code as well as filled from a
 * reply.
 */
package cn.mellavan.cybiz.app.common.entity.rcgl;

import java.util.List;

/**
 * 字典查询结果：{"terminalExistFlag","errMessage","listObject":[{"dname","dvalue"}]}
 */
public class CY_DtypeResult {
    private boolean terminalExistFlag;
    private String errMessage;
    /**
     * A list here, whereas CY_UserInfoResult maps the same key to a single object.
     */
    private List<ListObjectBean> listObject;

    public boolean isTerminalExistFlag() {
        return terminalExistFlag;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public List<ListObjectBean> getListObject() {
        return listObject;
    }

    public static class ListObjectBean {
        private String dname;
        private String dvalue;

        public String getDname() {
            return dname;
        }

        public void setDname(String dname) {
            this.dname = dname;
        }

        public String getDvalue() {
            return dvalue;
        }

        public void setDvalue(String dvalue) {
            this.dvalue = dvalue;
        }
    }
}
