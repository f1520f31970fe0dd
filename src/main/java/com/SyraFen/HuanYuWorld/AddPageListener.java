/*
 * Handles the add-page button in the tab list: it closes the page list dialog, then opens a new
 * blank tab in the activity.
 */
package com.SyraFen.HuanYuWorld;

import android.view.View;

class AddPageListener implements View.OnClickListener {
    final ShowTabListListener tabListListener;

    AddPageListener(ShowTabListListener listListener) {
        this.tabListListener = listListener;
    }

    @Override
    public void onClick(View v) {
        tabListListener.activity.pageListDialog.dismiss();
        tabListListener.activity.addTab("about:blank");
    }
}
