package com.alibaba.sdk.android.push;

/** Stand-in for Alibaba Cloud Push's CommonCallback (library not served): the outcome of a push service call. */
public interface CommonCallback {

    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
