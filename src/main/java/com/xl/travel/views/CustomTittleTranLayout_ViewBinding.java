/*
 * Binds a CustomTittleTranLayout. The back icon, right text and right icon are each found once,
 * stored in the target's field, and given a click listener that forwards to target.onViewClicked.
 * The title text and container are only stored. Each lookup is required and throws when the id is
 * absent or the type differs. unbind clears the target's fields and the three listeners, then
 * refuses a second call.
 */
package com.xl.travel.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xl.travel.R;

public class CustomTittleTranLayout_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null as its already-cleared check.
   */
  private CustomTittleTranLayout target;

  /**
   * Held so unbind can detach its listener; the same holds for the two fields below.
   */
  private View view126;

  private View view176;

  private View view199;

  @UiThread
  public CustomTittleTranLayout_ViewBinding(CustomTittleTranLayout target) {
    // Searches the layout itself for the ids.
    this(target, target);
  }

  @UiThread
  public CustomTittleTranLayout_ViewBinding(final CustomTittleTranLayout target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgv_back, "field 'imgvBack' and method 'onViewClicked'");
    target.imgvBack = Utils.castView(view, R.id.imgv_back, "field 'imgvBack'", ImageView.class);
    view126 = view;
    // The debounced listener drops a repeat click that arrives before the main thread re-enables
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txvTittle = Utils.findRequiredViewAsType(source, R.id.txv_tittle, "field 'txvTittle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txv_right, "field 'txvRight' and method 'onViewClicked'");
    target.txvRight = Utils.castView(view, R.id.txv_right, "field 'txvRight'", TextView.class);
    view176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgv_right, "field 'imgvRight' and method 'onViewClicked'");
    target.imgvRight = Utils.castView(view, R.id.imgv_right, "field 'imgvRight'", ImageView.class);
    view199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The container is looked up last and needs no listener.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomTittleTranLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgvBack = null;
    target.txvTittle = null;
    target.txvRight = null;
    target.imgvRight = null;
    target.rlTitle = null;

    // Clearing the listeners stops the views from keeping the target reachable after unbind.
    view126.setOnClickListener(null);
    view126 = null;
    view176.setOnClickListener(null);
    view176 = null;
    view199.setOnClickListener(null);
    view199 = null;
  }
}
