/*
 * Connects a MessageAdapter.MessageViewHolder to the title, date and content text views of its
 * item layout, and later releases them. Each lookup is required, so a layout missing any of the
 * three ids fails when the holder is built. unbind nulls all three fields and throws
 * IllegalStateException when called a second time.
 */
package com.xl.travel.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xl.travel.R;

public class MessageAdapter$MessageViewHolder_ViewBinding implements Unbinder {
  private MessageAdapter.MessageViewHolder target;

  @UiThread
  public MessageAdapter$MessageViewHolder_ViewBinding(MessageAdapter.MessageViewHolder target,
      View source) {
    this.target = target;

    target.txvTittle = Utils.findRequiredViewAsType(source, R.id.txv_tittle, "field 'txvTittle'", TextView.class);
    target.txvDate = Utils.findRequiredViewAsType(source, R.id.txv_date, "field 'txvDate'", TextView.class);
    target.txvContent = Utils.findRequiredViewAsType(source, R.id.txv_content, "field 'txvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAdapter.MessageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTittle = null;
    target.txvDate = null;
    target.txvContent = null;
  }
}
