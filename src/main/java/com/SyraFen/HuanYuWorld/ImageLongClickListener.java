/*
 * Picks a context menu for a long press on a tab's WebView from its hit-test result. Images get
 * the image menu and links get the link menu, and each first stores the target URL in longPressUrl
 * for the menu to read.
 */
package com.SyraFen.HuanYuWorld;

import android.view.View;
import android.webkit.WebView;

class ImageLongClickListener implements View.OnLongClickListener {
    final MainActivity activity;

    ImageLongClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        WebView.HitTestResult result = ((WebView) v).getHitTestResult();
        if (result == null) return false;
        int type = result.getType();
        // Editable fields and unknown targets return false, so WebView's own long-press handling,
        // such as text selection, still runs.
        if (type == WebView.HitTestResult.EDIT_TEXT_TYPE) return false;
        if (type == WebView.HitTestResult.UNKNOWN_TYPE) return false;
        if (type == WebView.HitTestResult.IMAGE_TYPE) {
            activity.longPressUrl = result.getExtra();
            activity.createImageMenu();
            activity.imageMenu.a(3);
            activity.imageMenu.b(1);
            activity.imageMenu.b(v);
            return true;
        }
        // The link URL goes into the same longPressUrl field that the link menu reads.
        if (type == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
            activity.longPressUrl = result.getExtra();
            activity.createLinkMenu();
            activity.linkMenu.a(3);
            activity.linkMenu.b(1);
            activity.linkMenu.b(v);
            return true;
        }
        // Every other hit type consumes the long press without showing a menu.
        return true;
    }
}
