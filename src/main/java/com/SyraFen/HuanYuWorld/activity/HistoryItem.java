/*
 * Immutable row model for the history list, holding an entry's title, website and display time
 * string, its zero-based id, which HistoryAdapter shows one-based, and the delete button's click
 * listener.
 */
package com.SyraFen.HuanYuWorld.activity;

import android.view.View;

class HistoryItem{

    private String title;

    private String website;

    private String time;

    private int id;

    private View.OnClickListener deleteListener;

    HistoryItem(int i,String t,String w,String time,View.OnClickListener l){
        id=i;
        title=t;
        website=w;
        this.time=time;
        deleteListener=l;
    }

    String getTime(){
        return time;
    }

    String getTitle(){
        return title;
    }

    String getWebsite(){
        return website;
    }

    int getId(){
        return id;
    }

    View.OnClickListener getDeleteListener(){
        return deleteListener;
    }

}
