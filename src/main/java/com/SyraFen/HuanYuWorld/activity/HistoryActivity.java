/*
 * Shows the browsing history list. onCreate loads entries from HistoryDao into histories when any
 * exist, then reloadItems turns them into row items in items, the list handed to HistoryAdapter.
 * Row clicks, the empty button and the exit button get listeners that hold this activity and reach
 * its fields through it.
 */
package com.SyraFen.HuanYuWorld.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.SyraFen.HuanYuWorld.R;
import com.SyraFen.HuanYuWorld.data.HistoryDao;
import com.SyraFen.HuanYuWorld.data.HistoryEntry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HistoryActivity extends com.SyraFen.HuanYuWorld.activity.BaseActivity {


    HistoryAdapter adapter;
    List<HistoryEntry> histories;
    ArrayList<com.SyraFen.HuanYuWorld.activity.HistoryItem> items;
    com.SyraFen.HuanYuWorld.data.HistoryDao store;

    /**
     * 历史界面
     * @param savedInstanceState SaveInstance
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        ListView historyList = (ListView)findViewById(R.id.historyList);
        historyList.setVerticalScrollBarEnabled(false);
        historyList.setFastScrollEnabled(false);
        store = new HistoryDao(this);
        histories = new ArrayList<>();
        items = new ArrayList<>();
        adapter = new HistoryAdapter(this, R.layout.item_history, items);
        historyList.setAdapter(adapter);
        // Without stored history, histories stays empty; reloadItems still runs and leaves items
        // with no rows.
        if(store.hasHistory()) {
            histories = store.getHistory();
        }
        reloadItems();

        historyList.setOnItemClickListener(new HistoryItemClickListener(this));
        ImageButton emptyButton = (ImageButton)findViewById(R.id.emptyHistory);
        emptyButton.setOnClickListener(new ClearHistoryClickListener(this));
        Button exitButton = (Button)findViewById(R.id.exitHistory);
        exitButton.setOnClickListener(new HistoryCloseListener(this));
    }

    /**
     * Rebuilds the rows from histories, also after a removal so each row's position stays right.
     */
    final void reloadItems()
    {
        items.clear();
        com.SyraFen.HuanYuWorld.data.HistoryEntry historyItem;
        for(Iterator<HistoryEntry> iterator = histories.iterator(); iterator.hasNext();)
        {
            historyItem = iterator.next();
            int i = histories.indexOf(historyItem);
            String s1 = historyItem.getTitle();
            String s2 = historyItem.getWebsite();
            String s3 = historyItem.getTime();
            items.add(new com.SyraFen.HuanYuWorld.activity.HistoryItem(i, s1, s2, s3, new DeleteHistoryClickListener(this, i)));
        }
    }
}
