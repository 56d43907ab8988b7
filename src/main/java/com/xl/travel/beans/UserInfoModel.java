/*
 * Serializable profile of the logged-in user: a numeric id, nickname, avatar, signature, and an
 * emergency contact name and phone. MainActivity stores the loaded instance in
 * AppConfig.userInfoModel.
 */
package com.xl.travel.beans;

import java.io.Serializable;

/**
 * 登录用户
 */
public class UserInfoModel implements Serializable {

    private long id;
    private String nickname;
    private String headPortrait;
    private String personalSignature;
    private String emergencyPerson;
    private String emergencyPhone;

    public long getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getPersonalSignature() {
        return personalSignature;
    }

    public String getEmergencyPerson() {
        return emergencyPerson;
    }

    public String getEmergencyPhone() {
        return emergencyPhone;
    }
}
