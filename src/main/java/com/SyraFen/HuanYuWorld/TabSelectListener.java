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
        tabListListener.activity.windowListDialog.dismiss();
        // The old tab is hidden before currentIndex changes, since afterwards it can no longer be
        // found.
        tabListListener.activity.webLayouts.get(tabListListener.activity.currentIndex).setVisibility(View.GONE);
        // position is used directly as a tab index, which needs the list to be in webLayouts
        // order.
        tabListListener.activity.currentIndex = position;
        WebRefreshLayout tempWv = tabListListener.activity.webLayouts.get(tabListListener.activity.currentIndex);
        tempWv.setVisibility(View.VISIBLE);
        tabListListener.activity.onTabSwitched();
        // A blank page shows the home view; any other address shows the web view.
        if (tabListListener.activity.webLayouts.get(tabListListener.activity.currentIndex).getWebView().getUrl().equals("about:blank")) {
            tabListListener.activity.showHomeState();
        } else {
            tabListListener.activity.showWebState();
        }
        tabListListener.activity.updateTabState();
    }
}
