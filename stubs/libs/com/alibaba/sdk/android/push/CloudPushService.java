package com.alibaba.sdk.android.push;

/**
 * Stand-in for Alibaba Cloud Push's CloudPushService (library not served): bindAccount records the
 * account (readable with getAccount()) and answers onSuccess.
 */
public class CloudPushService {

    private String account;

    public void bindAccount(String account, CommonCallback callback) {
        this.account = account;
        if (callback != null) {
            callback.onSuccess(account);
        }
    }

    /** The account last bound, or null. */
    public String getAccount() {
        return account;
    }
}
