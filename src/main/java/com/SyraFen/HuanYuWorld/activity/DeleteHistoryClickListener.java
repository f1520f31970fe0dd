/*
 * Deletes one history entry at once, with no confirmation. The entry at the captured position is
 * removed from the store, the row list and the history list, then the rows are rebuilt and
 * redrawn.
 */
package com.SyraFen.HuanYuWorld.activity;

import android.view.View;

import com.SyraFen.HuanYuWorld.data.HistoryEntry;

class DeleteHistoryClickListener implements View.OnClickListener{

    final HistoryActivity activity;

    final int position;

    DeleteHistoryClickListener(HistoryActivity act,int p){
        activity=act;
        position=p;
    }

    @Override
    public void onClick(View v){
        HistoryEntry history=activity.histories.get(position);
        activity.store.deleteHistory(history);
        activity.items.remove(position);
        activity.histories.remove(position);
        activity.reloadItems();
        activity.adapter.notifyDataSetChanged();
    }
}
