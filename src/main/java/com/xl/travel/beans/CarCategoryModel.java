/*
 * Serializable car category: an id, a name and two image URLs, one for a picture and one for a
 * banner. All four fields are read through getters only.
 */
package com.xl.travel.beans;

import java.io.Serializable;

/**
 * 车辆分类
 */
public class CarCategoryModel implements Serializable {

    private String id;
    private String categoryName;
    private String categoryPicUrl;
    private String categoryBannerUrl;

    public String getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryPicUrl() {
        return categoryPicUrl;
    }

    public String getCategoryBannerUrl() {
        return categoryBannerUrl;
    }
}
