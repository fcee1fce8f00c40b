/*
 * Bean holding only an openid string, which is null until set and not checked here.
 */
package com.example.jhuishou.model.json;

import java.io.Serializable;

public class WxUserInfo implements Serializable {

    private String openid;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
