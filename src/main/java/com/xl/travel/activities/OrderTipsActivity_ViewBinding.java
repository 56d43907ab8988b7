/*
 * Looks up the title layout and tips text of an OrderTipsActivity and stores them in its fields,
 * then clears them again in unbind. The one-argument constructor searches the activity's whole
 * window decor view, and unbind may run only once.
 */
package com.xl.travel.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xl.travel.R;
import com.xl.travel.views.CustomTittleLayout;

public class OrderTipsActivity_ViewBinding implements Unbinder {
    private OrderTipsActivity target;

    @UiThread
    public OrderTipsActivity_ViewBinding(OrderTipsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderTipsActivity_ViewBinding(OrderTipsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, so a
        // layout lacking either view fails at bind time.
        target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_tittle, "field 'llTittle'", CustomTittleLayout.class);
        target.txvTips = Utils.findRequiredViewAsType(source, R.id.txv_tips, "field 'txvTips'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderTipsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llTittle = null;
        target.txvTips = null;
    }
}
