/*
 * Binds CardFragment's two card images and its next button to the layout. Each required view is
 * found by id, and the two images are also cast into the fragment's fields. All three views get a
 * debouncing click listener that calls onViewClicked. unbind clears the fragment's fields,
 * detaches the three listeners and drops the target, and it throws if the bindings were already
 * cleared.
 */
package com.xl.travel.fragments.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xl.travel.R;

public class CardFragment_ViewBinding implements Unbinder {
    private CardFragment target;

    /**
     * These views are kept apart from the fragment fields so that unbind can still detach their
     * listeners after nulling those fields. The next button has no fragment field at all.
     */
    private View imgvCardEmblemView;
    private View imgvCardPortraitView;
    private View txvNextView;

    @UiThread
    public CardFragment_ViewBinding(final CardFragment target, View source) {
        this.target = target;

        View view;
        // One lookup serves both as field value and click source. castView checks that the found
        // view is an ImageView before it is stored.
        view = Utils.findRequiredView(source, R.id.imgv_card_emblem, "field 'imgvCardEmblem' and method 'onViewClicked'");
        target.imgvCardEmblem = Utils.castView(view, R.id.imgv_card_emblem, "field 'imgvCardEmblem'", ImageView.class);
        imgvCardEmblemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgv_card_portrait, "field 'imgvCardPortrait' and method 'onViewClicked'");
        target.imgvCardPortrait = Utils.castView(view, R.id.imgv_card_portrait, "field 'imgvCardPortrait'", ImageView.class);
        imgvCardPortraitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txv_next, "method 'onViewClicked'");
        txvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CardFragment target = this.target;
        // One-shot guard: calling unbind a second time on the same binding throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgvCardEmblem = null;
        target.imgvCardPortrait = null;

        imgvCardEmblemView.setOnClickListener(null);
        imgvCardEmblemView = null;
        imgvCardPortraitView.setOnClickListener(null);
        imgvCardPortraitView = null;
        txvNextView.setOnClickListener(null);
        txvNextView = null;
    }
}
