/*
 * Serializable data holder that pairs a car order pay number with a formatted payment-parameter
 * string, each read and written through plain getters and setters.
 */
package com.xl.travel.beans.pay;

import java.io.Serializable;

public class AliPayResponse implements Serializable {

    /**
     * aliPayParam 支付参数格式化string
     */



    private String carOrderPayNo;
    private String aliPayParam;

    public String getCarOrderPayNo() {
        return carOrderPayNo;
    }

    public void setCarOrderPayNo(String carOrderPayNo) {
        this.carOrderPayNo = carOrderPayNo;
    }

    public String getAliPayParam() {
        return aliPayParam;
    }

    public void setAliPayParam(String aliPayParam) {
        this.aliPayParam = aliPayParam;
    }
}
