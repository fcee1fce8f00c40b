package com.example.jhuishou.model.json;

import java.io.Serializable;
import java.util.List;

/**
 * Bean for a list of ListDTO entries, each carrying id, title, content, create_time and status as
 * strings. Nothing is parsed: create_time and status stay raw text, so formatting a time or
 * testing a status is left to the caller.
 */
public class MessageModel implements Serializable {

    /**
     * Null until set, so a missing list (null) and an empty reply (empty list) look different
     * here.
     */
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public static class ListDTO implements Serializable {

        private String id;
        private String title;
        private String content;
        private String create_time;
        private String status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
