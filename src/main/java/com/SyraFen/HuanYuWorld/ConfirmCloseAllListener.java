/*
 * Runs when the user confirms closing all windows: it destroys each tab's layout, empties the tab
 * list, and then opens one blank tab so a tab remains afterwards.
 */
package com.SyraFen.HuanYuWorld;

import com.SyraFen.HuanYuWorld.part.WebRefreshLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

class ConfirmCloseAllListener implements QMUIDialogAction.ActionListener {
    final CloseAllWindowsListener closeAllListener;

    ConfirmCloseAllListener(CloseAllWindowsListener listener) {
        this.closeAllListener = listener;
    }

    @Override
    public void onClick(QMUIDialog dialog, int index) {
        for (WebRefreshLayout i : closeAllListener.tabListListener.activity.tabs) {
            closeAllListener.tabListListener.activity.destroyTab(i);
        }
        // The list is cleared only after the loop, because removing entries while iterating over
        // it would throw ConcurrentModificationException.
        closeAllListener.tabListListener.activity.tabs.clear();
        closeAllListener.tabListListener.activity.addTab("about:blank");
        dialog.dismiss();
    }
}
