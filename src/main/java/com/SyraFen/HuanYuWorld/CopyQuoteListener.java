package com.SyraFen.HuanYuWorld;

import android.content.ClipData;
import android.view.View;

/**
 * Long press copies the text shown in quoteText to the clipboard.
 */
class CopyQuoteListener implements View.OnLongClickListener {
    final MainActivity activity;

    CopyQuoteListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        // Copies the text as it is shown now, under the label "text".
        this.activity.clipboardManager.setPrimaryClip(ClipData.newPlainText("text", this.activity.quoteText.getText()));
        this.activity.showTip(0, "一言已复制", 900);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
