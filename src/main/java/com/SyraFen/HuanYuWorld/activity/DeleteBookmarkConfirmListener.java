/*
 * Confirm action of the single-bookmark dialog: looks up the bookmark at the owner's position,
 * deletes it from the store, drops its row and list entry, rebuilds the rows and refreshes the
 * adapter.
 */
package com.SyraFen.HuanYuWorld.activity;

import com.SyraFen.HuanYuWorld.data.Bookmark;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

class DeleteBookmarkConfirmListener implements QMUIDialogAction.ActionListener{

    final DeleteBookmarkClickListener owner;

    DeleteBookmarkConfirmListener(DeleteBookmarkClickListener o){
        owner=o;
    }

    @Override
    public void onClick(QMUIDialog dialog, int index) {
        // Fetched before any removal, since the store delete and the removal by object below both
        // need this instance.
        Bookmark bookmark=owner.activity.bookmarks.get(owner.position);
        owner.activity.store.deleteBookmark(bookmark);
        owner.activity.items.remove(owner.position);
        owner.activity.bookmarks.remove(bookmark);
        // Rows are rebuilt so the later rows' delete positions follow the shortened list.
        owner.activity.reloadItems();
        owner.activity.adapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
