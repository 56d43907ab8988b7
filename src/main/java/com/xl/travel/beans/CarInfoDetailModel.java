/*
 * Holds the details of one car as plain fields with a getter and setter each, with no checks or
 * derived values. Money amounts are BigDecimal and stay null until set, while offTime, onOffState
 * and isPayAttention default to 0, 0 and false. Image and attribute lists are nested by reference.
 * Because it is Serializable with no serialVersionUID declared, its stream identity is computed
 * from the class shape, so adding or removing fields changes it.
 */
package com.xl.travel.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class CarInfoDetailModel implements Serializable {

    private String id;
    private String providerId;
    /**
     * Stored as a raw long; no unit or conversion is applied here.
     */
    private long offTime;
    /**
     * Kept as a bare int; this class gives its values no meaning or range.
     */
    private int onOffState;
    private String name;
    private String picUrl;
    private String plateNumber;
    private String mileageLimit;
    private String carRemark;
    private String carDescribe;
    /**
     * carRent and both deposits are held unscaled, so any rounding for display is left to callers.
     */
    private BigDecimal carRent;
    private BigDecimal depositViolation;
    private BigDecimal depositCar;
    /**
     * Both lists are stored and returned as the same reference, so changes made through a getter's
     * result change this object's list.
     */
    private List<ImageInfoModel> imageList;
    private List<CarAttributeModel> attributeList;
    /**
     * The accessors drop the is prefix: isPayAttention and setPayAttention name the property
     * payAttention, while tools that read fields see isPayAttention.
     */
    private boolean isPayAttention;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProviderId() {
        return providerId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public long getOffTime() {
        return offTime;
    }

    public void setOffTime(long offTime) {
        this.offTime = offTime;
    }

    public int getOnOffState() {
        return onOffState;
    }

    public void setOnOffState(int onOffState) {
        this.onOffState = onOffState;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getMileageLimit() {
        return mileageLimit;
    }

    public void setMileageLimit(String mileageLimit) {
        this.mileageLimit = mileageLimit;
    }

    public String getCarRemark() {
        return carRemark;
    }

    public void setCarRemark(String carRemark) {
        this.carRemark = carRemark;
    }

    public String getCarDescribe() {
        return carDescribe;
    }

    public void setCarDescribe(String carDescribe) {
        this.carDescribe = carDescribe;
    }

    public BigDecimal getCarRent() {
        return carRent;
    }

    public void setCarRent(BigDecimal carRent) {
        this.carRent = carRent;
    }

    public BigDecimal getDepositViolation() {
        return depositViolation;
    }

    public void setDepositViolation(BigDecimal depositViolation) {
        this.depositViolation = depositViolation;
    }

    public BigDecimal getDepositCar() {
        return depositCar;
    }

    public void setDepositCar(BigDecimal depositCar) {
        this.depositCar = depositCar;
    }

    public List<ImageInfoModel> getImageList() {
        return imageList;
    }

    public void setImageList(List<ImageInfoModel> imageList) {
        this.imageList = imageList;
    }

    public List<CarAttributeModel> getAttributeList() {
        return attributeList;
    }

    public void setAttributeList(List<CarAttributeModel> attributeList) {
        this.attributeList = attributeList;
    }

    public boolean isPayAttention() {
        return isPayAttention;
    }

    public void setPayAttention(boolean payAttention) {
        isPayAttention = payAttention;
    }
}
