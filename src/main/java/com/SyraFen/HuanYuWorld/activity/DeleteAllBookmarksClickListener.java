package com.SyraFen.HuanYuWorld.activity;

import android.view.View;

import com.qmuiteam.qmui.widget.dialog.a_2;

/**
 * Asks for confirmation before deleting every bookmark.
 */
class DeleteAllBookmarksClickListener implements View.OnClickListener{

    final BookmarkActivity activity;

    DeleteAllBookmarksClickListener(BookmarkActivity act){
        activity=act;
    }

    @Override
    public void onClick(View v){
        a_2.d_2 builder=new a_2.d_2(activity);
        builder.a("请确认");
        builder.a((CharSequence) "删除所有书签？");
        builder.a("取消",new CancelDialogListener(this));
        // Only the "删除" action clears the bookmarks; "取消" just closes the dialog.
        builder.a(0,"删除",2,new ClearBookmarksConfirmListener(this));
        builder.a().show();
    }
}
