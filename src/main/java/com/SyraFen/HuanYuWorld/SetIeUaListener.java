/*
 * Applies a fixed Internet Explorer style user agent string to every open tab, after closing the
 * user agent dialog.
 */
package com.SyraFen.HuanYuWorld;

import android.view.View;

import com.SyraFen.HuanYuWorld.part.WebRefreshLayout;

class SetIeUaListener implements View.OnClickListener {
    final OpenUserAgentDialogListener opener;
    final UserAgentDialog dialog;


    SetIeUaListener(OpenUserAgentDialogListener opener, UserAgentDialog dialog) {
        this.opener = opener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        for (WebRefreshLayout i : opener.menuDialog.activity.tabs) {
            i.getWebView().getSettings().setUserAgentString("(Windows NT 10.0; WOW64; Trident/7.0; rv:11.0) like Gecko");
            // The reload right after each change makes the page request go out again with the new
            // user agent.
            i.getWebView().reload();
        }
    }
}
