/*
 * Tests the reservation list opened from the mine tab. A new customer first gets the empty view.
 * After eleven reservations are created through the API, the list shows a first page of ten with
 * the empty view gone, and the first row shows every field of the newest reservation. Scrolling to
 * the end loads the eleventh. Each opening builds a new screen from the intent the mine tab
 * started.
 */
package com.xl.travel.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.xl.travel.AppConfig;
import com.xl.travel.R;
import com.xl.travel.utils.DateUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class UserSubscribeActivityTest extends UserScreensTestCase {

    private static UserSubscribeActivity openFromMine(MainActivity main) {
        click(main.findViewById(R.id.txv_sub));
        return Robolectric.buildActivity(UserSubscribeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheCustomersReservationsPagedOrTheEmptyView() throws Exception {
        // A newly logged-in customer has no reservations yet, so this first opening must end on
        // the empty view.
        MainActivity main = mineTab("13800138010");
        UserSubscribeActivity none = openFromMine(main);
        waitFor(() -> none.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);

        String token = AppConfig.token;
        long start = DateUtils.getDefaultTime();
        // All eleven share one start time and a one-day span (86400000 ms = 24 h), and their car
        // numbers run from 1 to 11.
        for (int i = 1; i <= 11; i++) {
            api("reservation/order/createReservationOrder", token, "{\"carCategoryId\":\"3\",\"areaId\":\"上海\","
                    + "\"startTime\":\"" + start + "\",\"endTime\":\"" + (start + 86400000) + "\",\"carBrandId\":\"102\","
                    + "\"carType\":\"帕萨特\",\"carNumber\":\"" + i + "\",\"phone\":\"13900139000\"}");
        }
        UserSubscribeActivity list = openFromMine(main);
        RecyclerView rows = list.findViewById(R.id.rclv_order);
        waitFor(() -> rows.getChildCount() > 0);
        // The first page holds ten of the eleven; the first row carries number 11, so the newest
        // comes first.
        assertEquals(10, rows.getAdapter().getItemCount());
        assertEquals(View.GONE, list.findViewById(R.id.rl_nodata).getVisibility());
        View first = rows.getChildAt(0);
        assertEquals("优选", text(first, R.id.txv_cate));
        assertEquals("处理中", text(first, R.id.txv_state));
        assertEquals("上海", text(first, R.id.txv_city));
        assertEquals("帕萨特", text(first, R.id.txv_model));
        assertEquals("11", text(first, R.id.txv_num));
        assertEquals("13900139000", text(first, R.id.txv_tel));
        // The time text is both ends formatted with the same pattern and joined by the separator
        // character.
        assertEquals(DateUtils.formatTime("yyyy-MM-dd HH:mm:ss", start) + "至"
                + DateUtils.formatTime("yyyy-MM-dd HH:mm:ss", start + 86400000), text(first, R.id.txv_time));

        // Scrolling far past the end reaches the last row and asks for the next page.
        rows.scrollBy(0, 100000);
        // Idling the main looper runs the posted scroll callbacks before the count is awaited.
        ShadowLooper.idleMainLooper();
        waitFor(() -> rows.getAdapter().getItemCount() == 11);
    }
}
