/*
 * Looks up the three views MessageActivity uses (the message list, its refresh layout and the
 * custom title bar), stores them in the activity's fields, and clears those fields again on
 * unbind. Each lookup is required, so the activity's layout must already be set and contain every
 * id when the constructor runs.
 */
package com.xl.travel.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xl.travel.R;
import com.xl.travel.views.CustomTittleLayout;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // The one-argument form searches the whole window through its decor view, so any view in the
    // activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    target.rclvMessage = Utils.findRequiredViewAsType(source, R.id.rclv_message, "field 'rclvMessage'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_tittle, "field 'llTittle'", CustomTittleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // The first call nulls target, so a second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclvMessage = null;
    target.refreshLayout = null;
    target.llTittle = null;
  }
}
