package com.umeng.socialize.weixin.view;

import android.app.Activity;

/**
 * Stand-in for UMeng's WXCallbackActivity (library not served): the base of the app's
 * WXEntryActivity, the screen WeChat returns to. A plain Activity; WXEntryActivity itself handles
 * WeChat's intent (onCreate / onNewIntent with its IWXAPIEventHandler).
 */
public class WXCallbackActivity extends Activity {
}
