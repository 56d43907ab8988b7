/*
 * ButterKnife binding for the order detail screen. It looks up each annotated view by id under a
 * root view, casts it and stores it in the activity's fields, and routes clicks on the submit and
 * tips views to onViewClicked. The constructor must run before those fields are used, and unbind
 * reverses all of it exactly once.
 */
package com.xl.travel.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xl.travel.R;
import com.xl.travel.views.CustomTittleLayout;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  private OrderDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View txvSubmitView;
  private View txvTipsView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Binds against the window's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field if the id is absent from the layout or the view's class
    // does not match.
    target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_tittle, "field 'llTittle'", CustomTittleLayout.class);
    target.txvState = Utils.findRequiredViewAsType(source, R.id.txv_state, "field 'txvState'", TextView.class);
    target.imgvCar = Utils.findRequiredViewAsType(source, R.id.imgv_car, "field 'imgvCar'", ImageView.class);
    target.txvModel = Utils.findRequiredViewAsType(source, R.id.txv_model, "field 'txvModel'", TextView.class);
    target.txvLimit = Utils.findRequiredViewAsType(source, R.id.txv_limit, "field 'txvLimit'", TextView.class);
    target.txvDay = Utils.findRequiredViewAsType(source, R.id.txv_day, "field 'txvDay'", TextView.class);
    target.txvTimeStart = Utils.findRequiredViewAsType(source, R.id.txv_time_start, "field 'txvTimeStart'", TextView.class);
    target.txvAddressStart = Utils.findRequiredViewAsType(source, R.id.txv_address_start, "field 'txvAddressStart'", TextView.class);
    target.txvTimeEnd = Utils.findRequiredViewAsType(source, R.id.txv_time_end, "field 'txvTimeEnd'", TextView.class);
    target.txvAddressEnd = Utils.findRequiredViewAsType(source, R.id.txv_address_end, "field 'txvAddressEnd'", TextView.class);
    target.rclvCost = Utils.findRequiredViewAsType(source, R.id.rclv_cost, "field 'rclvCost'", RecyclerView.class);
    target.txvAmount = Utils.findRequiredViewAsType(source, R.id.txv_amount, "field 'txvAmount'", TextView.class);
    // Fetched untyped first because the same view serves both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.txv_submit, "field 'txvSubmit' and method 'onViewClicked'");
    target.txvSubmit = Utils.castView(view, R.id.txv_submit, "field 'txvSubmit'", TextView.class);
    txvSubmitView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // released, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlMenu = Utils.findRequiredViewAsType(source, R.id.rl_menu, "field 'rlMenu'", RelativeLayout.class);
    target.txvAmountHint = Utils.findRequiredViewAsType(source, R.id.txv_amount_hint, "field 'txvAmountHint'", TextView.class);
    // The tips view has no field; it is found only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.txv_tips, "method 'onViewClicked'");
    txvTipsView = view;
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
    OrderDetailActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTittle = null;
    target.txvState = null;
    target.imgvCar = null;
    target.txvModel = null;
    target.txvLimit = null;
    target.txvDay = null;
    target.txvTimeStart = null;
    target.txvAddressStart = null;
    target.txvTimeEnd = null;
    target.txvAddressEnd = null;
    target.rclvCost = null;
    target.txvAmount = null;
    target.txvSubmit = null;
    target.rlMenu = null;
    target.txvAmountHint = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity.
    txvSubmitView.setOnClickListener(null);
    txvSubmitView = null;
    txvTipsView.setOnClickListener(null);
    txvTipsView = null;
  }
}
