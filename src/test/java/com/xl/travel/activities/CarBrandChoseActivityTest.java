/*
 * Exercises the brand and model chooser that the car list's model filter opens. Tapping a brand
 * shows its models, and tapping a model adds it to a selection list. Submit returns the picked
 * model ids, which the car list uses to reload, and reopening the chooser shows that choice
 * preselected. The second test checks the letter grouping, the section headers, the index jump and
 * cancel.
 */
package com.xl.travel.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.xl.travel.BrowseTestCase;
import com.xl.travel.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CarBrandChoseActivityTest extends BrowseTestCase {

    /**
     * Every chooser waits here until all six brands are loaded, so later taps never land on an
     * empty list.
     */
    private static CarBrandChoseActivity start(Intent intent) throws Exception {
        CarBrandChoseActivity a = Robolectric.buildActivity(CarBrandChoseActivity.class, intent).setup().get();
        final RecyclerView brands = a.findViewById(R.id.rclv_brand);
        waitFor(() -> count(brands) == 6);
        return a;
    }

    /**
     * Gathers one TextView's text from each row so that whole lists compare as a List toString,
     * e.g. [A, B, D, F].
     */
    private static List<String> texts(Activity a, int list, int id) {
        RecyclerView rv = a.findViewById(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count(rv); i++) {
            out.add(((TextView) row(rv, i).findViewById(id)).getText().toString());
        }
        return out;
    }

    private static void tap(Activity a, int list, int position, int id) {
        row((RecyclerView) a.findViewById(list), position).findViewById(id).performClick();
    }

    @Test
    public void chosenModelsFilterTheCarListAndComeBackPreselected() throws Exception {
        storeCity(BEIJING);
        startMain();
        CarChoseActivity list = Robolectric.buildActivity(CarChoseActivity.class).setup().get();
        final RecyclerView cars = list.findViewById(R.id.rclv_car);
        waitFor(() -> count(cars) == 6);
        click(list.findViewById(R.id.cb_model));
        Intent started = shadowOf(list).getNextStartedActivity();
        CarBrandChoseActivity chose = start(started);
        tap(chose, R.id.rclv_brand, 1, R.id.ll_brand);
        assertEquals("[思域, 雅阁]", texts(chose, R.id.rclv_model, R.id.txv_model).toString());
        tap(chose, R.id.rclv_model, 0, R.id.ll_model);
        // A second tap on the same model still leaves it in the selection once, as the assertion
        // below shows.
        tap(chose, R.id.rclv_model, 0, R.id.ll_model);
        tap(chose, R.id.rclv_brand, 4, R.id.ll_brand);
        tap(chose, R.id.rclv_model, 0, R.id.ll_model);
        assertEquals("[思域, 朗逸]", texts(chose, R.id.rclv_select, R.id.txv_model).toString());
        click(chose.findViewById(R.id.txv_submit));
        assertTrue(chose.isFinishing());
        // Model ids in pick order, each followed by a comma, so the string ends with a comma.
        assertEquals("301,101,", shadowOf(chose).getResultIntent().getStringExtra("DATA"));

        shadowOf(list).receiveResult(started, Activity.RESULT_OK, shadowOf(chose).getResultIntent());
        // The returned ids cut the six Beijing cars down to two.
        waitFor(() -> count(cars) == 2);
        click(list.findViewById(R.id.cb_model));
        CarBrandChoseActivity again = start(shadowOf(list).getNextStartedActivity());
        // The preselected models come back in a different order from the pick order, and this
        // assertion pins that order.
        assertEquals("[朗逸, 思域]", texts(again, R.id.rclv_select, R.id.txv_model).toString());
    }

    @Test
    public void brandsAreGroupedByLetterWithAnIndexAndCancelClearsTheChoice() throws Exception {
        CarBrandChoseActivity chose = start(new Intent());
        RecyclerView brands = chose.findViewById(R.id.rclv_brand);
        assertEquals("[奥迪, 本田, 宝马, 比亚迪, 大众, 丰田]", texts(chose, R.id.rclv_brand, R.id.txv_brand).toString());
        assertEquals("[A, B, D, F]", texts(chose, R.id.rclv_index, R.id.txv_index).toString());
        // a section header above the first brand of each letter
        StringBuilder headers = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            Rect r = new Rect();
            // Reads each row's offsets from the list's first item decoration. A positive top inset
            // marks a row with a letter header, so A, B, B, B, D, F gives HH--HH.
            brands.getItemDecorationAt(0).getItemOffsets(r, row(brands, i), brands, new RecyclerView.State());
            headers.append(r.top > 0 ? "H" : "-");
        }
        assertEquals("HH--HH", headers.toString());
        // the first brand is chosen at the start
        assertEquals("[A4L]", texts(chose, R.id.rclv_model, R.id.txv_model).toString());

        // the letter B brings its first brand to the top
        brands.scrollToPosition(0);
        // The list is returned to the top and the looper idled before and after the index tap so
        // the scroll settles. Index entry 1 is B, whose first brand sits at position 1.
        ShadowLooper.idleMainLooper();
        tap(chose, R.id.rclv_index, 1, R.id.txv_index);
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((LinearLayoutManager) brands.getLayoutManager()).findFirstVisibleItemPosition());

        tap(chose, R.id.rclv_model, 0, R.id.ll_model);
        assertEquals(1, count((RecyclerView) chose.findViewById(R.id.rclv_select)));
        // Cancel removes the picked model from the selection list.
        click(chose.findViewById(R.id.txv_cancel));
        assertEquals(0, count((RecyclerView) chose.findViewById(R.id.rclv_select)));
    }
}
