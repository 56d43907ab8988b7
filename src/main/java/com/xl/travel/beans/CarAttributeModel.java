/*
 * Serializable record of one car attribute: an icon and a value string, with getters only.
 */
package com.xl.travel.beans;

import java.io.Serializable;

/**
 * 一项车辆配置:图标与配置值
 */
public class CarAttributeModel implements Serializable {

    private String icon;
    private String carAttrValue;

    public String getIcon() {
        return icon;
    }

    public String getCarAttrValue() {
        return carAttrValue;
    }
}
