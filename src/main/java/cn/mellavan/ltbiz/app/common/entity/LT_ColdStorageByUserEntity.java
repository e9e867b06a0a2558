/*
 * Shared reply fields plus listObject, a list of cold storage rows with three read-only strings
 * each.
 */
package cn.mellavan.ltbiz.app.common.entity;

import java.util.List;

/**
 * 当前用户的冷库（COLD_STORAGES）：listObject 为 {lkname 冷库名称, recordno 备案号, entname 所属企业}
 */
public class LT_ColdStorageByUserEntity extends BaseEntity {

    /**
     * Null when the reply has no listObject, so readers must check before iterating.
     */
    private List<ListObjectBean> listObject;

    public List<ListObjectBean> getListObject() {
        return listObject;
    }

    public static class ListObjectBean {
        private String lkname;
        private String recordno;
        private String entname;

        public String getLkname() {
            return lkname;
        }

        public String getRecordno() {
            return recordno;
        }

        public String getEntname() {
            return entname;
        }
    }
}
