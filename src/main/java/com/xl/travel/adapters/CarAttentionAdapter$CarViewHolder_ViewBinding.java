/*
 * Binds the five views of a followed-car row holder by id, and releases them again on unbind. The
 * constructor runs on the UI thread with the inflated row. unbind may be called only once: it
 * clears the stored holder and throws on a second call.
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

public class CarAttentionAdapter$CarViewHolder_ViewBinding implements Unbinder {
  private CarAttentionAdapter.CarViewHolder target;

  @UiThread
  public CarAttentionAdapter$CarViewHolder_ViewBinding(CarAttentionAdapter.CarViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing from the row layout or the view has
    // another type, rather than leaving a null field to fail later.
    target.imgvCar = Utils.findRequiredViewAsType(source, R.id.imgv_car, "field 'imgvCar'", ImageView.class);
    target.imgvAttent = Utils.findRequiredViewAsType(source, R.id.imgv_attent, "field 'imgvAttent'", ImageView.class);
    target.txvName = Utils.findRequiredViewAsType(source, R.id.txv_name, "field 'txvName'", TextView.class);
    target.txvPrice = Utils.findRequiredViewAsType(source, R.id.txv_price, "field 'txvPrice'", TextView.class);
    target.llCar = Utils.findRequiredViewAsType(source, R.id.ll_car, "field 'llCar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarAttentionAdapter.CarViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what makes a repeat call reach the exception.
    this.target = null;

    target.imgvCar = null;
    target.imgvAttent = null;
    target.txvName = null;
    target.txvPrice = null;
    target.llCar = null;
  }
}
