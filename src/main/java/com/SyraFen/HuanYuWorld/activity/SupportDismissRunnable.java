/*
 * Dismisses the held tip dialog when run, so the support screen's tip can be closed by any code
 * that takes a Runnable.
 */
package com.SyraFen.HuanYuWorld.activity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

class SupportDismissRunnable implements Runnable{

    final SupportActivity activity;

    final QMUITipDialog dialog;

    SupportDismissRunnable(SupportActivity act,QMUITipDialog b){
        activity=act;
        dialog=b;
    }

    @Override
    public void run(){
        dialog.dismiss();
    }
}
