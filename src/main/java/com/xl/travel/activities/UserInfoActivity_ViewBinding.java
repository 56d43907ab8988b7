/*
 * Connects UserInfoActivity's layout to its fields and its click handler. The constructor finds
 * the avatar image, three text views and the title layout, and sends clicks on the avatar and on
 * the nick, remark and contact rows to onViewClicked. The four clickable views are kept so that
 * unbind can detach their listeners and then null every field. A binding can be unbound only once.
 */
package com.xl.travel.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xl.travel.R;
import com.xl.travel.views.CustomTittleLayout;

public class UserInfoActivity_ViewBinding implements Unbinder {
    private UserInfoActivity target;

    private View viewImgvHeader;
    private View viewRlNick;
    private View viewRlRemark;
    private View viewRlContact;

    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        // Uses the window's decor view as the root, so every id is looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, with the given description in its message, if the id is missing
        // from the layout. A renamed id therefore fails at bind time rather than later as a null
        // field.
        view = Utils.findRequiredView(source, R.id.imgv_header, "field 'imgvHeader' and method 'onViewClicked'");
        target.imgvHeader = Utils.castView(view, R.id.imgv_header, "field 'imgvHeader'", ImageView.class);
        viewImgvHeader = view;
        // DebouncingOnClickListener ignores extra clicks that arrive in quick succession, so a
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txvNick = Utils.findRequiredViewAsType(source, R.id.txv_nick, "field 'txvNick'", TextView.class);
        target.txvRemark = Utils.findRequiredViewAsType(source, R.id.txv_remark, "field 'txvRemark'", TextView.class);
        target.txvContacts = Utils.findRequiredViewAsType(source, R.id.txv_contacts, "field 'txvContacts'", TextView.class);
        target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_tittle, "field 'llTittle'", CustomTittleLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_nick, "method 'onViewClicked'");
        viewRlNick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_remark, "method 'onViewClicked'");
        viewRlRemark = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_contact, "method 'onViewClicked'");
        viewRlContact = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        UserInfoActivity target = this.target;
        // The target field doubles as the bound flag: a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgvHeader = null;
        target.txvNick = null;
        target.txvRemark = null;
        target.txvContacts = null;
        target.llTittle = null;

        // Each listener is cleared before the view reference is dropped, so the views no longer
        // hold anonymous listeners that point back to the activity.
        viewImgvHeader.setOnClickListener(null);
        viewImgvHeader = null;
        viewRlNick.setOnClickListener(null);
        viewRlNick = null;
        viewRlRemark.setOnClickListener(null);
        viewRlRemark = null;
        viewRlContact.setOnClickListener(null);
        viewRlContact = null;
    }
}
