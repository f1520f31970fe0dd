/*
 * Shares the current tab as plain text through an ACTION_SEND intent. The text is a fixed prefix,
 * the page title on its own line, and then the URL.
 */
package com.SyraFen.HuanYuWorld;

import android.content.Intent;
import android.view.View;

class ShareListener implements View.OnClickListener {
    final MainActivity.MainMenuDialog menuDialog;

    ShareListener(MainActivity.MainMenuDialog dialog) {
        this.menuDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        menuDialog.dismiss();
        Intent share_intent = new Intent(Intent.ACTION_SEND);
        share_intent.setType("text/plain");
        String title = menuDialog.activity.tabs.get(menuDialog.activity.currentTab).getWebView().getTitle() + "\n";
        String url = menuDialog.activity.tabs.get(menuDialog.activity.currentTab).getWebView().getUrl();
        // A blank tab has nothing of its own to share, so a fixed description and link replace
        // both the title and the URL.
        if (url.equals("about:blank")) {
            title = "基于Android原生WebView开发的轻量级浏览器！";
            url = "https://www.coolapk.com/apk/top.myApp.HuanYuWorld";
        }
        // For a blank tab the replacement title has no trailing newline, so it runs straight into
        // the link.
        share_intent.putExtra(Intent.EXTRA_TEXT, "来自BIJOU的分享：" + title + url);
        menuDialog.activity.startActivity(share_intent);
    }
}
