/*
 * Dialog handler that finishes the activity held by the capture object, whichever button was
 * pressed.
 */
package com.SyraFen.HuanYuWorld.qrcodelib;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {
    final CaptureActivity activity;

    FinishOnClickListener(CaptureActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        this.activity.activity.finish();
    }
}
