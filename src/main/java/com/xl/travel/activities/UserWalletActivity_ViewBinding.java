/*
 * Looks up the wallet screen's transparent title bar and three amount TextViews in a view tree and
 * assigns them to the activity, nulling them again on unbind. The activity is referenced only
 * until unbind, which throws on a second call.
 */
package com.xl.travel.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xl.travel.R;
import com.xl.travel.views.CustomTittleTranLayout;

public class UserWalletActivity_ViewBinding implements Unbinder {
    private UserWalletActivity target;

    @UiThread
    public UserWalletActivity_ViewBinding(UserWalletActivity target) {
        // Searches the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserWalletActivity_ViewBinding(UserWalletActivity target, View source) {
        this.target = target;

        // Fails if the id is missing or the view is not of the given type, naming the quoted field
        // in the error.
        target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_tittle, "field 'llTittle'", CustomTittleTranLayout.class);
        target.txvTotal = Utils.findRequiredViewAsType(source, R.id.txv_total, "field 'txvTotal'", TextView.class);
        target.txvCar = Utils.findRequiredViewAsType(source, R.id.txv_car, "field 'txvCar'", TextView.class);
        target.txvViolation = Utils.findRequiredViewAsType(source, R.id.txv_violation, "field 'txvViolation'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserWalletActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so calling unbind again throws at the check
        // above.
        this.target = null;

        target.llTittle = null;
        target.txvTotal = null;
        target.txvCar = null;
        target.txvViolation = null;
    }
}
