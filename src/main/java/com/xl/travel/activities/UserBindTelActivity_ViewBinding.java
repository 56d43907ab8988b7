/*
 * Binds a UserBindTelActivity's title text, phone and code inputs, send view and title layout into
 * its fields, and routes clicks on the send, back and login views to onViewClicked. Each clickable
 * view is kept in its own field so unbind can detach its listener. unbind nulls the target first,
 * then clears the fields and the listeners, and a second call throws.
 */
package com.xl.travel.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xl.travel.R;
import com.xl.travel.views.CustomTittleLayout;
import com.xl.travel.views.PhoneEditTextView;

public class UserBindTelActivity_ViewBinding implements Unbinder {
    private UserBindTelActivity target;

    private View view2131231193;
    private View view2131230848;
    private View view2131231171;

    @UiThread
    public UserBindTelActivity_ViewBinding(UserBindTelActivity target) {
        // The window's decor view is the search root, so the content view must already be set when
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserBindTelActivity_ViewBinding(final UserBindTelActivity target, View source) {
        this.target = target;

        target.txvTittle = Utils.findRequiredViewAsType(source, R.id.txv_tittle, "field 'txvTittle'", TextView.class);
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", PhoneEditTextView.class);
        target.editVcode = Utils.findRequiredViewAsType(source, R.id.edit_vcode, "field 'editVcode'", EditText.class);
        // The send view is both the txvSend field and a click target, so it is looked up once and
        // castView converts that same instance.
        view2131231193 = Utils.findRequiredView(source, R.id.txv_send, "field 'txvSend' and method 'onViewClicked'");
        target.txvSend = Utils.castView(view2131231193, R.id.txv_send, "field 'txvSend'", TextView.class);
        // The debouncing listener helps keep a quick double tap on send or login from calling
        // onViewClicked twice.
        view2131231193.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_tittle, "field 'llTittle'", CustomTittleLayout.class);
        // The back and login views are not fields on the activity, so they are kept only here for
        // the listener removal in unbind.
        view2131230848 = Utils.findRequiredView(source, R.id.imgv_back, "method 'onViewClicked'");
        view2131230848.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2131231171 = Utils.findRequiredView(source, R.id.txv_login, "method 'onViewClicked'");
        view2131231171.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserBindTelActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the clearing makes a repeated unbind fail on the check above.
        this.target = null;

        target.txvTittle = null;
        target.editPhone = null;
        target.editVcode = null;
        target.txvSend = null;
        target.llTittle = null;

        // Detaching the listeners stops taps from reaching an activity whose bound fields are now
        // null.
        view2131231193.setOnClickListener(null);
        view2131231193 = null;
        view2131230848.setOnClickListener(null);
        view2131230848 = null;
        view2131231171.setOnClickListener(null);
        view2131231171 = null;
    }
}
