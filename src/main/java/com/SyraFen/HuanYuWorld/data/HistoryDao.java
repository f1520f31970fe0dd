package com.SyraFen.HuanYuWorld.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the visited pages. An entry is known by its title, website and time, and a delete
 * removes only the first matching row, so the other visits of the same page stay.
 */
public class HistoryDao {

    private final BrowserDatabase database;

    public HistoryDao(Context context) {
        // Opens its own helper; both DAOs use the same browser.db file.
        database = new BrowserDatabase(context);
    }

    public boolean hasHistory() {
        // Counts rows without loading any of them.
        return DatabaseUtils.queryNumEntries(database.getReadableDatabase(), BrowserDatabase.HISTORY) > 0;
    }

    public List<HistoryEntry> getHistory() {
        List<HistoryEntry> histories = new ArrayList<>();
        // Oldest first, by _id; the time text plays no part in the order.
        Cursor cursor = database.getReadableDatabase().query(BrowserDatabase.HISTORY,
                new String[]{"title", "website", "time"}, null, null, null, null, "_id");
        try {
            while (cursor.moveToNext()) {
                histories.add(new HistoryEntry(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            cursor.close();
        }
        return histories;
    }

    public void addHistory(HistoryEntry history) {
        ContentValues values = new ContentValues();
        values.put("title", history.getTitle());
        values.put("website", history.getWebsite());
        values.put("time", history.getTime());
        // Each visit is a new row, even for a page already in the history.
        database.getWritableDatabase().insert(BrowserDatabase.HISTORY, null, values);
    }

    /**
     * With two identical rows the one with the smaller _id goes; no match deletes nothing.
     */
    public void deleteHistory(HistoryEntry history) {
        // IS also matches a null title (a page may have none).
        database.getWritableDatabase().execSQL("DELETE FROM " + BrowserDatabase.HISTORY + " WHERE _id = (SELECT _id FROM "
                        + BrowserDatabase.HISTORY + " WHERE title IS ? AND website IS ? AND time IS ? ORDER BY _id LIMIT 1)",
                new Object[]{history.getTitle(), history.getWebsite(), history.getTime()});
    }
}
