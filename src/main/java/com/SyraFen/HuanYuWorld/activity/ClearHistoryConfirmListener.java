/*
 * Confirm action of the clear-history dialog: deletes each history entry from the store, then
 * empties the history and row lists and refreshes the adapter before dismissing.
 */
package com.SyraFen.HuanYuWorld.activity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

class ClearHistoryConfirmListener implements QMUIDialogAction.ActionListener{

    final ClearHistoryClickListener owner;

    ClearHistoryConfirmListener(ClearHistoryClickListener o){
        owner=o;
    }

    @Override
    public void onClick(QMUIDialog dialog,int index) {
        // Runs before the clears, since it walks the histories list that is emptied next.
        for(int j=0;j<owner.activity.histories.size();j++){
            owner.activity.store.deleteHistory(owner.activity.histories.get(j));
        }
        owner.activity.histories.clear();
        owner.activity.items.clear();
        owner.activity.adapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
