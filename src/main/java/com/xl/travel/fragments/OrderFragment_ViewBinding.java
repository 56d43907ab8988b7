/*
 * Connects OrderFragment to its inflated layout. The constructor finds each required view by id,
 * casts it into the fragment's fields, and forwards clicks on the turn button to onViewClicked.
 * unbind reverses all of this. It clears the target first, so a second call fails at once instead
 * of touching released views.
 */
package com.xl.travel.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xl.travel.R;

public class OrderFragment_ViewBinding implements Unbinder {
    private OrderFragment target;

    /**
     * Kept so unbind can detach the click listener, since the fragment has no field for this view.
     */
    private View txvTurnView;

    @UiThread
    public OrderFragment_ViewBinding(final OrderFragment target, View source) {
        this.target = target;

        View view;
        target.txvTittle = Utils.findRequiredViewAsType(source, R.id.txv_tittle, "field 'txvTittle'", TextView.class);
        target.rclvOrder = Utils.findRequiredViewAsType(source, R.id.rclv_order, "field 'rclvOrder'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.txv_turn, "method 'onViewClicked'");
        txvTurnView = view;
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
        OrderFragment target = this.target;
        // Clearing target acts as a one-shot guard: each binding may be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txvTittle = null;
        target.rclvOrder = null;
        target.refreshLayout = null;
        target.rlNodata = null;

        txvTurnView.setOnClickListener(null);
        txvTurnView = null;
    }
}
