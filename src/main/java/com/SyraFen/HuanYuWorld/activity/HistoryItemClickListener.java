package com.SyraFen.HuanYuWorld.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a history row returns its website with result code 3, which MainActivity opens in a
 * new tab.
 */
class HistoryItemClickListener implements AdapterView.OnItemClickListener {

    final HistoryActivity activity;

    HistoryItemClickListener(HistoryActivity act) {
        activity = act;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.putExtra("History", activity.histories.get(position).getWebsite());
        activity.setResult(3, intent);
        activity.finish();
    }
}
