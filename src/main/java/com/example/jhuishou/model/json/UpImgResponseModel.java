/*
 * Bean with a single image string, which is null until set and not checked or parsed here.
 */
package com.example.jhuishou.model.json;

import java.io.Serializable;

public class UpImgResponseModel implements Serializable {

    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
