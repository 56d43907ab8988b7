/*
 * Covers the identity verification screen. The first test opens it from the mine tab of a
 * logged-in customer and walks both steps: identity card front and back, then the driver licence
 * pages. Each next or submit tap must toast for the missing picture until all four are picked. The
 * mine tab must then show the pending review status, and after the server passes the review, the
 * approved one. The second test recreates the screen to check that fragments and the selected tab
 * survive. It also checks that the picker stays closed when only one of the two permissions is
 * granted.
 */
package com.xl.travel.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.xl.travel.R;
import com.xl.travel.utils.SPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserAuthActivityTest extends AccountTestCase {

    /**
     * The screen under test, read by tap; each test assigns it before tapping.
     */
    private UserAuthActivity auth;

    /**
     * Taps a view of the verification screen and returns the toast text, if the tap shows one.
     */
    private String tap(int id) {
        click(auth.findViewById(id));
        return toastText();
    }

    private static String authText(MainActivity main) {
        return ((TextView) mineTab(main).findViewById(R.id.txv_auth)).getText().toString();
    }

    @Test
    public void uploadsTheFourPicturesThenTheMineTabFollowsTheReview() throws Exception {
        // The token goes into preferences under XLZC_TOKEN so MainActivity starts logged in, and
        // both permissions are granted so the picker opens without a dialog.
        SPUtil.put(RuntimeEnvironment.getApplication(), "XLZC_TOKEN", loginBySms("13000130000"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<MainActivity> controller = mainOnMineTab();
        final MainActivity main = controller.get();
        settle();
        click(mineTab(main).findViewById(R.id.txv_auth));
        Intent intent = shadowOf(main).getNextStartedActivity();
        auth = Robolectric.buildActivity(UserAuthActivity.class, intent).setup().get();

        // Next is refused until the front picture is picked, then until the back one is; after
        // both it switches to the driver tab, where submit becomes visible.
        assertEquals(auth.getString(R.string.update_fail_portrait), tap(R.id.txv_next));
        tap(R.id.imgv_card_portrait);
        pickImage(auth);
        assertEquals(auth.getString(R.string.update_fail_emblem), tap(R.id.txv_next));
        tap(R.id.imgv_card_emblem);
        pickImage(auth);
        tap(R.id.txv_next);
        assertTrue(((RadioButton) auth.findViewById(R.id.rb_driver)).isChecked());
        assertEquals(View.VISIBLE, auth.findViewById(R.id.txv_submit).getVisibility());

        assertEquals(auth.getString(R.string.auth_driver_main_toast), tap(R.id.txv_submit));
        tap(R.id.imgv_driver_main);
        pickImage(auth);
        assertEquals(auth.getString(R.string.auth_driver_vice_toast), tap(R.id.txv_submit));
        tap(R.id.imgv_driver_vice);
        pickImage(auth);
        assertEquals(auth.getString(R.string.auth_submit_toast), tap(R.id.txv_submit));
        assertTrue(auth.isFinishing());

        // Pausing and resuming the home screen makes the mine tab read the status again after the
        // upload.
        controller.pause().resume();
        waitFor(() -> main.getString(R.string.mine_check_1).equals(authText(main)));
        server.auditAccount("13000130000", true);
        // Switching away and back to the mine tab brings in the audit result.
        click(main.findViewById(R.id.rb_index));
        click(main.findViewById(R.id.rb_mine));
        waitFor(() -> main.getString(R.string.mine_check_3).equals(authText(main)));
    }

    @Test
    public void aRecreatedScreenKeepsItsFragmentsAndThePickerNeedsBothPermissions() throws Exception {
        session("13000130001");
        ActivityController<UserAuthActivity> controller = Robolectric.buildActivity(UserAuthActivity.class).setup();
        click(controller.get().findViewById(R.id.rb_driver));
        // recreate goes through saving and restoring state. A count of two fragments shows that
        // the restored ones are reused rather than added again.
        auth = controller.recreate().get();
        assertEquals(2, auth.getSupportFragmentManager().getFragments().size());
        assertTrue(((RadioButton) auth.findViewById(R.id.rb_driver)).isChecked());

        // the camera granted but not the storage: no picker, the permission toast
        click(auth.findViewById(R.id.imgv_driver_main));
        ShadowActivity.PermissionsRequest asked = shadowOf(auth).getLastRequestedPermission();
        // This empties the queue so the assertNull below sees only what the permission result
        // starts.
        shadowOf(auth).getNextStartedActivity(); // the system's permission dialog
        // Results follow the order of the requested permissions: the first is granted and the
        // second denied.
        auth.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(auth).getNextStartedActivity());
        assertEquals(auth.getString(R.string.app_permissions_false), toastText());
    }
}
