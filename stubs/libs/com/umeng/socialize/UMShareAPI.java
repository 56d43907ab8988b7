package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stand-in for UMeng's UMShareAPI (library not served). There is no QQ or WeChat client to sign in
 * with, so getPlatformInfo calls listener.onStart(platform) and then
 * listener.onError(platform, 0, error) at once.
 */
public class UMShareAPI {

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        listener.onError(platform, 0, new IllegalStateException(platform.getName() + " client is not installed"));
    }

    /** Nothing is pending with a platform client, so results are ignored. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Nothing is held, so there is nothing to release. */
    public void release() {
    }
}
