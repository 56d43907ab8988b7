/*
 * Checks the favourites tab. Logged out, it shows neither cars nor the empty view. Logged in, it
 * loads favourites ten per page, fetches the next page on scrolling, reloads after a removal and
 * opens the car detail when a row is tapped. Each logged-in test logs in by SMS, follows cars
 * through the API and stores the token under XLZC_TOKEN before main starts, so main begins with
 * that session.
 */
package com.xl.travel.fragments;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.xl.travel.BrowseTestCase;
import com.xl.travel.R;
import com.xl.travel.activities.CarDetailActivity;
import com.xl.travel.activities.MainActivity;
import com.xl.travel.beans.CarInfoModel;
import com.xl.travel.utils.SPUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AttentionFragmentTest extends BrowseTestCase {

    /**
     * Returns the car name on the row at an adapter position.
     */
    private static String name(RecyclerView rv, int position) {
        return ((TextView) row(rv, position).findViewById(R.id.txv_name)).getText().toString();
    }

    @Test
    public void loggedOutNothingIsAsked() throws Exception {
        MainActivity main = startMain();
        AttentionFragment attention = tab(main, R.id.rb_attention);
        settle();
        assertEquals(0, count((RecyclerView) attention.getView().findViewById(R.id.rclv_car)));
        assertEquals(View.GONE, attention.getView().findViewById(R.id.rl_nodata).getVisibility());
    }

    @Test
    public void favouritesPageAndARemovalReloads() throws Exception {
        String token = loginBySms("13900000008");
        // The test follows eleven cars, 1001 through 1011, so the list needs a second page holding
        // one car.
        for (int id = 1001; id <= 1011; id++) {
            api("carCustomer/payAttention/" + id, token, "{}");
        }
        SPUtil.put(RuntimeEnvironment.getApplication(), "XLZC_TOKEN", token);
        MainActivity main = startMain();
        AttentionFragment attention = tab(main, R.id.rb_attention);
        final RecyclerView cars = attention.getView().findViewById(R.id.rclv_car);
        // The first page brings ten cars, with the Passat in the tenth row. Scrolling far past the
        // end then loads the eleventh.
        waitFor(() -> count(cars) == 10);
        assertEquals("大众帕萨特 2019款", name(cars, 9));
        cars.scrollBy(0, 100000);
        waitFor(() -> count(cars) == 11);

        // Unfollowing the first row should reload the list. The checks are ten rows again, the
        // removal toast, and a different car in the tenth row.
        row(cars, 0).findViewById(R.id.imgv_attent).performClick();
        waitFor(() -> count(cars) == 10 && "取消成功".equals(toastText()));
        assertEquals("大众朗逸 2018款", name(cars, 9));
        row(cars, 9).findViewById(R.id.ll_car).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(CarDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the tapped car as the serializable DATA extra; after the
        // reload, the tenth row is expected to be car 1001.
        assertEquals("1001", ((CarInfoModel) detail.getSerializableExtra("DATA")).getId());
    }

    @Test
    public void removingTheLastFavouriteEmptiesTheList() throws Exception {
        String token = loginBySms("13900000009");
        api("carCustomer/payAttention/1001", token, "{}");
        SPUtil.put(RuntimeEnvironment.getApplication(), "XLZC_TOKEN", token);
        AttentionFragment attention = tab(startMain(), R.id.rb_attention);
        final RecyclerView cars = attention.getView().findViewById(R.id.rclv_car);
        waitFor(() -> count(cars) == 1);
        row(cars, 0).findViewById(R.id.imgv_attent).performClick();
        waitFor(() -> "取消成功".equals(toastText()));
        // After the toast, settle lets the reload finish before the empty list and the no-data
        // view are checked.
        settle();
        assertEquals(0, count(cars));
        assertEquals(View.VISIBLE, attention.getView().findViewById(R.id.rl_nodata).getVisibility());
    }
}
