/*
 * Opens an edit dialog filled with the title and address of the bookmark that was long-pressed.
 * Saving in that dialog goes to a BookmarkEditCallback tied to the same list position.
 */
package com.SyraFen.HuanYuWorld.activity;

import android.view.View;
import android.widget.AdapterView;

import com.SyraFen.HuanYuWorld.R;

class BookmarkLongClickListener implements AdapterView.OnItemLongClickListener {
    final BookmarkActivity activity;
    BookmarkLongClickListener(BookmarkActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        BookmarkActivity.BookmarkEditDialog bd = new BookmarkActivity.BookmarkEditDialog(
                activity, R.style.dialogTheme, activity.bookmarks.get(position).getTitle(),
                activity.bookmarks.get(position).getWebsite(), new BookmarkEditCallback(this, position), "修改书签");
        bd.show();
        // Returning true consumes the long press, so no ordinary item click follows it.
        return true;
    }
}
