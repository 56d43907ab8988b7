/*
 * Loads images into an ImageView with Glide using fixed placeholder and error images and one of
 * four looks: center crop, fit center, center crop with rounded corners, or a circular header.
 * Each method reads the view's measured size. When both sides are positive, the request is
 * overridden to exactly that pixel size; otherwise Glide sizes the request from the view itself.
 * An instance holds only the Context it was given, and getIntance creates a new one on every call.
 * A Throwable thrown inside a method is caught and passed to LUtil.e.
 */
package com.xl.travel.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.xl.travel.R;

public class GlideUtils {
    private static final String TAG = GlideUtils.class.getName();
    /**
     * Context handed to Glide.with on every load; it is held for the lifetime of this instance.
     */
    private Context mContext;

    public GlideUtils(Context context) {
        mContext = context;
    }

    public static GlideUtils getIntance(Context context) {
        return new GlideUtils(context);
    }

    public void load(Object url, ImageView iv){
        try {
            // Measured sizes are 0 before the view's first layout pass, which selects the else
            // branch.
            int hg = iv.getMeasuredHeight();
            int wd = iv.getMeasuredWidth();
            if (hg > 0 && wd > 0){
                // RESOURCE disk caching stores the decoded, transformed image, and override makes
                // that image match the view's pixel size; skipMemoryCache(false) keeps memory
                // caching on.
                Glide.with(mContext).load(url)
                        .apply(new RequestOptions()
                                .skipMemoryCache(false)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .placeholder(R.mipmap.ic_sys_defult_car)
                                .error(R.mipmap.ic_sys_defult_car)
                                .centerCrop()
                                .override(wd,hg))
                        .into(iv);
            }else {
                Glide.with(mContext).load(url)
                        .apply(new RequestOptions()
                                .skipMemoryCache(false)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .placeholder(R.mipmap.ic_sys_defult_car)
                                .error(R.mipmap.ic_sys_defult_car)
                                .centerCrop()

                        )
                        .into(iv);
            }

        }catch (Throwable e){
            // LUtil.e has an empty body, so a caught failure produces no output and the method
            // returns normally.
            LUtil.e(TAG,e.getLocalizedMessage());
        }

    }

    /**
     * Same flow as load, but fitCenter scales the whole image to fit inside the target instead of
     * cropping it.
     */
    public void loadFitCenter(Object url, ImageView iv){
        try {
            int hg = iv.getMeasuredHeight();
            int wd = iv.getMeasuredWidth();
            if (hg > 0 && wd > 0){
                Glide.with(mContext).load(url)
                        .apply(new RequestOptions()
                                .skipMemoryCache(false)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .placeholder(R.mipmap.ic_sys_defult_car)
                                .error(R.mipmap.ic_sys_defult_car)
                                .fitCenter()
                                .override(wd,hg))
                        .into(iv);
            }else {
                Glide.with(mContext).load(url)
                        .apply(new RequestOptions()
                                .skipMemoryCache(false)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .placeholder(R.mipmap.ic_sys_defult_car)
                                .error(R.mipmap.ic_sys_defult_car)
                                .fitCenter()

                        )
                        .into(iv);
            }

        }catch (Throwable e){
            LUtil.e(TAG,e.getLocalizedMessage());
        }

    }

    public void loadRoundedCorners(Object url, ImageView iv, int radiu){
        try {
            int hg = iv.getMeasuredHeight();
            int wd = iv.getMeasuredWidth();
            if (hg > 0 && wd > 0){
                // transforms runs CenterCrop first and then RoundedCorners with radiu as the
                // corner radius in pixels, so the corners are cut from the cropped image.
                Glide.with(mContext).load(url)
                        .apply(new RequestOptions()
                                .skipMemoryCache(false)
                                .transforms(new CenterCrop(), new RoundedCorners(radiu))
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .placeholder(R.mipmap.ic_sys_defult_car)
                                .error(R.mipmap.ic_sys_defult_car)
                                .override(wd,hg))
                        .into(iv);
            }else {
                Glide.with(mContext).load(url)
                        .apply(new RequestOptions()
                                .skipMemoryCache(false)
                                .transforms(new CenterCrop(), new RoundedCorners(radiu))
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .placeholder(R.mipmap.ic_sys_defult_car)
                                .error(R.mipmap.ic_sys_defult_car)

                        )
                        .into(iv);
            }

        }catch (Throwable e){
            LUtil.e(TAG,e.getLocalizedMessage());
        }


    }

    public void loadHeader(Object url, ImageView iv){
        try {
            int hg = iv.getMeasuredHeight();
            int wd = iv.getMeasuredWidth();
            if (hg > 0 && wd > 0){
                // Uses the header drawable as placeholder and error image, and circleCrop gives
                // the round result.
                Glide.with(mContext).load(url)
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .placeholder(R.drawable.ic_sys_default_header)
                                .error(R.drawable.ic_sys_default_header)
                                .fitCenter()
                                .circleCrop()
                                .override(wd,hg))
                        .into(iv);
            }else {
                Glide.with(mContext).load(url)
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .placeholder(R.drawable.ic_sys_default_header)
                                .error(R.drawable.ic_sys_default_header)
                                .fitCenter()
                                .circleCrop()

                        )
                        .into(iv);
            }

        }catch (Throwable e){
            LUtil.e(TAG,e.getLocalizedMessage());
        }

    }
}
