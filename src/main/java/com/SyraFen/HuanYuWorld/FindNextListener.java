/*
 * Click handler that steps the current tab's WebView to its next find match; findNext(true)
 * searches forward, false would go backward.
 */
package com.SyraFen.HuanYuWorld;

import android.view.View;

class FindNextListener implements View.OnClickListener {
    final MainActivity activity;

    FindNextListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 查找下一个
        this.activity.tabs.get(this.activity.currentTab).getWebView().findNext(true);
    }
}
