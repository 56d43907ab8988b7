/*
 * Binds a UserAuthActivity's tab group and title into its fields and routes checked-change events
 * of the card and driver buttons to onViewCheckedChange. Both buttons are kept in fields so unbind
 * can remove their listeners after clearing the fields. A second unbind throws.
 */
package com.xl.travel.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xl.travel.R;
import com.xl.travel.views.CustomTittleLayout;

public class UserAuthActivity_ViewBinding implements Unbinder {
    private UserAuthActivity target;

    private View view2131230964;
    private View view2131230967;

    @UiThread
    public UserAuthActivity_ViewBinding(UserAuthActivity target) {
        // The search root is the window's decor view, so the layout must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserAuthActivity_ViewBinding(final UserAuthActivity target, View source) {
        this.target = target;

        target.rg_tab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rg_tab'", RadioGroup.class);
        target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_tittle, "field 'llTittle'", CustomTittleLayout.class);
        // findRequiredView returns a plain View. The cast to CompoundButton is needed to attach a
        // checked-change listener, and it fails at bind time if the view is not one.
        view2131230964 = Utils.findRequiredView(source, R.id.rb_card, "method 'onViewCheckedChange'");
        ((CompoundButton) view2131230964).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Both checking and unchecking are passed on, which is why the activity filters on
            // isChecked.
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                target.onViewCheckedChange(button, isChecked);
            }
        });
        view2131230967 = Utils.findRequiredView(source, R.id.rb_driver, "method 'onViewCheckedChange'");
        ((CompoundButton) view2131230967).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                target.onViewCheckedChange(button, isChecked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserAuthActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated call fail on the check above.
        this.target = null;

        target.rg_tab = null;
        target.llTittle = null;

        ((CompoundButton) view2131230964).setOnCheckedChangeListener(null);
        view2131230964 = null;
        ((CompoundButton) view2131230967).setOnCheckedChangeListener(null);
        view2131230967 = null;
    }
}
