/*
 * Holds one card-value row made of 24 String fields with plain getters and setters and no logic
 * between them. Nothing is converted or validated, so null, empty and numeric text come back
 * exactly as stored, and callers parse values such as rate or the price fields themselves. Because
 * every field is a String, Java serialization of a row needs no further serializable types.
 */
package com.example.jhuishou.model.json;

import java.io.Serializable;

public class CardValueCheckModel implements Serializable{


    private String id;
    /**
     * Rate is kept as text, so sorting rows by this String orders them by character, for example
     * "9" after "10"; parse it first to get numeric order.
     */
    private String rate;
    private String card_value;
    private String status;
    private String channel_type;
    private String desc;

    private String speed_desc;
    /**
     * This bound and the pass_match pair below are stored as given; whether min is at most max is
     * left to whatever reads them, and any of them may be null.
     */
    private String no_match_min;
    private String no_match_max;
    private String pass_match_min;
    private String pass_match_max;
    private String form_type;
    private String term;
    private String lizi;
    /**
     * Flag-like fields such as this one and is_scan_k and is_scan_p are Strings, not booleans, so
     * callers compare them against the text the data uses.
     */
    private String is_tongbu_speed;
    private String custom_face_type;
    private String hrv;
    private String no_match_type;
    private String pass_match_type;

    /**
     * The settlement price and card value sit alongside their descriptive text variants; the text
     * ones are not derived from the numbers here, so setting one never updates the other.
     */
    private String recycling_price;
    private String recycling_price_zh;
    private String card_value_zh;
    private String is_scan_k;
    private String is_scan_p;

   /* card_value_zh 面值中文说明
    recycling_price 回收结算价
    recycling_price_zh 回收价中文说明*/


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getCard_value() {
        return card_value;
    }

    public void setCard_value(String card_value) {
        this.card_value = card_value;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getChannel_type() {
        return channel_type;
    }

    public void setChannel_type(String channel_type) {
        this.channel_type = channel_type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSpeed_desc() {
        return speed_desc;
    }

    public void setSpeed_desc(String speed_desc) {
        this.speed_desc = speed_desc;
    }

    public String getNo_match_min() {
        return no_match_min;
    }

    public void setNo_match_min(String no_match_min) {
        this.no_match_min = no_match_min;
    }

    public String getNo_match_max() {
        return no_match_max;
    }

    public void setNo_match_max(String no_match_max) {
        this.no_match_max = no_match_max;
    }

    public String getPass_match_min() {
        return pass_match_min;
    }

    public void setPass_match_min(String pass_match_min) {
        this.pass_match_min = pass_match_min;
    }

    /**
     * The form_type accessors sit between the pass_match_min and pass_match_max accessors, so
     * member order here does not follow field order.
     */
    public String getForm_type() {
        return form_type;
    }

    public void setForm_type(String form_type) {
        this.form_type = form_type;
    }

    public String getPass_match_max() {
        return pass_match_max;
    }

    public void setPass_match_max(String pass_match_max) {
        this.pass_match_max = pass_match_max;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public String getLizi() {
        return lizi;
    }

    public void setLizi(String lizi) {
        this.lizi = lizi;
    }

    public String getIs_tongbu_speed() {
        return is_tongbu_speed;
    }

    public void setIs_tongbu_speed(String is_tongbu_speed) {
        this.is_tongbu_speed = is_tongbu_speed;
    }

    public String getCustom_face_type() {
        return custom_face_type;
    }

    public void setCustom_face_type(String custom_face_type) {
        this.custom_face_type = custom_face_type;
    }

    public String getHrv() {
        return hrv;
    }

    public void setHrv(String hrv) {
        this.hrv = hrv;
    }

    public String getNo_match_type() {
        return no_match_type;
    }

    public void setNo_match_type(String no_match_type) {
        this.no_match_type = no_match_type;
    }

    public String getPass_match_type() {
        return pass_match_type;
    }

    public void setPass_match_type(String pass_match_type) {
        this.pass_match_type = pass_match_type;
    }

    public String getCard_value_zh() {
        return card_value_zh;
    }

    public void setCard_value_zh(String card_value_zh) {
        this.card_value_zh = card_value_zh;
    }

    public String getRecycling_price() {
        return recycling_price;
    }

    public void setRecycling_price(String recycling_price) {
        this.recycling_price = recycling_price;
    }

    public String getRecycling_price_zh() {
        return recycling_price_zh;
    }

    public void setRecycling_price_zh(String recycling_price_zh) {
        this.recycling_price_zh = recycling_price_zh;
    }

    public String getIs_scan_k() {
        return is_scan_k;
    }

    public void setIs_scan_k(String is_scan_k) {
        this.is_scan_k = is_scan_k;
    }

    public String getIs_scan_p() {
        return is_scan_p;
    }

    public void setIs_scan_p(String is_scan_p) {
        this.is_scan_p = is_scan_p;
    }
}
