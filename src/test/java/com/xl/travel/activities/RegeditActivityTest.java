/*
 * Registers a new phone through the login screen's register link, the SMS code button and the code
 * the test server issued. A five-character password is refused with a toast; six characters
 * succeed, and the account can then log in by password. A second registration of the same phone
 * must be refused and leave the screen open.
 */
package com.xl.travel.activities;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.xl.travel.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class RegeditActivityTest extends AccountTestCase {

    /**
     * Opens registration from the login screen, fills it in with a fresh code and taps register.
     */
    private RegeditActivity register(String phone, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.txv_regedit));
        Intent intent = shadowOf(login).getNextStartedActivity();
        final RegeditActivity activity = Robolectric.buildActivity(RegeditActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.edit_phone)).setText(phone);
        final TextView send = activity.findViewById(R.id.txv_send);
        click(send);
        // The send text ends in "(s)" once the countdown runs, after the code request went out, so
        // smsCode can then read the code from the server.
        waitFor(() -> send.getText().toString().endsWith("(s)"));
        ((EditText) activity.findViewById(R.id.edit_vcode)).setText(server.smsCode(phone));
        ((EditText) activity.findViewById(R.id.edit_pwd)).setText(password);
        click(activity.findViewById(R.id.txv_regedit));
        return activity;
    }

    @Test
    public void registersOnceWithAPasswordOfSixCharacters() throws Exception {
        RegeditActivity activity = register("13700137000", "12345");
        assertEquals(activity.getString(R.string.regedit_pwd_toast2), toastText());
        ((EditText) activity.findViewById(R.id.edit_pwd)).setText("123456");
        click(activity.findViewById(R.id.txv_regedit));
        waitFor(activity::isFinishing);
        assertEquals(activity.getString(R.string.regedit_success), toastText());
        // errcode 0 from the password login shows the account was stored with the six-character
        // password.
        assertEquals(0, api("customer/loginByPassword", null, "{\"phone\":\"13700137000\",\"password\":\"123456\"}").get("errcode").getAsInt());

        final RegeditActivity again = register("13700137000", "654321");
        // The duplicate is refused by the server reply, so the toast is awaited rather than read
        // at once.
        waitFor(() -> "该手机号已注册".equals(toastText()));
        assertFalse(again.isFinishing());
    }
}
