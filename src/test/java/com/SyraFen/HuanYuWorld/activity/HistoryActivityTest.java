/*
 * Tests HistoryActivity on stored entries: rows show title, website and time as they were stored,
 * each delete button removes one row, clearing all needs confirmation, and a tap returns a
 * website. Entries are seeded through HistoryDao before each launch. openWith() with no titles
 * only reopens the screen, so its rows show what storage now holds and can be compared with the
 * open screen.
 */
package com.SyraFen.HuanYuWorld.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.SyraFen.HuanYuWorld.R;
import com.SyraFen.HuanYuWorld.data.HistoryDao;
import com.SyraFen.HuanYuWorld.data.HistoryEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    private static HistoryActivity openWith(String... titles) {
        HistoryDao dao = new HistoryDao(RuntimeEnvironment.getApplication());
        for (String title : titles) {
            // The time's last digit is the title length, so a, bb and ccc get times ending in 1, 2
            // and 3, and the printed rows show which time belongs to which entry.
            dao.addHistory(new HistoryEntry(title, "http://" + title + ".com", "2024.01.31 08:05:0" + title.length()));
        }
        return Robolectric.buildActivity(HistoryActivity.class).setup().get();
    }

    private static View row(HistoryActivity activity, int i) {
        ListView list = activity.findViewById(R.id.historyList);
        // getView builds the row afresh from the adapter, so its delete button acts on whichever
        // entry is at that position now.
        return list.getAdapter().getView(i, null, list);
    }

    private static String rows(HistoryActivity activity) {
        return Ui.rows(activity.findViewById(R.id.historyList), R.id.historyTitle, R.id.historyWebsite, R.id.historyTime);
    }

    @Test
    public void showsRowsAsRecordedAndDeletesOneAfterAnother() {
        HistoryActivity activity = openWith("a", "bb", "ccc");
        assertEquals("1. a http://a.com 2024.01.31 08:05:01 ;2. bb http://bb.com 2024.01.31 08:05:02 ;"
                + "3. ccc http://ccc.com 2024.01.31 08:05:03 ;", rows(activity));
        row(activity, 0).findViewById(R.id.deleteHistory).performClick();
        // Position 0 again: after a is deleted, bb has moved up to row 0.
        row(activity, 0).findViewById(R.id.deleteHistory).performClick();
        assertEquals("1. ccc http://ccc.com 2024.01.31 08:05:03 ;", rows(activity));
        // openWith() adds nothing and reopens, so the stored list must match what the screen
        // shows.
        assertEquals(rows(activity), rows(openWith()));
    }

    @Test
    public void clearAllOnlyAfterConfirming() {
        HistoryActivity activity = openWith("a", "bb");
        activity.findViewById(R.id.emptyHistory).performClick();
        // Cancelling must keep both entries; only 清空 clears them.
        Ui.tap("取消");
        assertEquals(2, ((ListView) activity.findViewById(R.id.historyList)).getAdapter().getCount());
        activity.findViewById(R.id.emptyHistory).performClick();
        Ui.tap("清空");
        assertEquals("", rows(activity));
        assertEquals("", rows(openWith()));
    }

    @Test
    public void tapReturnsTheWebsite() {
        HistoryActivity activity = openWith("a", "bb");
        ((ListView) activity.findViewById(R.id.historyList)).performItemClick(null, 1, 1);
        assertEquals(3, shadowOf(activity).getResultCode());
        assertEquals("http://bb.com", shadowOf(activity).getResultIntent().getStringExtra("History"));
        assertTrue(activity.isFinishing());
    }
}
