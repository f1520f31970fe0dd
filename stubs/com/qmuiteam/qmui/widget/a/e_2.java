// Stand-in for QMUI 1.x's list popup (com.qmuiteam.qmui.widget.a.e_2, the only name the app's code
// gives it), written from MainActivity's long-press menus: a PopupWindow holding a ListView of the
// given adapter, shown as a drop-down at the anchor.
package com.qmuiteam.qmui.widget.a;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

public class e_2 {
    private final Context context;
    private final ArrayAdapter<?> adapter;
    private PopupWindow popup;

    /** direction is the library's own placement code; see b(int). */
    public e_2(Context context, int direction, ArrayAdapter<?> adapter) {
        this.context = context;
        this.adapter = adapter;
    }

    /** Builds the popup, width and height in px, with the listener on its rows. */
    public e_2 a(int width, int height, AdapterView.OnItemClickListener listener) {
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        list.setOnItemClickListener(listener);
        popup = new PopupWindow(context);
        popup.setWidth(width);
        popup.setHeight(height);
        popup.setContentView(list);
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        return this;
    }

    /** Takes the library's animation code (not a style resource); the popup keeps the platform's animation. */
    public void a(int animStyle) {
    }

    /** Takes the library's preferred direction; the platform puts the drop-down above or below by the room there is. */
    public void b(int direction) {
    }

    public void b(View anchor) {
        popup.showAsDropDown(anchor);
    }

    public void a() {
        popup.dismiss();
    }
}
