/*
 * Opens the bookmark edit dialog prefilled with the held title and URL when clicked, and passes it
 * a BookmarkSaveListener built on this listener so a save can reach the activity's lists and
 * store.
 */
package com.SyraFen.HuanYuWorld.activity;

import android.view.View;

import com.SyraFen.HuanYuWorld.R;

class AddBookmarkClickListener implements View.OnClickListener{

    final BookmarkActivity activity;

    final String title;

    final String url;

    AddBookmarkClickListener(BookmarkActivity act,String t,String u){
        activity=act;
        title=t;
        url=u;
    }

    @Override
    public void onClick(View v){
        BookmarkActivity.BookmarkEditDialog dialog=new BookmarkActivity.BookmarkEditDialog(activity,R.style.dialogTheme,title,url,new BookmarkSaveListener(this),"添加书签");
        dialog.show();
    }
}
