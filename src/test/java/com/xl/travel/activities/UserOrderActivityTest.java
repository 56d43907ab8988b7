/*
 * Opens the customer's order list in two ways. From the mine tab, twelve orders are created
 * beforehand and assertOrderList checks the list against their ids. Opened directly for a customer
 * without orders, the list must show its empty view.
 */
package com.xl.travel.activities;

import android.view.View;

import com.xl.travel.AppConfig;
import com.xl.travel.OrderTestCase;
import com.xl.travel.R;
import com.xl.travel.utils.SPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class UserOrderActivityTest extends OrderTestCase {

    @Test
    public void listsOrdersFromMineTab() throws Exception {
        String token = verifiedCustomer("13900000031");
        String[] ids = twelveOrders(token);
        // The token is stored in preferences so MainActivity starts with this customer logged in.
        SPUtil.put(RuntimeEnvironment.getApplication(), "XLZC_TOKEN", token);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rb_mine));
        // settle lets the mine fragment finish loading before its order row is tapped.
        settle();
        // The mine fragment is found by the string form of its tab id, the same tag scheme as the
        // other tabs.
        click(main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.rb_mine)).getView().findViewById(R.id.txv_order));
        UserOrderActivity activity = Robolectric.buildActivity(UserOrderActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(activity.getString(R.string.order), text(activity, R.id.txv_tittle));
        assertOrderList(activity, activity.getWindow().getDecorView(), ids);
    }

    @Test
    public void showsEmptyViewWithoutOrders() throws Exception {
        AppConfig.token = verifiedCustomer("13900000032");
        final UserOrderActivity activity = Robolectric.buildActivity(UserOrderActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
    }
}
