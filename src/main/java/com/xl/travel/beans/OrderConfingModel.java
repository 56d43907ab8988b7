/*
 * Carries order settings as plain fields with a getter and setter each: an id and status, two long
 * timestamps, six int time values and two charges. No field is validated or derived, so unset ints
 * and longs read as 0 and unset charges as null. Because the class is Serializable, every field,
 * including both BigDecimal charges, goes into its serialized form.
 */
package com.xl.travel.beans;

import java.io.Serializable;
import java.math.BigDecimal;

public class OrderConfingModel implements Serializable{

    private int id;
    private int status;
    private long gmtCreate;
    private long gmtModified;
    /**
     * The six time values are ints with no unit stated here, and this class links none of them to
     * gmtCreate or gmtModified.
     */
    private int prepareTime;
    private int collectTime;
    private int payTime;
    private int cancleTime;
    private int pushSendTaskTime;
    private int pushCollectTaskTime;
    /**
     * Charges are BigDecimal so they keep exact decimal amounts; if one is null, arithmetic on the
     * getter's result throws.
     */
    private BigDecimal chargeService;
    private BigDecimal chargeTransport;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public long getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(long gmtModified) {
        this.gmtModified = gmtModified;
    }

    public int getPrepareTime() {
        return prepareTime;
    }

    public void setPrepareTime(int prepareTime) {
        this.prepareTime = prepareTime;
    }

    public int getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(int collectTime) {
        this.collectTime = collectTime;
    }

    public int getPayTime() {
        return payTime;
    }

    public void setPayTime(int payTime) {
        this.payTime = payTime;
    }

    public int getCancleTime() {
        return cancleTime;
    }

    public void setCancleTime(int cancleTime) {
        this.cancleTime = cancleTime;
    }

    public int getPushSendTaskTime() {
        return pushSendTaskTime;
    }

    public void setPushSendTaskTime(int pushSendTaskTime) {
        this.pushSendTaskTime = pushSendTaskTime;
    }

    public int getPushCollectTaskTime() {
        return pushCollectTaskTime;
    }

    public void setPushCollectTaskTime(int pushCollectTaskTime) {
        this.pushCollectTaskTime = pushCollectTaskTime;
    }

    public BigDecimal getChargeService() {
        return chargeService;
    }

    public void setChargeService(BigDecimal chargeService) {
        this.chargeService = chargeService;
    }

    public BigDecimal getChargeTransport() {
        return chargeTransport;
    }

    public void setChargeTransport(BigDecimal chargeTransport) {
        this.chargeTransport = chargeTransport;
    }
}
