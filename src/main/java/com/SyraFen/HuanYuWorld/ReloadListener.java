/*
 * Reads tabs and currentTab from the activity at click time, so it acts on whichever tab is
 * selected when the button is pressed.
 */
package com.SyraFen.HuanYuWorld;

import android.view.View;

/**
 * Reloads only the tab at currentTab.
 */
class ReloadListener implements View.OnClickListener {
    final MainActivity activity;

    ReloadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tabs.get(activity.currentTab).getWebView().reload();
    }
}
