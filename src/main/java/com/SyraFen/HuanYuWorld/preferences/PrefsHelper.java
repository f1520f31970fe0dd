/*
 * Keeps one SharedPreferences instance in a static field for app-wide reads and writes. init
 * builds a throwaway instance whose constructor fills that field.
 */
package com.SyraFen.HuanYuWorld.preferences;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * 全局 SharedPreferences 访问，使用前需先调用 init()
 */
public class PrefsHelper {

    /**
     * Null until init runs, and every accessor dereferences it, so any call before init throws
     * NullPointerException. A later init with another file name switches all callers to that file.
     */
    private static SharedPreferences prefs;

    /**
     * 仅用于设置共享的静态实例
     */
    @SuppressLint("WorldReadableFiles")
    private PrefsHelper(Context context, String fileName) {
        prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static int getInt(String key,int defValue) {
        return prefs.getInt(key,defValue);
    }

    public static void init(Context context, String fileName) {
        new PrefsHelper(context, fileName);
    }
    public static boolean getBoolean(String key,boolean defValue){
        return prefs.getBoolean(key,defValue);
    }

    /**
     * Each put opens its own editor and applies it at once, saving asynchronously.
     */
    public static void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

}
