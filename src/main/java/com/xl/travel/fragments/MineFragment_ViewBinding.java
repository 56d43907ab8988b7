/*
 * Binds MineFragment's seven view fields for ButterKnife and routes clicks from ten views to the
 * fragment's onViewClicked method. The constructor looks up each view by id in the source view and
 * assigns the typed view into the fragment's package-visible fields. It also keeps each clickable
 * view in a private field. unbind, called from the fragment's onDestroyView, nulls those fragment
 * fields and removes every listener this binding set.
 */
package com.xl.travel.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xl.travel.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null here means the bindings were already cleared.
   */
  private MineFragment target;

  /**
   * Each of these holds a view whose listener this binding set, so unbind can remove it. The
   * wallet, order, sub, violation, cs and about views have no fragment field.
   */
  private View txvAuthClick;

  private View txvLoginClick;

  private View rlTittleClick;

  private View txvExitClick;

  private View txvWalletClick;

  private View txvOrderClick;

  private View txvSubClick;

  private View txvViolationClick;

  private View rlCsClick;

  private View txvAboutClick;

  /**
   * Must run on the UI thread. A missing id in source makes the required lookups throw with the
   * description string, and castView throws if the view is not of the field's type.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.imgvHeader = Utils.findRequiredViewAsType(source, R.id.imgv_header, "field 'imgvHeader'", ImageView.class);
    target.txvNick = Utils.findRequiredViewAsType(source, R.id.txv_nick, "field 'txvNick'", TextView.class);
    // Views that are both a field and a click target are found once with findRequiredView and then
    // cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.txv_auth, "field 'txvAuth' and method 'onViewClicked'");
    target.txvAuth = Utils.castView(view, R.id.txv_auth, "field 'txvAuth'", TextView.class);
    txvAuthClick = view;
    // All ten listeners call the same method with the clicked view, and the fragment switches on
    // its id. The debouncing base class suppresses a second tap that arrives in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txv_login, "field 'txvLogin' and method 'onViewClicked'");
    target.txvLogin = Utils.castView(view, R.id.txv_login, "field 'txvLogin'", TextView.class);
    txvLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tittle, "field 'rlTittle' and method 'onViewClicked'");
    target.rlTittle = Utils.castView(view, R.id.rl_tittle, "field 'rlTittle'", RelativeLayout.class);
    rlTittleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_exit, "field 'txvExit' and method 'onViewClicked'");
    target.txvExit = Utils.castView(view, R.id.txv_exit, "field 'txvExit'", TextView.class);
    txvExitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_wallet, "method 'onViewClicked'");
    txvWalletClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_order, "method 'onViewClicked'");
    txvOrderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_sub, "method 'onViewClicked'");
    txvSubClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_violation, "method 'onViewClicked'");
    txvViolationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_cs and txv_about get onViewClicked here, while the fragment's initEvent sets its own
    // listeners on the same ids. Only the later setOnClickListener call stays in effect.
    view = Utils.findRequiredView(source, R.id.rl_cs, "method 'onViewClicked'");
    rlCsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_about, "method 'onViewClicked'");
    txvAboutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException if called again, because target is nulled here before anything
   * else.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgvHeader = null;
    target.txvNick = null;
    target.txvAuth = null;
    target.llUser = null;
    target.txvLogin = null;
    target.rlTittle = null;
    target.txvExit = null;

    // Clearing the listeners releases the anonymous classes that captured the fragment, so the
    // views no longer keep it reachable.
    txvAuthClick.setOnClickListener(null);
    txvAuthClick = null;
    txvLoginClick.setOnClickListener(null);
    txvLoginClick = null;
    rlTittleClick.setOnClickListener(null);
    rlTittleClick = null;
    txvExitClick.setOnClickListener(null);
    txvExitClick = null;
    txvWalletClick.setOnClickListener(null);
    txvWalletClick = null;
    txvOrderClick.setOnClickListener(null);
    txvOrderClick = null;
    txvSubClick.setOnClickListener(null);
    txvSubClick = null;
    txvViolationClick.setOnClickListener(null);
    txvViolationClick = null;
    rlCsClick.setOnClickListener(null);
    rlCsClick = null;
    txvAboutClick.setOnClickListener(null);
    txvAboutClick = null;
  }
}
