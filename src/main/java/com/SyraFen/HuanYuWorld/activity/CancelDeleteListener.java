package com.SyraFen.HuanYuWorld.activity;

import com.qmuiteam.qmui.widget.dialog.a_2;
import com.qmuiteam.qmui.widget.dialog.f;

/**
 * Cancel action for the single-bookmark delete dialog; it only closes the dialog.
 */
class CancelDeleteListener implements f.a_2{

    final DeleteBookmarkClickListener owner;

    CancelDeleteListener(DeleteBookmarkClickListener o){
        owner=o;
    }

    @Override
    public void a(a_2 dialog, int index) {
        dialog.dismiss();
    }
}
