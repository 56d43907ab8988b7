/*
 * Looks up each widget of an order list row by its resource id and stores it in the matching field
 * of OrderInfoAdapter.OrderViewHolder. The constructor fills all eight fields from the source
 * view. unbind later sets them back to null, and a binding can be released only once.
 */
package com.xl.travel.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xl.travel.R;

public class OrderInfoAdapter$OrderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, and that marks the binding as
   * released.
   */
  private OrderInfoAdapter.OrderViewHolder target;

  /**
   * Each lookup throws an exception naming the field if the id is missing from the source view or
   * the view is not of the given class, so the row layout must contain all eight ids.
   */
  @UiThread
  public OrderInfoAdapter$OrderViewHolder_ViewBinding(OrderInfoAdapter.OrderViewHolder target,
      View source) {
    this.target = target;

    target.imgvCar = Utils.findRequiredViewAsType(source, R.id.imgv_car, "field 'imgvCar'", ImageView.class);
    target.txvOrder = Utils.findRequiredViewAsType(source, R.id.txv_order, "field 'txvOrder'", TextView.class);
    target.txvManage = Utils.findRequiredViewAsType(source, R.id.txv_manage, "field 'txvManage'", TextView.class);
    target.txvTime = Utils.findRequiredViewAsType(source, R.id.txv_time, "field 'txvTime'", TextView.class);
    target.txvCar = Utils.findRequiredViewAsType(source, R.id.txv_car, "field 'txvCar'", TextView.class);
    target.txvAmount = Utils.findRequiredViewAsType(source, R.id.txv_amount, "field 'txvAmount'", TextView.class);
    target.txvStatus = Utils.findRequiredViewAsType(source, R.id.txv_status, "field 'txvStatus'", TextView.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderInfoAdapter.OrderViewHolder target = this.target;
    // A second unbind finds target already null and throws here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgvCar = null;
    target.txvOrder = null;
    target.txvManage = null;
    target.txvTime = null;
    target.txvCar = null;
    target.txvAmount = null;
    target.txvStatus = null;
    target.llOrder = null;
  }
}
