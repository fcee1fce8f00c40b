/*
 * Pairs an int image type and an image URL with a list of LocalMedia from the picture selector
 * library.
 */
package com.example.jhuishou.model;

import com.luck.picture.lib.entity.LocalMedia;
import java.util.ArrayList;

public class ImageModel {

    private int imgType;
    private String imgUrl;
    private ArrayList<LocalMedia> result;

    public int getImgType() {
        return imgType;
    }

    public void setImgType(int imgType) {
        this.imgType = imgType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public ArrayList<LocalMedia> getResult() {
        return result;
    }

    /**
     * The list is stored as given, so getResult returns the same object the caller passed in.
     */
    public void setResult(ArrayList<LocalMedia> result) {
        this.result = result;
    }
}
