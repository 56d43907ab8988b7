package com.xl.travel.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.xl.travel.AppConfig;
import com.xl.travel.AppTestCase;
import com.xl.travel.R;
import com.xl.travel.beans.UserAuthInfoModel;
import com.xl.travel.utils.SPUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the issue-7 job tests: taps on shown texts, the city picker, the mine tab, and a
 * customer's identity verification as the back office does it.
 */
public abstract class UserScreensTestCase extends AppTestCase {

    /** The view (not a text field) that shows exactly this text, or null. */
    protected static TextView findText(View view, String text) {
        if (view instanceof TextView && !(view instanceof EditText) && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown text: the click goes to the text or to its nearest clickable parent. */
    protected static void tapText(Activity activity, String text) throws Exception {
        waitFor(() -> findText(activity.getWindow().getDecorView(), text) != null);
        View view = findText(activity.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** Answers the city picker that the host just opened: searches the city and taps it. */
    protected static void pickCity(Activity host, String city) throws Exception {
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(CarAreaActivity.class.getName(), started.getComponent().getClassName());
        CarAreaActivity picker = Robolectric.buildActivity(CarAreaActivity.class, started).setup().get();
        ((EditText) picker.findViewById(R.id.edit_search)).setText(city);
        tapText(picker, city);
        shadowOf(host).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Logs in by SMS code and keeps the token as the login screen does; returns the token. */
    protected static String logIn(String phone) throws Exception {
        AppConfig.token = loginBySms(phone);
        SPUtil.put(RuntimeEnvironment.getApplication(), "XLZC_TOKEN", AppConfig.token);
        return AppConfig.token;
    }

    /** The home screen of a logged-in customer, switched to the mine tab once it knows the customer. */
    protected static MainActivity mineTab(String phone) throws Exception {
        logIn(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rb_mine));
        settle();
        return main;
    }

    /** Uploads the four verification pictures of the customer and lets the back office pass or refuse them. */
    protected static void verify(String phone, String token, Boolean pass) throws Exception {
        uploadVerification(token);
        if (pass != null) {
            server.auditAccount(phone, pass);
        }
        refreshAuth(token);
    }

    /** Reads the customer's verification record again, as the app does on its screens. */
    protected static void refreshAuth(String token) throws Exception {
        AppConfig.userAuthInfoModel = new Gson().fromJson(api("customer/account/selectByCustomerId", token, "{}").get("data"),
                UserAuthInfoModel.class);
    }

}
