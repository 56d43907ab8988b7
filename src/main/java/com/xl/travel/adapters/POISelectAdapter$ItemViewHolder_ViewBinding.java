/*
 * Looks up the pin image, name, address and container of a place list row by resource id and
 * stores them in POISelectAdapter.ItemViewHolder. unbind clears all four fields and the target,
 * and can run only once.
 */
package com.xl.travel.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xl.travel.R;

public class POISelectAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind.
   */
  private POISelectAdapter.ItemViewHolder target;

  /**
   * A missing id or a view of another class makes the lookup throw with the field name in the
   * message.
   */
  @UiThread
  public POISelectAdapter$ItemViewHolder_ViewBinding(POISelectAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.imgvPoi = Utils.findRequiredViewAsType(source, R.id.imgv_poi, "field 'imgvPoi'", ImageView.class);
    target.txvName = Utils.findRequiredViewAsType(source, R.id.txv_name, "field 'txvName'", TextView.class);
    target.txvAddress = Utils.findRequiredViewAsType(source, R.id.txv_address, "field 'txvAddress'", TextView.class);
    target.rlPoi = Utils.findRequiredViewAsType(source, R.id.rl_poi, "field 'rlPoi'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    POISelectAdapter.ItemViewHolder target = this.target;
    // Throws on a second unbind because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgvPoi = null;
    target.txvName = null;
    target.txvAddress = null;
    target.rlPoi = null;
  }
}
