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
        if (this.dialog.outer.pages.get(this.dialog.outer.currentIndex).getWebView().getUrl().startsWith("http://")) {
            Intent i2 = new Intent(this.dialog.outer, SourceActivity.class);
            // Passes the HTML last captured in MainActivity.sourceHtml.
            i2.putExtra("Html", MainActivity.sourceHtml);
            this.dialog.outer.startActivity(i2);
        } else {
            MainActivity.access$1400(this.dialog.outer, 1, "目前仅支持http页面查看源码", 1500);
        }
    }
}
