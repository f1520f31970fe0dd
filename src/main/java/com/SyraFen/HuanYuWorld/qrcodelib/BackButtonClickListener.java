/*
 * When the back button is clicked, finishes the activity held in the capture object's activity
 * field.
 */
package com.SyraFen.HuanYuWorld.qrcodelib;

import android.view.View;

class BackButtonClickListener implements View.OnClickListener {
    final CaptureActivity activity;

    BackButtonClickListener(CaptureActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.activity.finish();
    }
}
