/*
 * Cancel action of the delete-all-bookmarks confirmation built by DeleteAllBookmarksClickListener;
 * dismissing the dialog is all it does, so no bookmark is removed.
 */
package com.SyraFen.HuanYuWorld.activity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

class CancelDialogListener implements QMUIDialogAction.ActionListener{

    final DeleteAllBookmarksClickListener owner;

    CancelDialogListener(DeleteAllBookmarksClickListener o){
        owner=o;
    }

    @Override
    public void onClick(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }
}
