/*
 * Bean with a url at two levels: the top-level url and find.url. They are separate fields and
 * nothing here copies one into the other, so a caller must read the level the source fills.
 */
package com.example.jhuishou.model.json;

import java.io.Serializable;

public class UrlResModel implements Serializable {

    private String url;
    private FindBean find;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public FindBean getFind() {
        return find;
    }

    public void setFind(FindBean find) {
        this.find = find;
    }

    public static class FindBean implements Serializable {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
