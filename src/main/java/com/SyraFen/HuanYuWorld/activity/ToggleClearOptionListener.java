/*
 * Flips one of SettingsActivity's five clear flags for each item tapped in the clear-data dialog:
 * 0 is cache, 1 form data, 2 history and 3 storage.
 */
package com.SyraFen.HuanYuWorld.activity;

import android.content.DialogInterface;

class ToggleClearOptionListener implements android.content.DialogInterface.OnClickListener {
    final com.SyraFen.HuanYuWorld.activity.ClearDataClickListener clearListener;

    ToggleClearOptionListener(com.SyraFen.HuanYuWorld.activity.ClearDataClickListener cleardataclicklistener) {
        clearListener = cleardataclicklistener;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        switch(i) {
        case 0:
            clearListener.activity.clearCache = !clearListener.activity.clearCache;
            break;

        case 1:
            clearListener.activity.clearFormdata = !clearListener.activity.clearFormdata;
            break;

        case 2:
            clearListener.activity.clearHistory = !clearListener.activity.clearHistory;
            break;

        case 3:
            clearListener.activity.clearStorage = !clearListener.activity.clearStorage;
            break;

        // Every index above 3, not only 4, flips the cookie flag. Tapping the same item twice
        // restores its earlier value.
        default:
            clearListener.activity.clearCookies = !clearListener.activity.clearCookies;
            break;
        }
    }
}
