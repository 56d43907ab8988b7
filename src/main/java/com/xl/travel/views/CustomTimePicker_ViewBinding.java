/*
 * Wires a CustomTimePicker to its views. The constructor looks up two radio buttons, two text
 * views and three wheels by id and stores them in the target's fields. It then attaches click
 * handlers to the outside area, cancel and confirm views, and all three forward to
 * target.onViewClicked, which tells them apart by the clicked view. The three clicked views are
 * kept in fields so unbind can detach their listeners. Construct the binding once the target's
 * content exists, and call unbind at most once.
 */
package com.xl.travel.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.xl.travel.R;

public class CustomTimePicker_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and that null is the already-cleared check.
   */
  private CustomTimePicker target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the next two
   * fields.
   */
  private View view5be;

  private View view1fb;

  private View view5a2;

  @UiThread
  public CustomTimePicker_ViewBinding(CustomTimePicker target) {
    // Searches the target's window decor view, so the picker's content must already be set on its
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomTimePicker_ViewBinding(final CustomTimePicker target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // quoted field name goes into the message.
    target.rbStart = Utils.findRequiredViewAsType(source, R.id.rb_start, "field 'rbStart'", RadioButton.class);
    target.rbExpectedEndTime = Utils.findRequiredViewAsType(source, R.id.rb_expectedEndTime, "field 'rbExpectedEndTime'", RadioButton.class);
    target.txvSeletDay = Utils.findRequiredViewAsType(source, R.id.txv_selet_day, "field 'txvSeletDay'", TextView.class);
    target.txvSeletHour = Utils.findRequiredViewAsType(source, R.id.txv_selet_hour, "field 'txvSeletHour'", TextView.class);
    target.wvDay = Utils.findRequiredViewAsType(source, R.id.wv_day, "field 'wvDay'", WheelView.class);
    target.wvHour = Utils.findRequiredViewAsType(source, R.id.wv_hour, "field 'wvHour'", WheelView.class);
    target.wvMinute = Utils.findRequiredViewAsType(source, R.id.wv_minute, "field 'wvMinute'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.v_outside, "method 'onViewClicked'");
    view5be = view;
    // The debouncing listener drops clicks that arrive before the main thread re-enables it after
    // the previous click, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_cancle, "method 'onViewClicked'");
    view1fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_sure, "method 'onViewClicked'");
    view5a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomTimePicker target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbStart = null;
    target.rbExpectedEndTime = null;
    target.txvSeletDay = null;
    target.txvSeletHour = null;
    target.wvDay = null;
    target.wvHour = null;
    target.wvMinute = null;

    // Removing the listeners stops these views from holding a reference back to the target.
    view5be.setOnClickListener(null);
    view5be = null;
    view1fb.setOnClickListener(null);
    view1fb = null;
    view5a2.setOnClickListener(null);
    view5a2 = null;
  }
}
