/*
 * Serializable set of WeChat Pay request values, all held as strings. They are the partner id,
 * prepay id, nonce, timestamp and signature, plus the order payment number carOrderPayNo.
 */
package com.xl.travel.beans.pay;

import java.io.Serializable;

/**
 * 微信支付参数
 */
public class WXPayInfoModel implements Serializable {

    private String carOrderPayNo;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * Held as text like the other parameters, not as a number.
     */
    private String timestamp;
    private String sign;

    public String getCarOrderPayNo() {
        return carOrderPayNo;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
