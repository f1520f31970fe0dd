/*
 * Applies the activity's custom user agent to every tab and reloads the tabs. It then saves the
 * dialog's userAgent through EngineSettingsSaver.
 */
package com.SyraFen.HuanYuWorld;

import android.view.View;

import com.SyraFen.HuanYuWorld.part.WebRefreshLayout;
import com.SyraFen.HuanYuWorld.util.EngineSettingsSaver;

class SetCustomUaListener implements View.OnClickListener {
    final OpenUserAgentDialogListener opener;
    final UserAgentDialog dialog;


    SetCustomUaListener(OpenUserAgentDialogListener opener, UserAgentDialog dialog) {
        this.opener = opener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // An empty customUserAgent skips the loop, and every tab keeps its current string.
        if (!opener.menuDialog.activity.customUserAgent.equals("")) {
            for (WebRefreshLayout i : opener.menuDialog.activity.tabs) {
                i.getWebView().getSettings().setUserAgentString(opener.menuDialog.activity.customUserAgent);
                i.getWebView().reload();
            }
        }
        // The save runs even when the loop was skipped, and it stores dialog.userAgent rather than
        // customUserAgent.
        EngineSettingsSaver.saveUserAgent(opener.menuDialog.activity, dialog.userAgent);
    }
}
