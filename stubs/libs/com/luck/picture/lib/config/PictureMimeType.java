package com.luck.picture.lib.config;

/** Stand-in for PictureSelector's PictureMimeType (library not served): the kinds of media to pick. */
public final class PictureMimeType {

    private PictureMimeType() {
    }

    /** Images only. */
    public static int ofImage() {
        return 1;
    }
}
