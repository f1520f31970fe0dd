/*
 * Cancel action for the close-all confirmation dialog. It only dismisses that dialog, so every tab
 * stays open and no activity state changes.
 */
package com.SyraFen.HuanYuWorld;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

class CancelListener implements QMUIDialogAction.ActionListener {
    final CloseAllWindowsListener closeAllListener;

    CancelListener(CloseAllWindowsListener listener) {
        this.closeAllListener = listener;
    }

    @Override
    public void onClick(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }
}
