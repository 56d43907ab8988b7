/*
 * Drives the sign-in screen, which offers SMS-code login, phone-and-password login and WeChat
 * login, plus links to registration, password recovery and the user agreement. Every button goes
 * through onViewClicked, which validates input and calls a request method. Each request carries a
 * numeric code, and onNetRequestCallBack switches on that code to handle the reply. A successful
 * login stores the token in AppConfig and through SPUtil; the user-info (1002) and auth-info
 * (1012) replies fill further AppConfig fields, and the 1012 reply ends the screen with RESULT_OK.
 * WeChat login first asks the server whether the openid is known, then either logs in directly or
 * opens UserBindTelActivity and waits for its result.
 */
package com.xl.travel.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xl.travel.AppConfig;
import com.xl.travel.R;
import com.xl.travel.activities.base.BaseActivity;
import com.xl.travel.beans.CmsInfoModel;
import com.xl.travel.beans.UserAuthInfoModel;
import com.xl.travel.beans.UserInfoModel;
import com.xl.travel.net.OkHttpResponse;
import com.xl.travel.utils.InstallUtils;
import com.xl.travel.utils.LUtil;
import com.xl.travel.utils.SPUtil;
import com.xl.travel.utils.StringUtils;
import com.xl.travel.utils.TUtil;
import com.xl.travel.views.PhoneEditTextView;
import com.xl.travel.wxapi.WxUserInfoModel;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity {

    /**
     * Agreement article filled by the 1038 reply. It stays null until that reply arrives, or for
     * good if the reply fails, and while it is null tapping the agreement link does nothing.
     */
    private CmsInfoModel cmsInfoModel;

    /**
     * Profile from the latest WeChat authorization. onComplete builds it before calling
     * checkWXOpenIdExists, and the 1025 reply reads it again, either to log in or to pass the
     * values to the bind screen.
     */
    private WxUserInfoModel wxUserInfoModel;
    /**
     * Holds the resend countdown started by a successful 1010 reply, so that onDestroy can cancel
     * it.
     */
    private CountDownTimer countDownTimer;
    @BindView(R.id.ll_sms)
    LinearLayout llSms;
    @BindView(R.id.ll_account)
    LinearLayout llAccount;
    @BindView(R.id.edit_phone)
    PhoneEditTextView editPhone;
    @BindView(R.id.edit_vcode)
    EditText editVcode;
    @BindView(R.id.txv_send)
    TextView txvSend;
    @BindView(R.id.edit_account)
    PhoneEditTextView editAccount;
    @BindView(R.id.edit_pwd)
    EditText editPwd;
    @BindView(R.id.txv_agree)
    TextView txvAgree;
    @BindView(R.id.imgv_close)
    ImageView imgvClose;
    @BindView(R.id.imgv_back)
    ImageView imgvBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and bound before super.onCreate is called, so the bound fields are
        // already non-null for any setup the base class runs inside it.
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        SpannableString builder = new SpannableString(getString(R.string.login_agreement_link));
        // Grays the characters at indexes 0 to 8 (the end index 9 is exclusive), and the rest
        // keeps the TextView's own color. The agreement string must have at least nine characters,
        // or setSpan throws.
        builder.setSpan(new ForegroundColorSpan(Color.GRAY),
                0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txvAgree.setText(builder);
    }

    /**
     * 推送设置
     */
    private void settingPush() {

        // Push binding needs the user id, so it is skipped until the 1002 reply has stored the
        // user info.
        if (AppConfig.userInfoModel == null) return;
        // The user id is used as the push account. Both callbacks only log, so a failed bind never
        // stops the login chain.
        PushServiceFactory.getCloudPushService().bindAccount(String.valueOf(AppConfig.userInfoModel.getId()), new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                LUtil.e(TAG, "bindAccount success");
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                LUtil.e(TAG, "bindAccount error :" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
    }


    @Override
    protected void initEvent() {
    }

    @Override
    protected void initData() {
        // The agreement is requested as soon as the screen loads, so it is usually ready by the
        // time the link is tapped.
        getUserAgreement();
    }

    @OnClick({R.id.imgv_close, R.id.txv_send, R.id.txv_login_sms, R.id.txv_account,
            R.id.imgv_back,R.id.txv_find, R.id.txv_login, R.id.txv_regedit, R.id.imgv_wx, R.id.txv_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txv_agree:
                if (cmsInfoModel != null) {
                    Intent intent = new Intent(mContext, WebLoadActivity.class);
                    intent.putExtra("TITTLE", cmsInfoModel.getArticleTittle());
                    intent.putExtra("CONTENT", cmsInfoModel.getArticleContent());
                    startActivity(intent);
                }
                break;
            case R.id.imgv_close:
                finish();
                break;
            case R.id.imgv_wx:
                wxLogin();
                break;
            case R.id.txv_send:
                sendLoginConfirmSms();
                break;
            case R.id.txv_login_sms:
                login();
                break;
            case R.id.imgv_back:
            case R.id.txv_account:
                // The same two ids switch between the two panels. For example, tapping txv_account
                // hides the SMS panel and the close icon and shows the account panel and the back
                // icon. Tapping imgv_back reverses all four.
                llSms.setVisibility(view.getId() == R.id.imgv_back ? View.VISIBLE : View.GONE);
                llAccount.setVisibility(view.getId() == R.id.txv_account ? View.VISIBLE : View.GONE);
                imgvBack.setVisibility(view.getId() == R.id.txv_account ? View.VISIBLE : View.GONE);
                imgvClose.setVisibility(view.getId() == R.id.imgv_back ? View.VISIBLE : View.GONE);
                break;
            case R.id.txv_find:
                startActivity(new Intent(mContext,FindPwdActivity.class));
                break;
            case R.id.txv_login:
                loginByPwd();
                break;
            case R.id.txv_regedit:
                startActivity(new Intent(mContext, RegeditActivity.class));
                break;
        }
    }

    /**
     * 获取用户协议
     */
    protected void getUserAgreement() {
        // The reply is handled under code 1038. No progress dialog is shown here, but hintDialog
        // still runs for this reply.
        sendGetRequset("http://203.0.113.1:8082/icar-wrapper-web/api/cms/getUserAgreement/%s/%s", 1038, false,
                new TypeToken<OkHttpResponse<CmsInfoModel>>() {
                }.getType());
    }

    /**
     * 发送登陆短信验证码
     **/
    private void sendLoginConfirmSms() {
        // Each validator checks in order (empty, then mobile format) and returns at the first
        // failure, so only one toast appears.
        if (TextUtils.isEmpty(editPhone.getText())) {
            TUtil.showFailToast(mContext, R.string.login_phone);
            return;
        }
        if (!StringUtils.isMobile(editPhone.getPhoneText())) {
            TUtil.showFailToast(mContext, R.string.login_phone_2);
            return;
        }
        // The dialog is dismissed by hintDialog when any reply arrives.
        showDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("phone", editPhone.getPhoneText());
        // The reply comes back as 1010. On success it starts the resend countdown, and on failure
        // it shows a toast.
        sendPostRequsetWithOutToken("http://203.0.113.1:8082/icar-wrapper-web/api/customer/sendLoginConfirmSms/%s/%s", 1010, params,
                new TypeToken<OkHttpResponse<String>>() {
                }.getType());
    }

    /**
     * 登录接口
     */
    private void login() {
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
        Map<String, Object> params = new HashMap<>();
        params.put("phone", editPhone.getPhoneText());
        params.put("smsCode", editVcode.getText().toString());
        // Every login request here sends the same constant device values.
        params.put("deviceId", "2");
        params.put("deviceType", "2");
        // The reply is handled as 1000. On success it takes the token path shared with 1037 and
        // 1001.
        sendPostRequsetWithOutToken("http://203.0.113.1:8082/icar-wrapper-web/api/customer/login/%s/%s", 1000, params,
                new TypeToken<OkHttpResponse<String>>() {
                }.getType());
    }

    /**
     * 登录接口
     */
    private void loginByPwd() {
        if (TextUtils.isEmpty(editAccount.getText())) {
            TUtil.showFailToast(mContext, R.string.login_phone);
            return;
        }

        // The same checks as the SMS path are applied to the account field, and then the password
        // must be non-empty.
        if (!StringUtils.isMobile(editAccount.getPhoneText())) {
            TUtil.showFailToast(mContext, R.string.login_phone_2);
            return;
        }

        if (TextUtils.isEmpty(editPwd.getText())) {
            TUtil.showFailToast(mContext, R.string.regedit_pwd_toast);
            return;
        }

        showDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("phone", editAccount.getPhoneText());
        params.put("password", editPwd.getText().toString());
        params.put("deviceId", "2");
        params.put("deviceType", "2");
        // The reply is handled as 1037, in the same way as 1000.
        sendPostRequsetWithOutToken("http://203.0.113.1:8082/icar-wrapper-web/api/customer/loginByPassword/%s/%s", 1037, params,
                new TypeToken<OkHttpResponse<String>>() {
                }.getType());
    }

    /**
     * 微信登陆
     */
    private void wxLogin() {
        // Without WeChat installed the authorization cannot start, so the method stops after a
        // toast.
        if (!InstallUtils.checkWeixinAvilible(mContext)) {
            TUtil.showFailToast(mContext, "请注意,您还没有安装微信");
            return;
        }

        // getPlatformInfo authorizes with WeChat and returns the profile as a string map. The
        // result comes back through the activity, which is why onActivityResult forwards to
        // UMShareAPI.
        UMShareAPI.get(mContext).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
                // A fresh model replaces any earlier one. The SDK's keys are mapped onto the
                // model's fields, for example "iconurl" to headimgurl and "name" to nickname.
                wxUserInfoModel = new WxUserInfoModel();
                wxUserInfoModel.setCity(map.get("city"));
                wxUserInfoModel.setCountry(map.get("country"));
                wxUserInfoModel.setHeadimgurl(map.get("iconurl"));
                wxUserInfoModel.setNickname(map.get("name"));
                wxUserInfoModel.setOpenid(map.get("openid"));
                wxUserInfoModel.setUnionid(map.get("unionid"));
                wxUserInfoModel.setProvince(map.get("province"));
                // The openid check must run after the model is filled, because it reads the openid
                // from that model.
                checkWXOpenIdExists();
                LUtil.e(TAG, "wx platform info keys: " + map.keySet());
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int action) {
            }
        });
    }

    /**
     * 校验微信是否是第一次登录
     **/
    protected void checkWXOpenIdExists() {
        // The path is filled with "2" and the openid. The Boolean in the reply, handled under
        // 1025, tells whether this openid already has an account.
        sendGetRequset("http://203.0.113.1:8082/icar-wrapper-web/api/customer/checkOpenIdExists/%s/%s/%s/%s", 1025, true,
                new TypeToken<OkHttpResponse<Boolean>>() {
                }.getType(), "2", wxUserInfoModel.getOpenid());
    }

    /**
     * 第三方登录
     **/
    private void otherLogin(String loginType, String openId, String nickname, String headPortrait) {
        // Only the 1025 branch calls this method, passing the WeChat profile with login type "2".
        // Phone and smsCode are sent but left blank.
        showDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("openId", openId);
        params.put("loginType", loginType);
        params.put("nickname", nickname);
        params.put("headPortrait", headPortrait);

        params.put("phone", "");
        params.put("smsCode", "");

        params.put("deviceId", "2");
        params.put("deviceType", "2");

        // The reply is handled as 1001, the same way as the other login replies.
        sendPostRequsetWithOutToken("http://203.0.113.1:8082/icar-wrapper-web/api/customer/loginThirdParty/%s/%s", 1001, params,
                new TypeToken<OkHttpResponse<String>>() {
                }.getType());
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onNetRequestCallBack(int requestCode, Object response) {
        super.onNetRequestCallBack(requestCode, response);
        // The dialog is dismissed for every request code before the switch, so one shown by any
        // request method is always closed.
        hintDialog();
        switch (requestCode) {

            case 1038:
                OkHttpResponse<CmsInfoModel> cmsInfoModelOkHttpResponse = (OkHttpResponse<CmsInfoModel>) response;
                if (cmsInfoModelOkHttpResponse.isSuccess()) {
                    cmsInfoModel = cmsInfoModelOkHttpResponse.getData();
                }
                break;
            case 1010:
                OkHttpResponse<String> stringOkHttpResponse = (OkHttpResponse<String>) response;
                if (stringOkHttpResponse.isSuccess()) {
                    // This gives a 60-second countdown with 1-second ticks. The new timer replaces
                    // the stored reference.
                    countDownTimer = new CountDownTimerUtils(60 * 1000, 1 * 1000).start();
                } else {
                    TUtil.showFailToast(mContext, R.string.login_sms_fail);
                }
                break;
            case 1000:
                OkHttpResponse<String> loginStringOkHttpResponse = (OkHttpResponse<String>) response;
                if (loginStringOkHttpResponse.isSuccess()) {
                    // The token is kept in memory for later requests and also persisted, so it
                    // outlives this process. The 1000, 1037 and 1001 branches are identical.
                    AppConfig.token = loginStringOkHttpResponse.getData();
                    selectById();
                    // 保存token到本地
                    SPUtil.put(mContext, "XLZC_TOKEN", AppConfig.token);
                } else {
                    TUtil.showFailToast(mContext, loginStringOkHttpResponse.getErrmsg());
                }
                break;
            case 1037:
                OkHttpResponse<String> loginByPwdStringOkHttpResponse = (OkHttpResponse<String>) response;
                if (loginByPwdStringOkHttpResponse.isSuccess()) {
                    AppConfig.token = loginByPwdStringOkHttpResponse.getData();
                    selectById();
                    // 保存token到本地
                    SPUtil.put(mContext, "XLZC_TOKEN", AppConfig.token);
                } else {
                    TUtil.showFailToast(mContext, loginByPwdStringOkHttpResponse.getErrmsg());
                }
                break;
            case 1001:
                OkHttpResponse<String> otherLoginStringOkHttpResponse = (OkHttpResponse<String>) response;
                if (otherLoginStringOkHttpResponse.isSuccess()) {
                    AppConfig.token = otherLoginStringOkHttpResponse.getData();
                    selectById();
                    // 保存token到本地
                    SPUtil.put(mContext, "XLZC_TOKEN", AppConfig.token);
                } else {
                    TUtil.showFailToast(mContext, otherLoginStringOkHttpResponse.getErrmsg());
                }
                break;
            case 1002:
                OkHttpResponse<UserInfoModel> userInfoModelOkHttpResponse = (OkHttpResponse<UserInfoModel>) response;
                // Success alone is not enough; a null user body also counts as a login failure.
                if (userInfoModelOkHttpResponse.isSuccess() && userInfoModelOkHttpResponse.getData() != null) {
                    AppConfig.userInfoModel = userInfoModelOkHttpResponse.getData();
                    // The user is bound for push, and then the auth info is requested.
                    settingPush();
                    selectByCustomerId();
                } else {
                    TUtil.showFailToast(mContext, R.string.login_fail);
                }
                break;
            case 1012:
                OkHttpResponse<UserAuthInfoModel> userAuthInfoModelOkHttpResponse = (OkHttpResponse<UserAuthInfoModel>) response;
                if (userAuthInfoModelOkHttpResponse.isSuccess() && userAuthInfoModelOkHttpResponse.getData() != null) {
                    AppConfig.userAuthInfoModel = userAuthInfoModelOkHttpResponse.getData();
                    TUtil.showSuccessToast(mContext, R.string.login_success);
                    // RESULT_OK tells the caller that login finished. Only this branch ends the
                    // screen after a direct login.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    TUtil.showFailToast(mContext, R.string.login_fail);
                }
                break;

            case 1025:
                OkHttpResponse<Boolean> booleanOkHttpResponse = (OkHttpResponse<Boolean>) response;

                // A true result means the openid already has an account, so it logs in at once. A
                // false result or a failed check leads to the phone-binding screen.
                if (booleanOkHttpResponse.isSuccess() && booleanOkHttpResponse.getData()) {
                    // 微信登陆
                    otherLogin("2", wxUserInfoModel.getOpenid(), wxUserInfoModel.getNickname(),
                            wxUserInfoModel.getHeadimgurl());
                } else {
                    // 绑定手机号
                    Intent intent = new Intent(mContext, UserBindTelActivity.class);
                    intent.putExtra("loginType", "2");
                    intent.putExtra("openId", wxUserInfoModel.getOpenid());
                    intent.putExtra("nickname", wxUserInfoModel.getNickname());
                    intent.putExtra("headPortrait", wxUserInfoModel.getHeadimgurl());
                    // Here 1001 is the activity request code that onActivityResult checks. It is
                    // separate from the network request code 1001 in this switch.
                    startActivityForResult(intent, 1001);
                }
                break;
        }
    }

    /**
     * 发送短信之后开始倒计时
     **/
    class CountDownTimerUtils extends CountDownTimer {
        /**
         * Instances are created only in the 1010 branch, with a total of 60000 ms and a 1000 ms
         * tick.
         */
        public CountDownTimerUtils(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            txvSend.setClickable(false); // 设置按钮为灰色，这时是不能点击的
            // Integer division truncates: with 59500 ms remaining, the label shows "59(s)".
            txvSend.setText(millisUntilFinished / 1000 + "(s)");
            txvSend.setBackgroundResource(R.drawable.bg_corners_sms_gray);
        }

        @Override
        public void onFinish() {
            // The button becomes clickable again only when the countdown ends, which allows
            // another send.
            txvSend.setClickable(true);
            txvSend.setText(R.string.login_sms_again);
            txvSend.setBackgroundResource(R.drawable.bg_corners_sms_red);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops further ticks from updating txvSend after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the share SDK so that its WeChat authorization can reach the
        // UMAuthListener in wxLogin.
        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
        // the phone binding screen logged the customer in
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            // The result is passed on, so this screen's caller sees the login as finished even
            // though it happened on the bind screen.
            setResult(RESULT_OK);
            finish();
        }
    }
}
