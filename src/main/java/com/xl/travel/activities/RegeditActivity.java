/*
 * Registers a new account from a phone number, SMS code and password. A tap on the send view
 * checks the phone and posts an SMS request under code 1010. A tap on the register view checks all
 * three inputs and posts under code 1036. Both replies come back through onNetRequestCallBack,
 * which closes the progress dialog and branches on the code: a good SMS reply starts a 60-second
 * countdown on the send view, and a good register reply finishes the screen. The countdown is kept
 * in a field so onDestroy can cancel it.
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

public class RegeditActivity extends BaseActivity {

    @BindView(R.id.edit_phone)
    PhoneEditTextView editPhone;
    @BindView(R.id.edit_vcode)
    EditText editVcode;
    @BindView(R.id.txv_send)
    TextView txvSend;
    @BindView(R.id.edit_pwd)
    EditText editPwd;
    @BindView(R.id.ll_tittle)
    CustomTittleLayout llTittle;
    /**
     * Set only when an SMS request succeeds, so it stays null if none did; onDestroy checks for
     * that.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regedit);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        llTittle.setTxvTittle(R.string.regedit);
    }

    @Override
    protected void initEvent() {

    }

    /**
     * One handler serves both clickable views: the id picks the action, and any other id does
     * nothing.
     */
    @OnClick({R.id.txv_send, R.id.txv_regedit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txv_send:
                sendLoginConfirmSms();
                break;
            case R.id.txv_regedit:
                regedit();
                break;
        }
    }

    /**
     * Both checks run before showDialog, so an empty or badly formed phone never opens the dialog
     * or reaches the network. The empty check reads getText, while the format check and the
     * request read getPhoneText.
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
        // 1010 is the code onNetRequestCallBack switches on, and the TypeToken passes
        // OkHttpResponse<String> as the reply type.
        sendPostRequsetWithOutToken(url, 1010, params, new TypeToken<OkHttpResponse<String>>() {
        }.getType());
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast: empty phone, bad
     * phone format, empty code, empty password, then a password under 6 characters (5 characters
     * stops here, 6 passes).
     */
    private void regedit() {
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
        if (TextUtils.isEmpty(editPwd.getText())) {
            TUtil.showFailToast(mContext, R.string.regedit_pwd_toast);
            return;
        }
        if (editPwd.getText().length() < 6) {
            TUtil.showFailToast(mContext, R.string.regedit_pwd_toast2);
            return;
        }
        showDialog();

        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", editPhone.getPhoneText());
        params.put("smsCode", editVcode.getText().toString());
        params.put("password", editPwd.getText().toString());
        // deviceId and deviceType are both sent as the fixed string "2".
        params.put("deviceId", "2");
        params.put("deviceType", "2");
        String url = "http://203.0.113.1:8082/icar-wrapper-web/api/customer/regedit/%s/%s";
        sendPostRequsetWithOutToken(url, 1036, params, new TypeToken<OkHttpResponse<String>>() {
        }.getType());
    }

    @Override
    protected void onNetRequestCallBack(int requestCode, Object response) {
        super.onNetRequestCallBack(requestCode, response);
        hintDialog();
        switch (requestCode) {
            case 1010:
                OkHttpResponse smsResponse = (OkHttpResponse) response;
                if (smsResponse.isSuccess()) {
                    // 60000 ms in 1000 ms steps gives roughly one tick per second until the send
                    // view is released.
                    countDownTimer = new CountDownTimerUtils(60000, 1000).start();
                } else {
                    TUtil.showFailToast(mContext, smsResponse.getErrmsg());
                }
                break;
            case 1036:
                OkHttpResponse regeditResponse = (OkHttpResponse) response;
                if (regeditResponse.isSuccess()) {
                    TUtil.showFailToast(mContext, R.string.regedit_success);
                    finish();
                } else {
                    TUtil.showFailToast(mContext, regeditResponse.getErrmsg());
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
         * Integer division truncates, so 45300 ms left shows 45(s). Clickable state and background
         * are set on every tick, which keeps the view blocked for the whole run.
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
        // Cancelling stops further onTick and onFinish calls from touching txvSend after the
        // screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

}
