/*
 * Serializable holder for a user profile (openid, unionid, nickname, headimgurl, city, province,
 * country), so it can travel in an Intent or Bundle; only openid, nickname and headimgurl have
 * getters, and the other four fields can only be set through this class.
 */
package com.xl.travel.wxapi;

import java.io.Serializable;

/**
 * 微信用户信息
 */
public class WxUserInfoModel implements Serializable {

    private String openid;
    private String unionid;
    private String nickname;
    private String headimgurl;
    private String city;
    private String province;
    private String country;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
