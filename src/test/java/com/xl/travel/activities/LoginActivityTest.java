package com.xl.travel.activities;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.xl.travel.AppConfig;
import com.xl.travel.AppTestCase;
import com.xl.travel.R;
import com.xl.travel.utils.SPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTestCase {

    @Test
    public void logsInBySmsCode() throws Exception {
        final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_phone)).setText("13800138000");
        final TextView send = activity.findViewById(R.id.txv_send);
        send.performClick();
        waitFor(() -> send.getText().toString().endsWith("(s)"));
        ((EditText) activity.findViewById(R.id.edit_vcode)).setText(server.smsCode("13800138000"));
        activity.findViewById(R.id.txv_login_sms).performClick();
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertNotNull(AppConfig.token);
        assertEquals(AppConfig.token, SPUtil.get(activity, "XLZC_TOKEN", ""));
        assertNotNull(AppConfig.userAuthInfoModel);
        assertEquals(String.valueOf(AppConfig.userInfoModel.getId()), PushServiceFactory.getCloudPushService().getAccount());
        assertEquals(activity.getString(R.string.login_success), toastText());
    }
}
