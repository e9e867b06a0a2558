/*
 * Holds one study record as plain serializable beans: an outer entity, a DataBean with
 * course-level fields, and a list of DetailListBean items. Every accessor stores or returns its
 * field unchanged, with no validation, defaults or copying. Unset object fields read as null and
 * unset numeric fields as 0. A staff id appears at two levels, as a long on the outer entity and
 * as an int on each list item, and nothing keeps the two in step.
 */
package cn.mellavan;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level wrapper for one study record: the course payload sits in data, and the staff id sits
 * beside it rather than inside it. The nested beans are Serializable too, so the whole entity is.
 */
public class StudyDetailEntity implements Serializable {

    /**
     * Nothing initialises this, so getData returns null until setData is called; callers must
     * null-check before reading course fields.
     */
    private DataBean data;
    /**
     * Primitive long, so an unset value reads as 0 rather than null and cannot be told apart from
     * a real 0.
     */
    private long studystaffid;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public long getStudystaffid() {
        return studystaffid;
    }

    public void setStudystaffid(long studystaffid) {
        this.studystaffid = studystaffid;
    }

    /**
     * Static nested so it can be built on its own, without an outer instance. It must be
     * Serializable, because Java serialization of the outer entity would otherwise throw
     * NotSerializableException when it reaches this field.
     */
    public static class DataBean implements Serializable {

        private int coursehour;
        private String courseslabel;
        private String coursestype;
        /**
         * Kept as a raw String and never parsed here, so its format is whatever the supplier sent;
         * any date handling belongs to the caller.
         */
        private String created;
        /**
         * Int ids default to 0 when absent, so 0 cannot mark a missing record.
         */
        private int id;
        private String idSecKey;
        private int idx;
        private String introduce;
        private int likesnum;
        private String orgcode;
        private String orgname;
        private String pageimg;
        /**
         * Page and play counters are plain ints with no range checks; negative or overflowing
         * values are stored as given.
         */
        private int pagenum;
        private int playnum;
        private String searchtype;
        private String studytype;
        private String teacher;
        private String title;
        /**
         * The setter stores the caller's list reference and the getter returns that same list, so
         * outside changes to it show up in the bean. For the whole entity to serialize, the
         * concrete List must be serializable too (ArrayList is; some wrapper lists are not), and a
         * null element is written as null.
         */
        private List<DetailListBean> detailList;

        public int getCoursehour() {
            return coursehour;
        }

        public void setCoursehour(int coursehour) {
            this.coursehour = coursehour;
        }

        public String getCourseslabel() {
            return courseslabel;
        }

        public void setCourseslabel(String courseslabel) {
            this.courseslabel = courseslabel;
        }

        public String getCoursestype() {
            return coursestype;
        }

        public void setCoursestype(String coursestype) {
            this.coursestype = coursestype;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIdSecKey() {
            return idSecKey;
        }

        public void setIdSecKey(String idSecKey) {
            this.idSecKey = idSecKey;
        }

        public int getIdx() {
            return idx;
        }

        public void setIdx(int idx) {
            this.idx = idx;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public int getLikesnum() {
            return likesnum;
        }

        public void setLikesnum(int likesnum) {
            this.likesnum = likesnum;
        }

        public String getOrgcode() {
            return orgcode;
        }

        public void setOrgcode(String orgcode) {
            this.orgcode = orgcode;
        }

        public String getOrgname() {
            return orgname;
        }

        public void setOrgname(String orgname) {
            this.orgname = orgname;
        }

        public String getPageimg() {
            return pageimg;
        }

        public void setPageimg(String pageimg) {
            this.pageimg = pageimg;
        }

        public int getPagenum() {
            return pagenum;
        }

        public void setPagenum(int pagenum) {
            this.pagenum = pagenum;
        }

        public int getPlaynum() {
            return playnum;
        }

        public void setPlaynum(int playnum) {
            this.playnum = playnum;
        }

        public String getSearchtype() {
            return searchtype;
        }

        public void setSearchtype(String searchtype) {
            this.searchtype = searchtype;
        }

        public String getStudytype() {
            return studytype;
        }

        public void setStudytype(String studytype) {
            this.studytype = studytype;
        }

        public String getTeacher() {
            return teacher;
        }

        public void setTeacher(String teacher) {
            this.teacher = teacher;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns the live list, or null if never set; iterating without a null check throws
         * NullPointerException.
         */
        public List<DetailListBean> getDetailList() {
            return detailList;
        }

        public void setDetailList(List<DetailListBean> detailList) {
            this.detailList = detailList;
        }

        /**
         * One entry of detailList, carrying its own course id, title and image alongside per-entry
         * counters and their "All" totals. The code enforces no relation between coursehour and
         * coursehourAll, or between pagenum and pagenumAll; for example 7 of 5 is stored as is.
         */
        public static class DetailListBean implements Serializable {

            private String coursecreated;
            private int coursehour;
            private int coursehourAll;
            private int courseid;
            private int id;
            private String pageimg;
            private int pagenum;
            private int pagenumAll;
            private String path;
            /**
             * Held as a String, not a number, so callers must parse it and handle a null, empty or
             * non-numeric value themselves.
             */
            private String percent;
            private String staffcreated;
            /**
             * Declared int here but long on the outer entity; copying an outer id above
             * Integer.MAX_VALUE (2147483647) into this field needs a narrowing cast that changes
             * the value.
             */
            private int studystaffid;
            private String title;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getCourseid() {
                return courseid;
            }

            public void setCourseid(int courseid) {
                this.courseid = courseid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPageimg() {
                return pageimg;
            }

            public void setPageimg(String pageimg) {
                this.pageimg = pageimg;
            }

            public int getCoursehourAll() {
                return coursehourAll;
            }

            public void setCoursehourAll(int coursehourAll) {
                this.coursehourAll = coursehourAll;
            }

            public int getPagenumAll() {
                return pagenumAll;
            }

            public void setPagenumAll(int pagenumAll) {
                this.pagenumAll = pagenumAll;
            }

            public String getCoursecreated() {
                return coursecreated;
            }

            public void setCoursecreated(String coursecreated) {
                this.coursecreated = coursecreated;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public int getStudystaffid() {
                return studystaffid;
            }

            public void setStudystaffid(int studystaffid) {
                this.studystaffid = studystaffid;
            }

            public int getCoursehour() {
                return coursehour;
            }

            public void setCoursehour(int coursehour) {
                this.coursehour = coursehour;
            }

            public int getPagenum() {
                return pagenum;
            }

            public void setPagenum(int pagenum) {
                this.pagenum = pagenum;
            }

            public String getStaffcreated() {
                return staffcreated;
            }

            public void setStaffcreated(String staffcreated) {
                this.staffcreated = staffcreated;
            }

            public String getPercent() {
                return percent;
            }

            public void setPercent(String percent) {
                this.percent = percent;
            }
        }
    }
}
