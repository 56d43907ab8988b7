/*
 * Assigns fourteen view fields of an OrderSubmitActivity from lookups by id and sends clicks on
 * the tips, submit and link views to the activity's single onViewClicked handler, which switches
 * on the view id. The three clickable views have no activity fields; they are held here so unbind
 * can detach their listeners. unbind clears every field and listener and may run only once.
 */
package com.xl.travel.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xl.travel.R;
import com.xl.travel.views.CustomTittleLayout;

public class OrderSubmitActivity_ViewBinding implements Unbinder {
    private OrderSubmitActivity target;
    private View txvTipsView;
    private View txvSubmitView;
    private View txvLinkView;

    @UiThread
    public OrderSubmitActivity_ViewBinding(OrderSubmitActivity target) {
        // Searching from the decor view means the ids may sit anywhere in the activity's view
        // tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderSubmitActivity_ViewBinding(final OrderSubmitActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, with an error naming the field, if the id is missing or the
        // view has another type.
        target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_tittle, "field 'llTittle'", CustomTittleLayout.class);
        target.imgvCar = Utils.findRequiredViewAsType(source, R.id.imgv_car, "field 'imgvCar'", ImageView.class);
        target.txvCar = Utils.findRequiredViewAsType(source, R.id.txv_car, "field 'txvCar'", TextView.class);
        target.txvLimit = Utils.findRequiredViewAsType(source, R.id.txv_limit, "field 'txvLimit'", TextView.class);
        target.txvDateStart = Utils.findRequiredViewAsType(source, R.id.txv_date_start, "field 'txvDateStart'", TextView.class);
        target.txvTimeStart = Utils.findRequiredViewAsType(source, R.id.txv_time_start, "field 'txvTimeStart'", TextView.class);
        target.txvAddressStart = Utils.findRequiredViewAsType(source, R.id.txv_address_start, "field 'txvAddressStart'", TextView.class);
        target.txvDateEnd = Utils.findRequiredViewAsType(source, R.id.txv_date_end, "field 'txvDateEnd'", TextView.class);
        target.txvTimeEnd = Utils.findRequiredViewAsType(source, R.id.txv_time_end, "field 'txvTimeEnd'", TextView.class);
        target.txvAddressEnd = Utils.findRequiredViewAsType(source, R.id.txv_address_end, "field 'txvAddressEnd'", TextView.class);
        target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
        target.rclvCost = Utils.findRequiredViewAsType(source, R.id.rclv_cost, "field 'rclvCost'", RecyclerView.class);
        target.txvAmount = Utils.findRequiredViewAsType(source, R.id.txv_amount, "field 'txvAmount'", TextView.class);
        target.txvDay = Utils.findRequiredViewAsType(source, R.id.txv_day, "field 'txvDay'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txv_tips, "method 'onViewClicked'");
        txvTipsView = view;
        // Each listener passes the clicked view on, so the activity's switch can tell tips, submit
        // and link apart; the debouncing base helps keep a double tap on submit from reaching the
        // handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_submit, "method 'onViewClicked'");
        txvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_link, "method 'onViewClicked'");
        txvLinkView = view;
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
        OrderSubmitActivity target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llTittle = null;
        target.imgvCar = null;
        target.txvCar = null;
        target.txvLimit = null;
        target.txvDateStart = null;
        target.txvTimeStart = null;
        target.txvAddressStart = null;
        target.txvDateEnd = null;
        target.txvTimeEnd = null;
        target.txvAddressEnd = null;
        target.cbAgreement = null;
        target.rclvCost = null;
        target.txvAmount = null;
        target.txvDay = null;

        // Detaching the listeners stops the views from holding the anonymous classes that capture
        // the activity.
        txvTipsView.setOnClickListener(null);
        txvTipsView = null;
        txvSubmitView.setOnClickListener(null);
        txvSubmitView = null;
        txvLinkView.setOnClickListener(null);
        txvLinkView = null;
    }
}
