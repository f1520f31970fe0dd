/*
 * Binds BookmarkItem rows into list views. getView inflates the row layout only when no recycled
 * view is offered, and caches the title, website and delete-button views in a BookmarkViewHolder
 * stored as the view's tag. It then refills those views from the item at the requested position.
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

class BookmarkAdapter extends ArrayAdapter<BookmarkItem>{

    /**
     * The row layout inflated by getView; ArrayAdapter receives the same id, but its own view
     * creation is bypassed by the override.
     */
    private int layoutResId;

    BookmarkAdapter(Context context,int textViewResourceId, ArrayList<BookmarkItem> objects){
        super(context, textViewResourceId, objects);
        layoutResId=textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final BookmarkItem item=getItem(position);
        View view;
        BookmarkViewHolder viewHolder;
        if (convertView == null) {
            view= LayoutInflater.from(getContext()).inflate(layoutResId,null);
            viewHolder=new BookmarkViewHolder();
            viewHolder.titleView=(TextView)view.findViewById(R.id.bookmarkTitle);
            viewHolder.websiteView=(TextView)view.findViewById(R.id.bookmarkWebsite);
            viewHolder.deleteButton=(ImageButton)view.findViewById(R.id.deleteBookmark);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder=(BookmarkViewHolder)view.getTag();
        }
        // Numbering is one-based from the item's index, so index 0 with title News shows as "1.
        // News".
        String title=(item.getIndex()+1)+". "+item.getTitle();
        viewHolder.titleView.setText(title);
        viewHolder.websiteView.setText(item.getWebsite());
        // Set on every bind because a recycled view still carries the delete listener of the row
        // it showed before.
        viewHolder.deleteButton.setOnClickListener(item.getDeleteListener());
        return view;
    }

    class BookmarkViewHolder{
        TextView titleView;
        TextView websiteView;
        ImageButton deleteButton;
    }

}
