/*
 * Lists stored bookmarks and hosts the dialog used to add or edit one. onCreate loads the
 * bookmarks from BookmarkDao into bookmarks, and reloadItems turns that list into row items in
 * items, the list handed to BookmarkAdapter. The rows, the add button, the empty button and the
 * exit button each get a listener holding this activity, which lets those listeners reach
 * bookmarks, items, adapter and store through its fields. The title and website passed in the
 * starting intent go to the add listener.
 */
package com.SyraFen.HuanYuWorld.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.SyraFen.HuanYuWorld.R;
import com.SyraFen.HuanYuWorld.data.Bookmark;
import com.SyraFen.HuanYuWorld.data.BookmarkDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BookmarkActivity extends com.SyraFen.HuanYuWorld.activity.BaseActivity {

    /**
     * 添加/编辑书签的对话框
     * */
    static class BookmarkEditDialog extends Dialog {

        public static interface BookmarkSaveCallback {

            public abstract void onSave(String s, String s1);
        }


        private String caption;
        com.SyraFen.HuanYuWorld.activity.BookmarkActivity.BookmarkEditDialog.BookmarkSaveCallback callback;
        private String title;
        private String website;
        Button addButton;
        TextView titleBar;
        EditText titleEdit;
        EditText websiteEdit;
        /**
         * The int is passed to Dialog as its theme, and s and s1 prefill the title and website
         * fields. s2 is shown both as the dialog's title and as the save button's text, so the
         * same dialog can serve for adding and for editing.
         */
        BookmarkEditDialog(Context context, int i, String s, String s1, com.SyraFen.HuanYuWorld.activity.BookmarkActivity.BookmarkEditDialog.BookmarkSaveCallback Callback, String s2) {
            super(context, i);
            title = s;
            website = s1;
            callback = Callback;
            caption = s2;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);
            //获取当前Dialog所在的窗口
            Window w = this.getWindow();
            w.setGravity(Gravity.CENTER);
            //然后我们还可以设置窗口动画
            w.setWindowAnimations(R.style.zoom_animation);
            setContentView(R.layout.dialog_bookmark);
            // A tap outside the window no longer dismisses the dialog, so typed text is not lost
            // by a stray touch.
            this.setCanceledOnTouchOutside(false);
            titleEdit = (EditText)findViewById(R.id.bookmarkTitleEdit);
            titleEdit.setText(title);
            websiteEdit = (EditText)findViewById(R.id.bookmarkWebsiteEdit);
            websiteEdit.setText(website);
            addButton = (Button)findViewById(R.id.addNewBookmark);
            titleBar = (TextView)findViewById(R.id.titleBar);
            addButton.setText(caption);
            titleBar.setText(caption);
            addButton.setOnClickListener(new SaveBookmarkClickListener(this));
            Button cancelButton = (Button)findViewById(R.id.exitAddBookmark);
            cancelButton.setOnClickListener(new CancelBookmarkClickListener(this));
        }
    }

    BookmarkAdapter adapter;
    List<Bookmark> bookmarks;
    ArrayList<com.SyraFen.HuanYuWorld.activity.BookmarkItem> items;
    BookmarkDao store;

    /**
     * Rebuilds items from scratch out of bookmarks, giving each row its position in the list and a
     * delete listener bound to that position. It must be run again after bookmarks changes, or the
     * row indices go stale. indexOf returns the first equal element, so if Bookmark.equals treats
     * two entries as equal, both rows get the first one's index.
     */
    final void reloadItems()
    {
        items.clear();
        for(Iterator<Bookmark> iterator = bookmarks.iterator(); iterator.hasNext();)
        {
            Bookmark bookmark = iterator.next();
            int i = bookmarks.indexOf(bookmark);
            String s = bookmark.getTitle();
            String s1 = bookmark.getWebsite();
            items.add(new com.SyraFen.HuanYuWorld.activity.BookmarkItem(i, s, s1, new DeleteBookmarkClickListener(this, i)));
        }

    }

    /**
     * 书签界面
     * @param savedInstanceState SaveInstance
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bookmark);
        Intent intent = getIntent();
        // getStringExtra yields null when an extra is absent; both values are only passed on to
        // AddBookmarkClickListener.
        String title = intent.getStringExtra("Title");
        String website = intent.getStringExtra("Website");
        ListView bookmarkList = (ListView)findViewById(R.id.bookmarkList);
        bookmarkList.setVerticalScrollBarEnabled(false);
        bookmarkList.setFastScrollEnabled(false);
        store = new BookmarkDao(this);
        bookmarks = new ArrayList<Bookmark>();
        items = new ArrayList<BookmarkItem>();
        adapter = new BookmarkAdapter(this, R.layout.item_bookmark, items);
        bookmarkList.setAdapter(adapter);
        // With no stored bookmarks, bookmarks stays the empty ArrayList made above and reloadItems
        // is not called, so items stays empty.
        if(store.hasBookmarks())
        {
            bookmarks = store.getBookmarks();
            reloadItems();
        }
        bookmarkList.setOnItemClickListener(new BookmarkItemClickListener(this));
        bookmarkList.setOnItemLongClickListener(new BookmarkLongClickListener(this));
        ImageButton addButton = (ImageButton)findViewById(R.id.addBookmark);
        addButton.setOnClickListener(new AddBookmarkClickListener(this, title, website));
        ImageButton emptyButton = (ImageButton)findViewById(R.id.emptyBookmark);
        emptyButton.setOnClickListener(new DeleteAllBookmarksClickListener(this));
        Button exitButton = (Button)findViewById(R.id.exitBookmark);
        exitButton.setOnClickListener(new BookmarkCloseListener(this));
    }
}
