/*
 * Announcement list response built on BaseEntity, exposing only getters: data holds one DataBean
 * per announcement, with title, content and creation time all kept as strings.
 */
package cn.mellavan.cybiz.app.common.entity;

import java.util.List;

import cn.mellavan.common.entity.BaseEntity;

/**
 * 通知公告列表应答（CY_ANNOUNCE_LIST）
 */
public class CY_AnnounceResult extends BaseEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String content;
        private String createtime;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
