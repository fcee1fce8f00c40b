/*
 * Bean for a search result: a title plus a list of ListBean rows, each holding id, className,
 * card_value_g and img_url as strings. It has no logic, so every value is exactly what was set, or
 * null when absent.
 */
package com.example.jhuishou.model.json;

import java.io.Serializable;
import java.util.List;

public class CardSearchModel implements Serializable {

    private String title;
    /**
     * Null, not empty, when never set, so a caller iterating it has to check for null first.
     */
    private List<ListBean> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so Gson can create it without an outer instance. It is Serializable too,
     * because Java serialization of the outer object throws NotSerializableException on any
     * element that is not.
     */
    public static class ListBean implements Serializable {

        private String id;
        private String className;
        /**
         * Kept as a String even if it looks numeric; any conversion is left to the caller.
         */
        private String card_value_g;
        private String img_url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getCard_value_g() {
            return card_value_g;
        }

        public void setCard_value_g(String card_value_g) {
            this.card_value_g = card_value_g;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }
    }
}
