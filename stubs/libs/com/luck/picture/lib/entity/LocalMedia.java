package com.luck.picture.lib.entity;

/** Stand-in for PictureSelector's LocalMedia (library not served): one picked file. */
public class LocalMedia {

    private final String path;
    private final String compressPath;

    public LocalMedia(String path, String compressPath) {
        this.path = path;
        this.compressPath = compressPath;
    }

    public String getPath() {
        return path;
    }

    /** Path of the compressed JPEG copy in the app's cache dir, or null if the pick could not be read as an image. */
    public String getCompressPath() {
        return compressPath;
    }
}
