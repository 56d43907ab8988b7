/*
 * Checks the category car list, started with a category in its DATA extra. It titles itself with
 * the category name, loads two cars for the city held in AppConfig, and opens the detail screen
 * for a tapped car, passing that car on in the detail intent.
 */
package com.xl.travel.activities;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.xl.travel.AppConfig;
import com.xl.travel.BrowseTestCase;
import com.xl.travel.R;
import com.xl.travel.beans.CarAreaModel;
import com.xl.travel.beans.CarCategoryModel;
import com.xl.travel.beans.CarInfoModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CarCateListActivityTest extends BrowseTestCase {

    @Test
    public void showsTheCategoryCarsOfTheChosenCity() throws Exception {
        // The city is set only in AppConfig here, with no main screen or stored city.
        AppConfig.selectedCity = new Gson().fromJson(BEIJING, CarAreaModel.class);
        CarCategoryModel category = new Gson().fromJson("{\"id\":\"2\",\"categoryName\":\"最新\"}", CarCategoryModel.class);
        CarCateListActivity list = Robolectric.buildActivity(CarCateListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CarCateListActivity.class).putExtra("DATA", category)).setup().get();
        assertEquals("最新", ((TextView) list.findViewById(R.id.txv_tittle)).getText().toString());
        final RecyclerView cars = list.findViewById(R.id.rclv_car);
        waitFor(() -> count(cars) == 2);
        // Row 1 holds car 1006, which the detail intent must carry as its DATA extra.
        row(cars, 1).findViewById(R.id.ll_car).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(CarDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1006", ((CarInfoModel) detail.getSerializableExtra("DATA")).getId());
    }
}
