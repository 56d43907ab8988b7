/*
 * Static session state shared across screens: the login token, the user and real-name auth
 * records, the selected and located city, the pick-up address and the rental time window. Every
 * field starts null except the two times. MainActivity restores the token, city, address and user
 * records into these fields.
 */
package com.xl.travel;

import com.xl.travel.beans.CarAreaModel;
import com.xl.travel.beans.OrderConfingModel;
import com.xl.travel.beans.UserAuthInfoModel;
import com.xl.travel.beans.UserInfoModel;
import com.xl.travel.utils.DateUtils;

/**
 * 各页面共用的会话状态
 */
public class AppConfig {

    public static String token;
    public static UserInfoModel userInfoModel;
    public static UserAuthInfoModel userAuthInfoModel;
    /**
     * 选择的城市与定位的城市
     */
    public static CarAreaModel selectedCity;
    public static CarAreaModel locationCity;
    /**
     * 取还车地址:简称与完整地址
     */
    public static String orderAddress;
    public static String orderAllAddress;
    public static OrderConfingModel orderConfingModel;
    /**
     * 租车的开始时间与预计结束时间
     */
    public static long startTime = DateUtils.getDefaultTime();
    public static long expectedEndTime = DateUtils.getDefaultEndTime();

    /**
     * 实名认证状态:0未认证(没有认证记录时也是),1审核中,2未通过,3已认证
     */
    public static int checkUserAuth() {
        // With no auth record yet, the status is 0, so callers never need a null check.
        if (userAuthInfoModel == null) {
            return 0;
        }
        return userAuthInfoModel.getStatus();
    }
}
