/*
 * Covers the car list screen: how home opens it, paging by scroll and pull-to-refresh, and the
 * price and category filters. Go keeps home's date and time, and more opens the list preset to the
 * offers category. Filter popups are read through the latest popup window the application shadow
 * recorded. Each filter change reloads the list, which the tests see as the row count moving to
 * the filtered count or back to the full list.
 */
package com.xl.travel.activities;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.xl.travel.AppConfig;
import com.xl.travel.BrowseTestCase;
import com.xl.travel.R;
import com.xl.travel.beans.CarAreaModel;
import com.xl.travel.beans.CarInfoModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CarChoseActivityTest extends BrowseTestCase {

    private static String label(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Only the newest popup is returned, so it is read right after the filter button that shows it
     * is clicked.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void goAndMoreOpenTheCityCarsAndATapOpensTheDetail() throws Exception {
        storeCity(BEIJING);
        MainActivity main = startMain();
        click(main.findViewById(R.id.txv_submit));
        CarChoseActivity list = Robolectric.buildActivity(CarChoseActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        final RecyclerView cars = list.findViewById(R.id.rclv_car);
        waitFor(() -> count(cars) == 6);
        // The list screen must show the same start date and time that home showed when go was
        // tapped.
        assertEquals(label(main, R.id.txv_date_start), label(list, R.id.txv_date_start));
        assertEquals(label(main, R.id.txv_time), label(list, R.id.txv_time));
        row(cars, 0).findViewById(R.id.ll_car).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(CarDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1001", ((CarInfoModel) detail.getSerializableExtra("DATA")).getId());

        // More is tapped only after home's car section has become visible.
        waitFor(() -> main.findViewById(R.id.ll_car).getVisibility() == View.VISIBLE);
        click(main.findViewById(R.id.txv_more));
        CarChoseActivity more = Robolectric.buildActivity(CarChoseActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        final RecyclerView offers = more.findViewById(R.id.rclv_car);
        waitFor(() -> count(offers) == 2);
        // More presets the offers category, which shows on the category label, and the list holds
        // its two offer cars.
        assertEquals("特惠", label(more, R.id.cb_cate));
    }

    @Test
    public void pagesLoadMoreAndRefreshFromPageOne() throws Exception {
        // 三亚 has eleven cars: two pages
        AppConfig.selectedCity = new Gson().fromJson("{\"id\":\"14\",\"code\":\"460200\",\"cnName\":\"三亚\"}", CarAreaModel.class);
        // A page holds ten cars, so this city's eleven load as ten first and the last one only
        // after scrolling to the end.
        CarChoseActivity list = Robolectric.buildActivity(CarChoseActivity.class).setup().get();
        final RecyclerView cars = list.findViewById(R.id.rclv_car);
        waitFor(() -> count(cars) == 10);
        cars.scrollBy(0, 100000);
        waitFor(() -> count(cars) == 11);
        // Back at the top with the looper idled, the pull-down refresh replaces both pages with
        // page one, ten cars again.
        cars.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        pullDown(list.findViewById(R.id.refreshLayout));
        waitFor(() -> count(cars) == 10);
    }

    @Test
    public void priceAndCategoryFiltersReloadFromPageOne() throws Exception {
        storeCity(BEIJING);
        startMain();
        final CarChoseActivity list = Robolectric.buildActivity(CarChoseActivity.class).setup().get();
        final RecyclerView cars = list.findViewById(R.id.rclv_car);
        waitFor(() -> count(cars) == 6);

        // price: a preset fills the fields, submit filters, cancel clears
        click(list.findViewById(R.id.cb_price));
        View price = popup().getContentView();
        EditText min = price.findViewById(R.id.edit_price_min);
        EditText max = price.findViewById(R.id.edit_price_max);
        // Preset interval 2 writes 300 and 500 into the fields, but submit uses the edited 200 and
        // 250, which also become the button's label.
        price.findViewById(R.id.rb_interval_2).performClick();
        assertEquals("300", min.getText().toString());
        assertEquals("500", max.getText().toString());
        min.setText("200");
        max.setText("250");
        price.findViewById(R.id.txv_submit).performClick();
        waitFor(() -> count(cars) == 2);
        assertEquals("200-250", label(list, R.id.cb_price));
        assertTrue(!popup().isShowing());
        // a failed first page shows the no-data view
        click(list.findViewById(R.id.cb_price));
        // A non-numeric minimum makes the first page fail, which empties the list and shows the
        // no-data view.
        min.setText("abc");
        price.findViewById(R.id.txv_submit).performClick();
        waitFor(() -> list.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
        assertEquals(0, count(cars));
        click(list.findViewById(R.id.cb_price));
        // Cancel empties the fields, restores the plain price label and hides the no-data view as
        // all six cars come back.
        price.findViewById(R.id.txv_cancle).performClick();
        waitFor(() -> count(cars) == 6);
        assertEquals("价格", label(list, R.id.cb_price));
        assertEquals("", min.getText().toString());
        assertEquals(View.GONE, list.findViewById(R.id.rl_nodata).getVisibility());

        // category
        click(list.findViewById(R.id.cb_cate));
        // Choosing new narrows the list to two cars, and all brings back all six.
        popup().getContentView().findViewById(R.id.rb_new).performClick();
        waitFor(() -> count(cars) == 2);
        assertEquals("最新", label(list, R.id.cb_cate));
        click(list.findViewById(R.id.cb_cate));
        popup().getContentView().findViewById(R.id.rb_all).performClick();
        waitFor(() -> count(cars) == 6);
    }
}
