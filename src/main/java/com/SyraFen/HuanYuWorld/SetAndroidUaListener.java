/*
 * Applies a fixed Android WebView user agent string to every open tab and reloads each tab, after
 * first closing the user agent dialog.
 */
package com.SyraFen.HuanYuWorld;

import android.view.View;

import com.SyraFen.HuanYuWorld.part.WebRefreshLayout;

class SetAndroidUaListener implements View.OnClickListener {
    final OpenUserAgentDialogListener opener;
    final UserAgentDialog dialog;


    SetAndroidUaListener(OpenUserAgentDialogListener opener, UserAgentDialog dialog) {
        this.opener = opener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Only tabs in the list right now are changed, and nothing is saved to preferences here.
        for (WebRefreshLayout i : opener.menuDialog.activity.tabs) {
            i.getWebView().getSettings().setUserAgentString("(Linux; Android 7.1.1; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/63.0.3239.111 Mobile Safari/537.36");
            i.getWebView().reload();
        }
    }
}
