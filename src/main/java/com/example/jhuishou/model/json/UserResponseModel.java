/*
 * Bean for a user record, nested under find as FindBean. WorkManager caches the FindBean and
 * derives both certification checks from it: mreal_idcard being non-empty, and alipay_certify or
 * wx_certify equal to "3". Every field is a string, including balances and counts such as credit2,
 * income, promote_income and msg_count, so they need parsing before any arithmetic.
 */
package com.example.jhuishou.model.json;

import java.io.Serializable;

public class UserResponseModel implements Serializable {

    /**
     * Null when the source has no find object. If it is cached as null in WorkManager, both
     * certification checks return false.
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
        private String nickname;
        private String avatar;
        private String mobile;
        /**
         * credit2, income and promote_income are kept as strings; nothing here parses or rounds
         * them.
         */
        private String credit2;
        private String income;
        private String promote_income;
        /**
         * A String, so an unset count is null rather than "0".
         */
        private String msg_count;
        /**
         * realname/idcard and the mreal_ and hreal_ groups are separate fields with no link
         * between them here. Of these, WorkManager.checkBaseCertification reads mreal_idcard.
         */
        private String realname;
        private String idcard;
        private String mreal_realname;
        private String mreal_idcard;
        private String mreal_mobile;
        private String hreal_realname;
        private String hreal_idcard;
        /**
         * alipay_certify and wx_certify hold status codes as strings.
         * WorkManager.checkAdvancedCertification compares them by exact text, so "3" matches but
         * "03" or " 3" would not.
         */
        private String alipay_certify;
        private String wx_certify;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getCredit2() {
            return credit2;
        }

        public void setCredit2(String credit2) {
            this.credit2 = credit2;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getPromote_income() {
            return promote_income;
        }

        public void setPromote_income(String promote_income) {
            this.promote_income = promote_income;
        }

        public String getMsg_count() {
            return msg_count;
        }

        public void setMsg_count(String msg_count) {
            this.msg_count = msg_count;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getMreal_realname() {
            return mreal_realname;
        }

        public void setMreal_realname(String mreal_realname) {
            this.mreal_realname = mreal_realname;
        }

        public String getMreal_idcard() {
            return mreal_idcard;
        }

        public void setMreal_idcard(String mreal_idcard) {
            this.mreal_idcard = mreal_idcard;
        }

        public String getMreal_mobile() {
            return mreal_mobile;
        }

        public void setMreal_mobile(String mreal_mobile) {
            this.mreal_mobile = mreal_mobile;
        }

        public String getHreal_realname() {
            return hreal_realname;
        }

        public void setHreal_realname(String hreal_realname) {
            this.hreal_realname = hreal_realname;
        }

        public String getHreal_idcard() {
            return hreal_idcard;
        }

        public void setHreal_idcard(String hreal_idcard) {
            this.hreal_idcard = hreal_idcard;
        }

        public String getAlipay_certify() {
            return alipay_certify;
        }

        public void setAlipay_certify(String alipay_certify) {
            this.alipay_certify = alipay_certify;
        }

        public String getWx_certify() {
            return wx_certify;
        }

        public void setWx_certify(String wx_certify) {
            this.wx_certify = wx_certify;
        }
    }
}
