/*
 * Holds a wallet's balance and its two deposit amounts as BigDecimal fields with paired accessors.
 * Each stays null until its setter runs, and nothing here sums them or checks that they are
 * non-negative.
 */
package com.xl.travel.beans;

import java.io.Serializable;
import java.math.BigDecimal;

public class WalletInfoModel implements Serializable {

    private BigDecimal depositViolationAmount;
    /**
     * amount is stored apart from the deposits, and no total is derived from the three.
     */
    private BigDecimal amount;
    private BigDecimal depositCarAmount;

    public BigDecimal getDepositViolationAmount() {
        return depositViolationAmount;
    }

    public void setDepositViolationAmount(BigDecimal depositViolationAmount) {
        this.depositViolationAmount = depositViolationAmount;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getDepositCarAmount() {
        return depositCarAmount;
    }

    public void setDepositCarAmount(BigDecimal depositCarAmount) {
        this.depositCarAmount = depositCarAmount;
    }
}
