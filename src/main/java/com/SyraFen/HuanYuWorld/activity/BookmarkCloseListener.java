/*
 * Closes the bookmark screen by finishing the held BookmarkActivity when the attached view is
 * clicked.
 */
package com.SyraFen.HuanYuWorld.activity;

import android.view.View;

class BookmarkCloseListener implements View.OnClickListener{

    final BookmarkActivity activity;

    BookmarkCloseListener(BookmarkActivity act){
        activity=act;
    }

    @Override
    public void onClick(View v){
        activity.finish();
    }
}
