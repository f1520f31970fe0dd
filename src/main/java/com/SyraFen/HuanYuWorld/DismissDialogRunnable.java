package com.SyraFen.HuanYuWorld;

import com.qmuiteam.qmui.widget.dialog.k;

/**
 * Runnable that dismisses the dialog it was built with.
 */
class DismissDialogRunnable implements Runnable {
    final MainActivity activity;
    final k dialog;

    DismissDialogRunnable(MainActivity activity, k dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
