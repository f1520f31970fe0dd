/*
 * Ends the support screen with result code 2, which the screen that opened it handles.
 */
package com.SyraFen.HuanYuWorld.activity;

import android.view.View;

class QqClickListener implements View.OnClickListener{

    final SupportActivity activity;

    QqClickListener(SupportActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(2);
        activity.finish();
    }
}
