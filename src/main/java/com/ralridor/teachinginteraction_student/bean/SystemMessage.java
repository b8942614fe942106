/*
 * Holds a list of system messages, each with a title, content text and a long creation time,
 * exposed through getters only.
 */
package com.ralridor.teachinginteraction_student.bean;

import java.util.List;

public class SystemMessage {

    /**
     * items is null until it is filled from outside.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class ItemsBean {

        private String title;
        private String content;
        private long gmtCreate;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public long getGmtCreate() {
            return gmtCreate;
        }
    }
}
