/*
 * Connects one car card holder to its picture, name, price and container views, which are looked
 * up by id in the item view and cast to their types. unbind nulls the stored holder before it
 * clears the four fields, so any later call throws IllegalStateException instead of touching a
 * released holder.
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

public class CarInfoAdapter$CarViewHolder_ViewBinding implements Unbinder {
  private CarInfoAdapter.CarViewHolder target;

  @UiThread
  public CarInfoAdapter$CarViewHolder_ViewBinding(CarInfoAdapter.CarViewHolder target,
      View source) {
    this.target = target;

    target.imgvCar = Utils.findRequiredViewAsType(source, R.id.imgv_car, "field 'imgvCar'", ImageView.class);
    target.txvName = Utils.findRequiredViewAsType(source, R.id.txv_name, "field 'txvName'", TextView.class);
    target.txvPrice = Utils.findRequiredViewAsType(source, R.id.txv_price, "field 'txvPrice'", TextView.class);
    // Each lookup fails with an error naming the field if the id is absent or belongs to another
    // view type.
    target.llCar = Utils.findRequiredViewAsType(source, R.id.ll_car, "field 'llCar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarInfoAdapter.CarViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgvCar = null;
    target.txvName = null;
    target.txvPrice = null;
    target.llCar = null;
  }
}
