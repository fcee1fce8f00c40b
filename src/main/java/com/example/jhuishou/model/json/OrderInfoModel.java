/*
 * Bean for one order's details, nested under find as FindBean, the same wrapper key that RegetRv,
 * UrlResModel and UserResponseModel use. Every field is a String, including the amounts (price,
 * real_price, money) and the times, so comparing or summing them needs parsing first. The bean has
 * no logic and no defaults, and any field not set is null.
 */
package com.example.jhuishou.model.json;

import java.io.Serializable;

public class OrderInfoModel implements Serializable {

    /**
     * Null when the source had no find object; check it before reading any order field.
     */
    private FindBean find;

    public FindBean getFind() {
        return find;
    }

    public void setFind(FindBean find) {
        this.find = find;
    }

    public static class FindBean implements Serializable {

        private String uid;
        /**
         * status_show is kept as text, so tests on it must compare strings with equals.
         */
        private String status_show;
        private String order_no;
        private String number;
        private String password;
        private String className;
        /**
         * price, real_price and money are three separate strings. Nothing here relates them or
         * checks that they agree.
         */
        private String price;
        private String real_price;
        private String money;
        /**
         * create_time, update_time and wait_pay_time are unparsed strings in whatever format was
         * set.
         */
        private String create_time;
        private String update_time;
        /**
         * Stored as a string without any interpretation.
         */
        private String api_send_result;
        private String wait_pay_time;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getStatus_show() {
            return status_show;
        }

        public void setStatus_show(String status_show) {
            this.status_show = status_show;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getReal_price() {
            return real_price;
        }

        public void setReal_price(String real_price) {
            this.real_price = real_price;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getApi_send_result() {
            return api_send_result;
        }

        public void setApi_send_result(String api_send_result) {
            this.api_send_result = api_send_result;
        }

        public String getWait_pay_time() {
            return wait_pay_time;
        }

        public void setWait_pay_time(String wait_pay_time) {
            this.wait_pay_time = wait_pay_time;
        }
    }
}
