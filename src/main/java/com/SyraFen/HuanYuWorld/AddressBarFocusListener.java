/*
 * Switches the address bar between editing and display as it gains or loses focus. On focus it
 * shows the go button, fills in the current tab's URL for editing, opens suggestions and applies
 * any pending paste. On blur it restores the QR and refresh buttons, empties the field and hides
 * the keyboard.
 */
package com.SyraFen.HuanYuWorld;

import android.content.ClipData;
import android.view.View;

import com.SyraFen.HuanYuWorld.util.EngineSettingsSaver;

class AddressBarFocusListener implements View.OnFocusChangeListener {
    final MainActivity activity;

    AddressBarFocusListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.goButton.setVisibility(View.VISIBLE);
            activity.qrButton.setVisibility(View.GONE);
            activity.refreshButton.setVisibility(View.GONE);
            activity.websiteEdit.setText(activity.tabs.get(activity.currentTab).getWebView().getUrl());
            activity.websiteEdit.selectAll();
            // A blank page is shown as an empty field with the search hint rather than the text
            // about:blank.
            if (activity.websiteEdit.getText().toString().equals("about:blank")) {
                activity.websiteEdit.setText("");
                activity.websiteEdit.setHint("搜你所想");
            }
            activity.showSuggestions();
            // A pending paste request replaces that text with the first clipboard item, as text,
            // once, and is then reset.
            if (activity.pasteRequested) {
                if (activity.clipboardManager.hasPrimaryClip()) {
                    ClipData.Item clipItem = activity.clipboardManager.getPrimaryClip().getItemAt(0);
                    activity.websiteEdit.setText(clipItem.coerceToText(activity).toString());
                    activity.websiteEdit.selectAll();
                }
                activity.pasteRequested = false;
            }
        } else {
            activity.goButton.setVisibility(View.GONE);
            activity.qrButton.setVisibility(View.VISIBLE);
            activity.refreshButton.setVisibility(View.VISIBLE);
            // The text is cleared on blur so that the hint set by updateUrlHint is what the bar
            // displays.
            activity.websiteEdit.setText("");
            activity.updateUrlHint();
            EngineSettingsSaver.hideKeyboard(activity, activity.websiteEdit);
        }
    }
}
