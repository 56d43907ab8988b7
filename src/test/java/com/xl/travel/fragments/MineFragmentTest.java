/*
 * Checks the mine tab in both session states. ENTRIES and SCREENS are parallel arrays. Logged out,
 * every entry and the login line start the login screen for a result with request code 10000.
 * Logged in, each entry opens the screen at the same index. The customer-service line asks for the
 * call permission and then opens the dialer whether or not it is granted, and logging out clears
 * the session. The main field holds the activity under test and is replaced when a test rebuilds
 * it; view lookups go through that field.
 */
package com.xl.travel.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.xl.travel.AppConfig;
import com.xl.travel.R;
import com.xl.travel.activities.AboutUsActivity;
import com.xl.travel.activities.AccountTestCase;
import com.xl.travel.activities.LoginActivity;
import com.xl.travel.activities.MainActivity;
import com.xl.travel.activities.UserAuthActivity;
import com.xl.travel.activities.UserInfoActivity;
import com.xl.travel.activities.UserOrderActivity;
import com.xl.travel.activities.UserSubscribeActivity;
import com.xl.travel.activities.UserViolationActivity;
import com.xl.travel.activities.UserWalletActivity;
import com.xl.travel.utils.SPUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MineFragmentTest extends AccountTestCase {

    /**
     * Same order as SCREENS: the entry at position i opens the screen at position i.
     */
    private static final int[] ENTRIES = {R.id.rl_tittle, R.id.txv_auth, R.id.txv_wallet, R.id.txv_order,
            R.id.txv_sub, R.id.txv_violation};
    private static final Class<?>[] SCREENS = {UserInfoActivity.class, UserAuthActivity.class, UserWalletActivity.class,
            UserOrderActivity.class, UserSubscribeActivity.class, UserViolationActivity.class};

    private MainActivity main;

    /**
     * Looks the id up in the mine tab of the current main, so lookups follow main when a test
     * replaces it.
     */
    private View view(int id) {
        return mineTab(main).findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * The mine tab of a customer whose token the app stored, once its customer and record are in.
     */
    private void loggedInMineTab(String phone) throws Exception {
        // The token is stored before main is built, so main starts logged in; settle then lets the
        // customer data arrive.
        SPUtil.put(RuntimeEnvironment.getApplication(), "XLZC_TOKEN", loginBySms(phone));
        main = mainOnMineTab().get();
        settle();
    }

    @Test
    public void loggedOutEveryEntryOpensLoginForAResult() {
        main = mainOnMineTab().get();
        assertEquals(View.VISIBLE, view(R.id.txv_login).getVisibility());
        assertEquals(View.GONE, view(R.id.ll_user).getVisibility());
        assertEquals(View.GONE, view(R.id.txv_exit).getVisibility());
        for (int id : ENTRIES) {
            click(view(id));
            ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
            assertEquals(LoginActivity.class.getName(), started.intent.getComponent().getClassName());
            // A request code started from a fragment carries the fragment's index in its upper 16
            // bits. Masking with 0xffff leaves the code the fragment itself passed.
            assertEquals(10000, started.requestCode & 0xffff);
        }
        click(view(R.id.txv_login));
        assertEquals(10000, shadowOf(main).getNextStartedActivityForResult().requestCode & 0xffff);
    }

    @Test
    public void loggedInItShowsTheCustomerAndOpensEachScreen() throws Exception {
        loggedInMineTab("13400134000");
        assertEquals(View.GONE, view(R.id.txv_login).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.ll_user).getVisibility());
        // For this customer, the nickname line is expected to show the app name, and the auth line
        // the mine_check_0 string.
        assertEquals(main.getString(R.string.app_name), text(R.id.txv_nick));
        assertEquals(main.getString(R.string.mine_check_0), text(R.id.txv_auth));
        for (int i = 0; i < ENTRIES.length; i++) {
            click(view(ENTRIES[i]));
            assertEquals(SCREENS[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        click(view(R.id.txv_about));
        assertEquals(AboutUsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The customer-service line opens a dialog. Confirming it asks for CALL_PHONE, which
        // Robolectric records both as a started permission-request intent and as the last
        // requested permission.
        click(view(R.id.rl_cs));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txv_sure));
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        // No system dialog runs, so the grant is set on the application and the result is then
        // delivered to main by hand.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialer gets a tel: URI built from the mine_cs_tel string.
        assertEquals("tel:" + main.getString(R.string.mine_cs_tel), dial.getDataString());

        // declined, the dialer opens all the same: dialling needs no permission
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        // A fresh main starts with an empty queue of started intents, so the reads below see only
        // this second attempt.
        main = mainOnMineTab().get();
        settle();
        click(view(R.id.rl_cs));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txv_sure));
        // Discards the permission-request intent so the next read returns the dialer intent.
        shadowOf(main).getNextStartedActivity();
        asked = shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(Intent.ACTION_DIAL, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void logOutClearsTheSessionAndOpensLogin() throws Exception {
        loggedInMineTab("13300133000");
        click(view(R.id.txv_exit));
        assertNull(AppConfig.token);
        assertNull(AppConfig.userInfoModel);
        assertNull(AppConfig.userAuthInfoModel);
        // The token is kept as an empty string rather than removed; if the key were gone, the
        // default x would come back.
        assertEquals("", SPUtil.get(main, "XLZC_TOKEN", "x"));
        assertEquals(View.VISIBLE, view(R.id.txv_login).getVisibility());
        assertEquals(View.GONE, view(R.id.txv_exit).getVisibility());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
