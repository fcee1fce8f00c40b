package com.example.jhuishou.model.json;

import java.io.Serializable;
import java.util.List;

/**
 * Bean holding a list of ListBean entries, each with a single hot_name string. The list is null,
 * not empty, until set.
 */
public class HotSearchModel implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        private String hot_name;

        public String getHot_name() {
            return hot_name;
        }

        public void setHot_name(String hot_name) {
            this.hot_name = hot_name;
        }
    }
}
