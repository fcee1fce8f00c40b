/*
 * Carries one app_token string, null until setApp_token is called, with no checks on its value.
 */
package com.example.jhuishou.model.json;

import java.io.Serializable;

public class LoginResModel implements Serializable {
    private String app_token;

    public String getApp_token() {
        return app_token;
    }

    public void setApp_token(String app_token) {
        this.app_token = app_token;
    }
}
