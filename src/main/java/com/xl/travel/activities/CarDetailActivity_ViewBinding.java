/*
 * Binds CarDetailActivity's annotated fields by looking up each id inside a source view, the
 * window's decor view by default, and sends taps on four views to onViewClicked. Lookups run in
 * the constructor, so the activity's content view must already be set, which is why the activity
 * calls ButterKnife.bind right after setContentView. The four click views are kept in fields so
 * unbind can detach their listeners. After unbind all bound fields are null, and a second unbind
 * throws.
 */
package com.xl.travel.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xl.travel.R;
import com.zhouwei.mzbanner.MZBannerView;

public class CarDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind, so a null target marks the binding as cleared.
   */
  private CarDetailActivity target;

  /**
   * These four fields exist only so unbind can clear the listeners set below.
   */
  private View viewImgvBack;
  private View viewImgvShare;
  private View viewLlAttent;
  private View viewTxvSubmit;

  @UiThread
  public CarDetailActivity_ViewBinding(CarDetailActivity target) {
    // With no source view given, all ids are looked up under the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarDetailActivity_ViewBinding(final CarDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws at bind time if the id is missing from the layout or the view is
    // of another type, naming the field in the message.
    target.rlTittle = Utils.findRequiredViewAsType(source, R.id.rl_tittle, "field 'rlTittle'", RelativeLayout.class);
    target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_tittle, "field 'llTittle'", LinearLayout.class);
    target.txvTittle = Utils.findRequiredViewAsType(source, R.id.txv_tittle, "field 'txvTittle'", TextView.class);
    target.sclvAll = Utils.findRequiredViewAsType(source, R.id.sclv_all, "field 'sclvAll'", NestedScrollView.class);
    target.rlVp = Utils.findRequiredViewAsType(source, R.id.rl_vp, "field 'rlVp'", RelativeLayout.class);
    target.mzbannerVp = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mzbannerVp'", MZBannerView.class);
    target.imgvBanner = Utils.findRequiredViewAsType(source, R.id.imgv_banner, "field 'imgvBanner'", ImageView.class);
    target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
    target.txvCar = Utils.findRequiredViewAsType(source, R.id.txv_car, "field 'txvCar'", TextView.class);
    target.txvPrice = Utils.findRequiredViewAsType(source, R.id.txv_price, "field 'txvPrice'", TextView.class);
    target.txvPosition = Utils.findRequiredViewAsType(source, R.id.txv_position, "field 'txvPosition'", TextView.class);
    target.rclv_cate = Utils.findRequiredViewAsType(source, R.id.rclv_cate, "field 'rclv_cate'", RecyclerView.class);
    // The back icon is both a field and a click target, so it is looked up once, cast, and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.imgv_back, "field 'imgvBack' and method 'onViewClicked'");
    target.imgvBack = Utils.castView(view, R.id.imgv_back, "field 'imgvBack'", ImageView.class);
    viewImgvBack = view;
    // Debouncing listeners ignore a click that arrives before the previous one's re-enable step
    // runs on the main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgv_share, "field 'imgvShare' and method 'onViewClicked'");
    target.imgvShare = Utils.castView(view, R.id.imgv_share, "field 'imgvShare'", ImageView.class);
    viewImgvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txvDescribe = Utils.findRequiredViewAsType(source, R.id.txv_describe, "field 'txvDescribe'", TextView.class);
    target.txvRemark = Utils.findRequiredViewAsType(source, R.id.txv_remark, "field 'txvRemark'", TextView.class);
    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
    target.imagvAttent = Utils.findRequiredViewAsType(source, R.id.imagv_attent, "field 'imagvAttent'", ImageView.class);
    // The attention row has no bound field; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.ll_attent, "method 'onViewClicked'");
    viewLlAttent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_submit, "method 'onViewClicked'");
    viewTxvSubmit = view;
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
    CarDetailActivity target = this.target;
    // A second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so any later call hits the check above.
    this.target = null;

    target.rlTittle = null;
    target.llTittle = null;
    target.txvTittle = null;
    target.sclvAll = null;
    target.rlVp = null;
    target.mzbannerVp = null;
    target.imgvBanner = null;
    target.rlBanner = null;
    target.txvCar = null;
    target.txvPrice = null;
    target.txvPosition = null;
    target.rclv_cate = null;
    target.imgvBack = null;
    target.imgvShare = null;
    target.txvDescribe = null;
    target.txvRemark = null;
    target.llTips = null;
    target.imagvAttent = null;

    // Removing each listener drops its reference to the activity before the stored view is
    // released.
    viewImgvBack.setOnClickListener(null);
    viewImgvBack = null;
    viewImgvShare.setOnClickListener(null);
    viewImgvShare = null;
    viewLlAttent.setOnClickListener(null);
    viewLlAttent = null;
    viewTxvSubmit.setOnClickListener(null);
    viewTxvSubmit = null;
  }
}
