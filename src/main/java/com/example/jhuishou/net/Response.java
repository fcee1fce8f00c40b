/*
 * Generic envelope with a String code, a msg and two payload slots, data and find, both typed T.
 * Nothing here chooses between the slots, so a caller reads whichever one the reply fills; the
 * other stays null.
 */
package com.example.jhuishou.net;

/**
 * 接口统一返回：code 为 "200" 表示成功。
 */
public class Response<T> {
    private String code;
    private String msg;
    private T data;
    private T find;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getFind() {
        return find;
    }

    public void setFind(T find) {
        this.find = find;
    }
}
