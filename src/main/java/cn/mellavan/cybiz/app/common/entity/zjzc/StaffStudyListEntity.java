/*
 * Staff study list response holding one RowsBean per staff member under rows. Unlike the other
 * list models it does not extend BaseEntity.
 */
package cn.mellavan.cybiz.app.common.entity.zjzc;

import java.util.List;

/**
 * 员工学习列表（STAFF_STUDY_LIST 的返回）
 */
public class StaffStudyListEntity {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String staffname;
        private String created;
        /**
         * Progress is a String, so turning it into a number is left to the caller.
         */
        private String progress;
        private String staffcard;
        private String phone;

        public String getStaffname() {
            return staffname;
        }

        public String getCreated() {
            return created;
        }

        public String getProgress() {
            return progress;
        }

        public String getStaffcard() {
            return staffcard;
        }

        public String getPhone() {
            return phone;
        }
    }
}
