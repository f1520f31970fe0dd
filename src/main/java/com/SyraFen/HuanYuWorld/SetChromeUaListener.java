/*
 * Applies a fixed Windows desktop Chrome user agent string to every open tab, after closing the
 * user agent dialog.
 */
package com.SyraFen.HuanYuWorld;

import android.view.View;

import com.SyraFen.HuanYuWorld.part.WebRefreshLayout;

class SetChromeUaListener implements View.OnClickListener {
    final OpenUserAgentDialogListener opener;
    final UserAgentDialog dialog;


    SetChromeUaListener(OpenUserAgentDialogListener opener, UserAgentDialog dialog) {
        this.opener = opener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Each tab reloads right after its setting changes, so the page is fetched again with the
        // new user agent.
        for (WebRefreshLayout i : opener.menuDialog.activity.tabs) {
            i.getWebView().getSettings().setUserAgentString("(Windows NT 10.0; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/65.0.3298.4 Safari/537.36");
            i.getWebView().reload();
        }
    }
}
