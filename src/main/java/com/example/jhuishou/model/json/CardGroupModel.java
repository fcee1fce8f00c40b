/*
 * Holds one card group as a plain Serializable bean: an id, a nav_name and a card_class list of
 * CardChildModel entries. WorkManager keeps a list of these for the running process. Any field
 * that is never set stays null.
 */
package com.example.jhuishou.model.json;

import java.io.Serializable;
import java.util.List;

public class CardGroupModel implements Serializable {

    private String id;
    private String nav_name;
    private List<CardChildModel> card_class;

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

    public List<CardChildModel> getCard_class() {
        return card_class;
    }

    public void setCard_class(List<CardChildModel> card_class) {
        this.card_class = card_class;
    }
}
