/*
 * Gson target for the errcode, errmsg and data envelope; isSuccess tests errcode 0, which is also
 * the default when the body lacks errcode.
 */
package com.xl.travel.net;

import java.io.Serializable;

/**
 * 接口返回:{errcode, errmsg, data},errcode为0表示成功
 */
public class OkHttpResponse<T> implements Serializable {

    private int errcode;
    private String errmsg;
    private T data;

    public boolean isSuccess() {
        return errcode == 0;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public T getData() {
        return data;
    }
}
