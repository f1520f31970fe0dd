/*
 * Reads two colors from a theme, then sets the background of the root view and the text color of
 * every TextView beneath it.
 */
package com.SyraFen.HuanYuWorld.util.preferences;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Restyles a view tree from a theme: the window background colour and the primary text colour.
 */
public class ThemeHelper {

    public static void applyTheme(View view, Resources.Theme theme) {
        // The order here fixes the indexes used below: 0 is the background, 1 is the text.
        TypedArray a = theme.obtainStyledAttributes(new int[]{android.R.attr.windowBackground, android.R.attr.textColorPrimary});
        // An attribute the theme leaves out gives 0, which is a transparent color.
        int background = a.getColor(0, 0);
        int text = a.getColor(1, 0);
        // Recycled right after reading, since the two ints are all that is needed.
        a.recycle();
        view.setBackgroundColor(background);
        applyTextColor(view, text);
    }

    private static void applyTextColor(View view, int color) {
        // Buttons and edit fields are TextViews too, so they are recolored. Only the root view
        // gets the background.
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyTextColor(group.getChildAt(i), color);
            }
        }
    }
}
