package com.SyraFen.HuanYuWorld.activity;

import android.content.DialogInterface;

/**
 * Multi-choice list: each tap flips one clear option.
 */
class ToggleClearOptionListener implements android.content.DialogInterface.OnClickListener {
    final com.SyraFen.HuanYuWorld.activity.ClearDataClickListener clearListener;

    ToggleClearOptionListener(com.SyraFen.HuanYuWorld.activity.ClearDataClickListener cleardataclicklistener) {
        clearListener = cleardataclicklistener;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        // Order is cache, form data, history, storage; every other index toggles cookies.
        switch(i) {
        case 0:
            com.SyraFen.HuanYuWorld.activity.SettingsActivity settingsactivity = clearListener.activity;
            // This only flips the field in memory; nothing is stored until the confirm button.
            settingsactivity.clearCache = !settingsactivity.clearCache;
            break;

        case 1:
            com.SyraFen.HuanYuWorld.activity.SettingsActivity settingsactivity2 = clearListener.activity;
            settingsactivity2.clearFormdata = !settingsactivity2.clearFormdata;
            break;

        case 2:
            com.SyraFen.HuanYuWorld.activity.SettingsActivity settingsactivity1 = clearListener.activity;
            settingsactivity1.clearHistory = !settingsactivity1.clearHistory;
            break;

        case 3:
            com.SyraFen.HuanYuWorld.activity.SettingsActivity settingsactivity3 = clearListener.activity;
            settingsactivity3.clearStorage = !settingsactivity3.clearStorage;
            break;

        default:
            com.SyraFen.HuanYuWorld.activity.SettingsActivity settingsactivity4 = clearListener.activity;
            settingsactivity4.clearCookies = !settingsactivity4.clearCookies;
            break;
        }
    }
}
