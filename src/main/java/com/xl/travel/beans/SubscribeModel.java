/*
 * Serializable reservation record: car category and type, a status code, an area id, a car number
 * and a phone. Start and end times are held as long values.
 */
package com.xl.travel.beans;

import java.io.Serializable;

/**
 * 预约单
 */
public class SubscribeModel implements Serializable {

    private String carCategory;
    private int orderStatus;
    private String areaId;
    private String carType;
    private String carNumber;
    private String phone;
    private long startTime;
    private long endTime;

    public String getCarCategory() {
        return carCategory;
    }

    /**
     * An int code; the meanings of its values are not set in this class.
     */
    public int getOrderStatus() {
        return orderStatus;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getCarType() {
        return carType;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public String getPhone() {
        return phone;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
