/*
 * Binds the profile-edit screen's three EditText fields, its phone field and its title bar from a
 * view tree into the activity, and nulls them on unbind. The activity is held only until unbind,
 * which throws if called a second time.
 */
package com.xl.travel.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xl.travel.R;
import com.xl.travel.views.CustomTittleLayout;
import com.xl.travel.views.PhoneEditTextView;

public class UserUpdateInfoActivity_ViewBinding implements Unbinder {
    private UserUpdateInfoActivity target;

    @UiThread
    public UserUpdateInfoActivity_ViewBinding(UserUpdateInfoActivity target) {
        // Searches the window's decor view, so setContentView must have run before this
        // constructor.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserUpdateInfoActivity_ViewBinding(UserUpdateInfoActivity target, View source) {
        this.target = target;

        // An id missing from the layout, or bound to another view type, makes this lookup fail
        // with an error naming the quoted field.
        target.editNick = Utils.findRequiredViewAsType(source, R.id.edit_nick, "field 'editNick'", EditText.class);
        target.editSign = Utils.findRequiredViewAsType(source, R.id.edit_sign, "field 'editSign'", EditText.class);
        target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
        target.editNum = Utils.findRequiredViewAsType(source, R.id.edit_num, "field 'editNum'", PhoneEditTextView.class);
        target.llTittle = Utils.findRequiredViewAsType(source, R.id.ll_tittle, "field 'llTittle'", CustomTittleLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserUpdateInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before the fields are nulled, so a repeat call stops at the check
        // above rather than clearing again.
        this.target = null;

        target.editNick = null;
        target.editSign = null;
        target.editName = null;
        target.editNum = null;
        target.llTittle = null;
    }
}
