package com.SyraFen.HuanYuWorld;

import android.view.View;

/**
 * Empties the current tab by loading a blank page and returns to the home view.
 */
class ClearPageListener implements View.OnClickListener {
    final MainActivity activity;

    ClearPageListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Stopping first keeps a page still loading from replacing the blank page.
        activity.webLayouts.get(activity.currentIndex).getWebView().stopLoading();
        activity.webLayouts.get(activity.currentIndex).getWebView().loadUrl("about:blank");
        activity.showHomeState();
    }
}
