/*
 * Immutable row model for the bookmark list, pairing a bookmark's title and website with its
 * zero-based index, which BookmarkAdapter shows one-based, and the listener wired to the row's
 * delete button.
 */
package com.SyraFen.HuanYuWorld.activity;

import android.view.View;

class BookmarkItem{

    private String title;

    private String website;

    private int index;

    private View.OnClickListener deleteListener;

    BookmarkItem(int i,String t,String w,View.OnClickListener l){
        index=i;
        title=t;
        website=w;
        deleteListener=l;
    }

    String getTitle(){
        return title;
    }

    String getWebsite(){
        return website;
    }

    int getIndex(){
        return index;
    }

    View.OnClickListener getDeleteListener(){
        return deleteListener;
    }

}
