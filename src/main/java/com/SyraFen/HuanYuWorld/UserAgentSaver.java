/*
 * Callback for the user agent dialog that stores the chosen string in the activity's
 * customUserAgent, where SetCustomUaListener reads it.
 */
package com.SyraFen.HuanYuWorld;

class UserAgentSaver implements UserAgentDialog.UserAgentCallback {
    final OpenUserAgentDialogListener opener;

    UserAgentSaver(OpenUserAgentDialogListener opener) {
        this.opener = opener;
    }

    @Override
    public void onUserAgentChosen(String ua) {
        opener.menuDialog.activity.customUserAgent = ua;
    }
}
