/*
 * Bottom sheet dialog listing open pages: onCreate sets the dialog_multi layout, stretches the
 * window to the display width, slides it in from the bottom and finds the list. The setter methods
 * wire the add, empty, incognito, list item and adapter callbacks, and all of them look up views
 * in that layout, so they need onCreate to have run first, for example after show(); before that
 * listView is still null.
 */
package com.SyraFen.HuanYuWorld;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;

import com.SyraFen.HuanYuWorld.part.MaxHListView;

public class PageListDialog extends Dialog{
    private MaxHListView listView;
    private Context mContext;

    /**
     * The context must be an Activity, since onCreate casts it to read the display size.
     */
    PageListDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    void setAddPageListener(View.OnClickListener listener) {
        ImageButton addNew = findViewById(R.id.addPage);
        addNew.setOnClickListener(listener);
    }

    void setItemClickListener(AdapterView.OnItemClickListener listener) {
        this.listView.setOnItemClickListener(listener);
    }

    void setAdapter(PageListAdapter adapter) {
        this.listView.setAdapter(adapter);
    }

    void setEmptyPageListener(View.OnClickListener listener) {
        ImageButton emptyButton = findViewById(R.id.emptyPage);
        emptyButton.setOnClickListener(listener);
    }

    /**
     * 无痕模式监听器
     */
    void setIncognitoListener(View.OnClickListener listener){
        ImageButton incognito = findViewById(R.id.buttonIncognito);
        incognito.setOnClickListener(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(android.view.Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.slide_animation);
        setContentView(R.layout.dialog_multi);

        DisplayMetrics d = new DisplayMetrics();
        ((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(d);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Full display width in pixels, so the sheet spans the screen edge to edge whatever width
        // the theme would give it.
        p.width = d.widthPixels;
        getWindow().setAttributes(p);

        setCanceledOnTouchOutside(true);
        listView = findViewById(R.id.listViewPage);
        // The 220 dp height is converted to pixels for the device density before it reaches the
        // list.
        listView.setListViewHeight(MaxHListView.dipToPx(listView.getContext(), 220.0f));
        listView.setVerticalScrollBarEnabled(false);
        listView.setFastScrollEnabled(false);

        Button buttonDismissMulti = findViewById(R.id.buttonDismissMulti);
        buttonDismissMulti.setOnClickListener(new DismissDialogListener(this));
    }
}
