/*
 * Binds the single model-name text of a selection row holder by id, and releases it on unbind. The
 * lookup fails at once if the id is missing or the view is not a TextView. unbind clears the
 * stored holder first, so a second call throws.
 */
package com.xl.travel.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xl.travel.R;

public class CarBrandSelectAdapter$BrandViewHolder_ViewBinding implements Unbinder {
  private CarBrandSelectAdapter.BrandViewHolder target;

  @UiThread
  public CarBrandSelectAdapter$BrandViewHolder_ViewBinding(CarBrandSelectAdapter.BrandViewHolder target,
      View source) {
    this.target = target;

    target.txvModel = Utils.findRequiredViewAsType(source, R.id.txv_model, "field 'txvModel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarBrandSelectAdapter.BrandViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvModel = null;
  }
}
