/*
 * Clears the current tab by stopping any load and pointing its WebView at about:blank. It then
 * switches the screen from the web page to the home view.
 */
package com.SyraFen.HuanYuWorld;

import android.view.View;

class ClearPageListener implements View.OnClickListener {
    final MainActivity activity;

    ClearPageListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tabs.get(activity.currentTab).getWebView().stopLoading();
        activity.tabs.get(activity.currentTab).getWebView().loadUrl("about:blank");
        activity.showHome();
    }
}
