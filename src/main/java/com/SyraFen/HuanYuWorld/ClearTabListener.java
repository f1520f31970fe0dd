package com.SyraFen.HuanYuWorld;

import android.view.View;

/**
 * Closes the tab list and opens a new blank tab.
 */
class ClearTabListener implements View.OnClickListener {
    final ShowTabListListener tabListListener;

    ClearTabListener(ShowTabListListener listListener) {
        this.tabListListener = listListener;
    }

    @Override
    public void onClick(View v) {
        tabListListener.activity.setupDialog.dismiss();
        // Despite the name, existing tabs are kept; only a tab is added.
        tabListListener.activity.addTab("about:blank");
    }
}
