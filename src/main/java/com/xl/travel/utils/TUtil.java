/*
 * Shows a short custom toast in the centre of the screen, built from layout_view_toast with a
 * message and a state icon. The four methods repeat the same steps and differ only in whether the
 * message is literal text or a string resource id, and whether the fail or the success icon is
 * set. Each call inflates a fresh view and creates a new Toast, so nothing is kept between calls.
 */
package com.xl.travel.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.xl.travel.R;

import java.io.Serializable;

public class TUtil implements Serializable {

    public static void showFailToast(Context context, String content) {
        // Inflating with a null parent means the root element's layout_ attributes are not
        // applied. The cast needs that root to be a RelativeLayout, or it throws
        // ClassCastException.
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.layout_view_toast, null);
        TextView txvContent = (TextView) layout.findViewById(R.id.txv_content);
        ImageView imageView = (ImageView) layout.findViewById(R.id.imgv_state);
        txvContent.setText(content);
        imageView.setImageResource(R.drawable.icon_toast_fail);
        Toast toast = new Toast(context);
        // Zero x and y offsets keep the toast exactly centred on both axes.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    /**
     * This overload passes content to setText(int), which treats it as a string resource id; a
     * plain number that is not a resource id, such as 5, throws Resources.NotFoundException.
     */
    public static void showFailToast(Context context, int content) {
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.layout_view_toast, null);
        TextView txvContent = (TextView) layout.findViewById(R.id.txv_content);
        ImageView imageView = (ImageView) layout.findViewById(R.id.imgv_state);
        txvContent.setText(content);
        imageView.setImageResource(R.drawable.icon_toast_fail);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Same steps as showFailToast except the success icon.
     */
    public static void showSuccessToast(Context context, String content) {
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.layout_view_toast, null);
        TextView txvContent = (TextView) layout.findViewById(R.id.txv_content);
        ImageView imageView = (ImageView) layout.findViewById(R.id.imgv_state);
        txvContent.setText(content);
        imageView.setImageResource(R.drawable.icon_toast_success);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    public static void showSuccessToast(Context context, int content) {
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.layout_view_toast, null);
        TextView txvContent = (TextView) layout.findViewById(R.id.txv_content);
        ImageView imageView = (ImageView) layout.findViewById(R.id.imgv_state);
        txvContent.setText(content);
        imageView.setImageResource(R.drawable.icon_toast_success);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }
}
