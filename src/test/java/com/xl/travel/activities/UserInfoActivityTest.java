/*
 * Tests the profile screen and the shared UserUpdateInfoActivity editor it starts for result. edit
 * taps a row, checks the DATA kind the editor was started with, and builds it. save taps the
 * editor's save, waits for it to finish, then hands RESULT_OK back to the profile so its texts can
 * be read again. The first test goes through nickname, signature and emergency contact, including
 * the editor's refusals. The second picks an avatar after granting the permission, checks the
 * stored url, then checks that a token the server rejects gives the failure toast.
 */
package com.xl.travel.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;
import android.widget.TextView;

import com.xl.travel.AppConfig;
import com.xl.travel.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserInfoActivityTest extends AccountTestCase {

    private UserInfoActivity info;
    /**
     * The intent of the last edit row tapped; save passes it back to the profile as the request
     * being answered, so each save needs an edit before it.
     */
    private Intent editIntent;

    private String text(int id) {
        return ((TextView) info.findViewById(id)).getText().toString();
    }

    /**
     * Taps a row of the profile and starts the edit screen it asks for.
     */
    private UserUpdateInfoActivity edit(int row, int data) {
        click(info.findViewById(row));
        ShadowActivity.IntentForResult started = shadowOf(info).getNextStartedActivityForResult();
        editIntent = started.intent;
        // DATA picks the editor form: 0 nickname, 1 signature and 2 emergency contact in these
        // tests.
        assertEquals(data, editIntent.getIntExtra("DATA", -1));
        return Robolectric.buildActivity(UserUpdateInfoActivity.class, editIntent).setup().get();
    }

    /**
     * Taps save; once the customer is reloaded the edit screen closes and the profile redraws.
     */
    private void save(final UserUpdateInfoActivity update) throws Exception {
        click(update.findViewById(R.id.txv_right));
        waitFor(update::isFinishing);
        assertEquals(update.getString(R.string.update_success), toastText());
        assertEquals(Activity.RESULT_OK, shadowOf(update).getResultCode());
        // The profile receives the editor's result here; without it, the text checks that follow
        // would not see the saved values.
        shadowOf(info).receiveResult(editIntent, Activity.RESULT_OK, null);
    }

    @Test
    public void profileEditsAreSavedAndShown() throws Exception {
        session("13200132000");
        info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // A new customer shows the default texts before any edit.
        assertEquals(info.getString(R.string.app_name), text(R.id.txv_nick));
        assertEquals(info.getString(R.string.default_sign), text(R.id.txv_remark));
        assertEquals(info.getString(R.string.user_contacts_hint), text(R.id.txv_contacts));

        UserUpdateInfoActivity update = edit(R.id.rl_nick, 0);
        click(update.findViewById(R.id.txv_right));
        assertEquals(info.getString(R.string.update_nick_hint), toastText());
        ((EditText) update.findViewById(R.id.edit_nick)).setText("小明\uD83D\uDE00");
        save(update);
        assertEquals("小明", text(R.id.txv_nick));

        update = edit(R.id.rl_remark, 1);
        ((EditText) update.findViewById(R.id.edit_sign)).setText("爱开车");
        save(update);
        assertEquals("爱开车", text(R.id.txv_remark));

        update = edit(R.id.rl_contact, 2);
        // An empty contact name is refused first; then the ten-digit number is refused, and only
        // the eleven-digit one is saved.
        click(update.findViewById(R.id.txv_right));
        assertEquals(info.getString(R.string.update_contacts_name), toastText());
        ((EditText) update.findViewById(R.id.edit_name)).setText("小红");
        ((EditText) update.findViewById(R.id.edit_num)).setText("1231234567");
        click(update.findViewById(R.id.txv_right));
        assertEquals(info.getString(R.string.login_phone_2), toastText());
        ((EditText) update.findViewById(R.id.edit_num)).setText("13112345678");
        save(update);
        assertEquals("小红", text(R.id.txv_contacts));
        // The contact phone is not among the checked texts, so it is checked through the shared
        // user model.
        assertEquals("13112345678", AppConfig.userInfoModel.getEmergencyPhone());
    }

    @Test
    public void avatarIsPickedAfterThePermissionAndUploaded() throws Exception {
        session("13100131000");
        info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        click(info.findViewById(R.id.imgv_header));
        // The avatar tap asks for permissions before any picker, and the camera comes first in the
        // request.
        ShadowActivity.PermissionsRequest asked = shadowOf(info).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        shadowOf(info).getNextStartedActivity(); // the system's permission dialog
        // Granting in the shadow application as well makes later permission checks pass, not just
        // this callback.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        info.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        pickImage(info);
        assertEquals(info.getString(R.string.update_success_header), toastText());
        String url = AppConfig.userInfoModel.getHeadPortrait();
        // The new url lies under the upload folder and equals the picture the server now returns
        // for the customer.
        assertTrue(url.startsWith("http://203.0.113.10:8082/icar-wrapper-web/files/"));
        assertEquals(url, api("customer/selectById", AppConfig.token, "{}").getAsJsonObject("data").get("headPortrait").getAsString());
        assertFalse(info.isFinishing());

        // a session the server no longer knows: the upload is refused and the loading dialog closes
        AppConfig.token = "0";
        click(info.findViewById(R.id.imgv_header));
        pickImage(info);
        assertEquals(info.getString(R.string.update_fail_header), toastText());
    }
}
