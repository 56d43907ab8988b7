/*
 * Links a third-party login to a phone number. initData reads the third-party identity from the
 * Intent extras, and the user fills in a phone and an SMS code. The send view posts request 1010,
 * and the login view posts 1001 with the identity, phone and code. onNetRequestCallBack chains the
 * replies: a good 1001 stores the token in AppConfig and calls selectById, a good 1002 stores the
 * user info and calls selectByCustomerId, and a good 1012 stores the auth info, returns RESULT_OK
 * and closes the screen. A failed step shows a fail toast and stops the chain.
 */
package com.xl.travel.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.xl.travel.AppConfig;
import com.xl.travel.R;
import com.xl.travel.activities.base.BaseActivity;
import com.xl.travel.beans.UserAuthInfoModel;
import com.xl.travel.beans.UserInfoModel;
import com.xl.travel.net.OkHttpResponse;
import com.xl.travel.utils.StringUtils;
import com.xl.travel.utils.TUtil;
import com.xl.travel.views.CustomTittleLayout;
import com.xl.travel.views.PhoneEditTextView;

import java.util.HashMap;

public class UserBindTelActivity extends BaseActivity {

    @BindView(R.id.txv_tittle)
    TextView txvTittle;
    @BindView(R.id.edit_phone)
    PhoneEditTextView editPhone;
    @BindView(R.id.edit_vcode)
    EditText editVcode;
    @BindView(R.id.txv_send)
    TextView txvSend;
    @BindView(R.id.ll_tittle)
    CustomTittleLayout llTittle;


    private String loginType;//登录类型
    private String openId;//第三方登录唯一标识
    private String nickname;
    private String headPortrait;
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_bind_tel);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Any missing extra stays null and is put into the login request as null.
        loginType = getIntent().getStringExtra("loginType");
        openId = getIntent().getStringExtra("openId");
        nickname = getIntent().getStringExtra("nickname");
        headPortrait = getIntent().getStringExtra("headPortrait");
    }

    @Override
    protected void initView() {
        llTittle.setTxvTittle(R.string.bind_tel);
    }

    @Override
    protected void initEvent() {

    }

    /**
     * The back image finishes without calling setResult, so the caller gets the default cancelled
     * result.
     */
    @OnClick({R.id.imgv_back, R.id.txv_send, R.id.txv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgv_back:
                finish();
                break;
            case R.id.txv_send:
                sendLoginConfirmSms();
                break;
            case R.id.txv_login:
                otherLogin();
                break;
        }
    }

    /**
     * Nothing is posted unless the phone is non-empty and passes StringUtils.isMobile.
     */
    private void sendLoginConfirmSms() {
        if (TextUtils.isEmpty(editPhone.getText())) {
            TUtil.showFailToast(mContext, R.string.login_phone);
            return;
        }
        if (!StringUtils.isMobile(editPhone.getPhoneText())) {
            TUtil.showFailToast(mContext, R.string.login_phone_2);
            return;
        }
        showDialog();
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", editPhone.getPhoneText());
        String url = "http://203.0.113.1:8082/icar-wrapper-web/api/customer/sendLoginConfirmSms/%s/%s";
        sendPostRequsetWithOutToken(url, 1010, params, new TypeToken<OkHttpResponse<String>>() {
        }.getType());
    }

    /**
     * Checks stop at the first failure: empty phone, bad format, then empty SMS code. Unlike the
     * SMS request, this one also sends the stored third-party identity.
     */
    private void otherLogin() {
        if (TextUtils.isEmpty(editPhone.getText())) {
            TUtil.showFailToast(mContext, R.string.login_phone);
            return;
        }
        if (!StringUtils.isMobile(editPhone.getPhoneText())) {
            TUtil.showFailToast(mContext, R.string.login_phone_2);
            return;
        }
        if (TextUtils.isEmpty(editVcode.getText())) {
            TUtil.showFailToast(mContext, R.string.login_vcode);
            return;
        }
        showDialog();
        HashMap<String, Object> params = new HashMap<>();
        params.put("openId", openId);
        params.put("loginType", loginType);
        params.put("nickname", nickname);
        params.put("headPortrait", headPortrait);
        params.put("phone", editPhone.getPhoneText());
        params.put("smsCode", editVcode.getText().toString());
        params.put("deviceId", "2");
        params.put("deviceType", "2");
        String url = "http://203.0.113.1:8082/icar-wrapper-web/api/customer/loginThirdParty/%s/%s";
        // With reply type OkHttpResponse<String>, the data of a good reply is the string that
        // becomes AppConfig.token.
        sendPostRequsetWithOutToken(url, 1001, params, new TypeToken<OkHttpResponse<String>>() {
        }.getType());
    }

    @Override
    protected void onNetRequestCallBack(int requestCode, Object response) {
        super.onNetRequestCallBack(requestCode, response);
        // Closed on every reply, even when 1001 or 1002 goes on to a further step.
        hintDialog();
        switch (requestCode) {
            case 1010:
                OkHttpResponse smsResponse = (OkHttpResponse) response;
                if (smsResponse.isSuccess()) {
                    countDownTimer = new CountDownTimerUtils(60000, 1000).start();
                } else {
                    TUtil.showFailToast(mContext, R.string.login_sms_fail);
                }
                break;
            case 1001:
                OkHttpResponse loginResponse = (OkHttpResponse) response;
                if (loginResponse.isSuccess()) {
                    // The token is stored before selectById, which continues the chain.
                    AppConfig.token = (String) loginResponse.getData();
                    selectById();
                } else {
                    TUtil.showFailToast(mContext, R.string.login_fail);
                }
                break;

            case 1002:
                OkHttpResponse userInfoResponse = (OkHttpResponse) response;
                if (userInfoResponse.isSuccess()) {
                    AppConfig.userInfoModel = (UserInfoModel) userInfoResponse.getData();
                    selectByCustomerId();
                } else {
                    TUtil.showFailToast(mContext, R.string.login_fail);
                }
                break;
            case 1012:
                OkHttpResponse<UserAuthInfoModel> authInfoResponse = (OkHttpResponse<UserAuthInfoModel>) response;
                if (authInfoResponse.isSuccess()) {
                    AppConfig.userAuthInfoModel = authInfoResponse.getData();
                    TUtil.showSuccessToast(mContext, R.string.login_success);
                    // Only after this third reply succeeds is the login complete: RESULT_OK tells
                    // the caller, and the screen closes.
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    TUtil.showFailToast(mContext, R.string.login_fail);
                }
                break;

        }

    }


    //倒计时设置
    class CountDownTimerUtils extends CountDownTimer {

        public CountDownTimerUtils(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Each tick disables the view and shows whole seconds left, so 30700 ms shows 30(s).
         */
        @Override
        public void onTick(long millisUntilFinished) {
            txvSend.setClickable(false);
            txvSend.setText(millisUntilFinished / 1000 + "(s)");
            txvSend.setBackgroundResource(R.drawable.bg_corners_sms_gray);
        }

        @Override
        public void onFinish() {
            txvSend.setClickable(true);
            txvSend.setText(R.string.login_sms_again);
            txvSend.setBackgroundResource(R.drawable.bg_corners_sms_red);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps onTick and onFinish from touching txvSend after the screen is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

}
