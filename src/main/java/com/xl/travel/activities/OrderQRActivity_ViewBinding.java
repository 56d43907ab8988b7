/*
 * Assigns an OrderQRActivity's three view fields from lookups by id and sends clicks on the back
 * view to onViewClicked; unbind reverses both. The back view has no activity field and is held
 * here only so unbind can remove its listener.
 */
package com.xl.travel.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xl.travel.R;
import com.xl.travel.views.CustomTittleLayout;

public class OrderQRActivity_ViewBinding implements Unbinder {
    private OrderQRActivity target;
    private View imgvBackView;

    @UiThread
    public OrderQRActivity_ViewBinding(OrderQRActivity target) {
        // Searching from the decor view means the ids may sit anywhere in the activity's view
        // tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderQRActivity_ViewBinding(final OrderQRActivity target, View source) {
        this.target = target;

        View view;
        target.txvHint = Utils.findRequiredViewAsType(source, R.id.txv_hint, "field 'txvHint'", TextView.class);
        target.imgQr = Utils.findRequiredViewAsType(source, R.id.img_qr, "field 'imgQr'", ImageView.class);
        target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_tittle, "field 'llTittle'", CustomTittleLayout.class);
        view = Utils.findRequiredView(source, R.id.imgv_back, "method 'onViewClicked'");
        imgvBackView = view;
        // The handler takes no arguments, so the clicked view is not passed on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderQRActivity target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txvHint = null;
        target.imgQr = null;
        target.llTittle = null;

        imgvBackView.setOnClickListener(null);
        imgvBackView = null;
    }
}
