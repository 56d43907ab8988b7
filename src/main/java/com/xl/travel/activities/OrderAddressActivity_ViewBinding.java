/*
 * Wires OrderAddressActivity's views to its fields and routes taps on the back image to
 * onViewClicked, then undoes both on unbind. The back image is also kept in a field of this class
 * because it carries a click listener that unbind must remove; the other views only fill fields.
 */
package com.xl.travel.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xl.travel.R;

public class OrderAddressActivity_ViewBinding implements Unbinder {
  private OrderAddressActivity target;

  private View imgvBackView;

  @UiThread
  public OrderAddressActivity_ViewBinding(OrderAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderAddressActivity_ViewBinding(final OrderAddressActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so its description names both for
    // the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.imgv_back, "field 'imgvBack' and method 'onViewClicked'");
    target.imgvBack = Utils.castView(view, R.id.imgv_back, "field 'imgvBack'", ImageView.class);
    imgvBackView = view;
    // DebouncingOnClickListener ignores a tap that arrives before the re-enable step queued by the
    // previous tap has run, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.txvTittle = Utils.findRequiredViewAsType(source, R.id.txv_tittle, "field 'txvTittle'", TextView.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
    target.rclvAddress = Utils.findRequiredViewAsType(source, R.id.rclv_address, "field 'rclvAddress'", RecyclerView.class);
    target.txvNothing = Utils.findRequiredViewAsType(source, R.id.txv_nothing, "field 'txvNothing'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgvBack = null;
    target.txvTittle = null;
    target.editAddress = null;
    target.rclvAddress = null;
    target.txvNothing = null;

    // Removing the listener drops the anonymous class, which holds the activity and would
    // otherwise stay reachable through the view.
    imgvBackView.setOnClickListener(null);
    imgvBackView = null;
  }
}
