/*
 * Binds the violation detail screen's title bar and ten text views into the fields of a
 * ViolationDetailActivity, and later clears them. The two-argument constructor finds each view by
 * id inside a given source view. The one-argument form uses the activity's window decor view as
 * that source. unbind nulls the same fields and drops the target, so it can succeed only once per
 * binding object.
 */
package com.xl.travel.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xl.travel.R;
import com.xl.travel.views.CustomTittleLayout;

public class ViolationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; a null value here means the bindings have already been
   * cleared.
   */
  private ViolationDetailActivity target;

  @UiThread
  public ViolationDetailActivity_ViewBinding(ViolationDetailActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // can be found beneath it. The layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViolationDetailActivity_ViewBinding(ViolationDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class makes Utils throw, and the
    // quoted description appears in that error message.
    target.ctlTittle = Utils.findRequiredViewAsType(source, R.id.ctl_tittle, "field 'ctlTittle'", CustomTittleLayout.class);
    target.txvOrder = Utils.findRequiredViewAsType(source, R.id.txv_order, "field 'txvOrder'", TextView.class);
    target.txvCar = Utils.findRequiredViewAsType(source, R.id.txv_car, "field 'txvCar'", TextView.class);
    target.txvDate = Utils.findRequiredViewAsType(source, R.id.txv_date, "field 'txvDate'", TextView.class);
    target.txvPlateNumer = Utils.findRequiredViewAsType(source, R.id.txv_plateNumer, "field 'txvPlateNumer'", TextView.class);
    target.txvViolationDate = Utils.findRequiredViewAsType(source, R.id.txv_violation_date, "field 'txvViolationDate'", TextView.class);
    target.txvViolationDetail = Utils.findRequiredViewAsType(source, R.id.txv_violation_detail, "field 'txvViolationDetail'", TextView.class);
    target.txvViolationAddress = Utils.findRequiredViewAsType(source, R.id.txv_violation_address, "field 'txvViolationAddress'", TextView.class);
    target.txvCity = Utils.findRequiredViewAsType(source, R.id.txv_city, "field 'txvCity'", TextView.class);
    target.txvAmount = Utils.findRequiredViewAsType(source, R.id.txv_amount, "field 'txvAmount'", TextView.class);
    target.txvDegree = Utils.findRequiredViewAsType(source, R.id.txv_degree, "field 'txvDegree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViolationDetailActivity target = this.target;
    // A second call fails here because the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity object from keeping these views reachable after
    // unbinding.
    target.ctlTittle = null;
    target.txvOrder = null;
    target.txvCar = null;
    target.txvDate = null;
    target.txvPlateNumer = null;
    target.txvViolationDate = null;
    target.txvViolationDetail = null;
    target.txvViolationAddress = null;
    target.txvCity = null;
    target.txvAmount = null;
    target.txvDegree = null;
  }
}
