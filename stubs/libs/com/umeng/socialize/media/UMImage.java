package com.umeng.socialize.media;

import android.content.Context;

/** Stand-in for UMeng's UMImage (library not served): an image (here a drawable resource) for a share. */
public class UMImage {

    private final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }
}
