/*
 * Applies an edit made in the bookmark dialog. It replaces the bookmark at the long-pressed
 * position in the activity's list, updates the store with the old and new entries, and then
 * reloads and refreshes the list view.
 */
package com.SyraFen.HuanYuWorld.activity;

import com.SyraFen.HuanYuWorld.data.Bookmark;

class BookmarkEditCallback implements BookmarkActivity.BookmarkEditDialog.BookmarkSaveCallback {
    final BookmarkLongClickListener owner;
    final int position;

    BookmarkEditCallback(BookmarkLongClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onSave(String title, String url) {
        // The old entry is read before the set below overwrites it, because the store update needs
        // both entries.
        Bookmark oldItem = owner.activity.bookmarks.get(position);
        Bookmark newItem = new Bookmark(title, url);
        owner.activity.bookmarks.set(position, newItem);
        owner.activity.store.update(oldItem, newItem);
        owner.activity.reloadItems();
        owner.activity.adapter.notifyDataSetChanged();
    }
}
