/*
 * Looks up the seven text widgets of a subscription list row by resource id and stores them in the
 * fields of OrderSubAdapter.SubscribeViewHolder. The constructor fills the fields. unbind clears
 * them and the target, and a second unbind throws.
 */
package com.xl.travel.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xl.travel.R;

public class OrderSubAdapter$SubscribeViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; nulled by unbind to mark the binding as released.
   */
  private OrderSubAdapter.SubscribeViewHolder target;

  /**
   * Each lookup throws an exception naming the field when its id is missing or its view has
   * another class, so the row layout must contain all seven ids.
   */
  @UiThread
  public OrderSubAdapter$SubscribeViewHolder_ViewBinding(OrderSubAdapter.SubscribeViewHolder target,
      View source) {
    this.target = target;

    target.txvCate = Utils.findRequiredViewAsType(source, R.id.txv_cate, "field 'txvCate'", TextView.class);
    target.txvState = Utils.findRequiredViewAsType(source, R.id.txv_state, "field 'txvState'", TextView.class);
    target.txvCity = Utils.findRequiredViewAsType(source, R.id.txv_city, "field 'txvCity'", TextView.class);
    target.txvModel = Utils.findRequiredViewAsType(source, R.id.txv_model, "field 'txvModel'", TextView.class);
    target.txvNum = Utils.findRequiredViewAsType(source, R.id.txv_num, "field 'txvNum'", TextView.class);
    target.txvTel = Utils.findRequiredViewAsType(source, R.id.txv_tel, "field 'txvTel'", TextView.class);
    target.txvTime = Utils.findRequiredViewAsType(source, R.id.txv_time, "field 'txvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSubAdapter.SubscribeViewHolder target = this.target;
    // A repeated unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvCate = null;
    target.txvState = null;
    target.txvCity = null;
    target.txvModel = null;
    target.txvNum = null;
    target.txvTel = null;
    target.txvTime = null;
  }
}
