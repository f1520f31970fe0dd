package com.SyraFen.HuanYuWorld.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the bookmarks. A bookmark is known by its title and website; update and delete change
 * only the first matching row, so a duplicate stays as long as the list still shows it.
 */
public class BookmarkDao {

    /** Picks the first row with the given title and website; IS also matches a null title. */
    private static final String FIRST_MATCH = "_id = (SELECT _id FROM " + BrowserDatabase.BOOKMARK
            + " WHERE title IS ? AND website IS ? ORDER BY _id LIMIT 1)";

    private final BrowserDatabase database;

    /**
     * Each DAO opens its own helper on the application context.
     */
    public BookmarkDao(Context context) {
        database = new BrowserDatabase(context);
    }

    public boolean hasBookmarks() {
        // Counts rows without loading any of them.
        return DatabaseUtils.queryNumEntries(database.getReadableDatabase(), BrowserDatabase.BOOKMARK) > 0;
    }

    public List<Bookmark> getBookmarks() {
        List<Bookmark> bookmarks = new ArrayList<>();
        // Ordered by _id, so the list is in insertion order and its positions follow the rows.
        Cursor cursor = database.getReadableDatabase().query(BrowserDatabase.BOOKMARK,
                new String[]{"title", "website"}, null, null, null, null, "_id");
        try {
            while (cursor.moveToNext()) {
                bookmarks.add(new Bookmark(cursor.getString(0), cursor.getString(1)));
            }
        } finally {
            cursor.close();
        }
        return bookmarks;
    }

    public void addBookmark(Bookmark bookmark) {
        ContentValues values = new ContentValues();
        values.put("title", bookmark.getTitle());
        values.put("website", bookmark.getWebsite());
        // No uniqueness check: adding the same title and website twice stores two rows.
        database.getWritableDatabase().insert(BrowserDatabase.BOOKMARK, null, values);
    }

    public void deleteBookmark(Bookmark bookmark) {
        // Values are bound, so quotes in a title need no escaping; with no match nothing is
        // deleted.
        database.getWritableDatabase().execSQL("DELETE FROM " + BrowserDatabase.BOOKMARK + " WHERE " + FIRST_MATCH,
                new Object[]{bookmark.getTitle(), bookmark.getWebsite()});
    }

    /** The row saved as oldBookmark takes the title and website of newBookmark, keeping its place. */
    public void update(Bookmark oldBookmark, Bookmark newBookmark) {
        // The new pair binds first, then the old pair that FIRST_MATCH looks up; the array must
        // follow the placeholder order.
        database.getWritableDatabase().execSQL("UPDATE " + BrowserDatabase.BOOKMARK + " SET title = ?, website = ? WHERE " + FIRST_MATCH,
                new Object[]{newBookmark.getTitle(), newBookmark.getWebsite(), oldBookmark.getTitle(), oldBookmark.getWebsite()});
    }
}
