/*
 * Connects LoginActivity's view fields and its onViewClicked handler to the views in the
 * activity's layout. The constructor looks up each view by id, assigns it to the matching activity
 * field, and gives every clickable view a debouncing listener that passes the view on to
 * onViewClicked. It keeps its own reference to each clickable view so that unbind can detach them
 * later. unbind clears the activity's fields and all ten listeners, and throws if it is called a
 * second time.
 */
package com.xl.travel.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xl.travel.R;
import com.xl.travel.views.PhoneEditTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * This is set to null by unbind, and that null is what marks the bindings as cleared.
   */
  private LoginActivity target;

  /**
   * These are kept only so unbind can remove their listeners. The first four are also activity
   * fields; the remaining six are bound for clicks alone.
   */
  private View txvSendView;
  private View txvAgreeView;
  private View imgvCloseView;
  private View imgvBackView;
  private View txvLoginSmsView;
  private View txvAccountView;
  private View txvFindView;
  private View txvLoginView;
  private View txvRegeditView;
  private View imgvWxView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The search root is the window's decor view, so every id must already be in the content view.
    // LoginActivity calls setContentView before binding for this reason.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error that is raised when the id is missing or
    // the view has the wrong type.
    target.llSms = Utils.findRequiredViewAsType(source, R.id.ll_sms, "field 'llSms'", LinearLayout.class);
    target.llAccount = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", PhoneEditTextView.class);
    target.editVcode = Utils.findRequiredViewAsType(source, R.id.edit_vcode, "field 'editVcode'", EditText.class);
    // A view that is both a field and a click target is looked up once and then cast, so the field
    // and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.txv_send, "field 'txvSend' and method 'onViewClicked'");
    target.txvSend = Utils.castView(view, R.id.txv_send, "field 'txvSend'", TextView.class);
    txvSendView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a double tap on send or login does not fire two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", PhoneEditTextView.class);
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'editPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txv_agree, "field 'txvAgree' and method 'onViewClicked'");
    target.txvAgree = Utils.castView(view, R.id.txv_agree, "field 'txvAgree'", TextView.class);
    txvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgv_close, "field 'imgvClose' and method 'onViewClicked'");
    target.imgvClose = Utils.castView(view, R.id.imgv_close, "field 'imgvClose'", ImageView.class);
    imgvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgv_back, "field 'imgvBack' and method 'onViewClicked'");
    target.imgvBack = Utils.castView(view, R.id.imgv_back, "field 'imgvBack'", ImageView.class);
    imgvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is looked up only to attach the click listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.txv_login_sms, "method 'onViewClicked'");
    txvLoginSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_account, "method 'onViewClicked'");
    txvAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_find, "method 'onViewClicked'");
    txvFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_login, "method 'onViewClicked'");
    txvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_regedit, "method 'onViewClicked'");
    txvRegeditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgv_wx, "method 'onViewClicked'");
    imgvWxView = view;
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
    LoginActivity target = this.target;
    // A second call would find target null and throw instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views from the layout being torn down.
    target.llSms = null;
    target.llAccount = null;
    target.editPhone = null;
    target.editVcode = null;
    target.txvSend = null;
    target.editAccount = null;
    target.editPwd = null;
    target.txvAgree = null;
    target.imgvClose = null;
    target.imgvBack = null;

    // Each listener captures target, so removing it keeps the views from holding the activity
    // after unbind.
    txvSendView.setOnClickListener(null);
    txvSendView = null;
    txvAgreeView.setOnClickListener(null);
    txvAgreeView = null;
    imgvCloseView.setOnClickListener(null);
    imgvCloseView = null;
    imgvBackView.setOnClickListener(null);
    imgvBackView = null;
    txvLoginSmsView.setOnClickListener(null);
    txvLoginSmsView = null;
    txvAccountView.setOnClickListener(null);
    txvAccountView = null;
    txvFindView.setOnClickListener(null);
    txvFindView = null;
    txvLoginView.setOnClickListener(null);
    txvLoginView = null;
    txvRegeditView.setOnClickListener(null);
    txvRegeditView = null;
    imgvWxView.setOnClickListener(null);
    imgvWxView = null;
  }
}
