package com.SyraFen.HuanYuWorld.activity;

import com.SyraFen.HuanYuWorld.data.Bookmark;
import com.qmuiteam.qmui.widget.dialog.a_2;
import com.qmuiteam.qmui.widget.dialog.f;

/**
 * Confirm action that deletes the bookmark at the row position captured when the row was built.
 */
class DeleteBookmarkConfirmListener implements f.a_2{

    final DeleteBookmarkClickListener owner;

    DeleteBookmarkConfirmListener(DeleteBookmarkClickListener o){
        owner=o;
    }

    @Override
    public void a(a_2 dialog, int index) {
        // The bookmark is read before anything is removed, so position still points at the same
        // entry in both lists.
        Bookmark bookmark=owner.activity.bookmarks.get(owner.position);
        owner.activity.store.deleteBookmark(bookmark);
        owner.activity.items.remove(owner.position);
        owner.activity.bookmarks.remove(bookmark);
        owner.activity.adapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
