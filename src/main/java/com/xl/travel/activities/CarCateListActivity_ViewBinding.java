/*
 * Binds four views of CarCateListActivity by id into its fields, searching from the window decor
 * view by default. It sets no click listeners, and unbind() nulls the fields, throwing if it is
 * called a second time.
 */
package com.xl.travel.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xl.travel.R;
import com.xl.travel.views.CustomTittleLayout;

public class CarCateListActivity_ViewBinding implements Unbinder {
  private CarCateListActivity target;

  @UiThread
  public CarCateListActivity_ViewBinding(CarCateListActivity target) {
    // Searches from the decor view, so setContentView must run before binding, as the activity's
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarCateListActivity_ViewBinding(CarCateListActivity target, View source) {
    this.target = target;

    target.txvTittle = Utils.findRequiredViewAsType(source, R.id.txv_tittle, "field 'txvTittle'", TextView.class);
    target.imgvUrl = Utils.findRequiredViewAsType(source, R.id.imgv_url, "field 'imgvUrl'", ImageView.class);
    target.rclvCar = Utils.findRequiredViewAsType(source, R.id.rclv_car, "field 'rclvCar'", RecyclerView.class);
    // Throws unless the view with id ll_tittle is a CustomTittleLayout.
    target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_tittle, "field 'llTittle'", CustomTittleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarCateListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTittle = null;
    target.imgvUrl = null;
    target.rclvCar = null;
    target.llTittle = null;
  }
}
