/*
 * Binds a model row holder's name label and clickable container from the item view by id, and
 * releases both on unbind. The stored holder is cleared first, so a repeated unbind throws instead
 * of running twice.
 */
package com.xl.travel.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xl.travel.R;

public class CarModelAdapter$ModelViewHolder_ViewBinding implements Unbinder {
  private CarModelAdapter.ModelViewHolder target;

  @UiThread
  public CarModelAdapter$ModelViewHolder_ViewBinding(CarModelAdapter.ModelViewHolder target,
      View source) {
    this.target = target;

    target.txvModel = Utils.findRequiredViewAsType(source, R.id.txv_model, "field 'txvModel'", TextView.class);
    // The string only labels the field in the error thrown when this LinearLayout is not found.
    target.llModel = Utils.findRequiredViewAsType(source, R.id.ll_model, "field 'llModel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarModelAdapter.ModelViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvModel = null;
    target.llModel = null;
  }
}
