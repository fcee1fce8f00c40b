/*
 * Serializable holder for a list response: a count and the entries, each with an id, operate,
 * operate_value, target order number and sketch, all as strings.
 */
package com.example.jhuishou.model.json;

import java.io.Serializable;
import java.util.List;

public class AccountWaterModel implements Serializable {

    /**
     * An int, so a missing count reads as 0 rather than null.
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
     * It must be Serializable too; serializing the outer model with a non-serializable element in
     * list would throw NotSerializableException.
     */
    public static class ListBean implements Serializable {

        private String id;
        private String operate;
        /**
         * Gson's default mapping matches JSON keys to field names, so renaming a field such as
         * this one would stop it being filled when parsed that way.
         */
        private String operate_value;
        private String target_order_no;
        private String sketch;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOperate() {
            return operate;
        }

        public void setOperate(String operate) {
            this.operate = operate;
        }

        public String getOperate_value() {
            return operate_value;
        }

        public void setOperate_value(String operate_value) {
            this.operate_value = operate_value;
        }

        public String getTarget_order_no() {
            return target_order_no;
        }

        public void setTarget_order_no(String target_order_no) {
            this.target_order_no = target_order_no;
        }

        public String getSketch() {
            return sketch;
        }

        public void setSketch(String sketch) {
            this.sketch = sketch;
        }
    }
}
