package com.xl.travel.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xl.travel.R;

/**
 * ButterKnife binding for WelcomeActivity: it finds the logo ImageView by id and assigns it to the
 * activity's field, and unbind clears it again. A second unbind throws IllegalStateException.
 */
public class WelcomeActivity_ViewBinding implements Unbinder {
    private WelcomeActivity target;

    @UiThread
    public WelcomeActivity_ViewBinding(WelcomeActivity target) {
        // With no root view given, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
        this.target = target;

        // Throws if the layout has no imgv_logo or that view is not an ImageView.
        target.imgvLogo = Utils.findRequiredViewAsType(source, R.id.imgv_logo, "field 'imgvLogo'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WelcomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgvLogo = null;
    }
}
