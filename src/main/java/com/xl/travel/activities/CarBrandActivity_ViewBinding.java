/*
 * Wires a CarBrandActivity to its views. The constructor finds five views by id and stores them in
 * the activity's fields. It also puts a debounced click listener on the back image, and that
 * listener calls the activity's no-argument onViewClicked(). unbind() reverses both steps by
 * nulling the fields and removing the listener.
 */
package com.xl.travel.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xl.travel.R;

public class CarBrandActivity_ViewBinding implements Unbinder {
  private CarBrandActivity target;

  private View view2131230848;

  @UiThread
  public CarBrandActivity_ViewBinding(CarBrandActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarBrandActivity_ViewBinding(final CarBrandActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.txvTittle = Utils.findRequiredViewAsType(source, R.id.txv_tittle, "field 'txvTittle'", TextView.class);
    target.rclvBrand = Utils.findRequiredViewAsType(source, R.id.rclv_brand, "field 'rclvBrand'", RecyclerView.class);
    target.rclvModel = Utils.findRequiredViewAsType(source, R.id.rclv_model, "field 'rclvModel'", RecyclerView.class);
    target.rlTittle = Utils.findRequiredViewAsType(source, R.id.rl_tittle, "field 'rlTittle'", RelativeLayout.class);
    target.rclvIndex = Utils.findRequiredViewAsType(source, R.id.rclv_index, "field 'rclvIndex'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imgv_back, "method 'onViewClicked'");
    // Kept in a field so unbind() can later remove the listener set below.
    view2131230848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarBrandActivity target = this.target;
    // A second unbind() fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTittle = null;
    target.rclvBrand = null;
    target.rclvModel = null;
    target.rlTittle = null;
    target.rclvIndex = null;

    view2131230848.setOnClickListener(null);
    view2131230848 = null;
  }
}
