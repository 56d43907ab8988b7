/*
 * Builds OrderQRActivity for types 1 and 2 with order id 7 and checks the hint string each type
 * shows. It decodes the displayed bitmap with ZXing, expecting the XL: prefix followed by JSON
 * holding the order id and the type as a string. Each pass ends by checking that the back button
 * finishes the screen.
 */
package com.xl.travel.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.xl.travel.OrderTestCase;
import com.xl.travel.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class OrderQRActivityTest extends OrderTestCase {

    @Test
    public void showsPickUpAndReturnCodes() throws Exception {
        for (int type = 1; type <= 2; type++) {
            OrderQRActivity activity = Robolectric.buildActivity(OrderQRActivity.class,
                    new Intent().putExtra("TYPE", type).putExtra("DATA", "7")).setup().get();
            assertEquals(activity.getString(type == 1 ? R.string.qr_hint_s : R.string.qr_hint_h),
                    ((TextView) activity.findViewById(R.id.txv_hint)).getText().toString());
            Bitmap qr = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.img_qr)).getDrawable()).getBitmap();
            // RGBLuminanceSource takes packed ARGB ints, so the bitmap's pixels are copied out
            // with a row stride equal to its width.
            int[] pixels = new int[qr.getWidth() * qr.getHeight()];
            qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
            String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
            assertEquals("XL:{\"orderId\":\"7\",\"taskType\":\"" + type + "\"}", text);
            click(activity.findViewById(R.id.imgv_back));
            assertEquals(true, activity.isFinishing());
        }
    }
}
