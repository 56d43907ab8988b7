/*
 * Serializable city record that screens pass as an intent extra. It holds code, name, coordinates,
 * the hot flag and a default pick-up address. Only the two address fields have setters.
 */
package com.xl.travel.beans;

import com.xl.travel.utils.PinYinUtils;

import java.io.Serializable;

/**
 * 城市:code为行政区划代码,address、allAddress为该城市的默认取车地址
 */
public class CarAreaModel implements Serializable {

    private String id;
    private String code;
    private String cnName;
    private double lat;
    private double lon;
    private boolean hot;
    private String address;
    private String allAddress;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getCnName() {
        return cnName;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public boolean isHot() {
        return hot;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAllAddress() {
        return allAddress;
    }

    public void setAllAddress(String allAddress) {
        this.allAddress = allAddress;
    }

    /**
     * 城市名首字的拼音首字母(大写)
     */
    public String getFristPinYin() {
        // Uppercased, so the initial compares the same whatever its case. CarAreaActivity sorts by
        // this value and matches search text against it.
        return PinYinUtils.getFristPinYinHeadChar(cnName).toUpperCase();
    }
}
