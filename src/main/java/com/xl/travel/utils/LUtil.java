/*
 * Logging facade whose five methods take a tag and a message but have empty bodies, so every call,
 * including the error reports from GlideUtils, produces no output.
 */
package com.xl.travel.utils;

public class LUtil {
    private static final String DEFAULT_TAG = "L";
    private static final int LEVEL = 0;

    private LUtil() {
        // Throwing here stops instances from being made even through reflection on the private
        // constructor.
        throw new UnsupportedOperationException("L cannot instantiated!");
    }

    public static void v(String subTag, String msg) {
    }

    public static void d(String subTag, String msg) {
    }

    public static void i(String subTag, String msg) {
    }

    public static void w(String subTag, String msg) {
    }

    public static void e(String subTag, String msg) {
    }
}
