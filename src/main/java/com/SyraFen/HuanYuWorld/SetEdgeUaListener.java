/*
 * Applies a fixed Windows Edge user agent string to every open tab and reloads each tab, after
 * closing the user agent dialog.
 */
package com.SyraFen.HuanYuWorld;

import android.view.View;

import com.SyraFen.HuanYuWorld.part.WebRefreshLayout;

class SetEdgeUaListener implements View.OnClickListener {
    final OpenUserAgentDialogListener opener;
    final UserAgentDialog dialog;


    SetEdgeUaListener(OpenUserAgentDialogListener opener, UserAgentDialog dialog) {
        this.opener = opener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Only tabs present now are updated, and nothing is persisted here, unlike the custom
        // option.
        for (WebRefreshLayout i : opener.menuDialog.activity.tabs) {
            i.getWebView().getSettings().setUserAgentString("(Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36 Edge/16.16299");
            i.getWebView().reload();
        }
    }
}
