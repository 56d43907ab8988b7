/*
 * Drives the address picker from the home screen. Tapping the end-address field starts
 * OrderAddressActivity, whose list first offers one place near the stored city's centre and is
 * then replaced by keyword search results. Tapping a row finishes the picker, and its result
 * intent is handed back to MainActivity. MainActivity must store the choice in
 * AppConfig.orderAddress and show it in both address fields.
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

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderAddressActivityTest extends BrowseTestCase {

    private static String text(RecyclerView rv, int id) {
        return ((TextView) row(rv, 0).findViewById(id)).getText().toString();
    }

    @Test
    public void picksAPlaceNearTheCityCentreOrByKeywordAsHomeAddress() throws Exception {
        storeCity(BEIJING);
        MainActivity main = startMain();
        click(main.findViewById(R.id.txv_address_end));
        Intent started = shadowOf(main).getNextStartedActivity();
        OrderAddressActivity picker = Robolectric.buildActivity(OrderAddressActivity.class, started).setup().get();
        final RecyclerView places = picker.findViewById(R.id.rclv_address);
        waitFor(() -> count(places) == 1);
        // The nearby entry is the city centre's coordinates at six decimal places with the nearby
        // suffix, e.g. 39.904 becomes 39.904000.
        assertEquals("39.904000,116.407000附近", text(places, R.id.txv_address));

        ((EditText) picker.findViewById(R.id.edit_address)).setText("王府井");
        waitFor(() -> "王府井".equals(text(places, R.id.txv_name)));
        row(places, 0).performClick();
        assertTrue(picker.isFinishing());
        // Robolectric does not deliver results by itself; receiveResult passes the picker's result
        // intent back to main.
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("王府井", AppConfig.orderAddress);
        assertEquals("王府井", ((TextView) main.findViewById(R.id.txv_address_start)).getText().toString());
        assertEquals("王府井", ((TextView) main.findViewById(R.id.txv_address_end)).getText().toString());
    }
}
