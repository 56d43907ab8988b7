/*
 * Binds UserOrderActivity's list, refresh layout, empty-state view and title layout to its fields.
 * It also sends clicks on the five filter buttons (all, pay, get, sett, complete) to
 * onViewClicked. Each button view is stored so that unbind can remove its listener. unbind then
 * clears every field and marks the binding finished, after which a second call throws.
 */
package com.xl.travel.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xl.travel.R;
import com.xl.travel.views.CustomTittleLayout;

public class UserOrderActivity_ViewBinding implements Unbinder {
    private UserOrderActivity target;

    private View viewRbAll;
    private View viewRbPay;
    private View viewRbGet;
    private View viewRbSett;
    private View viewRbComplete;

    @UiThread
    public UserOrderActivity_ViewBinding(UserOrderActivity target) {
        // With the decor view as the root, ids are resolved across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserOrderActivity_ViewBinding(final UserOrderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType both finds and casts the view. A missing id, or a view of another
        // class, throws with the field name in the message, so the layout and the field types must
        // stay in step.
        target.rclvOrder = Utils.findRequiredViewAsType(source, R.id.rclv_order, "field 'rclvOrder'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
        target.ltTittle = Utils.findRequiredViewAsType(source, R.id.lt_tittle, "field 'ltTittle'", CustomTittleLayout.class);
        // Here the view is looked up only to attach the click listener; the button is not stored
        // on the activity.
        view = Utils.findRequiredView(source, R.id.rb_all, "method 'onViewClicked'");
        viewRbAll = view;
        // The debounced listener ignores clicks that arrive in rapid succession, then passes the
        // view to onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_pay, "method 'onViewClicked'");
        viewRbPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_get, "method 'onViewClicked'");
        viewRbGet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_sett, "method 'onViewClicked'");
        viewRbSett = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_complete, "method 'onViewClicked'");
        viewRbComplete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        UserOrderActivity target = this.target;
        // A null target means unbind has already run, so the IllegalStateException stops a second
        // unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rclvOrder = null;
        target.refreshLayout = null;
        target.rlNodata = null;
        target.ltTittle = null;

        // Each listener is removed before its reference is dropped, so the buttons stop referring
        // back to the activity.
        viewRbAll.setOnClickListener(null);
        viewRbAll = null;
        viewRbPay.setOnClickListener(null);
        viewRbPay = null;
        viewRbGet.setOnClickListener(null);
        viewRbGet = null;
        viewRbSett.setOnClickListener(null);
        viewRbSett = null;
        viewRbComplete.setOnClickListener(null);
        viewRbComplete = null;
    }
}
