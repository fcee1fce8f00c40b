/*
 * Holds one page-style response: four int counters, a FindBean summary, a list of
 * CardValueCheckModel rows and a list of notice entries. The int fields read as 0 when never set
 * while the object fields stay null, so a reader can tell a missing list from an empty one but
 * cannot tell an unset counter from a zero. Setters store list references directly, so later
 * changes to a passed-in list show through getList and getCard_notice.
 */
package com.example.jhuishou.model.json;

import java.io.Serializable;
import java.util.List;

public class CardValueCheckResponse implements Serializable{
    private int count;
    private int pagenum;
    private int row;
    private int p;
    /**
     * This is the FindBean nested below, a different class from the same-named ones in
     * AccountWaterInfoModel and TxTypeModel.
     */
    private FindBean find;
    private List<CardValueCheckModel> list;
    /**
     * Each notice carries only one text field; the list may be null or empty, and readers should
     * handle both.
     */
    private List<CardNoticeBean> card_notice;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPagenum() {
        return pagenum;
    }

    public void setPagenum(int pagenum) {
        this.pagenum = pagenum;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public int getP() {
        return p;
    }

    public void setP(int p) {
        this.p = p;
    }

    public FindBean getFind() {
        return find;
    }

    public void setFind(FindBean find) {
        this.find = find;
    }

    public List<CardValueCheckModel> getList() {
        return list;
    }

    public void setList(List<CardValueCheckModel> list) {
        this.list = list;
    }

    public List<CardNoticeBean> getCard_notice() {
        return card_notice;
    }

    public void setCard_notice(List<CardNoticeBean> card_notice) {
        this.card_notice = card_notice;
    }

    public static class CardNoticeBean implements Serializable{

        private String exchange_explain;

        public String getExchange_explain() {
            return exchange_explain;
        }

        public void setExchange_explain(String exchange_explain) {
            this.exchange_explain = exchange_explain;
        }
    }

    /**
     * Its flag-like fields such as is_realname and is_realname_vip are Strings, so checks compare
     * text rather than booleans; sort is also text, so ordering by it needs parsing.
     */
    public static class FindBean implements Serializable{

        private String id;
        private String nav_name;
        private String sort;
        private String card;
        private String is_realname;
        private String service_agreement;
        private String is_realname_vip;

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

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getCard() {
            return card;
        }

        public void setCard(String card) {
            this.card = card;
        }

        public String getIs_realname() {
            return is_realname;
        }

        public void setIs_realname(String is_realname) {
            this.is_realname = is_realname;
        }

        public String getService_agreement() {
            return service_agreement;
        }

        public void setService_agreement(String service_agreement) {
            this.service_agreement = service_agreement;
        }

        public String getIs_realname_vip() {
            return is_realname_vip;
        }

        public void setIs_realname_vip(String is_realname_vip) {
            this.is_realname_vip = is_realname_vip;
        }
    }

}
