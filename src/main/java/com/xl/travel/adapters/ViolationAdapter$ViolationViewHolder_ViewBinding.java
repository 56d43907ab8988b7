/*
 * Looks up the plate, state and time text views and the container of a violation list row by
 * resource id and stores them in ViolationAdapter.ViolationViewHolder. unbind clears the four
 * fields and the target, and a second call throws.
 */
package com.xl.travel.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xl.travel.R;

public class ViolationAdapter$ViolationViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind nulls it to mark the binding as released.
   */
  private ViolationAdapter.ViolationViewHolder target;

  /**
   * Each lookup throws an exception naming the field if the id is absent from the row or the view
   * is not of the given class.
   */
  @UiThread
  public ViolationAdapter$ViolationViewHolder_ViewBinding(
      ViolationAdapter.ViolationViewHolder target, View source) {
    this.target = target;

    target.txvPlate = Utils.findRequiredViewAsType(source, R.id.txv_plate, "field 'txvPlate'", TextView.class);
    target.txvState = Utils.findRequiredViewAsType(source, R.id.txv_state, "field 'txvState'", TextView.class);
    target.txvTime = Utils.findRequiredViewAsType(source, R.id.txv_time, "field 'txvTime'", TextView.class);
    target.rlVilation = Utils.findRequiredViewAsType(source, R.id.rl_vilation, "field 'rlVilation'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViolationAdapter.ViolationViewHolder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvPlate = null;
    target.txvState = null;
    target.txvTime = null;
    target.rlVilation = null;
  }
}
