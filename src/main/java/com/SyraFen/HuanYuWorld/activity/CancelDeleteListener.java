/*
 * Cancel action of the single-bookmark delete confirmation built by DeleteBookmarkClickListener;
 * it only dismisses the dialog, so the bookmark at the held position stays.
 */
package com.SyraFen.HuanYuWorld.activity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

class CancelDeleteListener implements QMUIDialogAction.ActionListener{

    final DeleteBookmarkClickListener owner;

    CancelDeleteListener(DeleteBookmarkClickListener o){
        owner=o;
    }

    @Override
    public void onClick(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }
}
