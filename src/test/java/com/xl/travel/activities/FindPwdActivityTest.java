/*
 * Registers an account with a password through the API, then resets that password through the
 * screen reached from login's find link, using the phone, the SMS code read from the test server
 * and a new password. After the screen finishes with its success toast, password logins show that
 * the new password works and the old one is refused.
 */
package com.xl.travel.activities;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.xl.travel.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class FindPwdActivityTest extends AccountTestCase {

    /**
     * Only the error code is returned: 0 for the accepted login and 1 for the refused old password
     * in this test.
     */
    private static int loginByPassword(String password) throws Exception {
        return api("customer/loginByPassword", null, "{\"phone\":\"13600136000\",\"password\":\"" + password + "\"}")
                .get("errcode").getAsInt();
    }

    @Test
    public void newPasswordReplacesTheOldOne() throws Exception {
        api("customer/sendLoginConfirmSms", null, "{\"phone\":\"13600136000\"}");
        api("customer/regedit", null, "{\"phone\":\"13600136000\",\"smsCode\":\""
                + server.smsCode("13600136000") + "\",\"password\":\"oldpass\"}");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.txv_find));
        Intent intent = shadowOf(login).getNextStartedActivity();
        final FindPwdActivity activity = Robolectric.buildActivity(FindPwdActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.edit_phone)).setText("13600136000");
        final TextView send = activity.findViewById(R.id.txv_send);
        click(send);
        // The send button turns into a seconds countdown once the code request goes through, so
        // the code exists on the server before the test reads it.
        waitFor(() -> send.getText().toString().endsWith("(s)"));
        ((EditText) activity.findViewById(R.id.edit_vcode)).setText(server.smsCode("13600136000"));
        ((EditText) activity.findViewById(R.id.edit_pwd)).setText("newpass");
        click(activity.findViewById(R.id.txv_find));
        waitFor(activity::isFinishing);
        assertEquals(activity.getString(R.string.find_success), toastText());
        // Both logins go through the API rather than the screen, so they check the stored password
        // itself.
        assertEquals(0, loginByPassword("newpass"));
        assertEquals(1, loginByPassword("oldpass"));
    }
}
