package com.SyraFen.HuanYuWorld;

import android.view.View;
import android.widget.AdapterView;

import com.SyraFen.HuanYuWorld.part.WebRefreshLayout;

/**
 * Switches to the tab picked in the list dialog.
 */
class TabSelectListener implements android.widget.AdapterView.OnItemClickListener {
    final ShowTabListListener tabListListener;

    TabSelectListener(ShowTabListListener listListener) {
        this.tabListListener = listListener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        tabListListener.activity.pageListDialog.dismiss();
        // The old tab is hidden before currentTab changes, since afterwards it can no longer be
        // found.
        tabListListener.activity.tabs.get(tabListListener.activity.currentTab).setVisibility(View.GONE);
        // position is used directly as a tab index, which needs the list to be in tabs
        // order.
        tabListListener.activity.currentTab = position;
        WebRefreshLayout tempWv = tabListListener.activity.tabs.get(tabListListener.activity.currentTab);
        tempWv.setVisibility(View.VISIBLE);
        tabListListener.activity.updateUrlHint();
        // A blank page shows the home view; any other address shows the web view.
        if (tabListListener.activity.tabs.get(tabListListener.activity.currentTab).getWebView().getUrl().equals("about:blank")) {
            tabListListener.activity.showHome();
        } else {
            tabListListener.activity.showWebPage();
        }
        tabListListener.activity.updateNavButtons();
    }
}
