package com.SyraFen.HuanYuWorld.activity;

import android.view.View;

import com.qmuiteam.qmui.widget.dialog.a_2;

/**
 * Asks for confirmation before clearing all history.
 */
class ClearHistoryClickListener implements View.OnClickListener{

    final HistoryActivity activity;

    ClearHistoryClickListener(HistoryActivity act){
        activity=act;
    }

    @Override
    public void onClick(View v){
        a_2.d_2 builder=new a_2.d_2(activity);
        builder.a("请确认");
        builder.a((CharSequence) "清空所有历史记录？");
        builder.a("取消",new CancelClearListener(this));
        // Only "清空" deletes anything; "取消" just closes the dialog.
        builder.a(0,"清空",2,new ClearHistoryConfirmListener(this));
        builder.a().show();
    }
}
