/*
 * Closes the support screen by finishing the held SupportActivity when the attached view is
 * clicked.
 */
package com.SyraFen.HuanYuWorld.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener{

    final SupportActivity activity;

    FinishClickListener(SupportActivity act){
        activity=act;
    }

    @Override
    public void onClick(View v){
        activity.finish();
    }
}
