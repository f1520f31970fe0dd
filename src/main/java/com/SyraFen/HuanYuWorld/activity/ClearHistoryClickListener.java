/*
 * Asks for confirmation before clearing history: a click builds a message dialog whose cancel
 * action only closes it and whose second action runs ClearHistoryConfirmListener against the held
 * HistoryActivity.
 */
package com.SyraFen.HuanYuWorld.activity;

import android.view.View;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

class ClearHistoryClickListener implements View.OnClickListener{

    final HistoryActivity activity;

    ClearHistoryClickListener(HistoryActivity act){
        activity=act;
    }

    @Override
    public void onClick(View v){
        QMUIDialog.MessageDialogBuilder builder=new QMUIDialog.MessageDialogBuilder(activity);
        builder.setTitle("请确认");
        builder.setMessage("清空所有历史记录？");
        builder.addAction("取消",new CancelClearListener(this));
        builder.addAction(0,"清空",2,new ClearHistoryConfirmListener(this));
        builder.create().show();
    }
}
