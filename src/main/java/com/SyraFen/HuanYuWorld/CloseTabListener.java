package com.SyraFen.HuanYuWorld;

import android.view.View;

import com.SyraFen.HuanYuWorld.part.WebRefreshLayout;

/**
 * Closes the tab at a fixed index captured when the tab list was built.
 */
class CloseTabListener implements View.OnClickListener {
    final ShowTabListListener tabListListener;
    final int index;

    CloseTabListener(ShowTabListListener listListener, int index) {
        this.tabListListener = listListener;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // The last tab is never left closed: everything is cleared and a fresh blank tab is
        // opened.
        if (tabListListener.activity.tabs.size() == 1) {
            WebRefreshLayout tempWv = tabListListener.activity.tabs.get(tabListListener.activity.currentTab);
            tabListListener.activity.destroyTab(tempWv);
            tabListListener.activity.tabs.clear();
            tabListListener.activity.pageItems.clear();
            tabListListener.activity.pageAdapter.notifyDataSetChanged();
            tabListListener.activity.addTab("about:blank");
        } else {
            WebRefreshLayout tempWv = tabListListener.activity.tabs.get(index);
            tabListListener.activity.destroyTab(tempWv);
            // pageItems is trimmed by index before tabs is trimmed by object, so both lists
            // stay aligned.
            tabListListener.activity.pageItems.remove(index);  //先移除List再移除其它
            tabListListener.activity.tabs.remove(tempWv);
            tabListListener.activity.pageAdapter.notifyDataSetChanged();
            // Focus moves one tab left when the closed tab stood at or before it, or stays at 0;
            // with tabs 0,1,2 current 2 becomes 1. Closing a tab after it keeps the current tab.
            if (index <= tabListListener.activity.currentTab && tabListListener.activity.currentTab >= 1) {
                --tabListListener.activity.currentTab;
            }
            tempWv = tabListListener.activity.tabs.get(tabListListener.activity.currentTab);
            // The newly chosen tab is made visible before the view state is updated.
            tempWv.setVisibility(View.VISIBLE);
            tabListListener.activity.updateUrlHint();
            if (tabListListener.activity.tabs.get(tabListListener.activity.currentTab).getWebView().getUrl().equals("about:blank")) {
                tabListListener.activity.showHome();
            } else {
                tabListListener.activity.showWebPage();
            }
        }
        // The list dialog is closed in both branches, since its stored indexes no longer match.
        tabListListener.activity.pageListDialog.dismiss();
        tabListListener.activity.updateNavButtons();
    }
}
