package com.SyraFen.HuanYuWorld;

import android.view.View;

/**
 * Toggles history recording and saves the choice.
 */
class IncognitoToggleListener implements View.OnClickListener {
    final ShowTabListListener tabListListener;

    IncognitoToggleListener(ShowTabListListener listListener) {
        this.tabListListener = listListener;
    }

    @Override
    public void onClick(View v) {
        tabListListener.activity.windowListDialog.dismiss();
        // historyEnabled true means incognito is off, so the tip wording is inverted.
        tabListListener.activity.historyEnabled = !tabListListener.activity.historyEnabled;
        tabListListener.activity.historyEditor = tabListListener.activity.historyPrefs.edit();
        // Saved under "OnHistory" so the choice survives a restart; apply writes in the
        // background.
        tabListListener.activity.historyEditor.putBoolean("OnHistory", tabListListener.activity.historyEnabled);
        tabListListener.activity.historyEditor.apply();
        tabListListener.activity.showTip(0, tabListListener.activity.historyEnabled ? "无痕浏览已关闭" : "无痕浏览已开启", 900);
    }
}
