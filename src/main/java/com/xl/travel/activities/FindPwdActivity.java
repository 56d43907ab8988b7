/*
 * Resets a forgotten login password in two steps: the user's phone number is checked and sent to
 * request an SMS code, and then the phone, the code and a new password are posted together. Both
 * requests go through sendPostRequsetWithOutToken, each tagged with its own request-type constant.
 * All responses come back through onNetRequestCallBack, which uses that tag to choose the
 * handling. A successful SMS request starts a 60-second countdown that locks the send button. The
 * countdown is kept in countDownTimer so that onDestroy can cancel it.
 */
package com.xl.travel.activities;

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
import com.xl.travel.R;
import com.xl.travel.activities.base.BaseActivity;
import com.xl.travel.net.OkHttpResponse;
import com.xl.travel.utils.StringUtils;
import com.xl.travel.utils.TUtil;
import com.xl.travel.views.CustomTittleLayout;
import com.xl.travel.views.PhoneEditTextView;

import java.util.HashMap;

public class FindPwdActivity extends BaseActivity {
    /**
     * Request-type tags passed with each POST and matched in onNetRequestCallBack to tell the two
     * responses apart, so the two values must differ.
     */
    private static final int SMS_UPDATE = 1010;
    private static final int SMS_UPDATE_LOGIN_PWD = 1035;
    /**
     * Null until the first successful SMS response, then the running countdown, so that onDestroy
     * can stop it.
     */
    private CountDownTimer countDownTimer;

    @BindView(R.id.ll_tittle)
    CustomTittleLayout llTittle;
    @BindView(R.id.txv_tittle)
    TextView txvTittle;
    @BindView(R.id.edit_phone)
    PhoneEditTextView editPhone;
    @BindView(R.id.edit_vcode)
    EditText editVcode;
    @BindView(R.id.edit_pwd)
    EditText editPwd;
    @BindView(R.id.txv_send)
    TextView txvSend;

    @Override
    protected void initView() {
        llTittle.setTxvTittle(R.string.find);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is installed before the base class's onCreate runs, and the views are bound
        // only after it returns.
        setContentView(R.layout.activity_find_pwd);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void sendLoginConfirmSms() {
        // The empty check comes first so an empty field gets its own message, and only then is the
        // getPhoneText value checked by isMobile.
        if (TextUtils.isEmpty(editPhone.getText())){
            TUtil.showFailToast(mContext,R.string.login_phone);
            return;
        }
        if (!StringUtils.isMobile(editPhone.getPhoneText())){
            TUtil.showFailToast(mContext,R.string.login_phone_2);
            return;
        }
        // The dialog opened here is dismissed by hintDialog when any response arrives, and only
        // the phone number is sent.
        showDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", editPhone.getPhoneText());
        sendPostRequsetWithOutToken("http://203.0.113.10:8082/icar-wrapper-web/api/customer/sendLoginConfirmSms/%s/%s",
                SMS_UPDATE, map, new TypeToken<OkHttpResponse<String>>() {
                }.getType());
    }

    private void findPwd() {
        if (TextUtils.isEmpty(editPhone.getText())) {
            TUtil.showFailToast(mContext, R.string.login_phone);
            return;
        }
        if (!StringUtils.isMobile(editPhone.getPhoneText())) {
            TUtil.showFailToast(mContext, R.string.login_phone_2);
            return;
        }
        if (TextUtils.isEmpty(editVcode.getText())){
            TUtil.showFailToast(mContext,R.string.login_vcode);
            return;
        }
        if (TextUtils.isEmpty(editPwd.getText())) {
            TUtil.showFailToast(mContext, R.string.regedit_pwd_toast);
            return;
        }
        // Only the length is checked: "12345" is rejected and "123456" passes, with no upper limit
        // or character rule.
        if (editPwd.getText().length() < 6) {
            TUtil.showFailToast(mContext, R.string.regedit_pwd_toast2);
            return;
        }
        // Reached only when all five checks pass in order (phone empty, phone format, code empty,
        // password empty, password length), because the first failure shows its toast and returns.
        showDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", editPhone.getPhoneText());
        map.put("smsCode", editVcode.getText().toString());
        map.put("password", editPwd.getText().toString());
        sendPostRequsetWithOutToken("http://203.0.113.10:8082/icar-wrapper-web/api/customer/forgetPassword/%s/%s",
                SMS_UPDATE_LOGIN_PWD, map,
                new TypeToken<OkHttpResponse<String>>() {
                }.getType());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    /**
     * 验证码倒计时
     */
    class CountDownTimerUtils extends CountDownTimer {
        /**
         * @param millisInFuture    总时长
         * @param countDownInterval 间隔时间
         */
        public CountDownTimerUtils(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Shows whole seconds by integer division, so 59400 ms left displays "59(s)", and each
         * tick keeps the button unclickable so no second SMS request starts mid-countdown.
         */
        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            txvSend.setClickable(false);
            txvSend.setText(millisUntilFinished / 1000 + "(s)");
            txvSend.setBackgroundResource(R.drawable.bg_corners_sms_gray);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Re-enables the button and restores its red background and resend text.
            txvSend.setClickable(true);
            txvSend.setText(R.string.login_sms_again);
            txvSend.setBackgroundResource(R.drawable.bg_corners_sms_red);
        }
    }


    @OnClick({R.id.txv_send, R.id.txv_find})
    public void onViewClicked(View view) {
        // There is no default case, so clicks from other ids do nothing.
        switch (view.getId()) {
            case R.id.txv_send://发送验证码
                sendLoginConfirmSms();
                break;
            case R.id.txv_find://发送找回密码请求
                findPwd();
                break;
        }
    }

    @Override
    protected void onNetRequestCallBack(int netRequestType, Object object) {
        super.onNetRequestCallBack(netRequestType, object);
        // Runs for every response type, so the loading dialog closes even on failure or an unknown
        // tag.
        hintDialog();
        switch (netRequestType) {
            case SMS_UPDATE:
                // Both cases assume the callback object is an OkHttpResponse.
                OkHttpResponse baseResultModel = (OkHttpResponse) object;
                if (baseResultModel.isSuccess()) {
                    // 60000 ms total with 1000 ms ticks, which gives about one tick per second for
                    // a minute; the started timer is stored for cancellation.
                    countDownTimer = new CountDownTimerUtils(60000L, 1000L).start();
                }else {
                    TUtil.showFailToast(mContext, baseResultModel.getErrmsg());
                }
                break;
            case SMS_UPDATE_LOGIN_PWD:
                OkHttpResponse updateResultModel = (OkHttpResponse)object;
                if (updateResultModel.isSuccess()){
                    // A success message is shown and the activity closes, returning the user to
                    // the previous screen.
                    TUtil.showFailToast(mContext, R.string.find_success);
                    finish();
                }else {
                    TUtil.showFailToast(mContext, updateResultModel.getErrmsg());
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops later ticks from updating txvSend after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
