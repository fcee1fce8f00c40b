/*
 * Carries one record under a single find wrapper, with every value of that record kept as a
 * String. Both the outer model and its nested bean implement Serializable, so the whole object
 * graph can go through Java serialization together; a nested field of a non-serializable type
 * would make that fail at runtime.
 */
package com.example.jhuishou.model.json;

import java.io.Serializable;

public class AccountWaterInfoModel implements Serializable{

    /**
     * Null until setFind is called, so readers must check it before reaching into the nested bean.
     */
    private FindBean find;

    public FindBean getFind() {
        return find;
    }

    public void setFind(FindBean find) {
        this.find = find;
    }

    /**
     * Static nested, so it can be created without an outer instance; its simple name FindBean is
     * also used by nested classes in other models here, so imports must pick the right one.
     */
    public static class FindBean implements Serializable{

        private String id;
        private String target_order_no;
        /**
         * Numeric-looking amounts such as this one and the before and after values are Strings, so
         * any arithmetic needs parsing plus handling of null or non-numeric text.
         */
        private String operate_value;
        private String operate;
        private String operate_value_before;
        private String operate_value_after;
        private String create_time;
        private String sketch;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTarget_order_no() {
            return target_order_no;
        }

        public void setTarget_order_no(String target_order_no) {
            this.target_order_no = target_order_no;
        }

        public String getOperate_value() {
            return operate_value;
        }

        public void setOperate_value(String operate_value) {
            this.operate_value = operate_value;
        }

        public String getOperate() {
            return operate;
        }

        public void setOperate(String operate) {
            this.operate = operate;
        }

        public String getOperate_value_before() {
            return operate_value_before;
        }

        public void setOperate_value_before(String operate_value_before) {
            this.operate_value_before = operate_value_before;
        }

        public String getOperate_value_after() {
            return operate_value_after;
        }

        public void setOperate_value_after(String operate_value_after) {
            this.operate_value_after = operate_value_after;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getSketch() {
            return sketch;
        }

        public void setSketch(String sketch) {
            this.sketch = sketch;
        }
    }
}
