/*
 * Asks for confirmation before deleting one bookmark; the confirm action,
 * DeleteBookmarkConfirmListener, reads this listener's activity and position, and the cancel
 * action only dismisses.
 */
package com.SyraFen.HuanYuWorld.activity;

import android.view.View;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

class DeleteBookmarkClickListener implements View.OnClickListener{

    final BookmarkActivity activity;

    /**
     * List position captured when the row was built; it must still match the bookmark's place in
     * the activity's lists when the delete is confirmed.
     */
    final int position;

    DeleteBookmarkClickListener(BookmarkActivity act,int p){
        activity=act;
        position=p;
    }

    @Override
    public void onClick(View v){
        QMUIDialog.MessageDialogBuilder builder=new QMUIDialog.MessageDialogBuilder(activity);
        builder.setTitle("请确认");
        builder.setMessage("删除选中书签？");
        builder.addAction("取消",new CancelDeleteListener(this));
        builder.addAction(0,"删除",2,new DeleteBookmarkConfirmListener(this));
        builder.create().show();
    }
}
