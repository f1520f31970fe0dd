/*
 * Clicking shows a fixed tip dialog on the support screen; no other action is taken.
 */
package com.SyraFen.HuanYuWorld.activity;

import android.view.View;

class QqGroupClickListener implements View.OnClickListener{

    final SupportActivity activity;

    QqGroupClickListener(SupportActivity act){
        activity=act;
    }

    @Override
    public void onClick(View v){
        activity.showTipDialog(1,"QQ群暂未创建");
    }
}
