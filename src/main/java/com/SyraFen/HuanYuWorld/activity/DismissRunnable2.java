package com.SyraFen.HuanYuWorld.activity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Runnable that dismisses the given dialog so the dismissal can be posted to run later.
 */
class DismissRunnable2 implements Runnable{

    final SupportActivity activity;

    final QMUITipDialog builder;

    DismissRunnable2(SupportActivity act,QMUITipDialog b){
        activity=act;
        builder=b;
    }

    @Override
    public void run(){
        builder.dismiss();
    }
}
