/*
 * Payload split into four sections, each its own static nested bean: a notice text, a list of
 * image entries, a list of card classes and a list of hot recycling items. Each list section wraps
 * its items in a field named data, so the shape is section, then data, then items. Every value is
 * a string or a list and defaults to null. All nested types are Serializable, so the whole tree
 * serializes together.
 */
package com.example.jhuishou.model.json;

import java.io.Serializable;
import java.util.List;

public class HomeDateModel implements Serializable {

    /**
     * Each section can be null on its own, independently of the others, so check each one before
     * reading its data.
     */
    private HomeNoticeBean home_notice;
    private ImgTypeBean img_type;
    private CardClassBean card_class;
    private HotRecyclingBean hot_recycling;

    public HomeNoticeBean getHome_notice() {
        return home_notice;
    }

    public void setHome_notice(HomeNoticeBean home_notice) {
        this.home_notice = home_notice;
    }

    public ImgTypeBean getImg_type() {
        return img_type;
    }

    public void setImg_type(ImgTypeBean img_type) {
        this.img_type = img_type;
    }

    public CardClassBean getCard_class() {
        return card_class;
    }

    public void setCard_class(CardClassBean card_class) {
        this.card_class = card_class;
    }

    public HotRecyclingBean getHot_recycling() {
        return hot_recycling;
    }

    public void setHot_recycling(HotRecyclingBean hot_recycling) {
        this.hot_recycling = hot_recycling;
    }

    /**
     * Wraps a single string in its own object, so reading the text takes two null checks:
     * home_notice, then notice_content.
     */
    public static class HomeNoticeBean implements Serializable {

        private String notice_content;

        public String getNotice_content() {
            return notice_content;
        }

        public void setNotice_content(String notice_content) {
            this.notice_content = notice_content;
        }
    }

    /**
     * ImgTypeBean, CardClassBean and HotRecyclingBean all keep their items in a field named data.
     * Each uses its own element class (DataBeanX, DataBean, DataBeanXX) because the item fields
     * differ.
     */
    public static class ImgTypeBean implements Serializable {

        private List<DataBeanX> data;

        public List<DataBeanX> getData() {
            return data;
        }

        public void setData(List<DataBeanX> data) {
            this.data = data;
        }

        /**
         * An item that holds only an image URL string.
         */
        public static class DataBeanX implements Serializable {

            private String img_url;

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }
        }
    }

    public static class CardClassBean implements Serializable {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * An item with id, nav_name and img_url, the same first two fields as CardGroupModel plus
         * an image. Nothing here converts between the two classes.
         */
        public static class DataBean implements Serializable {

            private String id;
            private String nav_name;
            private String img_url;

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

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }
        }
    }

    public static class HotRecyclingBean implements Serializable {

        private List<DataBeanXX> data;

        public List<DataBeanXX> getData() {
            return data;
        }

        public void setData(List<DataBeanXX> data) {
            this.data = data;
        }

        /**
         * An item with card_name, card_discount, img_url and card_code. card_discount is a String,
         * so any arithmetic on it needs parsing by the caller.
         */
        public static class DataBeanXX implements Serializable {

            private String card_name;
            private String card_discount;
            private String img_url;
            private String card_code;

            public String getCard_name() {
                return card_name;
            }

            public void setCard_name(String card_name) {
                this.card_name = card_name;
            }

            public String getCard_discount() {
                return card_discount;
            }

            public void setCard_discount(String card_discount) {
                this.card_discount = card_discount;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }

            public String getCard_code() {
                return card_code;
            }

            public void setCard_code(String card_code) {
                this.card_code = card_code;
            }
        }
    }
}
