/*
 * Serializable traffic violation record linked to a rental order. It holds the car name, rent
 * period text, plate, date, reason, place and city, fine, degree and handling state.
 */
package com.xl.travel.beans;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 违章记录
 */
public class ViolationModel implements Serializable {

    private String carOrderId;
    private String carBrandFullName;
    private String rentTimeDesc;
    private String plateNumber;
    /**
     * Held as a String; nothing in this class parses it into a date.
     */
    private String violationDate;
    private String reason;
    private String address;
    private String cityName;
    /**
     * BigDecimal keeps the fine amount exact.
     */
    private BigDecimal money;
    private String degree;
    /**
     * An int code whose values are not spelled out in this class.
     */
    private int handleState;

    public String getCarOrderId() {
        return carOrderId;
    }

    public String getCarBrandFullName() {
        return carBrandFullName;
    }

    public String getRentTimeDesc() {
        return rentTimeDesc;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getViolationDate() {
        return violationDate;
    }

    public String getReason() {
        return reason;
    }

    public String getAddress() {
        return address;
    }

    public String getCityName() {
        return cityName;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public String getDegree() {
        return degree;
    }

    public int getHandleState() {
        return handleState;
    }
}
