/*
 * Serializable holder for one card kind inside a class group: id, class name, image URL and card
 * type, all strings.
 */
package com.example.jhuishou.model.json;

import java.io.Serializable;

public class CardChildModel implements Serializable {

    private String id;
    /**
     * The names mix camelCase and snake_case; each must match its key exactly when a name-based
     * mapper fills them.
     */
    private String className;
    private String img_url;
    private String cardType;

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

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }
}
