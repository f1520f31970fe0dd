/*
 * Cancel action of the clear-history confirmation built by ClearHistoryClickListener; it only
 * dismisses the dialog, leaving the stored history and the list untouched.
 */
package com.SyraFen.HuanYuWorld.activity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

class CancelClearListener implements QMUIDialogAction.ActionListener{

    final ClearHistoryClickListener owner;

    CancelClearListener(ClearHistoryClickListener o){
        owner=o;
    }

    @Override
    public void onClick(QMUIDialog dialog,int index) {
        dialog.dismiss();
    }
}
