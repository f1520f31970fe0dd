package com.SyraFen.HuanYuWorld.activity;

import android.view.View;

import com.qmuiteam.qmui.widget.dialog.a_2;

/**
 * Asks for confirmation before deleting the bookmark at a fixed list position.
 */
class DeleteBookmarkClickListener implements View.OnClickListener{

    final BookmarkActivity activity;

    /**
     * Captured when the row is built, so it only stays valid while the lists are not reordered.
     */
    final int position;

    DeleteBookmarkClickListener(BookmarkActivity act,int p){
        activity=act;
        position=p;
    }

    @Override
    public void onClick(View v){
        a_2.d_2 builder=new a_2.d_2(activity);
        builder.a("请确认");
        builder.a((CharSequence) "删除选中书签？");
        builder.a("取消",new CancelDeleteListener(this));
        builder.a(0,"删除",2,new DeleteBookmarkConfirmListener(this));
        builder.a().show();
    }
}
