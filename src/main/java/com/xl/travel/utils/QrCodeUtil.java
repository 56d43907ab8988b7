/*
 * Renders text as QR code bitmaps with ZXing, encoding the text as UTF-8 and mapping each matrix
 * module to an opaque black or white ARGB_8888 pixel. create2DCoderBitmap returns null for empty
 * text or an encoding failure. createQRCode makes a square image and lets WriterException reach
 * the caller.
 */
package com.xl.travel.utils;

import android.graphics.Bitmap;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QrCodeUtil {
    /**
     * Opaque black in ARGB; white is written inline as 0xffffffff.
     */
    private static final int BLACK = 0xff000000;
    /**
     * 文本生成二维码
     * 
     * @param str
     *            生成二维码的文本
     * @param width
     *            生成二维码的宽
     * @param height
     *            生成二维码的高
     * @return Bitmap
     */
    public static final Bitmap create2DCoderBitmap(String str,  
                                             int width, int height) {  
        try {  
        	// Null or empty text returns null before any encoding is attempted.
        	if (null == str||"".equals(str)||str.length()<1) {
				return null;
			}
            Hashtable<EncodeHintType, String> hashtable = new Hashtable<EncodeHintType, String>();  
            hashtable.put(EncodeHintType.CHARACTER_SET, "utf-8");  
            BitMatrix matrix = new QRCodeWriter().encode(str,  
                    BarcodeFormat.QR_CODE, width, height, hashtable);  
            // Pixels are row-major at index y * width + x: a 200×200 code needs 40,000 ints, and
            // pixel (3, 1) sits at index 203.
            int[] pixels = new int[width * height];  
            // The loops read only the requested width × height area of the matrix.
            for (int y = 0; y < height; y++) {  
                for (int x = 0; x < width; x++) {  
                    if (matrix.get(x, y)) {  
                        pixels[y * width + x] = BLACK;  
                    } else {  
                        pixels[y * width + x] = 0xffffffff;  
                    }  

                }  
            }  

            Bitmap bm = Bitmap.createBitmap(width, height,  
                    Bitmap.Config.ARGB_8888);  
            // A stride of width matches the row-major layout of pixels.
            bm.setPixels(pixels, 0, width, 0, 0, width, height);  

            return bm;  
        } catch (WriterException e) {  
            // A WriterException is logged and falls through to the null return; other exceptions
            // propagate to the caller.
            Log.i("log", "生成二维码错误" + e.getMessage());  
        }  
        return null;  
    } 
    
    /**
     * 字符串生成二维码
     * @param param
     * @return
     * @throws WriterException
     */
	public static Bitmap createQRCode(String param, int two_code_width)
			throws WriterException {
		 // 设置编码方式
		Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // The request is square, two_code_width on each side; MultiFormatWriter passes it to the
        // QR encoder.
        BitMatrix matrix = new MultiFormatWriter().encode(param,
        		BarcodeFormat.QR_CODE, two_code_width, two_code_width, hints);
        // Sizes are taken from the matrix rather than from two_code_width, so the bitmap matches
        // what ZXing actually produced.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        //生成二维码
        for (int y = 0; y < height; y++) {
          for (int x = 0; x < width; x++) {
           if(matrix.get(x, y)){
        	   pixels[y * width + x] = BLACK;
           } else {
        	   pixels[y * width + x] = 0xffffffff;
           }
          }
          }
        //绘制二维码
        Bitmap bitmap = Bitmap.createBitmap(width, height,
          Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
	}
}
