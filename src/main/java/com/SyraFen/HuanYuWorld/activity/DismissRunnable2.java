package com.SyraFen.HuanYuWorld.activity;

import com.qmuiteam.qmui.widget.dialog.k;

/**
 * Runnable that dismisses the given dialog so the dismissal can be posted to run later.
 */
class DismissRunnable2 implements Runnable{

    final SupportActivity activity;

    final k builder;

    DismissRunnable2(SupportActivity act,k b){
        activity=act;
        builder=b;
    }

    @Override
    public void run(){
        builder.dismiss();
    }
}
