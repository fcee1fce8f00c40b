/*
 * Bean with two strings, url and certify_id; both stay null until set, and neither is checked or
 * parsed here.
 */
package com.example.jhuishou.model.json;

import java.io.Serializable;

public class FaceRecognitionModel implements Serializable {

    private String url;
    private String certify_id;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCertify_id() {
        return certify_id;
    }

    public void setCertify_id(String certify_id) {
        this.certify_id = certify_id;
    }
}
