/*
 * Drives the reservation screen, OrderBespokeActivity, through validation, login, identity
 * verification and a stored reservation. openFromHome picks a city on the home screen and taps the
 * first category of its grid. pickCarType runs CarBrandActivity and feeds its result back, so
 * tests use the same intents a user's taps produce. One test reserves, then clears the static
 * login state in AppConfig and reserves again from the saved token; the other walks submit through
 * each missing-field toast and each verification dialog. Stored orders are read back through the
 * reservation list API to check what the server kept.
 */
package com.xl.travel.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.xl.travel.AppConfig;
import com.xl.travel.R;
import com.xl.travel.beans.CarAreaModel;
import com.xl.travel.beans.CarCategoryModel;
import com.xl.travel.utils.DateUtils;

import com.contrarywind.view.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderBespokeActivityTest extends UserScreensTestCase {

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Home in the chosen city, then the first category of its grid: the reservation screen. */
    private static OrderBespokeActivity openFromHome(String city) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.txv_city));
        pickCity(main, city);
        RecyclerView grid = main.findViewById(R.id.rclv_cate);
        // The grid loads asynchronously, so the test waits for all three category cells before
        // tapping the first.
        waitFor(() -> grid.getChildCount() == 3);
        click(grid.getChildAt(0).findViewById(R.id.imgv_cate));
        // Replaying the captured intent builds the reservation screen with whatever extras the
        // home screen put into it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(OrderBespokeActivity.class, intent).setup().get();
    }

    /** Opens the car type picker and taps the brand, then its model. */
    private static void pickCarType(OrderBespokeActivity bespoke, String brand, String model) throws Exception {
        click(bespoke.findViewById(R.id.rl_car_type));
        // The brand screen is built from the intent the car-type row started; after the brand and
        // model taps, its result code and intent are fed back so the reservation screen can fill
        // txv_car_type.
        Intent started = shadowOf(bespoke).getNextStartedActivity();
        CarBrandActivity brands = Robolectric.buildActivity(CarBrandActivity.class, started).setup().get();
        tapText(brands, brand);
        tapText(brands, model);
        shadowOf(bespoke).receiveResult(started, shadowOf(brands).getResultCode(), shadowOf(brands).getResultIntent());
    }

    @Test
    public void reservesCarsOfACategoryInTheChosenCity() throws Exception {
        OrderBespokeActivity bespoke = openFromHome("北京");
        assertEquals("特惠", text(bespoke, R.id.txv_tittle));
        ImageView banner = bespoke.findViewById(R.id.imgv_url);
        // The banner counts as loaded once its bitmap is about 8:3 wide to high, with a slack
        // below 9: e.g. 800x300 gives |2400 - 2400| = 0 and passes, while 800x302 gives |2400 -
        // 2416| = 16 and fails.
        waitFor(() -> banner.getDrawable() instanceof BitmapDrawable && Math.abs(((BitmapDrawable) banner.getDrawable())
                .getBitmap().getWidth() * 3 - ((BitmapDrawable) banner.getDrawable()).getBitmap().getHeight() * 8) < 9);
        assertEquals("北京", text(bespoke, R.id.txv_city));
        // Expected defaults come from DateUtils at run time, so these checks follow whatever
        // default start and end times it computes.
        String defaultStart = DateUtils.formatTime("MM月dd日 HH:mm", DateUtils.getDefaultTime());
        assertEquals(defaultStart, text(bespoke, R.id.txv_time_s));
        assertEquals(DateUtils.formatTime("MM月dd日 HH:mm", DateUtils.getDefaultEndTime()), text(bespoke, R.id.txv_time_e));

        // The city is changed here so that the stored reservation must carry this screen's choice,
        // 上海, rather than the home city.
        click(bespoke.findViewById(R.id.rl_city));
        pickCity(bespoke, "上海");
        assertEquals("上海", text(bespoke, R.id.txv_city));

        click(bespoke.findViewById(R.id.rl_time_s));
        Dialog picker = ShadowDialog.getLatestDialog();
        WheelView day = picker.findViewById(R.id.wv_day);
        NumberPicker wheel = (NumberPicker) day.getChildAt(0);
        // NumberPicker.setValue does not notify listeners, so onValueChange is called by hand to
        // make the WheelView take index 1; the confirmed start must then differ from the default.
        wheel.setValue(1);
        day.onValueChange(wheel, 0, 1);
        click(picker.findViewById(R.id.txv_sure));
        assertNotEquals(defaultStart, text(bespoke, R.id.txv_time_s));

        pickCarType(bespoke, "大众", "帕萨特");
        assertEquals("帕萨特", text(bespoke, R.id.txv_car_type));

        ((EditText) bespoke.findViewById(R.id.edit_num)).setText("2");
        ((EditText) bespoke.findViewById(R.id.edit_tel)).setText("13900139000");
        // Submitting while logged out starts LoginActivity instead of saving anything.
        click(bespoke.findViewById(R.id.txv_submit));
        assertEquals(LoginActivity.class.getName(), shadowOf(bespoke).getNextStartedActivity().getComponent().getClassName());

        String token = logIn("13800138001");
        // After logIn and verify for this phone, the same submit goes through, finishes the screen
        // and shows reservation_success.
        verify("13800138001", token, true);
        click(bespoke.findViewById(R.id.txv_submit));
        waitFor(bespoke::isFinishing);
        assertEquals(bespoke.getString(R.string.reservation_success), toastText());
        // The only order on the first page must hold every field the form sent; start and end
        // times come back as epoch milliseconds and are formatted with the screen's pattern to
        // compare.
        JsonObject stored = api("reservation/order/selectCustomerOrderListByPage/1/10", token, "{}")
                .getAsJsonObject("data").getAsJsonArray("result").get(0).getAsJsonObject();
        assertEquals("特惠", stored.get("carCategory").getAsString());
        assertEquals("上海", stored.get("areaId").getAsString());
        assertEquals("帕萨特", stored.get("carType").getAsString());
        assertEquals("2", stored.get("carNumber").getAsString());
        assertEquals("13900139000", stored.get("phone").getAsString());
        assertEquals(text(bespoke, R.id.txv_time_s), DateUtils.formatTime("MM月dd日 HH:mm", stored.get("startTime").getAsLong()));
        assertEquals(text(bespoke, R.id.txv_time_e), DateUtils.formatTime("MM月dd日 HH:mm", stored.get("endTime").getAsLong()));

        // a restarted app has the saved token only; it loads the verified customer itself
        AppConfig.token = null;
        AppConfig.userInfoModel = null;
        AppConfig.userAuthInfoModel = null;
        OrderBespokeActivity restarted = openFromHome("北京");
        settle();
        pickCarType(restarted, "大众", "朗逸");
        ((EditText) restarted.findViewById(R.id.edit_num)).setText("1");
        ((EditText) restarted.findViewById(R.id.edit_tel)).setText("13800138001");
        click(restarted.findViewById(R.id.txv_submit));
        waitFor(restarted::isFinishing);
        // A total of two stored orders shows that the second submit succeeded from a restart with
        // the static login state cleared.
        assertEquals(2, api("reservation/order/selectCustomerOrderListByPage/1/10", token, "{}")
                .getAsJsonObject("data").get("total").getAsInt());
    }

    /** Taps submit and returns the toast it shows. */
    private static String refusal(OrderBespokeActivity bespoke) {
        // Counting toasts makes sure submit showed exactly one new toast, so a stale toast from an
        // earlier step cannot pass as the refusal.
        int shown = ShadowToast.shownToastCount();
        click(bespoke.findViewById(R.id.txv_submit));
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        return toastText();
    }

    /** Submits, answers the verification dialog by its confirm button and returns the dialog's text. */
    private static String dialogOnSubmit(OrderBespokeActivity bespoke) {
        click(bespoke.findViewById(R.id.txv_submit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String content = ((TextView) dialog.findViewById(R.id.txv_content)).getText().toString();
        // Cancel visibility is folded into the returned text as a " (no cancel)" suffix, so one
        // equality checks both the message and whether the cancel row is shown.
        boolean cancelShown = dialog.findViewById(R.id.ll_cancle).getVisibility() == View.VISIBLE;
        // Confirm is always tapped; depending on the verification state it may start
        // UserAuthActivity.
        click(dialog.findViewById(R.id.txv_sure));
        return content + (cancelShown ? "" : " (no cancel)");
    }

    @Test
    public void refusesMissingFieldsInTheCodesOrderThenAsksForVerification() throws Exception {
        String token = logIn("13800138002");
        // The city and the second category of the category list are set directly, skipping the
        // home screen, so the reservation screen opens without a user's picks.
        AppConfig.selectedCity = new Gson().fromJson("{\"id\":\"1\",\"code\":\"110100\",\"cnName\":\"北京\"}", CarAreaModel.class);
        CarCategoryModel category = new Gson().fromJson(api("car/getCarCategory/1", null, "{}").getAsJsonArray("data").get(1),
                CarCategoryModel.class);
        OrderBespokeActivity bespoke = Robolectric.buildActivity(OrderBespokeActivity.class,
                new Intent().putExtra("DATA", category)).setup().get();
        TextView city = bespoke.findViewById(R.id.txv_city), start = bespoke.findViewById(R.id.txv_time_s),
                end = bespoke.findViewById(R.id.txv_time_e);
        EditText number = bespoke.findViewById(R.id.edit_num), phone = bespoke.findViewById(R.id.edit_tel);
        // Clearing the three prefilled texts lets each check be reached in turn: city, start time,
        // end time, car type, number, then phone.
        city.setText("");
        start.setText("");
        end.setText("");
        assertEquals(bespoke.getString(R.string.reservation_city_toast), refusal(bespoke));
        city.setText("北京");
        assertEquals(bespoke.getString(R.string.reservation_time_s_toast), refusal(bespoke));
        start.setText(DateUtils.formatTime("MM月dd日 HH:mm", DateUtils.getDefaultTime()));
        assertEquals(bespoke.getString(R.string.reservation_time_e_toast), refusal(bespoke));
        end.setText(DateUtils.formatTime("MM月dd日 HH:mm", DateUtils.getDefaultEndTime()));
        assertEquals(bespoke.getString(R.string.reservation_carType_toast), refusal(bespoke));
        pickCarType(bespoke, "大众", "朗逸");
        assertEquals(bespoke.getString(R.string.reservation_num_toast), refusal(bespoke));
        // A number of 0 gets the same toast as an empty one, while 3 is accepted.
        number.setText("0");
        assertEquals(bespoke.getString(R.string.reservation_num_toast), refusal(bespoke));
        number.setText("3");
        assertEquals(bespoke.getString(R.string.reservation_tel_toast), refusal(bespoke));
        // A 10-digit phone passes the empty check but is refused as malformed with login_phone_2.
        phone.setText("1380013800");
        assertEquals(bespoke.getString(R.string.login_phone_2), refusal(bespoke));
        phone.setText("13800138002");

        // With every field valid, submit shows the verification dialog instead: auth_message for
        // the customer who only logged in, whose confirm opens UserAuthActivity.
        assertEquals(bespoke.getString(R.string.auth_message), dialogOnSubmit(bespoke));
        assertEquals(UserAuthActivity.class.getName(), shadowOf(bespoke).getNextStartedActivity().getComponent().getClassName());
        // After verify with a null flag, the dialog shows auth_message_check with no cancel row,
        // and confirm starts nothing.
        verify("13800138002", token, null);
        assertEquals(bespoke.getString(R.string.auth_message_check) + " (no cancel)", dialogOnSubmit(bespoke));
        assertNull(shadowOf(bespoke).getNextStartedActivity());
        // Once the server audit rejects the account and refreshAuth reloads it, the dialog
        // switches to auth_message_false and confirm opens UserAuthActivity again.
        server.auditAccount("13800138002", false);
        refreshAuth(token);
        assertEquals(bespoke.getString(R.string.auth_message_false), dialogOnSubmit(bespoke));
        assertEquals(UserAuthActivity.class.getName(), shadowOf(bespoke).getNextStartedActivity().getComponent().getClassName());
        // None of the submits in this test may store a reservation, and the screen stays open.
        assertEquals(0, api("reservation/order/selectCustomerOrderListByPage/1/10", token, "{}")
                .getAsJsonObject("data").get("total").getAsInt());
        assertFalse(bespoke.isFinishing());
    }
}
