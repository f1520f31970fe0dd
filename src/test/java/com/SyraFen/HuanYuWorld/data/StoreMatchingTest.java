/*
 * Checks how the bookmark and history stores match rows when updating and deleting, using the
 * app's database under Robolectric. A bookmark matches on both title and website, and each update
 * or delete touches one matching row, so a duplicate survives. A history delete removes only an
 * entry whose fields match the one given, so other visits to the same website remain.
 */
package com.SyraFen.HuanYuWorld.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StoreMatchingTest {

    private static String titles(List<Bookmark> bookmarks) {
        StringBuilder s = new StringBuilder();
        for (Bookmark b : bookmarks) {
            s.append(b.getTitle()).append('@').append(b.getWebsite()).append(';');
        }
        return s.toString();
    }

    @Test
    public void bookmarkIsFoundByTitleAndWebsiteOneRowAtATime() {
        BookmarkDao dao = new BookmarkDao(RuntimeEnvironment.getApplication());
        dao.addBookmark(new Bookmark("a", "x"));
        dao.addBookmark(new Bookmark("a", "y"));
        dao.addBookmark(new Bookmark("a", "x"));
        // Only one of the two a@x rows becomes b@z. The expected order, b@z, a@y, a@x, shows that
        // the earliest row changed and that rows keep their insertion order.
        dao.update(new Bookmark("a", "x"), new Bookmark("b", "z"));
        assertEquals("b@z;a@y;a@x;", titles(dao.getBookmarks()));
        dao.deleteBookmark(new Bookmark("a", "x"));
        // Deleting (a, w) removes nothing, even though the title a matches rows.
        dao.deleteBookmark(new Bookmark("a", "w"));
        assertEquals("b@z;a@y;", titles(dao.getBookmarks()));
        dao.deleteBookmark(new Bookmark("b", "z"));
        dao.deleteBookmark(new Bookmark("a", "y"));
        assertFalse(dao.hasBookmarks());
    }

    @Test
    public void historyDeleteKeepsOtherVisitsOfThePage() {
        HistoryDao dao = new HistoryDao(RuntimeEnvironment.getApplication());
        dao.addHistory(new HistoryEntry(null, "x", "1"));
        dao.addHistory(new HistoryEntry("t", "x", "2"));
        dao.addHistory(new HistoryEntry(null, "x", "3"));
        dao.deleteHistory(new HistoryEntry(null, "x", "3"));
        // No entry has both title t and time "1", so this removes nothing and the entries with
        // times "1" and "2" remain.
        dao.deleteHistory(new HistoryEntry("t", "x", "1"));
        List<HistoryEntry> left = dao.getHistory();
        assertEquals(2, left.size());
        assertEquals("1", left.get(0).getTime());
        assertEquals("2", left.get(1).getTime());
        // Entries read back from the store can be passed straight to deleteHistory.
        dao.deleteHistory(left.get(0));
        dao.deleteHistory(left.get(1));
        assertFalse(dao.hasHistory());
    }
}
