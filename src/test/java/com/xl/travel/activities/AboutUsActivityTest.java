/*
 * Robolectric checks of two static information screens. The about screen is reached from the main
 * screen's mine tab, and the intent that tap starts is replayed into a new AboutUsActivity; the
 * order-tips screen is started directly. Each check compares the title and body TextViews with
 * fixed strings.
 */
package com.xl.travel.activities;

import android.widget.TextView;

import com.xl.travel.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AboutUsActivityTest extends UserScreensTestCase {

    /**
     * Casts the found view to TextView, so an id that names another kind of widget fails with
     * ClassCastException rather than passing.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void mineTabOpensAboutUsWithNameAndVersion() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rb_mine));
        click(main.findViewById(R.id.txv_about));
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("关于我们", text(about, R.id.txv_tittle));
        assertEquals(about.getString(R.string.app_name), text(about, R.id.txv_name));
        assertEquals("V1.0", text(about, R.id.txv_version));
    }

    @Test
    public void orderTipsShowTheCostNotes() {
        OrderTipsActivity tips = Robolectric.buildActivity(OrderTipsActivity.class).setup().get();
        assertEquals("费用详情", text(tips, R.id.txv_tittle));
        assertEquals("费用明细以订单页面显示为准，如有疑问请联系客服。", text(tips, R.id.txv_tips));
    }
}
