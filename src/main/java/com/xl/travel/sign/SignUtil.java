/*
 * Builds signed request URLs. The caller's values, an optional key and the current millisecond
 * timestamp are signed together with Signature.signWithSalt. The signature is then appended as the
 * last argument, and all the values are substituted into the URL format string in that order.
 */
package com.xl.travel.sign;

import android.text.TextUtils;

import java.io.Serializable;

public class SignUtil implements Serializable {

    public static String signUrl(String url, String... args) {
        // Delegates with a null key, so only the caller's values and the timestamp are signed.
        return signUrl(url, null, args);
    }

    public static String signValues(String[] values) {
        //对参数签名
        Signature sign = Signature.getInstance();// 参数签名算法类
        return sign.signWithSalt(values);
    }

    /**
     * Example: signUrl(fmt, "k", "a") formats fmt with a, k, the timestamp, and then the signature
     * of "a"+"k"+timestamp, so fmt needs its placeholders in that order.
     */
    public static String signUrl(String url, String key, String... args) {
        if (!TextUtils.isEmpty(key)) {
            args = addStringToArray(args, key);
        }
        //加入时间戳
        args = addStringToArray(args, String.valueOf(System.currentTimeMillis()));
        //对参数签名
        Signature sign = Signature.getInstance();// 参数签名算法类
        String signature = sign.signWithSalt(args);
        args = addStringToArray(args, signature);
        // If formatting throws, for instance when fmt has more placeholders than there are values,
        // the stack trace is printed and the empty string is returned.
        String requestUrl = "";
        try {
            requestUrl = String.format(url, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return requestUrl;
    }

    private static String[] addStringToArray(String[] array, String str) {
        // A null or empty array yields a one-element array holding only str, so the following
        // steps never see a null args.
        if (array == null || array.length == 0) {
            String[] strings = new String[1];
            strings[0] = str;
            return strings;
        }
        String[] newArray = new String[array.length + 1];
        System.arraycopy(array, 0, newArray, 0, array.length);
        newArray[array.length] = str;
        return newArray;
    }

}
