/*
 * Starts the QR scanner under request code 4, which MenuOptionListener's action 4 also uses, so
 * both routes return to the activity with the same code.
 */
package com.SyraFen.HuanYuWorld;

import android.content.Intent;
import android.view.View;

import com.SyraFen.HuanYuWorld.qrcodelib.CaptureActivity;

class QrScanClickListener implements View.OnClickListener {
    final MainActivity activity;

    QrScanClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CaptureActivity.class);
        activity.startActivityForResult(intent, 4);
    }
}
