package me.panpf.sketch.zoom;

import android.view.View;

/** Stand-in for Sketch's ImageZoomer (library not served): scales its view about the view's centre. */
public class ImageZoomer {

    private final View view;

    public ImageZoomer(View view) {
        this.view = view;
    }

    /** Sets the view's scale to scale (1 = natural size), animated or at once. */
    public void zoom(float scale, boolean animate) {
        view.animate().cancel();
        if (animate) {
            view.animate().scaleX(scale).scaleY(scale).start();
        } else {
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    }
}
