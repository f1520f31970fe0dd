/*
 * Confirm action of the delete-all-bookmarks dialog: removes every bookmark from the store,
 * empties both the bookmark and row lists, refreshes the adapter and closes the dialog.
 */
package com.SyraFen.HuanYuWorld.activity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

class ClearBookmarksConfirmListener implements QMUIDialogAction.ActionListener{

    final DeleteAllBookmarksClickListener owner;

    ClearBookmarksConfirmListener(DeleteAllBookmarksClickListener o){
        owner=o;
    }

    @Override
    public void onClick(QMUIDialog dialog, int index) {
        // Store deletions run first because this loop reads the bookmark list, which is cleared
        // right after.
        for(int j=0;j<owner.activity.bookmarks.size();j++){
            owner.activity.store.deleteBookmark(owner.activity.bookmarks.get(j));
        }
        owner.activity.bookmarks.clear();
        owner.activity.items.clear();
        owner.activity.adapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
