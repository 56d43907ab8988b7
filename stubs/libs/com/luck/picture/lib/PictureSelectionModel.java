package com.luck.picture.lib;

/**
 * Stand-in for PictureSelector's PictureSelectionModel (library not served): the selection builder.
 * The look and selection setters are accepted (the system picker picks one image); forResult(code)
 * starts the picker.
 */
public class PictureSelectionModel {

    private final PictureSelector selector;

    PictureSelectionModel(PictureSelector selector) {
        this.selector = selector;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean enable) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean enable) {
        return this;
    }

    public PictureSelectionModel sizeMultiplier(float sizeMultiplier) {
        return this;
    }

    public PictureSelectionModel compress(boolean enable) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int sizeKb) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synchronous) {
        return this;
    }

    /** Starts the system's image picker; the result comes to onActivityResult with requestCode. */
    public void forResult(int requestCode) {
        selector.startPicker(requestCode);
    }
}
