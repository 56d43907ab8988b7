/*
 * Checks the home tab. On start it loads banners and three categories but no cars, because no city
 * is chosen. Once a city is set in AppConfig, a pull-to-refresh reloads the banners and fetches
 * that city's cars. A successful reply with null data must leave the car section hidden.
 */
package com.xl.travel.fragments;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.xl.travel.AppConfig;
import com.xl.travel.BrowseTestCase;
import com.xl.travel.R;
import com.xl.travel.activities.MainActivity;
import com.xl.travel.beans.CarAreaModel;
import com.google.gson.Gson;
import com.zhouwei.mzbanner.MZBannerView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class IndexFragmentTest extends BrowseTestCase {

    @Test
    public void homeShowsBannersCategoriesAndTheCityCarsAndRefreshesThem() throws Exception {
        MainActivity main = startMain();
        View home = main.findViewById(R.id.refreshLayout);
        // The banner's first child is taken as its ViewPager, whose adapter appears once banners
        // have arrived.
        final ViewPager banner = (ViewPager) ((MZBannerView) main.findViewById(R.id.banner)).getChildAt(0);
        final RecyclerView cate = main.findViewById(R.id.rclv_cate);
        final RecyclerView cars = main.findViewById(R.id.rclv_car);
        waitFor(() -> banner.getAdapter() != null && count(cate) == 3);
        // Main must hold exactly one home fragment.
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof IndexFragment).count());
        settle();
        // no city: no car request, the car section stays hidden
        assertEquals(0, count(cars));
        assertEquals(View.GONE, main.findViewById(R.id.ll_car).getVisibility());

        // The city is written straight into the shared static field, and the refresh below is what
        // makes the screen use it.
        AppConfig.selectedCity = new Gson().fromJson(BEIJING, CarAreaModel.class);
        // The old adapter is kept so the wait can tell that the refresh replaced the banners.
        Object oldBanner = banner.getAdapter();
        pullDown(home);
        waitFor(() -> count(cars) == 2 && banner.getAdapter() != oldBanner);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_car).getVisibility());
        assertEquals("大众朗逸 2018款", ((TextView) row(cars, 0).findViewById(R.id.txv_name)).getText().toString());
        assertEquals(3, count(cate));
    }

    @Test
    public void aSuccessfulReplyWithoutDataShowsNoCars() throws Exception {
        // Every call gets errcode 0 with null data, covering a reply that succeeds but carries
        // nothing.
        answeringEveryCall("{\"errcode\":0,\"errmsg\":\"\",\"data\":null}", () -> {
            MainActivity main = startMain();
            settle();
            assertEquals(View.GONE, main.findViewById(R.id.ll_car).getVisibility());
        });
    }
}
