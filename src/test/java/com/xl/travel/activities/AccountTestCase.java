package com.xl.travel.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.google.gson.Gson;
import com.xl.travel.AppConfig;
import com.xl.travel.AppTestCase;
import com.xl.travel.R;
import com.xl.travel.beans.UserInfoModel;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers of the account job tests: a logged-in session, taps, and answering the image picker.
 */
public abstract class AccountTestCase extends AppTestCase {

    /**
     * Logs the phone's customer in and loads it, as LoginActivity leaves the session.
     */
    protected static void session(String phone) throws Exception {
        AppConfig.token = loginBySms(phone);
        AppConfig.userInfoModel = new Gson().fromJson(api("customer/selectById", AppConfig.token, "{}").get("data"), UserInfoModel.class);
    }

    /**
     * Starts the app's main screen and opens its mine tab.
     */
    protected static ActivityController<MainActivity> mainOnMineTab() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get().findViewById(R.id.rb_mine));
        return main;
    }

    /**
     * The view of the mine tab (the home tab has views of the same ids).
     */
    protected static View mineTab(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.rb_mine)).getView();
    }

    /**
     * Answers the system image picker the activity (or one of its fragments) started with a
     * picture, and waits until the upload's loading dialog is gone.
     */
    protected static void pickImage(Activity activity) throws Exception {
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File file = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }
}
