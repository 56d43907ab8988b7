/*
 * Checks the orders tab of main, opened directly by passing 2 as the DATA extra. With twelve
 * orders, main must hold exactly one order fragment, and that fragment must pass the shared
 * order-list checks. With no orders, the tab shows the empty view, whose button switches main back
 * to the home tab. Both tests store a verified customer's token before main starts.
 */
package com.xl.travel.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import com.xl.travel.OrderTestCase;
import com.xl.travel.R;
import com.xl.travel.activities.MainActivity;
import com.xl.travel.utils.SPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class OrderFragmentTest extends OrderTestCase {

    @Test
    public void listsOrdersPagedWithTheirActions() throws Exception {
        String token = verifiedCustomer("13900000021");
        String[] ids = twelveOrders(token);
        SPUtil.put(RuntimeEnvironment.getApplication(), "XLZC_TOKEN", token);
        // DATA 2 selects the order tab at start, so no tab click is needed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("DATA", 2)).setup().get();
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof OrderFragment).count());
        // The fragment is found by the tag formed from its radio button's id, and its view is
        // checked against the twelve order ids.
        assertOrderList(main, main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.rb_order)).getView(), ids);
    }

    @Test
    public void showsEmptyViewWhoseButtonGoesHome() throws Exception {
        SPUtil.put(RuntimeEnvironment.getApplication(), "XLZC_TOKEN", verifiedCustomer("13900000022"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("DATA", 2)).setup().get();
        final View view = main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.rb_order)).getView();
        // The empty view appears only after the empty reply returns, so the test waits for it.
        waitFor(() -> view.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
        click(view.findViewById(R.id.txv_turn));
        assertEquals(R.id.rb_index, ((RadioGroup) main.findViewById(R.id.rg_tab)).getCheckedRadioButtonId());
    }
}
