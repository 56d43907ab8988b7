/*
 * Tests the traffic violation list and its detail screen. The first test records one violation on
 * a paid order, opens the list from the mine tab, checks the row, then taps it and checks each
 * detail field. The second test checks that the empty view appears both when the first page fails
 * and when it is empty. With twelve violations, the list pages ten then two, a further scroll
 * shows and hides the load-more footer without adding rows, and a pull to refresh reloads the
 * first ten. open builds the list without an intent, so it reads the current AppConfig token.
 */
package com.xl.travel.activities;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xl.travel.AppConfig;
import com.xl.travel.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class UserViolationActivityTest extends UserScreensTestCase {

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static UserViolationActivity open() {
        return Robolectric.buildActivity(UserViolationActivity.class).setup().get();
    }

    @Test
    public void listsViolationsAndOpensTheirDetail() throws Exception {
        MainActivity main = mineTab("13800138030");
        // The paid order is for car 1001; the plate and car name checked below come from that car
        // on the server.
        String order = paidOrder(AppConfig.token, "1001");
        server.recordViolation(order, "闯红灯", "长安街东单路口", "200", "3", "2026-12-01 10:00");
        click(main.findViewById(R.id.txv_violation));
        UserViolationActivity list = Robolectric.buildActivity(UserViolationActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.rclv_list);
        // The list loads asynchronously, so the row is read only once exactly one child is laid
        // out.
        waitFor(() -> rows.getChildCount() == 1);
        View row = rows.getChildAt(0);
        assertEquals("京A12345", ((TextView) row.findViewById(R.id.txv_plate)).getText().toString());
        assertEquals("2026-12-01 10:00", ((TextView) row.findViewById(R.id.txv_time)).getText().toString());
        assertEquals("未处理", ((TextView) row.findViewById(R.id.txv_state)).getText().toString());

        click(row);
        ViolationDetailActivity detail = Robolectric.buildActivity(ViolationDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals(order, text(detail, R.id.txv_order));
        assertEquals("大众朗逸 2018款", text(detail, R.id.txv_car));
        // The rent period is compared with the server's own text for the first violation rather
        // than a fixed string, since it depends on the order's times.
        assertEquals(api("customer/queryViolation/1/10", AppConfig.token, "{}").getAsJsonObject("data").getAsJsonArray("result")
                .get(0).getAsJsonObject().get("rentTimeDesc").getAsString(), text(detail, R.id.txv_date));
        assertEquals("京A12345", text(detail, R.id.txv_plateNumer));
        assertEquals("2026-12-01 10:00", text(detail, R.id.txv_violation_date));
        assertEquals("闯红灯", text(detail, R.id.txv_violation_detail));
        assertEquals("长安街东单路口", text(detail, R.id.txv_violation_address));
        assertEquals("北京", text(detail, R.id.txv_city));
        // The amount recorded as "200" is shown with two decimals.
        assertEquals("200.00", text(detail, R.id.txv_amount));
        assertEquals("3", text(detail, R.id.txv_degree));
    }

    @Test
    public void showsTheEmptyViewOnlyForAnEmptyOrFailedFirstPage() throws Exception {
        // A token the server rejects makes the first page fail, and that failure must still show
        // the empty view.
        AppConfig.token = "expired";
        UserViolationActivity failed = open();
        waitFor(() -> failed.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
        String token = logIn("13800138031");
        UserViolationActivity empty = open();
        waitFor(() -> empty.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);

        String order = paidOrder(token, "1002");
        for (int i = 1; i <= 12; i++) {
            // Each of the twelve violations gets its own day, from 11 up to 22, so they sort in a
            // known order.
            server.recordViolation(order, "超速", "京藏高速", "100", "1", "2026-12-" + (10 + i) + " 08:00");
        }
        UserViolationActivity list = open();
        RecyclerView rows = list.findViewById(R.id.rclv_list);
        ViewGroup refresh = list.findViewById(R.id.refreshLayout);
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        rows.scrollBy(0, 100000);
        waitFor(() -> rows.getAdapter().getItemCount() == 12);
        // The last child of the refresh layout is taken as the load-more footer.
        View loading = refresh.getChildAt(refresh.getChildCount() - 1);
        ShadowLooper.idleMainLooper();
        // With all twelve loaded, another scroll to the end shows the footer; it must hide again
        // with the count still at twelve.
        rows.scrollBy(0, 100000);
        assertEquals(View.VISIBLE, loading.getVisibility());
        waitFor(() -> loading.getVisibility() == View.GONE);
        assertEquals(12, rows.getAdapter().getItemCount());
        assertEquals(View.GONE, list.findViewById(R.id.rl_nodata).getVisibility());

        // Pull to refresh: with the list at the top, a touch goes down, moves 900 px lower and
        // lifts. The reload brings back the first page of ten with the last recorded time on top.
        rows.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 150, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 1000, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 1000, 0));
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        assertEquals("2026-12-22 08:00", ((TextView) rows.getChildAt(0).findViewById(R.id.txv_time)).getText().toString());
    }
}
