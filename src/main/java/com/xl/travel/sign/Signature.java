/*
 * Produces request signatures. signWithSalt joins the values in order, interleaves the UTF-8 bytes
 * of that text with a fixed salt array, and returns the MD5 hex of the result. signWithoutSalt
 * hashes already prepared text directly. Both use the shared MD5 instance, and Signature itself is
 * a lazily created singleton reached through getInstance().
 */
package com.xl.travel.sign;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;

/**
 * 参数加签算法流程： 主要是针对HTTP请求或URL请求中的参数进行签名，
 */
public final class Signature {


    public static final String CHARSET_NAME_UTF8 = "UTF-8";

    /**
     * 默认加密盐字节数组
     */
    private static final byte[] SIGN_SALT = {1, 2, 3, 4, 5, 6, 7, 8,
            9, 10, 11};

    /**
     * 单例signature对象
     */
    private volatile static Signature instance = null;

    /**
     * 私有构造器
     */
    private Signature() {
    }

    /**
     * 获取单例实例
     *
     * @return signature签名对象
     */
    public static Signature getInstance() {
        if (instance == null) {
            synchronized (Signature.class) {
                if (instance == null) {
                    instance = new Signature();
                }
            }
        }
        return instance;
    }


    /**
     * 加盐计算签名字符串 <p/>
     * 用秘钥与参数混合进行签名
     *
     * @return 签名字符串
     */
    public String signWithSalt(String... joinValues) {
        // Null or zero values are rejected outside the try, so this exception is not wrapped;
        // every failure inside the try becomes a RuntimeException.
        if (joinValues == null || joinValues.length <= 0) {
            throw new IllegalArgumentException("Illegal Argument");
        }

        try {
            StringBuilder concatStringBuilder = new StringBuilder();
            // Values are appended without a separator, so ("ab", "c") and ("a", "bc") give the
            // same signature.
            for (String text : joinValues) {
                concatStringBuilder.append(text);
            }

            // If the joined text is empty, mergeSalt returns null, md5 rejects it, and the error
            // surfaces wrapped as "signWithSalt Exception".
            String saltedText = mergeSalt(concatStringBuilder.toString());
            return MD5.getInstance().md5(saltedText);
        } catch (Exception e) {
            throw new RuntimeException("signWithSalt Exception", e);
        }

    }

    /**
     * 不加盐计算签名字符串 <p/>
     *
     * @return 签名字符串
     */
    public String signWithoutSalt(String preparedSignature) {
        if (TextUtils.isEmpty(preparedSignature)) {
            throw new IllegalArgumentException("Illegal Argument");
        }

        try {
            return MD5.getInstance().md5(preparedSignature);
        } catch (Exception e) {
            throw new RuntimeException("signWithoutSalt Exception", e);
        }
    }

    /**
     * 合并盐
     *
     * @return 被盐处理后的字符串
     * @throws UnsupportedEncodingException 异常信息
     */
    private String mergeSalt(String source) throws UnsupportedEncodingException {
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        byte[] sourceBytes = source.getBytes(CHARSET_NAME_UTF8);
        // After this branch, tempLength is the length of the shorter array and saltedTemp is the
        // longer array; equal lengths take the else branch and leave nothing over.
        int tempLength = sourceBytes.length;
        byte[] saltedTemp = sourceBytes;
        if (sourceBytes.length < SIGN_SALT.length) {
            saltedTemp = SIGN_SALT;
            tempLength = sourceBytes.length;
        } else {
            saltedTemp = sourceBytes;
            tempLength = SIGN_SALT.length;
        }

        // Sized to hold every byte of both arrays exactly once.
        byte[] saltedBytes = new byte[sourceBytes.length + SIGN_SALT.length];

        // 交错合并，较长数组的剩余部分追加在末尾
        int indexOfSaltedBytes = 0;
        // Example: a 3-byte source gives source0, salt0, source1, salt1, source2, salt2, and the
        // second loop then copies the salt bytes from index 3 to the end.
        for (int indexOfBytes = 0; indexOfBytes < tempLength; indexOfBytes++) {
            saltedBytes[indexOfSaltedBytes++] = sourceBytes[indexOfBytes];
            saltedBytes[indexOfSaltedBytes++] = SIGN_SALT[indexOfBytes];
        }
        for (int index = tempLength; index < saltedTemp.length; index++) {
            saltedBytes[indexOfSaltedBytes++] = saltedTemp[index];
        }
        // The mixed bytes are decoded back as UTF-8, and md5 re-encodes the resulting string
        // before hashing.
        return new String(saltedBytes, CHARSET_NAME_UTF8);
    }
}
