/*
 * Looks up the violation list screen's title bar, RecyclerView, refresh layout and no-data panel
 * in a view tree and stores them in the activity, then nulls them on unbind. The activity
 * reference lives only until unbind, which may be called once.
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

public class UserViolationActivity_ViewBinding implements Unbinder {
    private UserViolationActivity target;

    @UiThread
    public UserViolationActivity_ViewBinding(UserViolationActivity target) {
        // Uses the window's decor view as the search root, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserViolationActivity_ViewBinding(UserViolationActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is absent or holds another view type; the quoted string
        // names the field in the error.
        target.ctlTittle = Utils.findRequiredViewAsType(source, R.id.ctl_tittle, "field 'ctlTittle'", CustomTittleLayout.class);
        target.rclvList = Utils.findRequiredViewAsType(source, R.id.rclv_list, "field 'rclvList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserViolationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields makes any later unbind throw at the check above.
        this.target = null;

        target.ctlTittle = null;
        target.rclvList = null;
        target.refreshLayout = null;
        target.rlNodata = null;
    }
}
