/*
 * Wires a RegeditActivity to its layout. The phone, code and password inputs, the send view and
 * the title are looked up into its fields, and the send and register views get click listeners
 * that both call onViewClicked. The two clickable views are kept in fields so unbind can remove
 * their listeners. unbind clears everything and throws if called a second time.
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

public class RegeditActivity_ViewBinding implements Unbinder {
    private RegeditActivity target;

    private View view2131231193;
    private View view2131231187;

    @UiThread
    public RegeditActivity_ViewBinding(RegeditActivity target) {
        // With no view given, the search root is the activity window's decor view, so
        // setContentView must have run before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegeditActivity_ViewBinding(final RegeditActivity target, View source) {
        this.target = target;

        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", PhoneEditTextView.class);
        target.editVcode = Utils.findRequiredViewAsType(source, R.id.edit_vcode, "field 'editVcode'", EditText.class);
        // txv_send is both a field and a click target, so it is found once, cast into txvSend, and
        // that same instance gets the listener.
        view2131231193 = Utils.findRequiredView(source, R.id.txv_send, "field 'txvSend' and method 'onViewClicked'");
        target.txvSend = Utils.castView(view2131231193, R.id.txv_send, "field 'txvSend'", TextView.class);
        // DebouncingOnClickListener drops a click that follows another too closely, so one quick
        // double tap does not send two requests.
        view2131231193.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'editPwd'", EditText.class);
        target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_tittle, "field 'llTittle'", CustomTittleLayout.class);
        // The register view is not a field on the activity, so this binding's own field is the
        // only place it is kept for unbind.
        view2131231187 = Utils.findRequiredView(source, R.id.txv_regedit, "method 'onViewClicked'");
        view2131231187.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegeditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields are cleared, so a second unbind hits the exception
        // above instead of clearing again.
        this.target = null;

        target.editPhone = null;
        target.editVcode = null;
        target.txvSend = null;
        target.editPwd = null;
        target.llTittle = null;

        // Removing the listeners stops the views from calling onViewClicked on the unbound
        // activity.
        view2131231193.setOnClickListener(null);
        view2131231193 = null;
        view2131231187.setOnClickListener(null);
        view2131231187 = null;
    }
}
