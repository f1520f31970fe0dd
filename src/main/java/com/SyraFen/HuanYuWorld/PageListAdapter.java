/*
 * Binds PageItem rows into the page list, showing a numbered title and URL and wiring each delete
 * button to its item's listener. Recycled rows are reused through a PageViewHolder kept in the
 * view tag, so view lookups run only when a row is first inflated.
 */
package com.SyraFen.HuanYuWorld;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;

class PageListAdapter extends ArrayAdapter<PageItem> {
    private int layoutId;

    PageListAdapter(Context context, int textViewResourceId, ArrayList<PageItem> objects) {
        super(context, textViewResourceId, objects);
        this.layoutId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PageItem item = getItem(position);
        PageViewHolder viewHolder;
        View view;
        if (convertView == null) {
            view = LayoutInflater.from(getContext()).inflate(this.layoutId, null);
            viewHolder = new PageViewHolder();
            viewHolder.title = view.findViewById(R.id.pageTitle);
            viewHolder.website = view.findViewById(R.id.pageWebsite);
            viewHolder.deleteButton = view.findViewById(R.id.imageButtonDelete);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (PageViewHolder) view.getTag();
        }
        // Numbering is one-based: an item with index 0 shows as "1. title".
        int num = item.getIndex() + 1;
        try {
            String s = item.getTitle();
            // A blank page URL shows the fixed home label instead of the page title; a null URL
            // throws here and, being caught, leaves the row's text as it was.
            String title = item.getUrl().equals("about:blank") ? "BIJOU主页" : s;
            viewHolder.title.setText(num + ". " + title);
            viewHolder.website.setText(item.getUrl());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set on every bind, since a recycled row would otherwise keep the previous item's delete
        // listener.
        viewHolder.deleteButton.setOnClickListener(item.getListener());
        return view;
    }

    /**
     * 页面视图缓存类
     */
    class PageViewHolder {
        /**
         * 页面标题
         */
         TextView title;
        /**
         * 网址
         */
         TextView website;
        /**
         * 删除页面按钮
         */
         ImageButton deleteButton;
    }
}
