/*
 * Drives the city picker from end to end. Each pick starts a fresh CarAreaActivity from the intent
 * that home's city label fires, taps a row in the grouped list, the hot grid or the search
 * results, and reads the result the picker finishes with. The last pick is handed back to
 * MainActivity. The test then checks the city label, the address filled in for that city and the
 * stored default city, and that a new MainActivity restores both from storage.
 */
package com.xl.travel.activities;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.xl.travel.AppConfig;
import com.xl.travel.BrowseTestCase;
import com.xl.travel.R;
import com.xl.travel.beans.CarAreaModel;
import com.xl.travel.utils.SPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CarAreaActivityTest extends BrowseTestCase {

    /** Opens the city picker from home and returns it. */
    private static CarAreaActivity openPicker(MainActivity main, Intent[] started) {
        // The started intent is kept in the caller's array because receiveResult later needs the
        // same request intent to deliver the picker's answer to home.
        click(main.findViewById(R.id.txv_city));
        started[0] = shadowOf(main).getNextStartedActivity();
        assertEquals(CarAreaActivity.class.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(CarAreaActivity.class, started[0]).setup().get();
    }

    private static CarAreaModel picked(Activity picker) {
        // A pick must finish the picker, and the chosen city comes back as a serializable extra
        // under DATA.
        assertTrue(picker.isFinishing());
        return (CarAreaModel) shadowOf(picker).getResultIntent().getSerializableExtra("DATA");
    }

    @Test
    public void choosesTheCityFromListHotOrSearchAndHomeKeepsIt() throws Exception {
        MainActivity main = startMain();
        Intent[] started = new Intent[1];

        // the grouped list: row 0 is the hot grid, the cities follow sorted by their first letter
        CarAreaActivity picker = openPicker(main, started);
        RecyclerView all = picker.findViewById(R.id.rclv_city);
        // Row 0 is the hot grid, so the cities start at row 1, the first of them under B.
        assertEquals(15, count(all));
        assertEquals("B", ((TextView) row(all, 1).findViewById(R.id.txv_code)).getText().toString());
        row(all, 1).findViewById(R.id.txv_city).performClick();
        assertEquals("北京", picked(picker).getCnName());

        // the hot grid
        picker = openPicker(main, started);
        // Row 0 of the city list is itself a RecyclerView of hot cities, and its rows are clicked
        // like any other list row.
        RecyclerView hot = (RecyclerView) row((RecyclerView) picker.findViewById(R.id.rclv_city), 0);
        assertEquals(6, count(hot));
        row(hot, 1).findViewById(R.id.txv_city).performClick();
        assertEquals("成都", picked(picker).getCnName());

        // a search, by name or first letter
        picker = openPicker(main, started);
        ((EditText) picker.findViewById(R.id.edit_search)).setText("g");
        RecyclerView search = picker.findViewById(R.id.rclv_search);
        assertEquals("广州", ((TextView) row(search, 0).findViewById(R.id.txv_city)).getText().toString());
        ((EditText) picker.findViewById(R.id.edit_search)).setText("北");
        // Search runs as the text changes: a letter matches by first letter and a character by
        // name, and here only one city remains.
        assertEquals(1, count(search));
        row(search, 0).findViewById(R.id.txv_city).performClick();
        // Delivers the picker's result intent to home as if the system returned it, under the
        // request captured by openPicker.
        shadowOf(main).receiveResult(started[0], Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        final TextView city = main.findViewById(R.id.txv_city);
        final TextView address = main.findViewById(R.id.txv_address_start);
        final RecyclerView cars = main.findViewById(R.id.rclv_car);
        assertEquals("北京", city.getText().toString());
        // After the pick, home loads the city's cars and an address in the background. The address
        // is the city's coordinates to six decimals plus a suffix, and it is copied into the end
        // address, AppConfig.orderAddress and the stored default city.
        waitFor(() -> count(cars) == 2 && address.length() > 0);
        assertEquals("39.904000,116.407000附近", address.getText().toString());
        assertEquals(address.getText().toString(), ((TextView) main.findViewById(R.id.txv_address_end)).getText().toString());
        assertEquals("39.904000,116.407000附近", AppConfig.orderAddress);
        assertTrue(((String) SPUtil.get(main, "XLZC_DEFAULTCITY", "")).contains("\"address\":\"39.904000,116.407000附近\""));

        // the next start restores the city and its address
        AppConfig.selectedCity = null;
        AppConfig.orderAddress = null;
        // With both config fields cleared just above, the city and address on this screen can only
        // come from the stored default city.
        MainActivity again = startMain();
        assertEquals("北京", ((TextView) again.findViewById(R.id.txv_city)).getText().toString());
        assertEquals("39.904000,116.407000附近", ((TextView) again.findViewById(R.id.txv_address_start)).getText().toString());
    }
}
