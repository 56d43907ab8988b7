/*
 * Serializable car list entry with an id, name, picture URL, rent and mileage limit. Rent is a
 * BigDecimal, so decimal amounts stay exact; the mileage limit is a whole number.
 */
package com.xl.travel.beans;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 车辆列表项
 */
public class CarInfoModel implements Serializable {

    private String id;
    private String name;
    private String picUrl;
    private BigDecimal carRent;
    private int mileageLimit;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public BigDecimal getCarRent() {
        return carRent;
    }

    public int getMileageLimit() {
        return mileageLimit;
    }
}
