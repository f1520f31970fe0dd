package com.SyraFen.HuanYuWorld.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a bookmark returns its website with result code 2, which MainActivity opens in a new
 * tab.
 */
class BookmarkItemClickListener implements AdapterView.OnItemClickListener {

    final BookmarkActivity activity;

    BookmarkItemClickListener(BookmarkActivity act) {
        activity = act;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // The position indexes activity.bookmarks, so that list must keep the adapter's order.
        intent.putExtra("Bookmark", activity.bookmarks.get(position).getWebsite());
        // Result code 2 goes with the extra named "Bookmark".
        activity.setResult(2, intent);
        activity.finish();
    }
}
