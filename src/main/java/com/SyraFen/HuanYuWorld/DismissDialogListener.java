/*
 * Click handler that dismisses the PageListDialog it was built with; PageListDialog attaches it to
 * its close button.
 */
package com.SyraFen.HuanYuWorld;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final PageListDialog dialog;

    DismissDialogListener(PageListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
