/*
 * Binds the single index label of one row holder by id from the item view and clears it on unbind.
 * The holder reference is nulled first, so calling unbind twice throws IllegalStateException.
 */
package com.xl.travel.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xl.travel.R;

public class CarIndexAdapter$CarViewHolder_ViewBinding implements Unbinder {
  private CarIndexAdapter.CarViewHolder target;

  @UiThread
  public CarIndexAdapter$CarViewHolder_ViewBinding(CarIndexAdapter.CarViewHolder target,
      View source) {
    this.target = target;

    // Binding fails at once if the layout has no TextView with this id.
    target.txvIndex = Utils.findRequiredViewAsType(source, R.id.txv_index, "field 'txvIndex'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarIndexAdapter.CarViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvIndex = null;
  }
}
