/*
 * Wraps one tip dialog so that running this Runnable dismisses it; the dialog is fixed at
 * construction.
 */
package com.SyraFen.HuanYuWorld;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

class DismissDialogRunnable implements Runnable {
    final MainActivity activity;
    final QMUITipDialog dialog;

    DismissDialogRunnable(MainActivity activity, QMUITipDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
