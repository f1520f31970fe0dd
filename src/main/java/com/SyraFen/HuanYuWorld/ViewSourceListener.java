package com.SyraFen.HuanYuWorld;

import android.content.Intent;
import android.view.View;

import com.SyraFen.HuanYuWorld.activity.SourceActivity;

/**
 * Opens the page source screen for the current page.
 */
class ViewSourceListener implements View.OnClickListener {
    final MainActivity.DisplayDialog dialog;

    ViewSourceListener(MainActivity.DisplayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        if (this.dialog.activity.tabs.get(this.dialog.activity.currentTab).getWebView().getUrl().startsWith("http://")) {
            Intent intent = new Intent(this.dialog.activity, SourceActivity.class);
            // Passes the HTML last captured in MainActivity.pageSource.
            intent.putExtra("Html", MainActivity.pageSource);
            this.dialog.activity.startActivity(intent);
        } else {
            this.dialog.activity.showTip(1, "目前仅支持http页面查看源码", 1500);
        }
    }
}
