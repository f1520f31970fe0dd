/*
 * Closes the main menu and opens the bookmark screen, passing the current tab's title and URL as
 * the Title and Website extras; its result comes back to the activity under request code 2.
 */
package com.SyraFen.HuanYuWorld;

import android.content.Intent;
import android.view.View;

import com.SyraFen.HuanYuWorld.activity.BookmarkActivity;

class BookmarkMenuClickListener implements View.OnClickListener {
    final MainActivity.MainMenuDialog menu;

    BookmarkMenuClickListener(MainActivity.MainMenuDialog menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        menu.dismiss();
        Intent intent = new Intent(menu.activity, BookmarkActivity.class);
        intent.putExtra("Title", menu.activity.tabs.get(menu.activity.currentTab).getWebView().getTitle());
        intent.putExtra("Website", menu.activity.tabs.get(menu.activity.currentTab).getWebView().getUrl());
        menu.activity.startActivityForResult(intent, 2);
    }
}
