/*
 * Applies a fixed iPhone Safari user agent string to every open tab and reloads each tab, after
 * closing the user agent dialog.
 */
package com.SyraFen.HuanYuWorld;

import android.view.View;

import com.SyraFen.HuanYuWorld.part.WebRefreshLayout;

class SetIphoneUaListener implements View.OnClickListener {
    final OpenUserAgentDialogListener opener;
    final UserAgentDialog dialog;


    SetIphoneUaListener(OpenUserAgentDialogListener opener, UserAgentDialog dialog) {
        this.opener = opener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Only tabs in the list at this moment change, and nothing is written to preferences by
        // this listener.
        for (WebRefreshLayout i : opener.menuDialog.activity.tabs) {
            i.getWebView().getSettings().setUserAgentString("(iPhone; CPU iPhone OS 11_2_1 like Mac OS X) AppleWebKit/604.4.7 (KHTML, like Gecko) Version/11.0 Mobile/15C153 Safari/604.1");
            i.getWebView().reload();
        }
    }
}
