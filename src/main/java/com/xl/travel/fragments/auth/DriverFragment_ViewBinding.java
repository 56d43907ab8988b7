/*
 * ButterKnife binding for DriverFragment. It assigns the main and vice driver image views to the
 * fragment's fields, and routes clicks on them and on the submit text to onViewClicked(View). Each
 * listener is debounced. The three views are kept so unbind can remove their listeners and clear
 * the fields, and a second unbind throws IllegalStateException.
 */
package com.xl.travel.fragments.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xl.travel.R;

public class DriverFragment_ViewBinding implements Unbinder {
    private DriverFragment target;

    /**
     * Kept only so unbind can detach their click listeners.
     */
    private View imgvDriverMainView;
    private View imgvDriverViceView;
    private View txvSubmitView;

    @UiThread
    public DriverFragment_ViewBinding(final DriverFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the view is missing; the message names both the field and the method bound to
        // it.
        view = Utils.findRequiredView(source, R.id.imgv_driver_main, "field 'imgvDriverMain' and method 'onViewClicked'");
        target.imgvDriverMain = Utils.castView(view, R.id.imgv_driver_main, "field 'imgvDriverMain'", ImageView.class);
        imgvDriverMainView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the next frame after a
        // handled click, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgv_driver_vice, "field 'imgvDriverVice' and method 'onViewClicked'");
        target.imgvDriverVice = Utils.castView(view, R.id.imgv_driver_vice, "field 'imgvDriverVice'", ImageView.class);
        imgvDriverViceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The submit view has no field in the fragment, so only its click is bound.
        view = Utils.findRequiredView(source, R.id.txv_submit, "method 'onViewClicked'");
        txvSubmitView = view;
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
        DriverFragment target = this.target;
        // The target is cleared first, so a second unbind fails here before touching views that
        // were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgvDriverMain = null;
        target.imgvDriverVice = null;

        imgvDriverMainView.setOnClickListener(null);
        imgvDriverMainView = null;
        imgvDriverViceView.setOnClickListener(null);
        imgvDriverViceView = null;
        txvSubmitView.setOnClickListener(null);
        txvSubmitView = null;
    }
}
