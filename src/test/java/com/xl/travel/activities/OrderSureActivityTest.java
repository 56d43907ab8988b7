/*
 * Checks that both ways of leaving the order confirmation screen finish it and start MainActivity:
 * the back image and the hardware back key. For the image, the intent is replayed into a real
 * MainActivity to check that the order tab is checked and that its OrderFragment is visible. For
 * the key, only the intent is read, and it must carry 2 in DATA.
 */
package com.xl.travel.activities;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import com.xl.travel.OrderTestCase;
import com.xl.travel.R;
import com.xl.travel.fragments.OrderFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderSureActivityTest extends OrderTestCase {

    @Test
    public void backButtonAndBackKeyOpenOrdersTab() throws Exception {
        OrderSureActivity activity = Robolectric.buildActivity(OrderSureActivity.class).setup().get();
        click(activity.findViewById(R.id.imgv_back));
        assertTrue(activity.isFinishing());
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertEquals(R.id.rb_order, ((RadioGroup) mainActivity.findViewById(R.id.rg_tab)).getCheckedRadioButtonId());
        // Fragments are looked up by the string form of their tab's radio button id.
        Fragment shown = mainActivity.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.rb_order));
        assertTrue(shown instanceof OrderFragment && shown.isVisible());

        // A fresh screen is built because the first one is already finishing.
        activity = Robolectric.buildActivity(OrderSureActivity.class).setup().get();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(2, main.getIntExtra("DATA", 0));
    }
}
