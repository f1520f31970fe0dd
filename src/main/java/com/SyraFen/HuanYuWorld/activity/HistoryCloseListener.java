/*
 * Closes the history screen by finishing the held HistoryActivity when the attached view is
 * clicked.
 */
package com.SyraFen.HuanYuWorld.activity;

import android.view.View;

class HistoryCloseListener implements View.OnClickListener{

    final HistoryActivity activity;

    HistoryCloseListener(HistoryActivity act){
        activity=act;
    }

    @Override
    public void onClick(View v){
        activity.finish();
    }
}
