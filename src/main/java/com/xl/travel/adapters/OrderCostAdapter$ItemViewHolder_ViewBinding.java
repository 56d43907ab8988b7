/*
 * Connects an OrderCostAdapter.ItemViewHolder to the name and remark text views of its item
 * layout, and later releases them. The constructor fills both fields from the source view and
 * fails if either id is missing. unbind nulls them and throws IllegalStateException when called a
 * second time.
 */
package com.xl.travel.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xl.travel.R;

public class OrderCostAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private OrderCostAdapter.ItemViewHolder target;

  @UiThread
  public OrderCostAdapter$ItemViewHolder_ViewBinding(OrderCostAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.txvName = Utils.findRequiredViewAsType(source, R.id.txv_name, "field 'txvName'", TextView.class);
    target.txvRemark = Utils.findRequiredViewAsType(source, R.id.txv_remark, "field 'txvRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCostAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvName = null;
    target.txvRemark = null;
  }
}
