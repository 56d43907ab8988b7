/*
 * Binds IndexFragment's views to its fields for ButterKnife and wires eight clickable views to the
 * fragment's single onViewClicked handler. The constructor looks up each view in the source view
 * by id, casts it to the field's type and assigns it straight into the fragment's fields, so those
 * fields must be visible from this package. Each clickable view is also kept in a private field
 * here so that unbind can detach its listener later. The constructor must run before the fragment
 * touches the bound fields. unbind may be called only once, and after it the fragment's view
 * fields are null.
 */
package com.xl.travel.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xl.travel.R;
import com.zhouwei.mzbanner.MZBannerView;

public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private IndexFragment target;

  /**
   * Click-bound views are held only so unbind can remove their listeners. Four of them (the notice
   * icon, the start and end rows and the more link) have no matching field on the fragment.
   */
  private View txvCityClick;

  private View txvAddressEndClick;

  private View txvAddressStartClick;

  private View txvSubmitClick;

  private View imgvNoticeClick;

  private View llStartClick;

  private View llEndClick;

  private View txvMoreClick;

  /**
   * Runs on the UI thread. findRequiredView and findRequiredViewAsType throw, naming the field or
   * method from the description string, when an id is absent from source. A layout missing any of
   * these ids therefore fails at bind time rather than later with a null.
   */
  @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener, so that view is looked up
    // once and then cast.
    View view;
    target.rlTittle = Utils.findRequiredViewAsType(source, R.id.rl_tittle, "field 'rlTittle'", RelativeLayout.class);
    target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_tittle, "field 'llTittle'", LinearLayout.class);
    target.txvIndex = Utils.findRequiredViewAsType(source, R.id.txv_index, "field 'txvIndex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_city, "field 'txvCity' and method 'onViewClicked'");
    target.txvCity = Utils.castView(view, R.id.txv_city, "field 'txvCity'", TextView.class);
    txvCityClick = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onViewClicked once. Every listener here forwards the clicked view, and the fragment
    // tells them apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sclvAll = Utils.findRequiredViewAsType(source, R.id.sclv_all, "field 'sclvAll'", ScrollView.class);
    target.txvTimeStart = Utils.findRequiredViewAsType(source, R.id.txv_time_start, "field 'txvTimeStart'", TextView.class);
    target.txvDateStart = Utils.findRequiredViewAsType(source, R.id.txv_date_start, "field 'txvDateStart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_address_end, "field 'txvAddressEnd' and method 'onViewClicked'");
    target.txvAddressEnd = Utils.castView(view, R.id.txv_address_end, "field 'txvAddressEnd'", TextView.class);
    txvAddressEndClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_address_start, "field 'txvAddressStart' and method 'onViewClicked'");
    target.txvAddressStart = Utils.castView(view, R.id.txv_address_start, "field 'txvAddressStart'", TextView.class);
    txvAddressStartClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txvTime = Utils.findRequiredViewAsType(source, R.id.txv_time, "field 'txvTime'", TextView.class);
    target.txvDateEnd = Utils.findRequiredViewAsType(source, R.id.txv_date_end, "field 'txvDateEnd'", TextView.class);
    target.txvTimeEnd = Utils.findRequiredViewAsType(source, R.id.txv_time_end, "field 'txvTimeEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_submit, "field 'txvSubmit' and method 'onViewClicked'");
    target.txvSubmit = Utils.castView(view, R.id.txv_submit, "field 'txvSubmit'", TextView.class);
    txvSubmitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rclvCate = Utils.findRequiredViewAsType(source, R.id.rclv_cate, "field 'rclvCate'", RecyclerView.class);
    target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mMZBanner'", MZBannerView.class);
    target.rclvCar = Utils.findRequiredViewAsType(source, R.id.rclv_car, "field 'rclvCar'", RecyclerView.class);
    target.llCar = Utils.findRequiredViewAsType(source, R.id.ll_car, "field 'llCar'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // These clickable views are needed only for their clicks, so no fragment field is assigned and
    // the description string names only the method.
    view = Utils.findRequiredView(source, R.id.imgv_notice, "method 'onViewClicked'");
    imgvNoticeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start, "method 'onViewClicked'");
    llStartClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end, "method 'onViewClicked'");
    llEndClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_more, "method 'onViewClicked'");
    txvMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Detaches the fragment from this binding. It throws IllegalStateException on a second call,
   * nulls every fragment view field, then clears each stored listener so the views no longer
   * reference the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    IndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so any later call fails the check above.
    this.target = null;

    target.rlTittle = null;
    target.llTittle = null;
    target.txvIndex = null;
    target.txvCity = null;
    target.sclvAll = null;
    target.txvTimeStart = null;
    target.txvDateStart = null;
    target.txvAddressEnd = null;
    target.txvAddressStart = null;
    target.txvTime = null;
    target.txvDateEnd = null;
    target.txvTimeEnd = null;
    target.txvSubmit = null;
    target.rclvCate = null;
    target.mMZBanner = null;
    target.rclvCar = null;
    target.llCar = null;
    target.refreshLayout = null;

    // Removing the listener drops the anonymous class that captured target; otherwise it would
    // keep the fragment reachable from the view tree.
    txvCityClick.setOnClickListener(null);
    txvCityClick = null;
    txvAddressEndClick.setOnClickListener(null);
    txvAddressEndClick = null;
    txvAddressStartClick.setOnClickListener(null);
    txvAddressStartClick = null;
    txvSubmitClick.setOnClickListener(null);
    txvSubmitClick = null;
    imgvNoticeClick.setOnClickListener(null);
    imgvNoticeClick = null;
    llStartClick.setOnClickListener(null);
    llStartClick = null;
    llEndClick.setOnClickListener(null);
    llEndClick = null;
    txvMoreClick.setOnClickListener(null);
    txvMoreClick = null;
  }
}
