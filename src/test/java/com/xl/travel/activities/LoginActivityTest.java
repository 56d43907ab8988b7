/*
 * Drives the login screen in Robolectric against the base case's server, covering SMS-code login,
 * password login from the account tab, the agreement link and the WeChat button. Each test builds
 * a fresh LoginActivity, fills fields and taps views through the type and click helpers. It then
 * reads the outcome from toasts, the activity's result code and the static login state in
 * AppConfig. Both successful login paths end in the shared assertLoggedIn check, so each must
 * leave the same token, saved preference, customer models and push account behind.
 */
package com.xl.travel.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.xl.travel.AppConfig;
import com.xl.travel.R;
import com.xl.travel.utils.SPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AccountTestCase {

    /**
     * Set by each test before type, click or assertLoggedIn run, since those helpers look their
     * views up on it.
     */
    private LoginActivity activity;

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void click(int id) {
        click(activity.findViewById(id));
    }

    /**
     * The login went through: result, token, customer, record, push account and toast.
     */
    private void assertLoggedIn() throws Exception {
        // Finishing is polled first because the login answer arrives asynchronously; the result
        // code and static state are only checked once the screen has closed.
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertNotNull(AppConfig.token);
        // The in-memory token must also be persisted under the XLZC_TOKEN preference key.
        assertEquals(AppConfig.token, SPUtil.get(activity, "XLZC_TOKEN", ""));
        assertNotNull(AppConfig.userAuthInfoModel);
        // The push service account is bound to the customer's numeric id as text, e.g. id 5 gives
        // account "5".
        assertEquals(String.valueOf(AppConfig.userInfoModel.getId()), PushServiceFactory.getCloudPushService().getAccount());
        assertEquals(activity.getString(R.string.login_success), toastText());
    }

    @Test
    public void logsInBySmsCode() throws Exception {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Local checks come before any request: an empty phone gets login_phone, and an 11-digit
        // number starting with 12 gets login_phone_2.
        click(R.id.txv_send);
        assertEquals(activity.getString(R.string.login_phone), toastText());
        type(R.id.edit_phone, "12800138000");
        click(R.id.txv_send);
        assertEquals(activity.getString(R.string.login_phone_2), toastText());
        type(R.id.edit_phone, "13800138000");
        final TextView send = activity.findViewById(R.id.txv_send);
        click(R.id.txv_send);
        // The send button's text ends in "(s)" once its countdown runs, which shows the request
        // succeeded and the server holds a code to read back.
        waitFor(() -> send.getText().toString().endsWith("(s)"));
        String code = server.smsCode("13800138000");
        // Picks a code that surely differs from the real one: if the server issued 000000 the
        // wrong guess is 111111, otherwise it is 000000.
        type(R.id.edit_vcode, code.equals("000000") ? "111111" : "000000");
        click(R.id.txv_login_sms);
        waitFor(() -> "验证码错误".equals(toastText()));
        // A rejected code must leave no token behind.
        assertNull(AppConfig.token);
        type(R.id.edit_vcode, code);
        click(R.id.txv_login_sms);
        assertLoggedIn();
    }

    @Test
    public void logsInByPasswordFromTheAccountTab() throws Exception {
        // Registers the account through the API first, reading the issued SMS code back from the
        // server, so the password login has an account to match.
        api("customer/sendLoginConfirmSms", null, "{\"phone\":\"13900139000\"}");
        api("customer/regedit", null, "{\"phone\":\"13900139000\",\"smsCode\":\""
                + server.smsCode("13900139000") + "\",\"password\":\"secret1\"}");
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LinearLayout sms = activity.findViewById(R.id.ll_sms);
        LinearLayout account = activity.findViewById(R.id.ll_account);
        // The account tab hides the SMS layout and shows the account layout; the back image
        // reverses that.
        click(R.id.txv_account);
        assertEquals(View.GONE, sms.getVisibility());
        assertEquals(View.VISIBLE, account.getVisibility());
        click(R.id.imgv_back);
        assertEquals(View.VISIBLE, sms.getVisibility());
        assertEquals(View.GONE, account.getVisibility());
        click(R.id.txv_account);
        // A 10-digit account is refused locally with login_phone_2, and a valid phone with an
        // empty password then gets regedit_pwd_toast.
        type(R.id.edit_account, "1390013900");
        click(R.id.txv_login);
        assertEquals(activity.getString(R.string.login_phone_2), toastText());
        type(R.id.edit_account, "13900139000");
        click(R.id.txv_login);
        assertEquals(activity.getString(R.string.regedit_pwd_toast), toastText());
        type(R.id.edit_pwd, "wrong1");
        click(R.id.txv_login);
        // The wrong-password toast comes back from the server, so it is awaited rather than read
        // at once.
        waitFor(() -> "密码错误".equals(toastText()));
        type(R.id.edit_pwd, "secret1");
        click(R.id.txv_login);
        assertLoggedIn();
    }

    @Test
    public void agreementLinkOpensTheServedArticle() throws Exception {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The tap is repeated on every poll until a started activity is recorded, so the test does
        // not depend on when the link becomes able to start one.
        waitFor(() -> {
            click(R.id.txv_agree);
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The captured intent is replayed into a real WebLoadActivity to check its title and that
        // its WebView was loaded with the served article through loadDataWithBaseURL.
        WebLoadActivity web = Robolectric.buildActivity(WebLoadActivity.class, intent).setup().get();
        assertEquals("用户协议", ((TextView) web.findViewById(R.id.txv_tittle)).getText().toString());
        // The WebView is reached as the first child of ll_web rather than by an id.
        WebView webView = (WebView) ((LinearLayout) web.findViewById(R.id.ll_web)).getChildAt(0);
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("欢迎使用本租车服务"));
    }

    @Test
    public void wechatLoginNeedsTheClient() throws Exception {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(R.id.imgv_wx);
        assertEquals("请注意,您还没有安装微信", toastText());
        // Registering a PackageInfo for com.tencent.mm makes the package manager report WeChat as
        // installed, so the second tap gets past the install check.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(activity.getPackageManager()).installPackage(wechat);
        int toasts = ShadowToast.shownToastCount();
        click(R.id.imgv_wx);
        // the sign-in stand-in answers onError: the screen stays as it is
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
