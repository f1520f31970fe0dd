/*
 * Click handler that closes the in-page find bar on the current tab: it hides the bar, empties and
 * unfocuses the query box, removes the WebView's match highlights and hides the keyboard.
 */
package com.SyraFen.HuanYuWorld;

import android.view.View;

import com.SyraFen.HuanYuWorld.util.EngineSettingsSaver;

class CloseSearchListener implements View.OnClickListener {
    final MainActivity activity;

    CloseSearchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 关闭查找
        this.activity.findLayout.setVisibility(View.GONE);
        this.activity.searchEdit.setText("");
        this.activity.searchEdit.clearFocus();
        this.activity.tabs.get(this.activity.currentTab).getWebView().clearMatches();
        // 收回键盘
        EngineSettingsSaver.hideKeyboard(this.activity, this.activity.searchEdit);
    }
}
