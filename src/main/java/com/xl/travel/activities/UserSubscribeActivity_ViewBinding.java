/*
 * Looks up the subscribe screen's title bar, order list, refresh layout and no-data panel in a
 * view tree and stores them in the activity's fields, then nulls those fields again on unbind. The
 * binder keeps a reference to the activity only until unbind, which may run just once.
 */
package com.xl.travel.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xl.travel.R;
import com.xl.travel.views.CustomTittleLayout;

public class UserSubscribeActivity_ViewBinding implements Unbinder {
    private UserSubscribeActivity target;

    @UiThread
    public UserSubscribeActivity_ViewBinding(UserSubscribeActivity target) {
        // With no root given, the window's decor view is searched, so the activity's content view
        // must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserSubscribeActivity_ViewBinding(UserSubscribeActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is absent or the view has another type; the quoted text
        // names the field in that error.
        target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_tittle, "field 'llTittle'", CustomTittleLayout.class);
        target.rclvOrder = Utils.findRequiredViewAsType(source, R.id.rclv_order, "field 'rclvOrder'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserSubscribeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before the fields are cleared, so a second unbind hits the check
        // above and throws instead of clearing again.
        this.target = null;

        target.llTittle = null;
        target.rclvOrder = null;
        target.refreshLayout = null;
        target.rlNodata = null;
    }
}
