/*
 * Serializable image record with two separate URL fields, picUrl and imageUrl, each with its own
 * getter.
 */
package com.xl.travel.beans;

import java.io.Serializable;

/**
 * 图片:首页广告图用picUrl,车辆图片用imageUrl
 */
public class ImageInfoModel implements Serializable {

    private String picUrl;
    private String imageUrl;

    public String getPicUrl() {
        return picUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
