/*
 * A dialog at the bottom of the screen for choosing a pickup time and a return time with day, hour
 * and minute wheels; two radio buttons choose which of the two times the wheels edit. Each onStart
 * reloads both times from AppConfig and rebuilds the option lists, so edits from an earlier
 * showing are dropped unless doConfirm passed them out; this class only reads AppConfig. initData,
 * initView and initEvent must run in that order: initView positions the wheels using the lists and
 * adapters from initData, and initEvent's listeners index into those same lists. Every wheel
 * change ends in changeSelectTime, which updates startTime or expectedEndTime, keeps the start no
 * later than the end and refreshes the duration labels.
 */
package com.xl.travel.views;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.xl.travel.AppConfig;
import com.xl.travel.AppContants;
import com.xl.travel.R;
import com.xl.travel.adapters.DateWheelAdapter;
import com.xl.travel.utils.DateUtils;
import com.xl.travel.utils.TUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomTimePicker extends AlertDialog {


    @BindView(R.id.txv_selet_day)
    TextView txvSeletDay;
    @BindView(R.id.wv_day)
    WheelView wvDay;
    @BindView(R.id.txv_selet_hour)
    TextView txvSeletHour;
    @BindView(R.id.wv_hour)
    WheelView wvHour;
    @BindView(R.id.wv_minute)
    WheelView wvMinute;
    @BindView(R.id.rb_start)
    RadioButton rbStart;
    @BindView(R.id.rb_expectedEndTime)
    RadioButton rbExpectedEndTime;

    private Context mContext;
    private OnPickerClickListener onPickerClickListener;

    /**
     * Options shown in each wheel. They are cleared and refilled in place, and wheel positions are
     * read as indexes into them.
     */
    private List<String> dayOptionsItems;
    private List<String> hourOptionsItems;
    private List<String> minuteOptionsItems;

    /**
     * Chooses which radio button starts checked; set by showPicker before show().
     */
    private boolean isStart = true;
    private long startTime;
    /**
     * A value of 0 means unset, which getSelectTime rejects.
     */
    private long expectedEndTime = 0;

    public CustomTimePicker(@NonNull Context context) {
        super(context, R.style.Dialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_date, null);
        setContentView(rootView);
        ButterKnife.bind(this);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window spans the full display width and is anchored to the bottom.
        int width = mContext.getResources().getDisplayMetrics().widthPixels;
        lp.width = width;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every show, not only the first, so the wheels and times are rebuilt each
        // time the dialog appears.
        initData();
        initView();
        initEvent();
    }

    private void initData() {
        dayOptionsItems = new ArrayList<>();
        hourOptionsItems = new ArrayList<>();
        minuteOptionsItems = new ArrayList<>();
        dayOptionsItems.addAll(DateUtils.getDateOption());
        // Hour options depend on the day, and minute options on the day and hour, so the first
        // entries seed the initial lists; an empty day or hour list would make get(0) throw
        // IndexOutOfBoundsException.
        hourOptionsItems.addAll(DateUtils.getHourOption(dayOptionsItems.get(0)));
        minuteOptionsItems.addAll(DateUtils.getMinuteOption(dayOptionsItems.get(0), hourOptionsItems.get(0)));
        wvDay.setAdapter(new DateWheelAdapter(dayOptionsItems));
        wvHour.setAdapter(new DateWheelAdapter(hourOptionsItems));
        wvMinute.setAdapter(new DateWheelAdapter(minuteOptionsItems));
        // Both times are read from static AppConfig fields on each start.
        startTime = AppConfig.startTime;
        expectedEndTime = AppConfig.expectedEndTime;
    }

    private void initView() {
        if (isStart) {
            rbStart.setChecked(true);
        } else {
            rbExpectedEndTime.setChecked(true);
        }
        rbStart.setText(String.format("取车\n%s", DateUtils.formatTime(DateUtils.FORMAT_DATE_PICKER, startTime)));
        rbExpectedEndTime.setText(String.format("还车\n%s", DateUtils.formatTime(DateUtils.FORMAT_DATE_PICKER, expectedEndTime)));

        // Example: if getDifferentDay returns 2 and getDifferentHour returns 3, the labels read 2天
        // and 3小时. With 0 days, only txvSeletDay is shown, and it carries the hour count even when
        // that count is 0.
        if (DateUtils.getDifferentDay(startTime, expectedEndTime) == 0) {
            txvSeletDay.setVisibility(View.VISIBLE);
            txvSeletHour.setVisibility(View.GONE);
            txvSeletDay.setText(String.format(AppContants.LOCALE, "%d小时", DateUtils.getDifferentHour(startTime, expectedEndTime)));
        } else {
            txvSeletDay.setVisibility(View.VISIBLE);
            txvSeletDay.setText(String.format(AppContants.LOCALE, "%d天", DateUtils.getDifferentDay(startTime, expectedEndTime)));
            if (DateUtils.getDifferentHour(startTime, expectedEndTime) != 0) {
                txvSeletHour.setVisibility(View.VISIBLE);
                txvSeletHour.setText(String.format(AppContants.LOCALE, "%d小时", DateUtils.getDifferentHour(startTime, expectedEndTime)));
            } else {
                txvSeletHour.setVisibility(View.GONE);
            }
        }

        wvDay.setDividerType(WheelView.DividerType.WRAP);
        wvHour.setDividerType(WheelView.DividerType.WRAP);
        wvMinute.setDividerType(WheelView.DividerType.WRAP);

        wvDay.setLineSpacingMultiplier(2f);
        wvHour.setLineSpacingMultiplier(2f);
        wvMinute.setLineSpacingMultiplier(2f);

        wvDay.setTextSize(14);
        wvHour.setTextSize(14);
        wvMinute.setTextSize(14);

        wvDay.setCyclic(false);
        wvHour.setCyclic(false);
        wvMinute.setCyclic(false);

        // The wheels show the checked end's time, with the hour and minute options of its day.
        new OnButtonClickListener().onCheckedChanged(rbStart.isChecked() ? rbStart : rbExpectedEndTime, true);

        // The listeners are attached after the setChecked call above, so the initial check does
        // not fire them; the explicit call above does that work once. Each button gets its own
        // instance, and the one being unchecked receives isChecked false and does nothing.
        rbStart.setOnCheckedChangeListener(new OnButtonClickListener());
        rbExpectedEndTime.setOnCheckedChangeListener(new OnButtonClickListener());
    }

    private void initEvent() {
        wvDay.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The current hour and minute text is read before the lists are cleared, because
                // afterwards the wheel positions would index into the new lists.
                String hour = hourOptionsItems.get(wvHour.getCurrentItem());
                String minute = minuteOptionsItems.get(wvMinute.getCurrentItem());
                hourOptionsItems.clear();
                hourOptionsItems.addAll(DateUtils.getHourOption(dayOptionsItems.get(index)));
                wvHour.setAdapter(new DateWheelAdapter(hourOptionsItems));
                // Only choosing the first day resets the hour and minute to the top of the new
                // lists. Other days, which offer every hour and minute, keep the chosen ones.
                wvHour.setCurrentItem(index == 0 ? 0 : hourOptionsItems.indexOf(hour));
                minuteOptionsItems.clear();
                // Minute options are built for the new day and the hour just positioned, so they
                // match what the hour wheel shows.
                minuteOptionsItems.addAll(DateUtils.getMinuteOption(dayOptionsItems.get(index), hourOptionsItems.get(wvHour.getCurrentItem())));
                wvMinute.setAdapter(new DateWheelAdapter(minuteOptionsItems));
                wvMinute.setCurrentItem(index == 0 ? 0 : minuteOptionsItems.indexOf(minute));
                changeSelectTime();
            }
        });

        wvHour.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                minuteOptionsItems.clear();
                minuteOptionsItems.addAll(DateUtils.getMinuteOption(dayOptionsItems.get(wvDay.getCurrentItem()), hourOptionsItems.get(wvHour.getCurrentItem())));
                wvMinute.setAdapter(new DateWheelAdapter(minuteOptionsItems));
                // Choosing the first hour resets the minute wheel to the top; for other hours no
                // position is set here.
                if (index == 0) {
                    wvMinute.setCurrentItem(0);
                }
                changeSelectTime();
            }
        });

        wvMinute.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                changeSelectTime();
            }
        });
    }

    private void changeSelectTime() {
        String selectDate = dayOptionsItems.get(wvDay.getCurrentItem());
        String selectHour = hourOptionsItems.get(wvHour.getCurrentItem());
        String selectMinute = minuteOptionsItems.get(wvMinute.getCurrentItem());
        // The three option strings are joined and parsed by DateUtils.getSeleteTime, so the option
        // text must be in the form that parser expects.
        String timeString = String.format("%s%s%s", selectDate, selectHour, selectMinute);
        String showString = String.format("%s\n%s %s%s", rbStart.isChecked() ? mContext.getString(R.string.time_start) : mContext.getString(R.string.time_end), selectDate, selectHour, selectMinute);
        if (rbStart.isChecked()) {
            rbStart.setText(showString);
            startTime = DateUtils.getSeleteTime(timeString);
            // Moving the start past the end drags the end to the same instant and hides the
            // duration. For example, a start set to 15:00 with the end at 14:00 leaves both at
            // 15:00, which getSelectTime then refuses as equal.
            if (startTime > this.expectedEndTime) {
                this.expectedEndTime = startTime;
                rbExpectedEndTime.setText(String.format("%s\n%s %s%s", mContext.getString(R.string.time_end), selectDate, selectHour, selectMinute));
                txvSeletDay.setVisibility(View.GONE);
                txvSeletHour.setVisibility(View.GONE);
                return;
            }
        }
        if (rbExpectedEndTime.isChecked()) {
            rbExpectedEndTime.setText(showString);
            this.expectedEndTime = DateUtils.getSeleteTime(timeString);
            // In the same way, an end set earlier than the start pulls the start back to it and
            // hides the duration labels.
            if (this.expectedEndTime < this.startTime) {
                this.startTime = expectedEndTime;
                rbStart.setText(String.format("%s\n%s %s%s", mContext.getString(R.string.time_start), selectDate, selectHour, selectMinute));
                txvSeletDay.setVisibility(View.GONE);
                txvSeletHour.setVisibility(View.GONE);
                return;
            }
        }
        long difDay = DateUtils.getDifferentDay(startTime, expectedEndTime);
        long difHour = DateUtils.getDifferentHour(startTime, expectedEndTime);
        // With 0 days and 0 hours both labels are hidden; with 0 days the hours go in txvSeletDay;
        // otherwise the days go there and any non-zero hours go in txvSeletHour.
        if (difDay == 0) {
            txvSeletDay.setVisibility(View.VISIBLE);
            txvSeletHour.setVisibility(View.GONE);
            if (difHour == 0) {
                txvSeletDay.setVisibility(View.GONE);
            } else {
                txvSeletDay.setText(String.format(AppContants.LOCALE, "%d小时", difHour));
            }
        } else {
            txvSeletDay.setVisibility(View.VISIBLE);
            txvSeletDay.setText(String.format(AppContants.LOCALE, "%d天", difDay));
            if (difHour == 0) {
                txvSeletHour.setVisibility(View.GONE);
            } else {
                txvSeletHour.setVisibility(View.VISIBLE);
                txvSeletHour.setText(String.format(AppContants.LOCALE, "%d小时", difHour));
            }
        }
    }

    private void getSelectTime() {
        // The checks run in order: unset start, unset end, then equal times. Each shows its own
        // fail toast and leaves the dialog open. Only a pair that passes all three reaches the
        // listener, and the dialog closes even when no listener is set.
        if (startTime == 0) {
            TUtil.showFailToast(mContext, "请选择取车时间!");
            return;
        }
        if (expectedEndTime == 0) {
            TUtil.showFailToast(mContext, "请选择还车时间!");
            return;
        }
        if (startTime == expectedEndTime) {
            TUtil.showFailToast(mContext, "请选择合适取还车时间!");
            return;
        }
        if (onPickerClickListener != null) {
            onPickerClickListener.doConfirm(startTime, expectedEndTime);
        }
        dismiss();
    }

    public void showPicker(boolean isStart) {
        // isStart takes effect because show() leads to onStart, which reads it in initView.
        this.isStart = isStart;
        show();
    }

    /**
     * Tapping the outside area or cancel closes the dialog without calling the listener; the
     * edited times are replaced at the next onStart.
     */
    @OnClick({R.id.v_outside, R.id.txv_cancle, R.id.txv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txv_cancle:
                dismiss();
                break;
            case R.id.txv_sure:
                getSelectTime();
                break;
            case R.id.v_outside:
                dismiss();
                break;
        }
    }

    public void setOnPickerClickListener(OnPickerClickListener onPickerClickListener) {
        this.onPickerClickListener = onPickerClickListener;
    }

    class OnButtonClickListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                hourOptionsItems.clear();
                minuteOptionsItems.clear();
                // The wheels follow the checked time's date, hour and minute, formatted with the
                // FORMAT_*_OPTION patterns and found by equal text. Those patterns must give
                // strings identical to the option entries, or indexOf returns -1.
                long initTime = R.id.rb_start == buttonView.getId() ? startTime : expectedEndTime;
                String initDate = DateUtils.formatTime(DateUtils.FORMAT_DATE_OPTION, initTime);
                String initHour = DateUtils.formatTime(DateUtils.FORMAT_HOUR_OPTION, initTime);
                String initMinute = DateUtils.formatTime(DateUtils.FORMAT_MINUTE_OPTION, initTime);
                hourOptionsItems.addAll(DateUtils.getHourOption(initDate));
                minuteOptionsItems.addAll(DateUtils.getMinuteOption(initDate, initHour));
                wvHour.setAdapter(new DateWheelAdapter(hourOptionsItems));
                wvMinute.setAdapter(new DateWheelAdapter(minuteOptionsItems));
                // Only the hour and minute lists are rebuilt; the day wheel keeps its list from
                // initData and is only moved.
                wvDay.setCurrentItem(dayOptionsItems.indexOf(initDate));
                wvHour.setCurrentItem(hourOptionsItems.indexOf(initHour));
                wvMinute.setCurrentItem(minuteOptionsItems.indexOf(initMinute));
            }
        }
    }

    public interface OnPickerClickListener {

        /**
         * Receives startTime as takeTime and expectedEndTime as backTime, both non-zero and
         * unequal when called from getSelectTime.
         */
        void doConfirm(long takeTime, long backTime);
    }
}
