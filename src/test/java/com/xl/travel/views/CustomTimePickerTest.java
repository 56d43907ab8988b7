/*
 * Opens the CustomTimePicker dialog from MainActivity's pick-up row (ll_start) or return row
 * (ll_end), turns its day, hour and minute wheels, and checks AppConfig.startTime and
 * expectedEndTime and the home screen's labels. Before each test, the times are set to DateUtils'
 * defaults before the activity is built, so the screen starts from them. Wheels are turned through
 * the NumberPicker inside each WheelView, and the change listener is called by hand, as a user's
 * swipe would trigger it.
 */
package com.xl.travel.views;

import android.widget.NumberPicker;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.xl.travel.AppConfig;
import com.xl.travel.BrowseTestCase;
import com.xl.travel.R;
import com.xl.travel.activities.MainActivity;
import com.xl.travel.utils.DateUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CustomTimePickerTest extends BrowseTestCase {

    private MainActivity main;

    @Before
    public void startHome() {
        // These are set before startMain so the home screen is built from the default times.
        AppConfig.startTime = DateUtils.getDefaultTime();
        AppConfig.expectedEndTime = DateUtils.getDefaultEndTime();
        main = startMain();
    }

    /**
     * Clicks a home-screen row and returns the latest dialog, which must be showing.
     */
    private CustomTimePicker open(int field) {
        click(main.findViewById(field));
        CustomTimePicker picker = (CustomTimePicker) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        return picker;
    }

    /** A user's turn of the wheel to that item. */
    private static void choose(CustomTimePicker picker, int wheel, int index) {
        WheelView wv = picker.findViewById(wheel);
        NumberPicker np = (NumberPicker) wv.getChildAt(0);
        int old = np.getValue();
        // NumberPicker.setValue does not call its value listener, so onValueChange is called by
        // hand with the old and new index.
        np.setValue(index);
        wv.onValueChange(np, old, index);
    }

    /** The three wheels' items as one text; closes the picker. */
    private static String shown(CustomTimePicker picker) {
        String text = "";
        for (int wheel : new int[]{R.id.wv_day, R.id.wv_hour, R.id.wv_minute}) {
            NumberPicker np = (NumberPicker) ((WheelView) picker.findViewById(wheel)).getChildAt(0);
            // The value is the item index (the range starts at 0), so it picks that item's label.
            text += np.getDisplayedValues()[np.getValue()];
        }
        picker.dismiss();
        return text;
    }

    /** The time a radio button shows, without its 取车/还车 line. */
    private static String label(CustomTimePicker picker, int id) {
        // substring(2) drops the two-character 取车 or 还车 prefix.
        return ((TextView) picker.findViewById(id)).getText().toString().substring(2);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void pickedStartGoesToAppConfigAndHome() {
        long end = AppConfig.expectedEndTime;
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(AppConfig.startTime);
        // This is the hour before the default start's hour, wrapping at midnight: (h + 23) % 24
        // turns 0 into 23 and 10 into 9.
        int hour = (start.get(Calendar.HOUR_OF_DAY) + 23) % 24;
        start.add(Calendar.DAY_OF_MONTH, 1);
        start.set(Calendar.HOUR_OF_DAY, hour);
        start.set(Calendar.MINUTE, 30);

        CustomTimePicker picker = open(R.id.ll_start);
        // The day wheel offers 15 days.
        assertEquals(15, ((NumberPicker) ((WheelView) picker.findViewById(R.id.wv_day)).getChildAt(0)).getDisplayedValues().length);
        // Day index 1 is the next day, the hour index equals the hour, and minute index 2 is
        // expected to be :30.
        choose(picker, R.id.wv_day, 1);
        choose(picker, R.id.wv_hour, hour);
        choose(picker, R.id.wv_minute, 2);
        click(picker.findViewById(R.id.txv_sure));
        assertFalse(picker.isShowing());

        // Times are compared in whole minutes, so seconds and milliseconds don't matter.
        assertEquals(start.getTimeInMillis() / 60000, AppConfig.startTime / 60000);
        // The new start is still before the end, so the end stays as it was.
        assertEquals(end, AppConfig.expectedEndTime);
        assertEquals(DateUtils.formatTime("MM月dd日", start.getTimeInMillis()), text(R.id.txv_date_start));
        assertEquals(DateUtils.formatTime("E HH:mm", start.getTimeInMillis()), text(R.id.txv_time_start));
        long hours = (end - AppConfig.startTime) / 3600000;
        // The duration label splits whole hours into days and hours: 50 hours gives 2天2小时, 24
        // gives 1天 and 5 gives 5小时.
        assertEquals((hours < 24 ? "" : hours / 24 + "天") + (hours % 24 == 0 ? "" : hours % 24 + "小时"), text(R.id.txv_time));

        // opened again, the wheels show the start, or the end
        assertEquals(DateUtils.formatTime("MM月dd日 EHH点mm分", AppConfig.startTime), shown(open(R.id.ll_start)));
        assertEquals(DateUtils.formatTime("MM月dd日 EHH点mm分", end), shown(open(R.id.ll_end)));
    }

    @Test
    public void anotherDayKeepsTheHourAndMinuteAndOffersAllMinutes() {
        long nextDay = AppConfig.startTime + 24 * 3600 * 1000L;
        CustomTimePicker picker = open(R.id.ll_start);
        choose(picker, R.id.wv_day, 1);
        // Once off the first day, the minute wheel has four items.
        assertEquals(4, ((NumberPicker) ((WheelView) picker.findViewById(R.id.wv_minute)).getChildAt(0)).getDisplayedValues().length);
        assertEquals(DateUtils.formatTime("MM月dd日 E HH点mm分", nextDay), label(picker, R.id.rb_start).trim());
        assertEquals(DateUtils.formatTime("MM月dd日 EHH点mm分", nextDay), shown(picker));
    }

    @Test
    public void refusesEqualOrUnsetTimesAndKeepsStartBeforeEnd() {
        long start = AppConfig.startTime;
        // the start moved past the end takes the end along: equal times are refused
        CustomTimePicker picker = open(R.id.ll_start);
        // Index 14 is the last of the 15 days, past the default end, so the end is moved to equal
        // the start.
        choose(picker, R.id.wv_day, 14);
        assertEquals(label(picker, R.id.rb_start), label(picker, R.id.rb_expectedEndTime));
        click(picker.findViewById(R.id.txv_sure));
        // Equal times are refused with this toast, and the dialog stays open.
        assertEquals("请选择合适取还车时间!", toastText());
        assertTrue(picker.isShowing());
        picker.dismiss();

        // the end moved before the start takes the start along
        picker = open(R.id.ll_end);
        // Day 0 puts the end before the start, so the start is moved to match it.
        choose(picker, R.id.wv_day, 0);
        assertEquals(label(picker, R.id.rb_start), label(picker, R.id.rb_expectedEndTime));
        picker.dismiss();
        // Dismissing without confirming leaves AppConfig.startTime unchanged.
        assertEquals(start, AppConfig.startTime);

        // An end of 0 counts as unset, so confirming asks for the return time.
        AppConfig.expectedEndTime = 0;
        picker = open(R.id.ll_end);
        click(picker.findViewById(R.id.txv_sure));
        assertEquals("请选择还车时间!", toastText());
        assertTrue(picker.isShowing());
    }
}
