/*
 * Binds the category image and the item container of a category cell holder by id, and clears both
 * on unbind. A lookup fails at bind time if its id is missing or the view has another type. After
 * the first unbind the stored holder is null, so a second call throws.
 */
package com.xl.travel.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xl.travel.R;

public class CarCateAdapter$CarViewHolder_ViewBinding implements Unbinder {
  private CarCateAdapter.CarViewHolder target;

  @UiThread
  public CarCateAdapter$CarViewHolder_ViewBinding(CarCateAdapter.CarViewHolder target,
      View source) {
    this.target = target;

    target.imgvCate = Utils.findRequiredViewAsType(source, R.id.imgv_cate, "field 'imgvCate'", ImageView.class);
    target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarCateAdapter.CarViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgvCate = null;
    target.rl_item = null;
  }
}
