/*
 * Static helpers that show or hide the soft keyboard for a view, and store the user agent string
 * in private shared preferences.
 */
package com.SyraFen.HuanYuWorld.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Keyboard helpers, and the saving of the user agent in the "BijouConfigure" preferences.
 */
public class EngineSettingsSaver {

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token ties the request to the view's window, so the view must be attached.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may decline.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Leaves the field: its keyboard is hidden.
     */
    public static void save(Context context, EditText editText) {
        hideKeyboard(context, editText);
    }

    public static void saveUserAgent(Context context, String userAgent) {
        // apply writes to disk in the background, so later reads in this process see the value at
        // once.
        context.getSharedPreferences("BijouConfigure", Context.MODE_PRIVATE).edit()
                .putString("UserAgent", userAgent).apply();
    }
}
