package com.SyraFen.HuanYuWorld.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * One database file for bookmarks and history, a table each; rows are read back in insertion
 * order by their _id.
 */
class BrowserDatabase extends SQLiteOpenHelper {

    static final String BOOKMARK = "bookmark";

    static final String HISTORY = "history";

    BrowserDatabase(Context context) {
        // Version 1; raising it would call onUpgrade, which changes nothing.
        super(context.getApplicationContext(), "browser.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT never reuses an _id, so ordering by _id stays insertion order after
        // deletes.
        db.execSQL("CREATE TABLE " + BOOKMARK + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, website TEXT)");
        db.execSQL("CREATE TABLE " + HISTORY + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, website TEXT, time TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists so far.
    }
}
