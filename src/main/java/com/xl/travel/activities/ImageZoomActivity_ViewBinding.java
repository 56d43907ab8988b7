/*
 * Connects ImageZoomActivity's title bar and banner fields to views by id under a source view.
 * unbind clears both fields and can run only once.
 */
package com.xl.travel.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xl.travel.R;
import com.xl.travel.views.CustomTittleTranLayout;
import com.zhouwei.mzbanner.MZBannerView;

public class ImageZoomActivity_ViewBinding implements Unbinder {
  private ImageZoomActivity target;

  @UiThread
  public ImageZoomActivity_ViewBinding(ImageZoomActivity target) {
    // The decor view serves as the source, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageZoomActivity_ViewBinding(ImageZoomActivity target, View source) {
    this.target = target;

    target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_tittle, "field 'llTittle'", CustomTittleTranLayout.class);
    target.mzbannerVp = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mzbannerVp'", MZBannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageZoomActivity target = this.target;
    // A repeat call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTittle = null;
    target.mzbannerVp = null;
  }
}
