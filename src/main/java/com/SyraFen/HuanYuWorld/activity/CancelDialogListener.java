package com.SyraFen.HuanYuWorld.activity;

import com.qmuiteam.qmui.widget.dialog.a_2;
import com.qmuiteam.qmui.widget.dialog.f;

/**
 * Cancel action for the delete-all dialog; it only closes the dialog.
 */
class CancelDialogListener implements f.a_2{

    final DeleteAllBookmarksClickListener owner;

    CancelDialogListener(DeleteAllBookmarksClickListener o){
        owner=o;
    }

    @Override
    public void a(a_2 dialog, int index) {
        dialog.dismiss();
    }
}
