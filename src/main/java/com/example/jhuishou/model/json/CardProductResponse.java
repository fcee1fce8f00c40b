/*
 * Plain Serializable bean carrying two string ids, group_id and card_id. The field names stay in
 * snake_case because Gson matches JSON keys to field names exactly by default.
 */
package com.example.jhuishou.model.json;

import java.io.Serializable;

public class CardProductResponse implements Serializable {

    private String group_id;
    private String card_id;

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getCard_id() {
        return card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }
}
