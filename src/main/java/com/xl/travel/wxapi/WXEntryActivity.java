/*
 * Receives WeChat SDK callbacks after login or share requests, shows toasts for cancelled or
 * denied results, and closes itself. onCreate builds and registers the API object, then passes the
 * launching intent to handleIntent, which calls back onReq or onResp on this activity. onNewIntent
 * repeats that dispatch when an existing instance is reused. The class extends the Umeng WeChat
 * callback activity.
 */
package com.xl.travel.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.weixin.view.WXCallbackActivity;
import com.xl.travel.net.OkHttpUtils;
import com.xl.travel.utils.LUtil;
import com.xl.travel.utils.TUtil;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {

    private static final String WEIXIN_APP_ID = "YOUR_WX_APP_ID";

    private IWXAPI iwxapi;
    private OkHttpUtils okHttpUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    /**
     * iwxapi is set only here, and onNewIntent uses it without a null check, so this must run from
     * onCreate before any new intent arrives.
     */
    protected void initData() {
        okHttpUtils = OkHttpUtils.getInstance();
        iwxapi = WXAPIFactory.createWXAPI(this, WEIXIN_APP_ID, false);
        iwxapi.registerApp(WEIXIN_APP_ID);
        iwxapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent rather than the one that first
        // launched the activity.
        setIntent(intent);
        iwxapi.handleIntent(intent, this);
        // The activity closes after dispatch, whatever the result was.
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests are only logged; any other type is ignored.
        switch (baseReq.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                LUtil.e("WX", "onResp==>COMMAND_SENDAUTH");
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                LUtil.e("WX", "onResp==>COMMAND_SENDMESSAGE_TO_WX");
                break;
            case ConstantsAPI.COMMAND_PAY_BY_WX:
                LUtil.e("WX", "onResp==>COMMAND_PAY_BY_WX");
                break;
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LUtil.e("WX", "onResp==>" + baseResp);
        // Only three result codes are handled. On success, only a completed share closes the
        // activity here; a successful login takes no action.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                switch (baseResp.getType()) {
                    case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:

                        finish();
                        break;
                }
                break;
            // A cancel shows a login or share toast by request type, then closes the activity for
            // any type.
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                switch (baseResp.getType()) {
                    case ConstantsAPI.COMMAND_SENDAUTH:
                        TUtil.showFailToast(this, "登录取消了");
                        break;
                    case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                        TUtil.showFailToast(this, "分享取消了");
                        break;
                }
                finish();
                break;
            // A denied authorization shows the generic "failed" toast.
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                //用户拒绝授权
                TUtil.showFailToast(this, "失败");
                break;
        }
    }
}
