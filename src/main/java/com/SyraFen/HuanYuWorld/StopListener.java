package com.SyraFen.HuanYuWorld;

import android.view.View;

/**
 * Stops loading in the tab at currentTab; other tabs keep loading.
 */
class StopListener implements View.OnClickListener {
    final MainActivity activity;

    StopListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tabs.get(activity.currentTab).getWebView().stopLoading();
    }
}
