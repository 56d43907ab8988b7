/*
 * Converts Chinese text with pinyin4j. getPingYin returns full lowercase spellings without tones,
 * getPinYinHeadChar the first letter of each character's reading, and getFristPinYinHeadChar that
 * letter for the first character only. getCnASCII returns the hex of the text's bytes. In the
 * pinyin conversions, characters without a reading are copied through unchanged.
 */
package com.xl.travel.utils;

import android.text.TextUtils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinYinUtils {
    public static String getPingYin(String src) {
        char[] t1 = null;
        t1 = src.toCharArray();
        String[] t2 = new String[t1.length];
        // 设置汉字拼音输出的格式
        HanyuPinyinOutputFormat t3 = new HanyuPinyinOutputFormat();
        t3.setCaseType(HanyuPinyinCaseType.LOWERCASE);// 小写
        t3.setToneType(HanyuPinyinToneType.WITHOUT_TONE);// 无音标
        // WITH_V writes ü as the letter v.
        t3.setVCharType(HanyuPinyinVCharType.WITH_V);
        String t4 = "";
        int t0 = t1.length;
        try {
            for (int i = 0; i < t0; i++) {
                // 判断是否为汉字字符
                if (java.lang.Character.toString(t1[i]).matches(
                        "[\\u4E00-\\u9FA5]+")) {
                    t2 = PinyinHelper.toHanyuPinyinStringArray(t1[i], t3);// 将汉字的几种全拼都存到t2数组中
                    // Characters with several readings contribute only the first reading in
                    // pinyin4j's array; a null result keeps the original character.
                    t4 += t2 == null ? java.lang.Character.toString(t1[i]) : t2[0];// 取出该汉字全拼的第一种读音并连接到字符串t4后，无读音的保留原字
                } else {
                    // 如果不是汉字字符，间接取出字符并连接到字符串t4后
                    t4 += java.lang.Character.toString(t1[i]);
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }
        return t4;
    }

    public static String getPinYinHeadChar(String str) {
        String convert = "";
        for (int j = 0; j < str.length(); j++) {
            char word = str.charAt(j);
            // This overload uses pinyin4j's default format, which includes tone numbers, but only
            // the first letter is kept. There is no Han range check here.
            String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(word);
            if (pinyinArray != null) {
                convert += pinyinArray[0].charAt(0);
            } else {
                convert += word;
            }
        }
        return convert;
    }

    /**
     * zhang
     * @param str
     * @return z
     */
    public static String getFristPinYinHeadChar(String str) {
        if (TextUtils.isEmpty(str))
            return "";
        // Null or empty input returns "". A Latin letter has no reading and is kept, so "zhang"
        // yields "z".
        return getPinYinHeadChar(String.valueOf(str.charAt(0)));
    }

    public static String getCnASCII(String cn) {
        StringBuffer strBuf = new StringBuffer();
        // getBytes uses the platform default charset. Each byte is written as unpadded hex, so "A"
        // becomes "41" and a byte 0x0A becomes just "a".
        byte[] bGBK = cn.getBytes();
        for (int i = 0; i < bGBK.length; i++) {
            strBuf.append(Integer.toHexString(bGBK[i] & 0xff));
        }
        return strBuf.toString();
    }

    public static void main(String[] args) {
        // Prints both conversions of a sample string for manual checking.
        System.out.println(getPingYin("长城"));
        System.out.println(getPinYinHeadChar("长城"));
    }
}
