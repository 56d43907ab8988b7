/*
 * Checks the rental time helpers against the prepare time held in AppConfig.orderConfingModel. The
 * default start is now plus that prepare time, moved up to a quarter hour, and the default end is
 * two days later. The day, hour and minute pickers begin at that start. A picked text without a
 * year is read into the coming year, and durations are shown as days and hours. prepareTo sets the
 * shared config, and the After method clears it again.
 */
package com.xl.travel.utils;

import com.xl.travel.AppConfig;
import com.xl.travel.beans.OrderConfingModel;

import org.junit.After;
import org.junit.Test;

import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DateUtilsTest {

    /** Sets the prepare time so that now plus it falls on that minute of an hour; answers now plus it. */
    private static long prepareTo(int minute) {
        Calendar now = Calendar.getInstance();
        // The prepare time is 60 to 119 minutes, chosen so its minute lands on the target. At
        // 10:17 with target 5, (5 - 17 + 60) % 60 = 48, so prepare is 108 and now plus it is
        // 12:05.
        int prepare = 60 + (minute - now.get(Calendar.MINUTE) + 60) % 60;
        OrderConfingModel config = new OrderConfingModel();
        config.setPrepareTime(prepare);
        AppConfig.orderConfingModel = config;
        return now.getTimeInMillis() + prepare * 60000L;
    }

    private static int field(long time, int field) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        return c.get(field);
    }

    @After
    public void defaultConfig() {
        AppConfig.orderConfingModel = null;
    }

    @Test
    public void defaultTimesAreThePrepareTimeRoundedUpToAQuarterAndTwoDaysLater() {
        // Pairs of target minute and the quarter it should move up to; 52 wraps to minute 0 of the
        // next hour.
        int[][] minutes = {{5, 15}, {20, 30}, {35, 45}, {52, 0}};
        for (int[] m : minutes) {
            // Now plus prepare, cut to the whole minute; the default start must not be earlier and
            // may be at most 15 minutes later.
            long earliest = prepareTo(m[0]) / 60000 * 60000;
            long start = DateUtils.getDefaultTime();
            assertEquals(m[1], field(start, Calendar.MINUTE));
            assertTrue(start >= earliest && start - earliest <= 15 * 60000);
            assertEquals(start + 2 * 24 * 3600000L, DateUtils.getDefaultEndTime());
        }
    }

    @Test
    public void optionsStartAtTheDefaultTimeAndCoverFifteenDays() {
        // Minute 5 keeps the start in its own hour, while 52 pushes it into the next hour, so both
        // cases are covered.
        for (int minute : new int[]{5, 52}) {
            prepareTo(minute);
            long start = DateUtils.getDefaultTime();
            List<String> days = DateUtils.getDateOption();
            assertEquals(15, days.size());
            assertEquals(DateUtils.formatTime("MM月dd日 E", start), days.get(0));
            assertEquals(DateUtils.formatTime("MM月dd日 E", start + 14 * 24 * 3600000L), days.get(14));
            // The first day's hours begin at the start hour and end at 23, while any later day
            // offers all 24 hours.
            List<String> hours = DateUtils.getHourOption(days.get(0));
            assertEquals(DateUtils.formatTime("HH点", start), hours.get(0));
            assertEquals("23点", hours.get(hours.size() - 1));
            assertEquals(24, DateUtils.getHourOption(days.get(1)).size());
            // Only the first day and hour begin mid-hour; later days list all four quarters.
            List<String> first = DateUtils.getMinuteOption(days.get(0), hours.get(0));
            assertEquals(DateUtils.formatTime("mm分", start), first.get(0));
            assertEquals("45分", first.get(first.size() - 1));
            assertEquals("[00分, 15分, 30分, 45分]", DateUtils.getMinuteOption(days.get(1), hours.get(0)).toString());
        }
    }

    @Test
    public void selectedTimeIsReadInTheComingYear() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 3);
        c.set(Calendar.HOUR_OF_DAY, 9);
        c.set(Calendar.MINUTE, 45);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // A date three days ahead at 09:45 is expected to be read back to the same instant.
        assertEquals(c.getTimeInMillis(), DateUtils.getSeleteTime(DateUtils.formatTime("MM月dd日 E", c.getTimeInMillis()) + "09点45分"));
        // a month before this one is next year's
        c.add(Calendar.DAY_OF_MONTH, -3);
        c.add(Calendar.MONTH, -1);
        // The text carries month, day, weekday, hour and minute, but no year.
        String text = DateUtils.formatTime("MM月dd日 EHH点mm分", c.getTimeInMillis());
        c.add(Calendar.YEAR, 1);
        assertEquals(c.getTimeInMillis(), DateUtils.getSeleteTime(text));
    }

    @Test
    public void differentTimeShowsDaysAndHours() {
        long h = 3600000L;
        // An end at or before the start shows 0 days.
        assertEquals("0天", DateUtils.getDifferentTime(10 * h, 10 * h));
        assertEquals("0天", DateUtils.getDifferentTime(10 * h, 5 * h));
        // Five hours and one minute shows as 5 hours, so partial hours are dropped.
        assertEquals("5小时", DateUtils.getDifferentTime(0, 5 * h + 60000));
        assertEquals("2天", DateUtils.getDifferentTime(0, 48 * h));
        // 27 hours is one day and three hours; whole days, such as 48 hours, omit the hour part.
        assertEquals("1天3小时", DateUtils.getDifferentTime(0, 27 * h));
    }
}
