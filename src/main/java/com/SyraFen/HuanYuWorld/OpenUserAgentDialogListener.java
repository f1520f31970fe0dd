/*
 * Opens the user agent chooser from the main menu. The dialog starts with the current tab's user
 * agent string and a UserAgentSaver callback that stores a custom choice on the activity.
 */
package com.SyraFen.HuanYuWorld;

import android.view.View;

class OpenUserAgentDialogListener implements View.OnClickListener {
    final MainActivity.MainMenuDialog menuDialog;

    OpenUserAgentDialogListener(MainActivity.MainMenuDialog dialog) {
        this.menuDialog = dialog;
    }

    @Override
    public void onClick(View v) {
        menuDialog.dismiss();
        final UserAgentDialog dialog = new UserAgentDialog(menuDialog.activity, R.style.dialogTheme,
                new UserAgentSaver(this), menuDialog.activity.tabs.get(menuDialog.activity.currentTab).getWebView().getSettings().getUserAgentString());
        dialog.show();
        // The buttons are wired after show. Each listener gets this opener, through which it
        // reaches the activity's tabs, and the dialog, so that it can dismiss it.
        dialog.setAndroidListener(new SetAndroidUaListener(this, dialog));
        dialog.setEdgeListener(new SetEdgeUaListener(this, dialog));
        dialog.setChromeListener(new SetChromeUaListener(this, dialog));
        dialog.setIeListener(new SetIeUaListener(this, dialog));
        dialog.setIosListener(new SetIphoneUaListener(this, dialog));
        dialog.setCustomListener(new SetCustomUaListener(this, dialog));
    }
}
