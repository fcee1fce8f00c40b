/*
 * Pairs a single FindBean holding a credit2 value with a list of ListBean entries that each hold
 * four text fields. Both nested classes are Serializable, so the whole model can be serialized in
 * one piece.
 */
package com.example.jhuishou.model.json;

import java.io.Serializable;
import java.util.List;

public class TxTypeModel implements Serializable {

    private FindBean find;
    private List<ListBean> list;

    public FindBean getFind() {
        return find;
    }

    public void setFind(FindBean find) {
        this.find = find;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class FindBean implements Serializable{


        /**
         * credit2 is text, so it must be parsed before any numeric use and is null until set.
         */
        private String credit2;

        public String getCredit2() {
            return credit2;
        }

        public void setCredit2(String credit2) {
            this.credit2 = credit2;
        }
    }

    public static class ListBean implements Serializable{

        private String pay_type;
        /**
         * is_open is a String flag, so picking out open entries means comparing its text, not
         * testing a boolean.
         */
        private String is_open;
        private String show_desc;
        private String account;

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public String getIs_open() {
            return is_open;
        }

        public void setIs_open(String is_open) {
            this.is_open = is_open;
        }

        public String getShow_desc() {
            return show_desc;
        }

        public void setShow_desc(String show_desc) {
            this.show_desc = show_desc;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }
    }
}
