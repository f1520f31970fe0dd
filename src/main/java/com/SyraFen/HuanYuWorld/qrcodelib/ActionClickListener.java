/*
 * Forwards clicks on its view to the capture activity's handleActionClick and keeps no state of
 * its own.
 */
package com.SyraFen.HuanYuWorld.qrcodelib;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final CaptureActivity activity;

    ActionClickListener(CaptureActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.handleActionClick();
    }
}
