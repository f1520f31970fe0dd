/*
 * Toggles history recording from the tab list dialog and saves the new value under "OnHistory" in
 * onHistoryPrefs. It then shows a tip naming the new incognito state.
 */
package com.SyraFen.HuanYuWorld;

import android.view.View;

class IncognitoToggleListener implements View.OnClickListener {
    final ShowTabListListener tabListListener;

    IncognitoToggleListener(ShowTabListListener listListener) {
        this.tabListListener = listListener;
    }

    @Override
    public void onClick(View v) {
        tabListListener.activity.pageListDialog.dismiss();
        // recordHistory true means incognito is off, so the tip wording is inverted.
        tabListListener.activity.recordHistory = !tabListListener.activity.recordHistory;
        tabListListener.activity.onHistoryEditor = tabListListener.activity.onHistoryPrefs.edit();
        // The stored flag is the already flipped value, which matches the tip shown next.
        tabListListener.activity.onHistoryEditor.putBoolean("OnHistory", tabListListener.activity.recordHistory);
        tabListListener.activity.onHistoryEditor.apply();
        tabListListener.activity.showTip(0, tabListListener.activity.recordHistory ? "无痕浏览已关闭" : "无痕浏览已开启", 900);
    }
}
