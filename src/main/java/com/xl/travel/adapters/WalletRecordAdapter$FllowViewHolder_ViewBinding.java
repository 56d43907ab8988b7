/*
 * Looks up the three text views of a wallet record row by id and stores them in the holder's
 * fields, and unbind later sets those fields and its own target to null. The constructor must run
 * first, and a second unbind throws because target is already null.
 */
package com.xl.travel.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xl.travel.R;

public class WalletRecordAdapter$FllowViewHolder_ViewBinding implements Unbinder {
  private WalletRecordAdapter.FllowViewHolder target;

  @UiThread
  public WalletRecordAdapter$FllowViewHolder_ViewBinding(WalletRecordAdapter.FllowViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view found is not a TextView, so the row
    // layout must contain all three.
    target.txvRemark = Utils.findRequiredViewAsType(source, R.id.txv_remark, "field 'txvRemark'", TextView.class);
    target.txvAmount = Utils.findRequiredViewAsType(source, R.id.txv_amount, "field 'txvAmount'", TextView.class);
    target.txvTime = Utils.findRequiredViewAsType(source, R.id.txv_time, "field 'txvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletRecordAdapter.FllowViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvRemark = null;
    target.txvAmount = null;
    target.txvTime = null;
  }
}
