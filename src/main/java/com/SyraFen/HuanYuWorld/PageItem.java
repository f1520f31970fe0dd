/*
 * Row model for the page list: an index, title, URL and delete-button listener, set only in the
 * constructor and read by PageListAdapter when binding rows.
 */
package com.SyraFen.HuanYuWorld;

import android.view.View;

class PageItem {
    private int index;
    private String title;
    private String url;
    private View.OnClickListener listener;

    PageItem(int index, String title, String url, View.OnClickListener listener) {
        this.index = index;
        this.title = title;
        this.url = url;
        this.listener = listener;
    }

    View.OnClickListener getListener() {
        return listener;
    }

    int getIndex() {
        return index;
    }

    String getTitle() {
        return title;
    }

    String getUrl() {
        return url;
    }
}
