/*
 * Helpers the activity tests share for the newest dialog Robolectric has recorded. find walks a
 * view tree depth first, and shows, tap, list and tapItem apply it to that dialog's decor view.
 * tap and tapItem idle the main looper afterwards, so posted work such as closing or opening a
 * dialog runs before the caller checks anything.
 */
package com.SyraFen.HuanYuWorld.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

/** Finds and taps views in the dialog shown last. */
public final class Ui {

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The first view of the given type, or showing the given text, under root. */
    public static <T extends View> T find(View root, Class<T> type, String text) {
        // The view itself is tested before its children, so the first match in pre-order wins.
        // When text is given, type must be TextView or a subclass for the cast, and String.valueOf
        // turns a null text into "null".
        if (type.isInstance(root) && (text == null || text.equals(String.valueOf(((TextView) root).getText())))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static boolean shows(String text) {
        return find(dialog().getWindow().getDecorView(), TextView.class, text) != null;
    }

    static void tap(String label) {
        // The label must be present in the latest dialog, because find returns null when nothing
        // matches.
        find(dialog().getWindow().getDecorView(), TextView.class, label).performClick();
        idle();
    }

    static ListView list() {
        return find(dialog().getWindow().getDecorView(), ListView.class, null);
    }

    static void tapItem(int index) {
        // With a null view, index is passed as both the position and the id to the list's item
        // click handling.
        list().performItemClick(null, index, index);
        idle();
    }

    /** The texts of the given views in each row, e.g. "1. a ;2. b ;". */
    static String rows(ListView list, int... ids) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built through the adapter with no recycled view, so rows can be read
            // without a layout pass.
            View row = list.getAdapter().getView(i, null, list);
            for (int id : ids) {
                rows.append(((TextView) row.findViewById(id)).getText()).append(' ');
            }
            rows.append(';');
        }
        return rows.toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
