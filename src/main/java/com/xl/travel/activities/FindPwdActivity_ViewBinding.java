/*
 * Connects FindPwdActivity's annotated fields to views found by id under a source view. It also
 * attaches click listeners to the send and find views that forward to onViewClicked. unbind
 * reverses this work once, and it clears both the fields and the listeners.
 */
package com.xl.travel.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xl.travel.R;
import com.xl.travel.views.CustomTittleLayout;
import com.xl.travel.views.PhoneEditTextView;

public class FindPwdActivity_ViewBinding implements Unbinder {
  private FindPwdActivity target;

  private View view2131231193;

  private View view2131231165;

  @UiThread
  public FindPwdActivity_ViewBinding(FindPwdActivity target) {
    // The single-argument form uses the window's decor view as the source, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPwdActivity_ViewBinding(final FindPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of the wrong type, and the
    // description string names the field in that error.
    target.txvTittle = Utils.findRequiredViewAsType(source, R.id.txv_tittle, "field 'txvTittle'", TextView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", PhoneEditTextView.class);
    target.editVcode = Utils.findRequiredViewAsType(source, R.id.edit_vcode, "field 'editVcode'", EditText.class);
    // The send view is looked up once and used for both the field and the listener, and it is kept
    // in view2131231193 so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.txv_send, "field 'txvSend' and method 'onViewClicked'");
    target.txvSend = Utils.castView(view, R.id.txv_send, "field 'txvSend'", TextView.class);
    view2131231193 = view;
    // The debouncing listener suppresses rapid repeat clicks and then passes the clicked view on,
    // so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'editPwd'", EditText.class);
    target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_tittle, "field 'llTittle'", CustomTittleLayout.class);
    // txv_find has only a click handler and no field, so it is held solely in view2131231165.
    view = Utils.findRequiredView(source, R.id.txv_find, "method 'onViewClicked'");
    view2131231165 = view;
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
    FindPwdActivity target = this.target;
    // A second call throws because target is cleared first, which makes unbind a one-time
    // operation.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvTittle = null;
    target.editPhone = null;
    target.editVcode = null;
    target.txvSend = null;
    target.editPwd = null;
    target.llTittle = null;

    // Detaching the listeners stops the views from holding references back to the activity.
    view2131231193.setOnClickListener(null);
    view2131231193 = null;
    view2131231165.setOnClickListener(null);
    view2131231165 = null;
  }
}
