/*
 * Receives the title and website from the edit dialog's save and wraps them in a new Bookmark. It
 * appends that to the activity's bookmark list before reloadItems runs, persists it through the
 * store, and notifies the adapter last.
 */
package com.SyraFen.HuanYuWorld.activity;

import com.SyraFen.HuanYuWorld.data.Bookmark;

class BookmarkSaveListener implements BookmarkActivity.BookmarkEditDialog.BookmarkSaveCallback{

    final AddBookmarkClickListener owner;

    BookmarkSaveListener(AddBookmarkClickListener o){
        owner=o;
    }

    @Override
    public void onSave(String title,String website) {
        Bookmark item=new Bookmark(title,website);
        owner.activity.bookmarks.add(item);
        owner.activity.reloadItems();
        owner.activity.store.addBookmark(item);
        owner.activity.adapter.notifyDataSetChanged();
    }
}
