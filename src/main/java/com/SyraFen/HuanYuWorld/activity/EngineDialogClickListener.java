/*
 * Opens the engine chooser with the current engine preselected. The stored URL is compared with
 * the three fixed prefixes, giving 0 for Baidu, 1 for Bing and 2 for Sogou. Any other URL selects
 * 3, the custom entry.
 */
package com.SyraFen.HuanYuWorld.activity;

import android.view.View;

class EngineDialogClickListener implements android.view.View.OnClickListener {
    final com.SyraFen.HuanYuWorld.activity.SettingsActivity activity;

    EngineDialogClickListener(com.SyraFen.HuanYuWorld.activity.SettingsActivity settingsactivity) {
        activity = settingsactivity;
    }

    @Override
    public void onClick(View view) {
        String[] names = new String[]{"百度", "必应", "搜狗", "自定义"};
        byte checkedIndex;
        byte engineIndex;
        // The hash switch only narrows the candidates: each case still checks equals, so a
        // different URL that shares a hash gets -1. Example: a stored custom URL matches no
        // prefix, so engineIndex becomes -1 and the second switch turns that into checkedIndex 3.
        switch (activity.engineUrl.hashCode()){
            case 1806838740:
                if(activity.engineUrl.equals("http://www.sogou.com/web?query=")) engineIndex = 2;
                else engineIndex = -1;
                break;
            case -1635417702:
                if(activity.engineUrl.equals("http://www.baidu.com/s?wd=")) engineIndex = 0;
                else engineIndex = -1;
                break;
            case 2037526296:
                if(activity.engineUrl.equals("http://cn.bing.com/search?q=")) engineIndex = 1;
                else engineIndex = -1;
                break;
                default:
                    engineIndex = -1;
                    break;
        }
        switch (engineIndex){
            case 0:
                checkedIndex = 0;
                break;
            case 1:
                checkedIndex = 1;
                break;
            case 2:
                checkedIndex = 2;
                break;
            default:
                checkedIndex = 3;
                break;
        }
        com.qmuiteam.qmui.widget.dialog.QMUIDialog.CheckableDialogBuilder builder = new com.qmuiteam.qmui.widget.dialog.QMUIDialog.CheckableDialogBuilder(activity);
        builder.setCheckedIndex(checkedIndex);
        // The item order matches EngineChoiceListener's positions, so an index picked there means
        // the same engine as here.
        builder.addItems(names, new com.SyraFen.HuanYuWorld.activity.EngineChoiceListener(this));
        builder.create().show();
    }
}
