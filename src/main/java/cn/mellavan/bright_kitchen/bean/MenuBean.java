/*
 * Holds the self-check menu as groups, each with a title and a list of items; an item is a content
 * label plus a svrcode. Only a group's item list has a setter, so callers can replace a group's
 * items after parsing while the title stays as received.
 */
package cn.mellavan.bright_kitchen.bean;

import java.util.List;

/**
 * 企业自查菜单：分组 data，每组 title 与 items（content, svrcode）
 */
public class MenuBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private List<ItemsBean> items;

        public String getTitle() {
            return title;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {
            private String content;
            private String svrcode;

            public String getContent() {
                return content;
            }

            public String getSvrcode() {
                return svrcode;
            }
        }
    }
}
