/*
 * Binds OrderBespokeActivity's eight views to its fields and connects six tappable views to the
 * one onViewClicked(View) handler, which switches on the view's id. Each tappable view is kept in
 * a field of this class so unbind can remove its listener. Target is held until unbind, which
 * clears the fields and the listeners and may run only once.
 */
package com.xl.travel.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xl.travel.R;
import com.xl.travel.views.PhoneEditTextView;

public class OrderBespokeActivity_ViewBinding implements Unbinder {
  private OrderBespokeActivity target;

  /**
   * Clickable views remembered for unbind; none of them is assigned to a field of the activity.
   */
  private View imgvBackView;

  private View rlCityView;

  private View rlTimeSView;

  private View rlTimeEView;

  private View rlCarTypeView;

  private View txvSubmitView;

  @UiThread
  public OrderBespokeActivity_ViewBinding(OrderBespokeActivity target) {
    // Searching the decor view covers every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderBespokeActivity_ViewBinding(final OrderBespokeActivity target, View source) {
    this.target = target;

    View view;
    // Field lookups come first. Each throws if its id is missing or the view has another type, so
    // a layout lacking any of them fails here rather than on first use.
    target.txvTittle = Utils.findRequiredViewAsType(source, R.id.txv_tittle, "field 'txvTittle'", TextView.class);
    target.imgvUrl = Utils.findRequiredViewAsType(source, R.id.imgv_url, "field 'imgvUrl'", ImageView.class);
    target.editNum = Utils.findRequiredViewAsType(source, R.id.edit_num, "field 'editNum'", EditText.class);
    target.editTel = Utils.findRequiredViewAsType(source, R.id.edit_tel, "field 'editTel'", PhoneEditTextView.class);
    target.txvCity = Utils.findRequiredViewAsType(source, R.id.txv_city, "field 'txvCity'", TextView.class);
    target.txvTimeS = Utils.findRequiredViewAsType(source, R.id.txv_time_s, "field 'txvTimeS'", TextView.class);
    target.txvTimeE = Utils.findRequiredViewAsType(source, R.id.txv_time_e, "field 'txvTimeE'", TextView.class);
    target.txvCarType = Utils.findRequiredViewAsType(source, R.id.txv_car_type, "field 'txvCarType'", TextView.class);
    // The tapped view is passed on as p0, which lets onViewClicked tell the six sources apart by
    // id.
    view = Utils.findRequiredView(source, R.id.imgv_back, "method 'onViewClicked'");
    imgvBackView = view;
    // A tap that arrives before the re-enable step queued by the previous tap has run is ignored,
    // so a rapid double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_city, "method 'onViewClicked'");
    rlCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two time rows get separate listeners but reach the same case in onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_time_s, "method 'onViewClicked'");
    rlTimeSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_time_e, "method 'onViewClicked'");
    rlTimeEView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_car_type, "method 'onViewClicked'");
    rlCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Submit is wired like the others; the token check and validation happen in the activity.
    view = Utils.findRequiredView(source, R.id.txv_submit, "method 'onViewClicked'");
    txvSubmitView = view;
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
    OrderBespokeActivity target = this.target;
    // The first call nulls target, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTittle = null;
    target.imgvUrl = null;
    target.editNum = null;
    target.editTel = null;
    target.txvCity = null;
    target.txvTimeS = null;
    target.txvTimeE = null;
    target.txvCarType = null;

    // Each saved view has its listener removed, releasing the anonymous classes that hold the
    // activity.
    imgvBackView.setOnClickListener(null);
    imgvBackView = null;
    rlCityView.setOnClickListener(null);
    rlCityView = null;
    rlTimeSView.setOnClickListener(null);
    rlTimeSView = null;
    rlTimeEView.setOnClickListener(null);
    rlTimeEView = null;
    rlCarTypeView.setOnClickListener(null);
    rlCarTypeView = null;
    txvSubmitView.setOnClickListener(null);
    txvSubmitView = null;
  }
}
