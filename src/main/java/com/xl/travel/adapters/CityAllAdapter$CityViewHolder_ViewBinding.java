/*
 * Connects a CityAllAdapter.CityViewHolder to the city name and letter caption text views of its
 * item layout, and later releases them. The constructor fills both fields from the source view and
 * fails if either id is missing. unbind nulls both fields.
 */
package com.xl.travel.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xl.travel.R;

public class CityAllAdapter$CityViewHolder_ViewBinding implements Unbinder {
  private CityAllAdapter.CityViewHolder target;

  @UiThread
  public CityAllAdapter$CityViewHolder_ViewBinding(CityAllAdapter.CityViewHolder target,
      View source) {
    this.target = target;

    target.txvCity = Utils.findRequiredViewAsType(source, R.id.txv_city, "field 'txvCity'", TextView.class);
    target.txvCode = Utils.findRequiredViewAsType(source, R.id.txv_code, "field 'txvCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityAllAdapter.CityViewHolder target = this.target;
    // Clearing the target first means a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvCity = null;
    target.txvCode = null;
  }
}
