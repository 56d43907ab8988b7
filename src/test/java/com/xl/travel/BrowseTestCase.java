package com.xl.travel;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.xl.travel.activities.MainActivity;
import com.xl.travel.utils.SPUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Helpers of the browsing job tests: a chosen city, the main screen, rows, drags.
 */
public abstract class BrowseTestCase extends AppTestCase {

    /** 北京, as CarAreaActivity answers it, stored the way home stores a chosen city. */
    protected static final String BEIJING = "{\"id\":\"1\",\"code\":\"110100\",\"cnName\":\"北京\",\"lat\":39.904,\"lon\":116.407,\"hot\":true,\"address\":\"天安门\",\"allAddress\":\"北京天安门\"}";

    protected static void storeCity(String json) {
        SPUtil.put(RuntimeEnvironment.getApplication(), "XLZC_DEFAULTCITY", json);
    }

    protected static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** The fragment MainActivity shows for that tab button. */
    protected static <T extends Fragment> T tab(MainActivity main, int radioId) {
        main.findViewById(radioId).performClick();
        ShadowLooper.idleMainLooper();
        return (T) main.getSupportFragmentManager().findFragmentByTag(String.valueOf(radioId));
    }

    /**
     * A tap, then the main looper idles: ButterKnife's click listeners ignore every click until
     * the previous one's re-enabling has run there.
     */
    protected static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The row at that position, laid out first. */
    protected static View row(RecyclerView rv, int position) {
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            rv.scrollToPosition(position);
            ShadowLooper.idleMainLooper();
            holder = rv.findViewHolderForAdapterPosition(position);
        }
        if (holder == null) {
            // a list not laid out on screen (e.g. in a hidden popup or dialog)
            rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 480, 4000);
            holder = rv.findViewHolderForAdapterPosition(position);
        }
        return holder.itemView;
    }

    /** A finger pulled down across the view: pull-to-refresh. */
    protected static void pullDown(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 30; y <= 1500; y += 30) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 1600, MotionEvent.ACTION_UP, 100, 1500, 0));
        ShadowLooper.idleMainLooper();
    }
}
