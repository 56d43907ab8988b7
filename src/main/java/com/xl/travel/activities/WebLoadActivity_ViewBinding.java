/*
 * Binds the web screen's container and title bar into a WebLoadActivity, and sends clicks on the
 * back image to its onViewClicked. The two-argument constructor looks the views up in a given
 * source view, and the one-argument form uses the window decor view. unbind reverses all of this,
 * once.
 */
package com.xl.travel.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xl.travel.R;
import com.xl.travel.views.CustomTittleLayout;

public class WebLoadActivity_ViewBinding implements Unbinder {
  private WebLoadActivity target;

  /**
   * Kept so that unbind can remove the click listener from the back image.
   */
  private View view2131230848;

  @UiThread
  public WebLoadActivity_ViewBinding(WebLoadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebLoadActivity_ViewBinding(final WebLoadActivity target, View source) {
    this.target = target;

    View view;
    target.llWeb = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'llWeb'", LinearLayout.class);
    target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_tittle, "field 'llTittle'", CustomTittleLayout.class);
    view = Utils.findRequiredView(source, R.id.imgv_back, "method 'onViewClicked'");
    view2131230848 = view;
    // The debouncing listener ignores clicks that arrive too soon after one it has handled, so a
    // quick double tap calls onViewClicked only once.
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
    WebLoadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWeb = null;
    target.llTittle = null;

    // Clearing the listener drops the anonymous class's captured reference to the activity.
    view2131230848.setOnClickListener(null);
    view2131230848 = null;
  }
}
