/*
 * Loads the URL bar text in the current tab after passing it through normalizeUrl, or shows the
 * home view when the bar is empty.
 */
package com.SyraFen.HuanYuWorld;

import android.view.View;

class UrlGoListener implements View.OnClickListener {
    final MainActivity activity;

    UrlGoListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String url = activity.websiteEdit.getText().toString();
        // Text made only of spaces is not empty here, so it still goes to normalizeUrl.
        if (url.length() > 0) {
            activity.tabs.get(activity.currentTab).getWebView().loadUrl(activity.normalizeUrl(url));
            activity.showWebPage();
        } else {
            activity.showHome();
        }
    }
}
