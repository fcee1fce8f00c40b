/*
 * Bean wrapping a FindBean that holds a single int status under find. As a primitive, status reads
 * 0 when not set, so a 0 cannot be told apart from an absent value.
 */
package com.example.jhuishou.model.json;

import java.io.Serializable;

public class RegetRv implements Serializable {

    private FindBean find;

    public FindBean getFind() {
        return find;
    }

    public void setFind(FindBean find) {
        this.find = find;
    }

    public static class FindBean implements Serializable {

        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
