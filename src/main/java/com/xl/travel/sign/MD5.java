/*
 * Computes the MD5 digest of UTF-8 text as a hex string through one lazily created shared
 * instance, which callers get from getInstance() before calling md5.
 */
package com.xl.travel.sign;

import android.text.TextUtils;

import java.security.MessageDigest;

import org.apache.commons.codec.binary.Hex;

/**
 * Md5 加密算法
 *
 */
public final class MD5 {

    private volatile static MD5 instance;
    private MD5() {}
    public static MD5 getInstance() {
        // Double-checked locking: the volatile field plus the second null check inside the lock
        // make concurrent first calls end up sharing one instance.
        if (instance == null) {
            synchronized (MD5.class) {
                if (instance == null) {
                    instance = new MD5();
                }
            }
        }
        return instance;
    }

    /**
     * MD5加密方法
     *
     * @param originalText  未加密字符串
     * @return 加密后的字符串
     */
    public String md5(String originalText) {
        // Null or empty text is rejected before the try block, so this IllegalArgumentException
        // reaches callers unwrapped; failures inside the try are rethrown as RuntimeException.
        if(TextUtils.isEmpty(originalText)){
            throw new IllegalArgumentException("Illegal Argument");
        }
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest(originalText.getBytes("UTF-8"));
            // Commons Codec writes each of the 16 digest bytes as two lowercase hex digits, giving
            // a 32-character result.
            char[] md5Chars = Hex.encodeHex(digest);
            return new String(md5Chars);
        } catch (Exception e) {
            throw new RuntimeException("MD5 Exception", e);
        }

    }

}
