/*
 * Plain holder for one row of the card list: id, title, image, card type, parent id and a row
 * type, with no logic of its own.
 */
package com.example.jhuishou.model;

// 卡券页列表项：type 0 为分组标题，1 为卡种
public class CardListModel {

    private String id;
    private String title;
    private String img;
    /**
     * Only a setter exists, so this value can be stored but not read back through this class.
     */
    private String cardType;
    private String parentId;
    /**
     * An int that is never set reads as 0, so such a row counts as a group title.
     */
    private int type;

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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
