/*
 * Serializable record that holds either a brand or a model, told apart by parentId.
 * CarBrandActivity groups models under brands by it and returns a chosen model as an intent extra.
 */
package com.xl.travel.beans;

import com.xl.travel.utils.PinYinUtils;

import java.io.Serializable;

/**
 * 品牌与车型:品牌的parentId为"0",车型的parentId为其品牌的id
 */
public class CarBrandModel implements Serializable {

    private String id;
    private String parentId;
    private String fullName;
    private String brandLogo;

    public String getId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }

    public String getFullName() {
        return fullName;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    /**
     * 名称首字的拼音首字母(大写)
     */
    public String getFristPinYin() {
        // Uppercased initial used for sorting, for the letter index and for index scrolling in
        // CarBrandActivity.
        return PinYinUtils.getFristPinYinHeadChar(fullName).toUpperCase();
    }
}
