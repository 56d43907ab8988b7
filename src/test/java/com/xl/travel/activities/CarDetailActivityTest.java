/*
 * Tests the car detail screen, given a car in the DATA extra. Logged out, it checks the fields,
 * the image counter, the zoom screen and the share list, and that both favourite and book start
 * the login screen. Logged in, the favourite toggles with toasts and an icon change. Booking shows
 * a different dialog for each verification status the server reports. Pictures are uploaded
 * directly over HTTP and the test server's audit sets the status, until an approved account is
 * sent on to order submission.
 */
package com.xl.travel.activities;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.xl.travel.AppConfig;
import com.xl.travel.BrowseTestCase;
import com.xl.travel.R;
import com.xl.travel.beans.CarInfoModel;
import com.zhouwei.mzbanner.MZBannerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CarDetailActivityTest extends BrowseTestCase {

    private static ActivityController<CarDetailActivity> open() throws Exception {
        CarInfoModel car = new Gson().fromJson("{\"id\":\"1001\",\"name\":\"大众朗逸 2018款\",\"carRent\":128}", CarInfoModel.class);
        final ActivityController<CarDetailActivity> c = Robolectric.buildActivity(CarDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CarDetailActivity.class).putExtra("DATA", car)).setup();
        // Details load in the background; the describe text filling in marks the screen as ready.
        waitFor(() -> text(c.get(), R.id.txv_describe).length() > 0);
        return c;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String next(android.app.Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Icons are compared by the drawable resource id they were created from.
     */
    private static int icon(CarDetailActivity a) {
        return shadowOf(((ImageView) a.findViewById(R.id.imagv_attent)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTheCarItsImagesAndShareAndSendsTheLoggedOutToLogin() throws Exception {
        CarDetailActivity detail = open().get();
        assertEquals("大众朗逸 2018款", text(detail, R.id.txv_car));
        assertEquals("128", text(detail, R.id.txv_price));
        assertTrue(text(detail, R.id.txv_remark).startsWith("取车时请出示身份证"));
        assertEquals(4, count((RecyclerView) detail.findViewById(R.id.rclv_cate)));
        // The counter counts from one over three images and follows the pager's current item.
        assertEquals("1/3", text(detail, R.id.txv_position));
        ViewPager pager = (ViewPager) ((MZBannerView) detail.findViewById(R.id.banner)).getChildAt(0);
        pager.setCurrentItem(1);
        assertEquals("2/3", text(detail, R.id.txv_position));
        pager.getChildAt(0).performClick();
        Intent zoom = shadowOf(detail).getNextStartedActivity();
        ImageZoomActivity images = Robolectric.buildActivity(ImageZoomActivity.class, zoom).setup().get();
        assertEquals("1/3 车辆图片", text(images, R.id.txv_tittle));
        ((ViewPager) ((MZBannerView) images.findViewById(R.id.banner)).getChildAt(0)).setCurrentItem(2);
        // The zoom screen's title counts the same way and follows its own pager.
        assertEquals("3/3 车辆图片", text(images, R.id.txv_tittle));

        click(detail.findViewById(R.id.imgv_share));
        // Item 2 of the share list ends in the not-installed toast in this setup.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("您还未安装微信!", toastText());

        // Logged out, both favourite and book lead to LoginActivity.
        click(detail.findViewById(R.id.ll_attent));
        assertEquals(LoginActivity.class.getName(), next(detail));
        click(detail.findViewById(R.id.txv_submit));
        assertEquals(LoginActivity.class.getName(), next(detail));
    }

    /** One verification picture uploaded, as UserAuthActivity does. */
    private static void upload(String kind) throws Exception {
        // Builds a one-byte JPEG form part named file and posts it to the account upload path for
        // the given picture kind, with the session token in the path; the response is closed
        // unread.
        RequestBody file = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "a.jpg", RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1})).build();
        new OkHttpClient().newCall(new Request.Builder().url("http://203.0.113.10:8082/icar-wrapper-web/api/customer/account/"
                + kind + "/" + AppConfig.token + "/0/0").post(file).build()).execute().close();
    }

    /** Back on the detail with that verification status, a tap on book; answers the dialog's text. */
    private static String book(ActivityController<CarDetailActivity> c, final int status) throws Exception {
        // After a pause and resume, the helper waits until AppConfig reports the expected status,
        // so book is tapped with that status in place.
        c.pause().resume();
        waitFor(() -> AppConfig.checkUserAuth() == status);
        click(c.get().findViewById(R.id.txv_submit));
        Dialog d = ShadowDialog.getLatestDialog();
        return ((TextView) d.findViewById(R.id.txv_content)).getText().toString();
    }

    @Test
    public void favouriteTogglesAndBookingFollowsTheVerification() throws Exception {
        AppConfig.token = loginBySms("13900000005");
        ActivityController<CarDetailActivity> c = open();
        CarDetailActivity detail = c.get();
        // The new account starts with the car not favourited. After the success toast the icon
        // switches, and a second detail screen for the same car opens already marked.
        assertEquals(R.drawable.ic_car_collection_select, icon(detail));
        click(detail.findViewById(R.id.ll_attent));
        waitFor(() -> "收藏成功".equals(toastText()));
        assertEquals(R.drawable.ic_car_collection_selected, icon(detail));
        assertEquals(R.drawable.ic_car_collection_selected, icon(open().get()));
        click(detail.findViewById(R.id.ll_attent));
        waitFor(() -> "取消收藏".equals(toastText()));
        assertEquals(R.drawable.ic_car_collection_select, icon(detail));

        // Status 0 means no pictures yet, and the dialog's confirm button leads to the
        // verification screen.
        assertEquals(detail.getString(R.string.auth_message), book(c, 0));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txv_sure));
        assertEquals(UserAuthActivity.class.getName(), next(detail));
        for (String kind : new String[]{"uploadCardFront", "uploadCardBack", "uploadLicenseMain", "uploadLicenseVice"}) {
            upload(kind);
        }
        // With all four pictures the status is 1 and booking shows the pending text. A rejecting
        // audit gives status 2 with its own text, again leading to verification.
        assertEquals(detail.getString(R.string.auth_message_check), book(c, 1));
        server.auditAccount("13900000005", false);
        assertEquals(detail.getString(R.string.auth_message_false), book(c, 2));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txv_sure));
        assertEquals(UserAuthActivity.class.getName(), next(detail));
        // One new picture and an approving audit give status 3. Book then starts the order screen
        // with this car and finishes the detail screen.
        upload("uploadCardFront");
        server.auditAccount("13900000005", true);
        c.pause().resume();
        waitFor(() -> AppConfig.checkUserAuth() == 3);
        click(detail.findViewById(R.id.txv_submit));
        Intent order = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderSubmitActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("1001", ((CarInfoModel) order.getSerializableExtra("DATA")).getId());
        assertTrue(detail.isFinishing());
    }
}
