/*
 * Receives WeChat payment results and forwards each result code to the rest of the app as a local
 * broadcast, then closes. onCreate creates and registers the API object and passes the launching
 * intent to handleIntent, which calls back onReq or onResp on this activity. onNewIntent does the
 * same for a reused instance.
 */
package com.xl.travel.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xl.travel.utils.LUtil;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String WEIXIN_APP_ID = "YOUR_WX_APP_ID";

    private IWXAPI iwxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();
    }


    protected void initData() {
        iwxapi = WXAPIFactory.createWXAPI(this, WEIXIN_APP_ID, false);
        iwxapi.registerApp(WEIXIN_APP_ID);
        iwxapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // This relies on iwxapi having been set in initData, so onCreate must have run first.
        iwxapi.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        switch (baseReq.getType()) {
            case ConstantsAPI.COMMAND_PAY_BY_WX:
                LUtil.e("WX", "onResp==>COMMAND_PAY_BY_WX");
                break;
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LUtil.e("Constraints", "onResp==>" + baseResp);
        // Pass the payment result code on to the app via broadcast
        Intent intent = new Intent();
        // Receivers must register for this exact action with LocalBroadcastManager, which keeps it
        // inside this app.
        intent.setAction("com.xl.travel.wxpay");
        intent.setPackage(getPackageName());
        // The code is sent as a string, so receivers must compare it as text or parse it back to
        // an int.
        intent.putExtra("wxapp_pay_result", String.valueOf(baseResp.errCode));
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        // Every result, whether success, cancel or error, closes the activity once the broadcast
        // is sent.
        finish();
    }
}
