/*
 * Serializable wallet transaction: a creation time held as a long, an amount and a description.
 */
package com.xl.travel.beans;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 钱包流水
 */
public class WalletFllowRecordModel implements Serializable {

    private long gmtCreate;
    /**
     * BigDecimal keeps transaction amounts exact.
     */
    private BigDecimal transactionAmount;
    private String transactionInformation;

    public long getGmtCreate() {
        return gmtCreate;
    }

    public BigDecimal getTransactionAmount() {
        return transactionAmount;
    }

    public String getTransactionInformation() {
        return transactionInformation;
    }
}
