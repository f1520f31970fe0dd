/*
 * Opens the top-content chooser with the current setting checked. topContent is compared with
 * "title" and "website" to give items 0 and 1. Every other value, "domain" included, checks item
 * 2. The pick is then handled by TopContentChoiceListener.
 */
package com.SyraFen.HuanYuWorld.activity;

import android.view.View;

class TopContentDialogClickListener implements android.view.View.OnClickListener {
    final com.SyraFen.HuanYuWorld.activity.SettingsActivity activity;

    TopContentDialogClickListener(com.SyraFen.HuanYuWorld.activity.SettingsActivity settingsactivity) {
        activity = settingsactivity;
    }

    @Override
    public void onClick(View view) {
        String[] names = new String[]{
            "\u6807\u9898", "\u7F51\u5740", "\u57DF\u540D"
        };
        byte checkedIndex;
        byte contentIndex;
        // Each hash case still confirms with equals, so only the exact strings give 0 or 1.
        // Example: topContent "domain" matches no case, contentIndex becomes -1, and the second
        // switch turns that into checkedIndex 2.
        switch(activity.topContent.hashCode()) {
            case 110371416: 
                if(activity.topContent.equals("title")) contentIndex = 0;
                else contentIndex = -1;
                break;
            case 1224335515: 
                if(activity.topContent.equals("website")) contentIndex = 1;
                else contentIndex = -1;
                break;
            default:
                contentIndex = -1;
                break;
        }
        switch(contentIndex) {
            case 0:
                checkedIndex = 0;
                break;

            case 1:
                checkedIndex = 1;
                break;

            default:
                checkedIndex = 2;
                break;
        }
        com.qmuiteam.qmui.widget.dialog.QMUIDialog.CheckableDialogBuilder builder = new com.qmuiteam.qmui.widget.dialog.QMUIDialog.CheckableDialogBuilder(activity);
        builder.setCheckedIndex(checkedIndex);
        builder.addItems(names, new com.SyraFen.HuanYuWorld.activity.TopContentChoiceListener(this));
        builder.create().show();
    }
}
