/*
 * Tests BookmarkActivity on stored bookmarks: adding with values from the launch intent, editing
 * by long press, deleting one row or all of them after confirming, and returning a tapped row's
 * website. Rows are seeded through BookmarkDao before launch, and dialogs are driven through the
 * Ui helpers. Each change is read back with Ui.rows, once on the open screen and again on a fresh
 * activity, to prove it was stored; a row prints as number, title and semicolon, e.g. "1. Page ;".
 */
package com.SyraFen.HuanYuWorld.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.SyraFen.HuanYuWorld.R;
import com.SyraFen.HuanYuWorld.data.Bookmark;
import com.SyraFen.HuanYuWorld.data.BookmarkDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BookmarkActivityTest {

    /**
     * A null intent is accepted and means no extras.
     */
    private static BookmarkActivity open(Intent intent) {
        return Robolectric.buildActivity(BookmarkActivity.class, intent).setup().get();
    }

    private static BookmarkActivity openWith(String... titles) {
        BookmarkDao dao = new BookmarkDao(RuntimeEnvironment.getApplication());
        for (String title : titles) {
            dao.addBookmark(new Bookmark(title, "http://" + title + ".com"));
        }
        return open(null);
    }

    private static String rows(BookmarkActivity activity) {
        return Ui.rows(activity.findViewById(R.id.bookmarkList), R.id.bookmarkTitle);
    }

    private static EditText field(int id) {
        // Looks the field up in the dialog Ui.dialog() returns.
        return (EditText) Ui.dialog().findViewById(id);
    }

    private static void save(String title) {
        field(R.id.bookmarkTitleEdit).setText(title);
        // Only the title is changed; the website keeps whatever the dialog already holds.
        Ui.dialog().findViewById(R.id.addNewBookmark).performClick();
    }

    @Test
    public void addPrefilledThenEditByLongPressAndKeepOnReopen() {
        // The Title and Website extras are expected to prefill the add dialog.
        BookmarkActivity activity = open(new Intent().putExtra("Title", "Page").putExtra("Website", "http://page.com"));
        activity.findViewById(R.id.addBookmark).performClick();
        assertEquals("Page", field(R.id.bookmarkTitleEdit).getText().toString());
        assertEquals("http://page.com", field(R.id.bookmarkWebsiteEdit).getText().toString());
        save("Page");
        assertEquals("1. Page ;", rows(activity));
        ListView list = activity.findViewById(R.id.bookmarkList);
        // The listener is called directly with a null view and position 0, which the test expects
        // to open the edit dialog for the first bookmark.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        save("Edited");
        assertEquals("1. Edited ;", rows(activity));
        // A fresh activity reads from storage, and one row there shows that the edit replaced the
        // bookmark rather than adding one.
        assertEquals("1. Edited ;", rows(open(null)));
    }

    @Test
    public void deleteOneRowAfterAnother() {
        BookmarkActivity activity = openWith("a", "b", "c");
        ListView list = activity.findViewById(R.id.bookmarkList);
        for (int i = 0; i < 2; i++) {
            // Row 0 is rebuilt from the adapter each round, so after a is deleted it is b; two
            // rounds leave only c.
            list.getAdapter().getView(0, null, list).findViewById(R.id.deleteBookmark).performClick();
            // The delete button alone removes nothing; the row goes only after 删除 in the confirm
            // dialog.
            Ui.tap("删除");
        }
        assertEquals("1. c ;", rows(activity));
        assertEquals("1. c ;", rows(open(null)));
    }

    @Test
    public void deleteAllOnlyAfterConfirming() {
        BookmarkActivity activity = openWith("a", "b");
        activity.findViewById(R.id.emptyBookmark).performClick();
        // Cancelling must leave both rows in place.
        Ui.tap("取消");
        assertEquals("1. a ;2. b ;", rows(activity));
        activity.findViewById(R.id.emptyBookmark).performClick();
        Ui.tap("删除");
        assertEquals("", rows(activity));
        assertEquals("", rows(open(null)));
    }

    @Test
    public void tapReturnsTheWebsite() {
        BookmarkActivity activity = openWith("a", "b");
        ((ListView) activity.findViewById(R.id.bookmarkList)).performItemClick(null, 1, 1);
        assertEquals(2, shadowOf(activity).getResultCode());
        assertEquals("http://b.com", shadowOf(activity).getResultIntent().getStringExtra("Bookmark"));
        assertTrue(activity.isFinishing());
    }
}
