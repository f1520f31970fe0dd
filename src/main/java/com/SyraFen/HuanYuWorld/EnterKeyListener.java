package com.SyraFen.HuanYuWorld;

import android.view.KeyEvent;
import android.view.View;

import com.SyraFen.HuanYuWorld.util.EngineSettingsSaver;

class EnterKeyListener implements View.OnKeyListener {
    final MainActivity activity;

    EnterKeyListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Enter, once as it goes down, loads the normalised address in the current tab, or shows
        // home when the bar is empty. The bar is then cleared and unfocused.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            String address = activity.websiteEdit.getText().toString();
            if (address.length() > 0) {
                activity.tabs.get(activity.currentTab).getWebView().loadUrl(activity.normalizeUrl(address));
                activity.showWebPage();
            } else
                activity.showHome();
            EngineSettingsSaver.hideKeyboard(activity, activity.websiteEdit);
            activity.websiteEdit.setText("");
            activity.websiteEdit.clearFocus();
            return true;
        }
        // Other keys return false, so the field handles them normally.
        return false;
    }
}
