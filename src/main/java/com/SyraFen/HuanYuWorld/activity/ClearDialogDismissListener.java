/*
 * Closes the clear-data dialog without writing anything. The toggled flags stay on
 * SettingsActivity but are neither staged in the editor nor put in a result.
 */
package com.SyraFen.HuanYuWorld.activity;

class ClearDialogDismissListener implements com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener {
    final com.SyraFen.HuanYuWorld.activity.ClearDataClickListener clearListener;

    ClearDialogDismissListener(com.SyraFen.HuanYuWorld.activity.ClearDataClickListener cleardataclicklistener) {
        clearListener = cleardataclicklistener;
    }

    @Override
    public void onClick(com.qmuiteam.qmui.widget.dialog.QMUIDialog dialog, int i) {
        dialog.dismiss();
    }
}
