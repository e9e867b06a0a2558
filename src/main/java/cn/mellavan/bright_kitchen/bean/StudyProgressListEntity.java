/*
 * Holds a page of study-progress records, pairing a total count with a list of RowsBean entries
 * whose keys match the Javadoc field list. Each method only reads or writes one field, so no
 * progress value is computed here. Both levels implement Serializable, so a whole page can be
 * serialized together.
 */
package cn.mellavan.bright_kitchen.bean;

import java.io.Serializable;
import java.util.List;

/**
 * id	Number
 courseid	Number
 title	String
 coursestype	String
 idx	Number
 studytype	String
 searchtype	String
 coursehourAll	Number
 pagenumAll	Number
 coursehour	Number
 pagenum	Number
 percent	Number
 created	String
 pageimg	String
 playnum	Number
 likesnum	Number
 */
public class StudyProgressListEntity implements Serializable{

    /**
     * List envelope. It and RowsBean implement Serializable, so the whole list serializes.
     */
    private int total;
    /**
     * Null until setRows is called. The getter and setter pass the list reference through without
     * copying, and nothing here ties total to the list's size.
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One progress entry. It must stay Serializable for the enclosing list to serialize, since
     * Java serialization walks into every element.
     */
    public static class RowsBean implements Serializable {

        private int id;
        private int courseid;
        private String title;
        private String coursestype;
        private int idx;
        private String studytype;
        private String searchtype;
        /**
         * Paired with coursehour below, as pagenumAll is with pagenum. Nothing in this class
         * computes one member of a pair from the other.
         */
        private int coursehourAll;
        private int pagenumAll;
        private int coursehour;
        private int pagenum;
        /**
         * The only float in the entry, while the Javadoc lists it as Number like the int fields. A
         * fractional value survives here, and percent is stored as given rather than derived from
         * the hour or page counts.
         */
        private float percent;
        private String created;
        private String pageimg;
        private int playnum;
        private int likesnum;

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

        public String getCoursestype() {
            return coursestype;
        }

        public void setCoursestype(String coursestype) {
            this.coursestype = coursestype;
        }

        public int getIdx() {
            return idx;
        }

        public void setIdx(int idx) {
            this.idx = idx;
        }

        public String getStudytype() {
            return studytype;
        }

        public void setStudytype(String studytype) {
            this.studytype = studytype;
        }

        public String getSearchtype() {
            return searchtype;
        }

        public void setSearchtype(String searchtype) {
            this.searchtype = searchtype;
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

        public float getPercent() {
            return percent;
        }

        public void setPercent(float percent) {
            this.percent = percent;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getPageimg() {
            return pageimg;
        }

        public void setPageimg(String pageimg) {
            this.pageimg = pageimg;
        }

        public int getPlaynum() {
            return playnum;
        }

        public void setPlaynum(int playnum) {
            this.playnum = playnum;
        }

        public int getLikesnum() {
            return likesnum;
        }

        public void setLikesnum(int likesnum) {
            this.likesnum = likesnum;
        }
    }
}
