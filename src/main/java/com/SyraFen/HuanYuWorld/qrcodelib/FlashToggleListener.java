/*
 * Swaps the flash button icon and then calls toggleFlash. The icon is chosen from flashOn before
 * the toggle, so when flashOn is true the button shows flash_off, and otherwise flash_on.
 */
package com.SyraFen.HuanYuWorld.qrcodelib;

import android.view.View;
import android.widget.ImageButton;

import com.SyraFen.HuanYuWorld.R;

class FlashToggleListener implements View.OnClickListener {
    final CaptureActivity activity;

    FlashToggleListener(CaptureActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        ImageButton button = this.activity.flashButton;
        button.setImageResource(this.activity.flashOn?R.drawable.flash_off: R.drawable.flash_on);
        this.activity.toggleFlash();

    }
}
