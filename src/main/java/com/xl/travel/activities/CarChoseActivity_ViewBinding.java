/*
 * Binds CarChoseActivity's annotated view fields by id from a root view and routes clicks on the
 * price, category and brand checkboxes to onViewClicked. Each lookup is required, so a layout
 * missing any of these ids fails while binding with an exception naming the field. unbind reverses
 * this work: it nulls every field on the activity, removes the three click listeners and drops its
 * own reference, so calling it a second time throws.
 */
package com.xl.travel.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xl.travel.R;
import com.xl.travel.views.CustomTittleLayout;

public class CarChoseActivity_ViewBinding implements Unbinder {
  private CarChoseActivity target;

  /**
   * The three click views are kept so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View cbPriceView;

  private View cbCateView;

  private View cbModelView;

  @UiThread
  public CarChoseActivity_ViewBinding(CarChoseActivity target) {
    // With no explicit root, the search starts at the window's decor view, which holds the layout
    // set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarChoseActivity_ViewBinding(final CarChoseActivity target, View source) {
    this.target = target;

    View view;
    target.txvDateStart = Utils.findRequiredViewAsType(source, R.id.txv_date_start, "field 'txvDateStart'", TextView.class);
    target.txvTime = Utils.findRequiredViewAsType(source, R.id.txv_time, "field 'txvTime'", TextView.class);
    target.txvDateEnd = Utils.findRequiredViewAsType(source, R.id.txv_date_end, "field 'txvDateEnd'", TextView.class);
    target.txvTimeStart = Utils.findRequiredViewAsType(source, R.id.txv_time_start, "field 'txvTimeStart'", TextView.class);
    target.txvTimeEnd = Utils.findRequiredViewAsType(source, R.id.txv_time_end, "field 'txvTimeEnd'", TextView.class);
    target.rclvCar = Utils.findRequiredViewAsType(source, R.id.rclv_car, "field 'rclvCar'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_price, "field 'cbPrice' and method 'onViewClicked'");
    // castView checks that the found view is a CheckBox, while the plain view is kept for
    // attaching the listener.
    target.cbPrice = Utils.castView(view, R.id.cb_price, "field 'cbPrice'", CheckBox.class);
    cbPriceView = view;
    // The debouncing listener ignores a tap that arrives before the previous one has been handled,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_cate, "field 'cbCate' and method 'onViewClicked'");
    target.cbCate = Utils.castView(view, R.id.cb_cate, "field 'cbCate'", CheckBox.class);
    cbCateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_model, "field 'cbModel' and method 'onViewClicked'");
    target.cbModel = Utils.castView(view, R.id.cb_model, "field 'cbModel'", CheckBox.class);
    cbModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_tittle, "field 'llTittle'", CustomTittleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarChoseActivity target = this.target;
    // A cleared target means unbind already ran, so a repeat call fails instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvDateStart = null;
    target.txvTime = null;
    target.txvDateEnd = null;
    target.txvTimeStart = null;
    target.txvTimeEnd = null;
    target.rclvCar = null;
    target.refreshLayout = null;
    target.rlNodata = null;
    target.rlList = null;
    target.cbPrice = null;
    target.cbCate = null;
    target.cbModel = null;
    target.llType = null;
    target.llTittle = null;

    cbPriceView.setOnClickListener(null);
    cbPriceView = null;
    cbCateView.setOnClickListener(null);
    cbCateView = null;
    cbModelView.setOnClickListener(null);
    cbModelView = null;
  }
}
