/*
 * Two-level, Serializable card catalogue: a list of groups, each with an id, a nav_name and its
 * child card kinds as CardChildModel.
 */
package com.example.jhuishou.model.json;

import java.io.Serializable;
import java.util.List;

public class CardClassModel implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Serializable, as is CardChildModel, so the whole tree can be serialized without
     * NotSerializableException.
     */
    public static class ListBean implements Serializable {

        private String id;
        private String nav_name;
        /**
         * Null when the data has no child list, so callers that loop over it must check for that
         * first.
         */
        private List<CardChildModel> child;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNav_name() {
            return nav_name;
        }

        public void setNav_name(String nav_name) {
            this.nav_name = nav_name;
        }

        public List<CardChildModel> getChild() {
            return child;
        }

        public void setChild(List<CardChildModel> child) {
            this.child = child;
        }
    }
}
