/*
 * Wraps a list of CardGroupModel; the setter keeps the caller's list itself, not a copy.
 */
package com.example.jhuishou.model.json;

import java.util.List;

public class CardResponse {
    private List<CardGroupModel> list;

    public List<CardGroupModel> getList() {
        return list;
    }

    public void setList(List<CardGroupModel> list) {
        this.list = list;
    }
}
