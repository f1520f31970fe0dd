/*
 * Closes the given tip dialog when run. The SettingsActivity reference is stored, but run uses
 * only the dialog.
 */
package com.SyraFen.HuanYuWorld.activity;

class DismissRunnable implements java.lang.Runnable {
    final com.SyraFen.HuanYuWorld.activity.SettingsActivity activity;
    final com.qmuiteam.qmui.widget.dialog.QMUITipDialog dialog;

    DismissRunnable(com.SyraFen.HuanYuWorld.activity.SettingsActivity settingsactivity, com.qmuiteam.qmui.widget.dialog.QMUITipDialog tipDialog) {
        activity = settingsactivity;
        dialog = tipDialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
