/*
 * User (shop) info response, nesting the shop record two levels down under listObject and then
 * user. Next to it sit the same two top-level keys, terminalExistFlag and errMessage, that the
 * login screen checks before it reads its payload. All members expose only getters.
 */
package cn.mellavan.cybiz.app.common.entity;

/**
 * 用户(店铺)信息：{"terminalExistFlag","errMessage","listObject":{"user":{...}}}
 */
public class CY_UserInfoResult {
    private boolean terminalExistFlag;
    private String errMessage;
    /**
     * A single object here, whereas CY_DtypeResult maps the same key to a list.
     */
    private ListObjectBean listObject;

    public boolean isTerminalExistFlag() {
        return terminalExistFlag;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public ListObjectBean getListObject() {
        return listObject;
    }

    public static class ListObjectBean {
        private UserBean user;

        public UserBean getUser() {
            return user;
        }

        /**
         * Twelve of these names match CY_PostUintData fields one for one; UserBean has no userid,
         * and addr, entname, regno and the three orgname fields appear only here.
         */
        public static class UserBean {
            /**
             * Every value is a String, lang and lat included, so any numeric use needs parsing by
             * the caller.
             */
            private String picpath, addr, entname, regno, shopaddr, lang, lat, businesshours, introduce;
            private String managerange, managetype, shoptye;
            private String regaddrdl, regaddrzl, regaddrxl, orgnamedl, orgnamezl, orgnamexl;

            public String getPicpath() {
                return picpath;
            }

            public String getAddr() {
                return addr;
            }

            public String getEntname() {
                return entname;
            }

            public String getRegno() {
                return regno;
            }

            public String getShopaddr() {
                return shopaddr;
            }

            public String getLang() {
                return lang;
            }

            public String getLat() {
                return lat;
            }

            public String getBusinesshours() {
                return businesshours;
            }

            public String getIntroduce() {
                return introduce;
            }

            public String getManagerange() {
                return managerange;
            }

            public String getManagetype() {
                return managetype;
            }

            public String getShoptye() {
                return shoptye;
            }

            public String getRegaddrdl() {
                return regaddrdl;
            }

            public String getRegaddrzl() {
                return regaddrzl;
            }

            public String getRegaddrxl() {
                return regaddrxl;
            }

            public String getOrgnamedl() {
                return orgnamedl;
            }

            public String getOrgnamezl() {
                return orgnamezl;
            }

            public String getOrgnamexl() {
                return orgnamexl;
            }
        }
    }
}
