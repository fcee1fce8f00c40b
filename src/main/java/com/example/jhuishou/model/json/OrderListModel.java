/*
 * Bean for a page of orders: an int count plus a list of ListBean rows holding id, order_no,
 * number, price, create_time, status_show and img_url as strings. count is set separately from
 * list, so it need not equal list.size(). A caller paging by count should not assume the two
 * match.
 */
package com.example.jhuishou.model.json;

import java.io.Serializable;
import java.util.List;

public class OrderListModel implements Serializable {

    /**
     * A primitive int, so it reads 0 when never set, while list reads null.
     */
    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * The row fields are a subset of OrderInfoModel.FindBean's, plus id and img_url. Nothing here
     * converts between the two classes.
     */
    public static class ListBean implements Serializable {

        private String id;
        private String order_no;
        private String number;
        private String price;
        private String create_time;
        private String status_show;
        private String img_url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getStatus_show() {
            return status_show;
        }

        public void setStatus_show(String status_show) {
            this.status_show = status_show;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }
    }
}
