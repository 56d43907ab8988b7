package me.panpf.sketch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import me.panpf.sketch.zoom.ImageZoomer;

/**
 * Stand-in for Sketch's SketchImageView (library not served): an ImageView whose displayImage(url)
 * is handed on to Glide; with setZoomEnabled(true), getZoomer() gives an ImageZoomer that scales the
 * view (scaleX/scaleY).
 */
public class SketchImageView extends ImageView {

    private ImageZoomer zoomer;

    public SketchImageView(Context context) {
        super(context);
    }

    public SketchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads the image at url (http(s) address, file path or content uri) into this view through Glide. */
    public void displayImage(String url) {
        Glide.with(getContext()).load(url).into(this);
    }

    /** Turning zoom off puts the image back to scale 1. */
    public void setZoomEnabled(boolean enabled) {
        if (enabled && zoomer == null) {
            zoomer = new ImageZoomer(this);
        } else if (!enabled && zoomer != null) {
            zoomer.zoom(1f, false);
            zoomer = null;
        }
    }

    /** The zoomer, or null while zoom is not enabled. */
    public ImageZoomer getZoomer() {
        return zoomer;
    }
}
