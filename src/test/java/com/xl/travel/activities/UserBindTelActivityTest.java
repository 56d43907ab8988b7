/*
 * Binds a phone to an open id the server does not know yet. The bind screen opens with the login
 * type, open id, nickname and picture extras, and the test sends the SMS code, types the code the
 * server issued, and taps login. Success means RESULT_OK, the login toast, the nickname from the
 * extras in the shared user model, a loaded verification record, and the server now reporting the
 * open id as known.
 */
package com.xl.travel.activities;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.xl.travel.AppConfig;
import com.xl.travel.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserBindTelActivityTest extends AccountTestCase {

    private static boolean openIdExists() throws Exception {
        // Login type 2 and the open id here match the extras in the intent, so both checks ask
        // about the same binding.
        return api("customer/checkOpenIdExists/2/wx-open-1", null, "{}").get("data").getAsBoolean();
    }

    @Test
    public void bindsAPhoneToTheWechatIdAndLogsIn() throws Exception {
        assertFalse(openIdExists());
        // the extras LoginActivity passes for a WeChat id that is not bound yet
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserBindTelActivity.class)
                .putExtra("loginType", "2").putExtra("openId", "wx-open-1")
                .putExtra("nickname", "微信昵称").putExtra("headPortrait", "http://203.0.113.10:8082/icar-wrapper-web/img/car_1.png");
        final UserBindTelActivity activity = Robolectric.buildActivity(UserBindTelActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.edit_phone)).setText("13500135000");
        final TextView send = activity.findViewById(R.id.txv_send);
        click(send);
        // The countdown text shows the code was requested, so the server holds a code to read.
        waitFor(() -> send.getText().toString().endsWith("(s)"));
        ((EditText) activity.findViewById(R.id.edit_vcode)).setText(server.smsCode("13500135000"));
        click(activity.findViewById(R.id.txv_login));
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(activity.getString(R.string.login_success), toastText());
        // The nickname was never typed; it can only come from the intent extra passed on through
        // the bind request.
        assertEquals("微信昵称", AppConfig.userInfoModel.getNickname());
        assertNotNull(AppConfig.userAuthInfoModel);
        assertTrue(openIdExists());
    }
}
