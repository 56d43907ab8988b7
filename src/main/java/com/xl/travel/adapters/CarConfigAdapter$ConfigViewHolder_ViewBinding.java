/*
 * Binds one configuration cell holder to its icon, label and container views, found by id in the
 * item view, and clears them again on unbind. A second unbind throws, because the first one nulls
 * the stored holder.
 */
package com.xl.travel.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xl.travel.R;

public class CarConfigAdapter$ConfigViewHolder_ViewBinding implements Unbinder {
  private CarConfigAdapter.ConfigViewHolder target;

  @UiThread
  public CarConfigAdapter$ConfigViewHolder_ViewBinding(CarConfigAdapter.ConfigViewHolder target,
      View source) {
    this.target = target;

    target.imgvConfig = Utils.findRequiredViewAsType(source, R.id.imgv_config, "field 'imgvConfig'", ImageView.class);
    target.txvConfig = Utils.findRequiredViewAsType(source, R.id.txv_config, "field 'txvConfig'", TextView.class);
    // The string names the field in the error raised when the view is missing or has another type.
    target.rlConfig = Utils.findRequiredViewAsType(source, R.id.rl_config, "field 'rlConfig'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarConfigAdapter.ConfigViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgvConfig = null;
    target.txvConfig = null;
    target.rlConfig = null;
  }
}
