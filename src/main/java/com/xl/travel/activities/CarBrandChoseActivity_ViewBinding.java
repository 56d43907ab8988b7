/*
 * Binds CarBrandChoseActivity to its views. The constructor finds six views by id and stores them
 * in the activity's fields. It routes clicks on the back image, the cancel text and the submit
 * text through debounced listeners to onViewClicked, passing the clicked view so the activity can
 * switch on its id. unbind() nulls the fields, removes all three listeners and drops the stored
 * views, and it can run only once per binding.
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

public class CarBrandChoseActivity_ViewBinding implements Unbinder {
  private CarBrandChoseActivity target;

  private View view2131230848;

  private View view2131231144;

  private View view2131231198;

  @UiThread
  public CarBrandChoseActivity_ViewBinding(CarBrandChoseActivity target) {
    // Searches from the decor view; CarBrandChoseActivity binds right after setContentView, so its
    // layout is in place by then.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarBrandChoseActivity_ViewBinding(final CarBrandChoseActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type.
    target.txvTittle = Utils.findRequiredViewAsType(source, R.id.txv_tittle, "field 'txvTittle'", TextView.class);
    target.rclvBrand = Utils.findRequiredViewAsType(source, R.id.rclv_brand, "field 'rclvBrand'", RecyclerView.class);
    target.rclvModel = Utils.findRequiredViewAsType(source, R.id.rclv_model, "field 'rclvModel'", RecyclerView.class);
    target.rlTittle = Utils.findRequiredViewAsType(source, R.id.rl_tittle, "field 'rlTittle'", RelativeLayout.class);
    target.rclvIndex = Utils.findRequiredViewAsType(source, R.id.rclv_index, "field 'rclvIndex'", RecyclerView.class);
    target.rclvSelect = Utils.findRequiredViewAsType(source, R.id.rclv_select, "field 'rclvSelect'", RecyclerView.class);
    // The local view is reused for each clickable view; each one is saved to its own field so
    // unbind() can detach its listener.
    view = Utils.findRequiredView(source, R.id.imgv_back, "method 'onViewClicked'");
    view2131230848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and onViewClicked picks its action from that view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_cancel, "method 'onViewClicked'");
    view2131231144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_submit, "method 'onViewClicked'");
    view2131231198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarBrandChoseActivity target = this.target;
    // Throws on a second call, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTittle = null;
    target.rclvBrand = null;
    target.rclvModel = null;
    target.rlTittle = null;
    target.rclvIndex = null;
    target.rclvSelect = null;

    view2131230848.setOnClickListener(null);
    view2131230848 = null;
    view2131231144.setOnClickListener(null);
    view2131231144 = null;
    view2131231198.setOnClickListener(null);
    view2131231198 = null;
  }
}
