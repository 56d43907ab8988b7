package com.xl.travel;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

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

    protected static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

}
