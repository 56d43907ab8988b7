/*
 * Works out an earliest selectable time, which is now plus a preparation delay rounded up to a
 * quarter hour. From it, this code derives the date, hour and minute option strings of a picker,
 * and it also provides helpers that parse and format timestamps and describe spans in days and
 * hours. getDateOption, getHourOption and getMinuteOption each recompute getDefaultTime, so their
 * options agree only while the clock stays within the same quarter hour across the calls. Strings
 * from getDateOption are the keys the other two parse. All formatting uses AppContants.LOCALE.
 */
package com.xl.travel.utils;

import com.xl.travel.AppConfig;
import com.xl.travel.AppContants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateUtils {
    public static final String FORMAT_TIME_CHOSE = "E HH:mm";
    public static final String FORMAT_DATE_CHOSE = "MM月dd日";
    public static final String FORMAT_DATE_OPTION = "MM月dd日 E";
    public static final String FORMAT_HOUR_OPTION = "HH点";
    public static final String FORMAT_MINUTE_OPTION = "mm分";
    public static final String FORMAT_DATE_PICKER = "MM月dd日 E HH点mm分";
    public static final String FORMAT_TIME_DETAIL = "MM月dd日 E HH:mm";
    public static final String FORMAT_TIME_SHOW = "MM月dd日 HH:mm";
    public static final String FORMAT_TIME_WALLET = " yyyy/MM/dd HH:mm:ss";
    public static final String FORMAT_TIME_SUBSCRIBE = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_TIME_SELECT = "yyyy MM月dd日 EHH点mm分";
    public static final String FORMAT_TIME_ORDER = "yyyy.MM.dd HH:mm";


    public static final int MAX_DAY = 15;
    public static final int DEFAULT_DAY = 2;


    /*
    获取日期选择的时间
     */
    public static long getTimestemp(String formatPattern, String time) {
        // Precondition: time must match formatPattern; if parsing fails, the trace is printed and
        // date stays null when getTime() is called.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatPattern, AppContants.LOCALE);
        Date date = null;
        try {
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }


    /*
    时间戳格式化
     */
    public static String formatTime(String formatPattern, long timestemp) {
        Date date = new Date(timestemp);
        SimpleDateFormat sdf = new SimpleDateFormat(formatPattern, AppContants.LOCALE);
        return sdf.format(date);
    }

    /*
     预约时间获取
     */
    public static long getDefaultTime() {
        Calendar calendar;//　获取系统的日期//
        int prepareTime = AppContants.ORDER_PREPARETIME;
        // Preparation minutes come from the loaded order configuration when present, otherwise
        // from AppContants.ORDER_PREPARETIME.
        if (AppConfig.orderConfingModel != null){
            prepareTime = AppConfig.orderConfingModel.getPrepareTime();
        }
        int year, month, day, hour, minute;
        long timestemp = prepareTime * 60 * 1000 + new Date().getTime();

        calendar = Calendar.getInstance(); //初始化日期
        calendar.setTimeInMillis(timestemp);
        year = calendar.get(Calendar.YEAR);    //年份
        month = calendar.get(Calendar.MONTH) + 1;    //月份
        day = calendar.get(Calendar.DAY_OF_MONTH); //月中的某一天
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        // Rounds up to the next quarter hour: 10:07 becomes 10:15, 10:30 stays, and 10:46 becomes
        // 11:00. A minute of exactly 0 becomes 15, so 10:00 becomes 10:15.
        if (minute <= 15) {
            minute = 15;
        } else if (minute <= 30) {
            minute = 30;
        } else if (minute <= 45) {
            minute = 45;
        } else {
            hour = hour + 1;
            minute = 0;
            // Passing midnight is handled by hand: the day is checked against the month length,
            // including February in leap years. Only December, a 31-day month, wraps to January
            // and increments the year.
            if (hour >= 24) {
                hour = 0;
                day++;
                if (day > 31 && (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12)) {
                    month = month + 1;
                    if (month > 12) {
                        month = 1;
                        year++;
                    }
                    day = 1;
                } else if (day > 30 && (month == 4 || month == 6 || month == 9 || month == 11)) {
                    month = month + 1;
                    day = 1;
                } else if (month == 2) {
                    if (isLeapYear(year)) {
                        if (day > 29) {
                            month = month + 1;
                            day = 1;
                        }
                    } else {
                        if (day > 28) {
                            month = month + 1;
                            day = 1;
                        }
                    }
                }
            }
        }

        // Rebuilding the time from its fields drops seconds and milliseconds; the lenient parse
        // accepts unpadded numbers such as "9:0".
        String defaultTime = String.format(AppContants.LOCALE, "%d-%d-%d %d:%d",
                year, month, day, hour, minute);

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", AppContants.LOCALE);
        try {
            Date date = format.parse(defaultTime);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only when parsing the rebuilt text fails.
        return 0;
    }

    public static long getDefaultEndTime() {
        // 2 * 24 * 60 * 60 * 1000 = 172,800,000 ms, which is two days after the default time.
        return getDefaultTime() + DEFAULT_DAY * 24 * 60 * 60 * 1000;
    }


    public static List<String> getDateOption() {
        List<String> dateList = new ArrayList<>();
        String time;
        // i * 24 * 60 * 60 * 1000 is int arithmetic and stays below Integer.MAX_VALUE only while i
        // ≤ 24, so MAX_DAY must not exceed 25.
        for (int i = 0; i < MAX_DAY; i++) {
            time = formatTime(FORMAT_DATE_OPTION, getDefaultTime()
                    + i * 24 * 60 * 60 * 1000);
            dateList.add(time);
        }
        return dateList;
    }

    public static List<String> getHourOption(String key) {
        List<String> hourList = new ArrayList<>();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FORMAT_DATE_OPTION, AppContants.LOCALE);
        Calendar optionCalendar = Calendar.getInstance();
        Date date = null;
        try {
            // The key carries no year, so only its day of month is compared; on a parse failure,
            // optionCalendar keeps the current time.
            date = simpleDateFormat.parse(key);
            optionCalendar.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int day = optionCalendar.get(Calendar.DAY_OF_MONTH);

        int hour;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getDefaultTime());
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Example: a default time of 14:30 on the chosen day gives "14点" through "23点" (10
        // entries); any other day gives all 24 hours from "00点".
        if (day != calendar.get(Calendar.DAY_OF_MONTH)) {
            hour = 0;
        }

        for (int i = hour; i < 24; i++) {
            String time = String.format(AppContants.LOCALE, "%02d点", i);
            hourList.add(time);
        }
        return hourList;
    }

    public static List<String> getMinuteOption(String date, String hour) {
        List<String> minuteList = new ArrayList<>();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FORMAT_DATE_OPTION, AppContants.LOCALE);
        Calendar optionCalendar = Calendar.getInstance();
        Date dateTime;
        try {
            dateTime = simpleDateFormat.parse(date);
            optionCalendar.setTime(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        int day = optionCalendar.get(Calendar.DAY_OF_MONTH);
        // Hour strings look like "09点" from getHourOption; the first two characters give 9.
        int optionHour = Integer.valueOf(hour.substring(0,2));

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getDefaultTime());
        int dayCurrent = calendar.get(Calendar.DAY_OF_MONTH);
        int hourCurrent = calendar.get(Calendar.HOUR_OF_DAY);
        int minuteCurrent = calendar.get(Calendar.MINUTE);

        // getDefaultTime always yields minute 0, 15, 30 or 45. On the same day and hour, 15 gives
        // 15/30/45, 30 gives 30/45, and 45 gives only 45.
        if (day != dayCurrent || optionHour != hourCurrent || minuteCurrent == 0) {
            minuteList.add("00分");
            minuteList.add("15分");
            minuteList.add("30分");
            minuteList.add("45分");
        } else {
            if (minuteCurrent <= 15) {
                minuteList.add("15分");
                minuteList.add("30分");
                minuteList.add("45分");
            } else if (minuteCurrent <= 30) {
                minuteList.add("30分");
                minuteList.add("45分");
            } else if (minuteCurrent <= 45) {
                minuteList.add("45分");
            }
        }

        return minuteList;
    }

    public static long getSeleteTime(String time) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        // time is expected as "MM月dd日 EHH点mm分". A month earlier than the current one is taken as
        // next year, as when "01月" is chosen in December.
        int selectMonth = Integer.valueOf(time.substring(0, time.indexOf("月")));
        if (selectMonth < month) {
            year = year + 1;
        }
        // Prefixing the year makes the text match FORMAT_TIME_SELECT.
        time = String.format(AppContants.LOCALE, "%d %s", year, time);
        return getTimestemp(FORMAT_TIME_SELECT, time);
    }

    public static long getDifferentHour(long start, long end) {
        if (end <= start) {
            return 0;
        }
        // Example: a 30-hour span is 30 whole hours, and 30 % 24 leaves 6.
        long hours = (end - start) / (3600 * 1000);
        return hours % 24;
    }

    public static long getDifferentDay(long start, long end) {
        if (end <= start) {
            return 0;
        }
        // Whole days only; the remainder is truncated, so 47 hours counts as 1 day.
        return (end - start) / (3600 * 24 * 1000);
    }

    public static String getDifferentTime(long start, long end) {
        // Examples: 30 hours gives "1天6小时", exactly 24 hours gives "1天", and 5 hours gives "5小时".
        // Under an hour, both values are 0, so "0小时" is overwritten by "0天".
        String time = "0天";
        if (end > start) {
            long day = getDifferentDay(start, end);
            long hour = getDifferentHour(start, end);
            if (0 == day) {
                time = String.format(AppContants.LOCALE, "%d小时", hour);
            }
            if (0 == hour) {
                time = String.format(AppContants.LOCALE, "%d天", day);
            }
            if (0 != day && 0 != hour) {
                time = String.format(AppContants.LOCALE, "%d天%d小时", day, hour);
            }
        }
        return time;
    }

    /**
     * 功能描述：判断输入年份是否为闰年<br>
     * 输入参数：@param year 年份<br>
     * 输入参数：@return 是否为闰年<br>
     */
    public static boolean isLeapYear(int year) {
        // Gregorian rule: divisible by 4 but not by 100, or divisible by 400.
        return (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
    }
}
