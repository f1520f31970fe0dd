/*
 * Builds a multi-choice dialog listing the five kinds of browsing data that can be cleared. Each
 * option whose flag is set on the settings activity starts checked. Toggling, cancelling and
 * confirming are handled by three listeners, and each of them receives this object.
 */
package com.SyraFen.HuanYuWorld.activity;

import android.view.View;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.ArrayList;

class ClearDataClickListener implements View.OnClickListener {

    final SettingsActivity activity;

    ClearDataClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //按钮-清除数据
        String[] tList = new String[]{"缓存", "表单数据", "历史记录", "网页存储", "Cookies"};
        // Indexes follow the order of tList, so 0 is cache and 4 is cookies. With the stored
        // defaults (cache and storage on), this list becomes [0, 3].
        final ArrayList<Integer> clearOptionIndex = new ArrayList<>();
        if (activity.clearCache) clearOptionIndex.add(0);
        if (activity.clearFormdata) clearOptionIndex.add(1);
        if (activity.clearHistory) clearOptionIndex.add(2);
        if (activity.clearStorage) clearOptionIndex.add(3);
        if (activity.clearCookies) clearOptionIndex.add(4);
        // The builder takes a primitive int array, so the boxed indexes are copied into one.
        int[] iList = new int[clearOptionIndex.size()];
        for (int i = 0; i < clearOptionIndex.size(); i++) {
            iList[i] = clearOptionIndex.get(i);
        }
        QMUIDialog.MultiCheckableDialogBuilder builder = new QMUIDialog.MultiCheckableDialogBuilder(activity);
        builder.setCheckedItems(iList);
        builder.addItems(tList, new ToggleClearOptionListener(this));
        builder.addAction("取消", new ClearDialogDismissListener(this));
        builder.addAction(0, "清除", 2, new ClearConfirmListener(this));
        builder.create().show();
    }
}
