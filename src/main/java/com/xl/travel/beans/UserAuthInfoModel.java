/*
 * Serializable auth record holding only a status. An unset int stays 0, which is the not-certified
 * value.
 */
package com.xl.travel.beans;

import java.io.Serializable;

/**
 * 实名认证记录:status 0未认证,1审核中,2未通过,3已认证
 */
public class UserAuthInfoModel implements Serializable {

    private int status;

    public int getStatus() {
        return status;
    }
}
