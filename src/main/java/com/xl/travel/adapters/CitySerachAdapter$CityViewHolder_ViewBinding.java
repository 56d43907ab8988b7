/*
 * Connects a CitySerachAdapter.CityViewHolder to the city text view of its item layout, and later
 * releases it. The constructor fills txvCity from the source view and fails if the id is missing.
 * unbind nulls the field and throws IllegalStateException on a second call.
 */
package com.xl.travel.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xl.travel.R;

public class CitySerachAdapter$CityViewHolder_ViewBinding implements Unbinder {
  private CitySerachAdapter.CityViewHolder target;

  @UiThread
  public CitySerachAdapter$CityViewHolder_ViewBinding(CitySerachAdapter.CityViewHolder target,
      View source) {
    this.target = target;

    target.txvCity = Utils.findRequiredViewAsType(source, R.id.txv_city, "field 'txvCity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CitySerachAdapter.CityViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvCity = null;
  }
}
