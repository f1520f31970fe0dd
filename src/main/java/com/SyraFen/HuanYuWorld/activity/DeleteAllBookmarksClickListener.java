/*
 * Guards deleting all bookmarks behind a confirmation: a click shows a message dialog whose cancel
 * action only dismisses it and whose delete action runs ClearBookmarksConfirmListener on the held
 * BookmarkActivity.
 */
package com.SyraFen.HuanYuWorld.activity;

import android.view.View;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

class DeleteAllBookmarksClickListener implements View.OnClickListener{

    final BookmarkActivity activity;

    DeleteAllBookmarksClickListener(BookmarkActivity act){
        activity=act;
    }

    @Override
    public void onClick(View v){
        QMUIDialog.MessageDialogBuilder builder=new QMUIDialog.MessageDialogBuilder(activity);
        builder.setTitle("请确认");
        builder.setMessage("删除所有书签？");
        builder.addAction("取消",new CancelDialogListener(this));
        builder.addAction(0,"删除",2,new ClearBookmarksConfirmListener(this));
        builder.create().show();
    }
}
