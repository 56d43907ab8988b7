/*
 * Reads and writes single typed values in Android SharedPreferences files, either the default file
 * named by FILE_NAME or a file name the caller passes. The overloads without a file name only
 * forward to the matching ones with FILE_NAME. Every method with a file name opens the file in
 * MODE_PRIVATE on each call, so no handle or cache is kept here. Writes go through an Editor and
 * commit(). Reads pick the getter from the runtime type of the default value, so a key must be
 * read back with the same type it was written with.
 */
package com.xl.travel.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * desc:   SharePreferences 工具类
 */
public class SPUtil {

    /**
     * Default file name for every overload that takes no fileName; changing it points all of those
     * at a different, empty file.
     */
    public static final String FILE_NAME = "XLZC_SP";

    /**
     * 保存在默认文件 XLZC_SP
     */
    public static void put(Context context, String key, Object value) {
        put(context, FILE_NAME, key, value);
    }

    /**
     * 保存在手机里面的文件名
     */
    public static void put(Context context, String fileName, String key, Object value) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // The branch follows the value's runtime type, not the declared Object, so an int argument
        // autoboxes to Integer and goes to putInt.
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type is stored as its toString() text, e.g. a Double 2.5 becomes the
            // String "2.5" and must be read with a String default; value must be non-null because
            // this branch calls toString().
            editor.putString(key, value.toString());
        }
        // commit() writes before returning, and its success boolean is not checked here.
        editor.commit();
    }


    /**
     * 获取保存在默认文件 XLZC_SP 中的值
     */
    public static Object get(Context context, String key, Object defValue) {
        return get(context, FILE_NAME, key, defValue);
    }

    /**
     * 获取保存在手机里面的文件名的值
     */
    public static Object get(Context context, String fileName, String key, Object defValue) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // The default's type selects the getter. A stored value of another type makes
        // SharedPreferences throw ClassCastException, e.g. reading an Integer key with a Long
        // default.
        if (defValue instanceof String) {
            return sp.getString(key, (String) defValue);
        } else if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Float) {
            return sp.getFloat(key, (Float) defValue);
        } else if (defValue instanceof Long) {
            return sp.getLong(key, (Long) defValue);
        } else {
            // A null default, or one of any other type such as Double, gives null even when the
            // key exists.
            return null;
        }
    }

    /**
     * 判断默认文件 XLZC_SP 中是否存在指定的key
     */
    public static boolean contains(Context context, String key) {
        return contains(context, FILE_NAME, key);
    }

    /**
     * 判断sp文件里面的文件是否存在指定的key
     */
    public static boolean contains(Context context, String fileName, String key) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    /**
     * 删除默认文件 XLZC_SP 中指定 key 的数据
     */
    public static void remove(Context context, String key) {
        remove(context, FILE_NAME, key);
    }

    /**
     * 删除sp文件中指定 key 的数据
     */
    public static void remove(Context context, String fileName, String key) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * 清空默认文件 XLZC_SP 中的所有数据
     */
    public static void clear(Context context) {
        clear(context, FILE_NAME);
    }

    /**
     * 清空sp文件里面的所有数据
     */
    public static void clear(Context context, String fileName) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * 返回默认文件 XLZC_SP 中所有 key-value 数据
     */
    public static Map<String, ?> getAll(Context context) {
        return getAll(context, FILE_NAME);
    }

    /**
     * 返回sp文件里面所有 key-value 数据
     */
    public static Map<String, ?> getAll(Context context, String fileName) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return sp.getAll();
    }
}
