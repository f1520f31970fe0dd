/*
 * Binds HistoryItem rows into list views. getView inflates the row layout only when no recycled
 * view is offered, and keeps its title, website, time and delete-button views in a
 * HistoryViewHolder set as the tag. It then refills those views from the item at each position.
 */
package com.SyraFen.HuanYuWorld.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.SyraFen.HuanYuWorld.R;

import java.util.ArrayList;

class HistoryAdapter extends ArrayAdapter<HistoryItem>{

    /**
     * The row layout inflated by getView; ArrayAdapter receives the same id, but its own view
     * creation is bypassed.
     */
    private int layoutResId;

    HistoryAdapter(Context context,int textViewResourceId, ArrayList<HistoryItem> objects){
        super(context, textViewResourceId, objects);
        layoutResId=textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final HistoryItem item=getItem(position);
        View view;
        HistoryViewHolder viewHolder;
        if (convertView == null) {
            view= LayoutInflater.from(getContext()).inflate(layoutResId,null);
            viewHolder=new HistoryViewHolder();
            viewHolder.titleView=(TextView)view.findViewById(R.id.historyTitle);
            viewHolder.websiteView=(TextView)view.findViewById(R.id.historyWebsite);
            viewHolder.timeView=(TextView)view.findViewById(R.id.historyTime);
            viewHolder.deleteButton=(ImageButton)view.findViewById(R.id.deleteHistory);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder=(HistoryViewHolder)view.getTag();
        }
        // Numbering is one-based from the item id, so id 4 with title Home displays "5. Home".
        String title=(item.getId()+1)+". "+item.getTitle();
        viewHolder.titleView.setText(title);
        viewHolder.websiteView.setText(item.getWebsite());
        viewHolder.timeView.setText(item.getTime());
        // Reassigned on each bind so a reused view never keeps the previous row's delete listener.
        viewHolder.deleteButton.setOnClickListener(item.getDeleteListener());
        return view;
    }

    class HistoryViewHolder{
        TextView titleView;
        TextView websiteView;
        TextView timeView;
        ImageButton deleteButton;
    }

}
