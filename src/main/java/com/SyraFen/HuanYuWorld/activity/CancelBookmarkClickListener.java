/*
 * Dismisses the bookmark edit dialog without calling its save callback, so nothing typed is
 * stored.
 */
package com.SyraFen.HuanYuWorld.activity;

import android.view.View;

class CancelBookmarkClickListener implements View.OnClickListener{

    final BookmarkActivity.BookmarkEditDialog dialog;

    CancelBookmarkClickListener(BookmarkActivity.BookmarkEditDialog d){
        dialog=d;
    }

    @Override
    public void onClick(View v){
        dialog.dismiss();
    }
}
