/*
 * Connects CustomDialog's annotated fields and its click handler to views in the dialog's layout,
 * and undoes this on unbind. The one-argument constructor searches the dialog window's decor view,
 * so it only works after setContentView. Both click targets call the same onViewClicked, which
 * tells them apart by view id.
 */
package com.xl.travel.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xl.travel.R;

public class CustomDialog_ViewBinding implements Unbinder {
    private CustomDialog target;

    private View cancelView;
    private View sureView;

    @UiThread
    public CustomDialog_ViewBinding(CustomDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomDialog_ViewBinding(final CustomDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field if the id is
        // missing or the view has another type.
        target.txvTittle = Utils.findRequiredViewAsType(source, R.id.txv_tittle, "field 'txvTittle'", TextView.class);
        target.txvContent = Utils.findRequiredViewAsType(source, R.id.txv_content, "field 'txvContent'", TextView.class);
        target.llCancle = Utils.findRequiredViewAsType(source, R.id.ll_cancle, "field 'llCancle'", LinearLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.txv_cancle, "method 'onViewClicked'");
        cancelView = view;
        // DebouncingOnClickListener ignores further clicks on any bound view until the main thread
        // runs its queued re-enable, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.txv_sure, "method 'onViewClicked'");
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CustomDialog target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.txvTittle = null;
        target.txvContent = null;
        target.llCancle = null;

        // Listeners are removed so the views no longer hold the dialog through the anonymous
        // classes.
        cancelView.setOnClickListener(null);
        cancelView = null;

        sureView.setOnClickListener(null);
        sureView = null;
    }
}
