/*
 * Describes one cost line of an order: an amount, a name, a remark and two int codes, held as
 * plain fields with paired accessors and no validation. costAmount stays null until set, while
 * costType and payTradeState default to 0, so a 0 cannot be told apart from an unset value.
 */
package com.xl.travel.beans;

import java.io.Serializable;
import java.math.BigDecimal;

public class OrderCostModel implements Serializable {

    private BigDecimal costAmount;
    private String costName;
    private String costRemark;
    /**
     * Both codes are bare ints whose values this class does not define.
     */
    private int costType;
    private int payTradeState;

    public BigDecimal getCostAmount() {
        return costAmount;
    }

    public void setCostAmount(BigDecimal costAmount) {
        this.costAmount = costAmount;
    }

    public String getCostName() {
        return costName;
    }

    public void setCostName(String costName) {
        this.costName = costName;
    }

    public String getCostRemark() {
        return costRemark;
    }

    public void setCostRemark(String costRemark) {
        this.costRemark = costRemark;
    }

    public int getCostType() {
        return costType;
    }

    public void setCostType(int costType) {
        this.costType = costType;
    }

    public int getPayTradeState() {
        return payTradeState;
    }

    public void setPayTradeState(int payTradeState) {
        this.payTradeState = payTradeState;
    }
}
