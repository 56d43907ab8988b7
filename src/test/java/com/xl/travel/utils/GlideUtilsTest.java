/*
 * Checks under Robolectric that a GlideUtils instance got for one activity can still load an image
 * into that activity's view after getIntance is called again with another activity.
 */
package com.xl.travel.utils;

import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.xl.travel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class GlideUtilsTest {

    @Test
    public void anInstanceLoadsForItsOwnScreenAfterAnotherScreenIsGone() {
        FragmentActivity first = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GlideUtils glide = GlideUtils.getIntance(first);
        // This second activity is already destroyed when passed in, yet the load below into the
        // first activity's view must still set a drawable.
        GlideUtils.getIntance(Robolectric.buildActivity(FragmentActivity.class).setup().destroy().get());
        ImageView image = new ImageView(first);
        glide.load(R.mipmap.ic_sys_defult_car, image);
        assertNotNull(image.getDrawable());
    }
}
