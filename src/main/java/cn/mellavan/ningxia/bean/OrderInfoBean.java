package cn.mellavan.ningxia.bean;

/**
 * 检验证明单信息（GetOrderIndo）：entity 为单据内容
 */
public class OrderInfoBean {

    private boolean terminalExistFlag;
    private EntityBean entity;

    public boolean isTerminalExistFlag() {
        return terminalExistFlag;
    }

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {
        private String consignee;
        private String consigner;
        private String packagetype;
        private String countryoforigin;
        private String bjweight;
        private String portentry;
        private String entrydate;
        private String batchno;

        public String getConsignee() {
            return consignee;
        }

        public String getConsigner() {
            return consigner;
        }

        public String getPackagetype() {
            return packagetype;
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
    }
}
