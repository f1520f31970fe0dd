/*
 * Carries out the action picked for a given URL. Action 1 loads it in the current tab, 2 opens it
 * in a new foreground tab and 3 in a background tab, each after normalizeUrl. Action 4 starts QR
 * scanning under request code 4, the same code QrScanClickListener uses.
 */
package com.SyraFen.HuanYuWorld;

import android.content.Intent;

import com.SyraFen.HuanYuWorld.qrcodelib.CaptureActivity;

class MenuOptionListener implements MainActivity.OptionDialog.QrCallback {
    final MainActivity activity;
    final String url;

    MenuOptionListener(MainActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onAction(int actionId) {
        // Ids other than 1 to 4 do nothing.
        switch (actionId) {
            case 1:
                activity.tabs.get(activity.currentTab).getWebView().loadUrl(activity.normalizeUrl(url));
                break;
            case 2:
                activity.addTab(activity.normalizeUrl(url));
                break;
            case 3:
                activity.addBackgroundTab(activity.normalizeUrl(url));
                break;
            case 4:
                Intent intent = new Intent(activity, CaptureActivity.class);
                activity.startActivityForResult(intent, 4);
        }
    }
}
