/*
 * String checks and cleanup: an 11-digit mobile number pattern and removal of emoji code points.
 */
package com.xl.travel.utils;

import android.text.TextUtils;

public class StringUtils {

    /**
     * 手机号:11位数字,1开头,第二位3-9
     */
    public static boolean isMobile(String phone) {
        // matches needs the whole string to fit, so "13812345678" passes and "12812345678" fails
        // on its second digit; null and empty give false.
        return !TextUtils.isEmpty(phone) && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * 去掉emoji表情(1F000起的符号与表情、标签字符、常见的符号、变体选择符)
     */
    public static String filterEmoji(String source) {
        if (TextUtils.isEmpty(source)) {
            return source;
        }
        StringBuilder builder = new StringBuilder();
        // Steps by code point so both chars of a surrogate pair are tested and dropped together.
        for (int i = 0; i < source.length(); ) {
            int codePoint = source.codePointAt(i);
            if (!isEmoji(codePoint)) {
                builder.appendCodePoint(codePoint);
            }
            i += Character.charCount(codePoint);
        }
        return builder.toString();
    }

    private static boolean isEmoji(int codePoint) {
        return (codePoint >= 0x1F000 && codePoint <= 0x1FFFF)
                || (codePoint >= 0xE0000 && codePoint <= 0xE007F)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)
                || codePoint == 0x200D;
    }
}
