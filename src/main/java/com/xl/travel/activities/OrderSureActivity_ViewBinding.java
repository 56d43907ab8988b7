/*
 * Binds the single title bar view of an OrderSureActivity to its ctlTittle field and clears it on
 * unbind. No clicks are bound here, so the binding keeps no view of its own, only the target.
 */
package com.xl.travel.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xl.travel.R;
import com.xl.travel.views.CustomTittleLayout;

public class OrderSureActivity_ViewBinding implements Unbinder {
    private OrderSureActivity target;

    @UiThread
    public OrderSureActivity_ViewBinding(OrderSureActivity target) {
        // Searching from the decor view means the id may sit anywhere in the activity's view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderSureActivity_ViewBinding(OrderSureActivity target, View source) {
        this.target = target;

        target.ctlTittle = Utils.findRequiredViewAsType(source, R.id.ctl_tittle, "field 'ctlTittle'", CustomTittleLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderSureActivity target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ctlTittle = null;
    }
}
