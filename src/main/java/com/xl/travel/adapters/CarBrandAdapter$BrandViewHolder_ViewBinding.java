/*
 * Binds the logo image, name text and row container of a brand row holder by id, and releases them
 * on unbind. Each lookup fails at once if its id is missing or the view has another type. unbind
 * clears the stored holder, so a second call throws.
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

public class CarBrandAdapter$BrandViewHolder_ViewBinding implements Unbinder {
  private CarBrandAdapter.BrandViewHolder target;

  @UiThread
  public CarBrandAdapter$BrandViewHolder_ViewBinding(CarBrandAdapter.BrandViewHolder target,
      View source) {
    this.target = target;

    target.imgvBrand = Utils.findRequiredViewAsType(source, R.id.imgv_brand, "field 'imgvBrand'", ImageView.class);
    target.txvBrand = Utils.findRequiredViewAsType(source, R.id.txv_brand, "field 'txvBrand'", TextView.class);
    target.llBrand = Utils.findRequiredViewAsType(source, R.id.ll_brand, "field 'llBrand'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarBrandAdapter.BrandViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing the fields is what makes any later unbind call fail.
    this.target = null;

    target.imgvBrand = null;
    target.txvBrand = null;
    target.llBrand = null;
  }
}
