/*
 * Binds the views of an OrderPayActivity to its fields and sends clicks on three of them to the
 * activity's onViewClicked method, then undoes all of it in unbind. The constructor finds each
 * view by id under the given root and casts it to the field's type. It keeps the three clickable
 * views in its own fields so unbind can detach their listeners later. unbind may run only once,
 * because it clears the target first and a second call throws.
 */
package com.xl.travel.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xl.travel.R;
import com.xl.travel.views.CustomTittleLayout;

public class OrderPayActivity_ViewBinding implements Unbinder {
    private OrderPayActivity target;
    private View txvSubmitView;
    private View rbAliView;
    private View rbWxView;

    @UiThread
    public OrderPayActivity_ViewBinding(OrderPayActivity target) {
        // This form searches from the window's decor view, so every id below must exist somewhere
        // in the activity's full view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
        this.target = target;

        View view;
        target.txvTime = Utils.findRequiredViewAsType(source, R.id.txv_time, "field 'txvTime'", TextView.class);
        target.txvCar = Utils.findRequiredViewAsType(source, R.id.txv_car, "field 'txvCar'", TextView.class);
        target.txvDate = Utils.findRequiredViewAsType(source, R.id.txv_date, "field 'txvDate'", TextView.class);
        target.txvTotal = Utils.findRequiredViewAsType(source, R.id.txv_total, "field 'txvTotal'", TextView.class);
        target.rgPay = Utils.findRequiredViewAsType(source, R.id.rg_pay, "field 'rgPay'", RadioGroup.class);
        // The submit view is both a field and a click source, so it is looked up once, cast
        // separately, and remembered for unbind.
        view = Utils.findRequiredView(source, R.id.txv_submit, "field 'txv_submit' and method 'onViewClicked'");
        target.txv_submit = Utils.castView(view, R.id.txv_submit, "field 'txv_submit'", TextView.class);
        txvSubmitView = view;
        // The listener passes the clicked view on, so onViewClicked can tell submit and the two
        // radio buttons apart by id; the debouncing base suppresses rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_tittle, "field 'llTittle'", CustomTittleLayout.class);
        // The radio buttons have no activity field; only their click is bound, so their reference
        // lives only in this binding.
        view = Utils.findRequiredView(source, R.id.rb_ali, "method 'onViewClicked'");
        rbAliView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_wx, "method 'onViewClicked'");
        rbWxView = view;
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
        OrderPayActivity target = this.target;
        // Clearing target before anything else makes a second unbind fail with this exception
        // instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txvTime = null;
        target.txvCar = null;
        target.txvDate = null;
        target.txvTotal = null;
        target.rgPay = null;
        target.txv_submit = null;
        target.llTittle = null;

        // Listeners are removed before the references are dropped, so the views stop holding the
        // anonymous listeners that capture the activity.
        txvSubmitView.setOnClickListener(null);
        txvSubmitView = null;
        rbAliView.setOnClickListener(null);
        rbAliView = null;
        rbWxView.setOnClickListener(null);
        rbWxView = null;
    }
}
