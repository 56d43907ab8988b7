package com.umeng.socialize.bean;

/** Stand-in for UMeng share's SHARE_MEDIA (library not served): the share / sign-in platforms the app names. */
public enum SHARE_MEDIA {
    QQ("QQ"),
    QZONE("QQ空间"),
    WEIXIN("微信"),
    WEIXIN_CIRCLE("微信朋友圈");

    private final String displayName;

    SHARE_MEDIA(String displayName) {
        this.displayName = displayName;
    }

    /** The platform's name as shown in the share dialog. */
    public String getName() {
        return displayName;
    }
}
