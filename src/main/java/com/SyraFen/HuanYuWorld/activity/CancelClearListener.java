package com.SyraFen.HuanYuWorld.activity;

import com.qmuiteam.qmui.widget.dialog.a_2;
import com.qmuiteam.qmui.widget.dialog.f;

/**
 * Cancel action for the clear-history dialog; it only closes the dialog.
 */
class CancelClearListener implements f.a_2{

    final ClearHistoryClickListener owner;

    CancelClearListener(ClearHistoryClickListener o){
        owner=o;
    }

    @Override
    public void a(a_2 dialog,int index) {
        dialog.dismiss();
    }
}
