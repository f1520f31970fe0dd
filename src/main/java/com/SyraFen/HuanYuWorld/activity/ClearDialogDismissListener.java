package com.SyraFen.HuanYuWorld.activity;

/**
 * Closes the clear dialog; toggled fields keep their new values in memory.
 */
class ClearDialogDismissListener implements com.qmuiteam.qmui.widget.dialog.f.a_2 {
    final com.SyraFen.HuanYuWorld.activity.ClearDataClickListener clearListener;

    ClearDialogDismissListener(com.SyraFen.HuanYuWorld.activity.ClearDataClickListener cleardataclicklistener) {
        clearListener = cleardataclicklistener;
    }

    @Override
    public void a(com.qmuiteam.qmui.widget.dialog.a_2 dialog, int i) {
        dialog.dismiss();
    }
}
