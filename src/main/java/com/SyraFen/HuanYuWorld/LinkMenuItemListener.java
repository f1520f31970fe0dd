package com.SyraFen.HuanYuWorld;

import android.content.ClipData;
import android.view.View;
import android.widget.AdapterView;

class LinkMenuItemListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    LinkMenuItemListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Position 0 copies the link, 1 opens it in a background tab, and 2 in a foreground tab. The
     * URL is read from longPressUrl, and the menu closes afterward.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            activity.clipboardManager.setPrimaryClip(ClipData.newPlainText("text", activity.longPressUrl));
            activity.showTip(0, "链接已复制", 900);
        } else if (position == 1) {
            activity.addBackgroundTab(activity.longPressUrl);
            activity.showTip(0, "已后台打开链接", 900);
        } else if (position == 2) {
            activity.addTab(activity.longPressUrl);
        }
        activity.linkMenu.a();
    }
}
