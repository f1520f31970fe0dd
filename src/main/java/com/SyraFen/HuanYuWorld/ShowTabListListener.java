/*
 * Opens the tab list dialog. It builds one PageItem per tab with its index, title, URL and a
 * CloseTabListener bound to that index, then wraps the items in a new PageListAdapter. It shows
 * the dialog and wires its item, add, incognito and close-all handlers, each of which reaches the
 * activity through this listener.
 */
package com.SyraFen.HuanYuWorld;

import android.view.View;

import com.SyraFen.HuanYuWorld.part.WebRefreshLayout;

import java.util.ArrayList;

class ShowTabListListener implements View.OnClickListener {
    final MainActivity activity;

    ShowTabListListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The list is rebuilt from scratch each time so indexes match the current tabs.
        activity.pageItems = new ArrayList<>();
        for (WebRefreshLayout i : activity.tabs) {
            // indexOf returns the first match, so each entry gets its own position only while a
            // layout appears in tabs just once.
            int index = activity.tabs.indexOf(i);
            String title = i.getWebView().getTitle();
            String url = i.getWebView().getUrl();
            activity.pageItems.add(new PageItem(index, title, url, new CloseTabListener(this, index)));
        }
        activity.pageAdapter = new PageListAdapter(activity, R.layout.item_mutli, activity.pageItems);
        try {
            // A failure here is only printed, and the dialog is still shown afterwards.
            activity.pageListDialog.setAdapter(activity.pageAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.pageListDialog.show();
        activity.pageListDialog.setItemClickListener(new TabSelectListener(this));
        activity.pageListDialog.setAddPageListener(new AddPageListener(this));
        activity.pageListDialog.setIncognitoListener(new IncognitoToggleListener(this));
        activity.pageListDialog.setEmptyPageListener(new CloseAllWindowsListener(this));
    }
}
