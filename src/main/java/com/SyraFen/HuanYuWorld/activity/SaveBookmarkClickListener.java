/*
 * Save button of the bookmark edit dialog: passes the current title and website text to the
 * dialog's save callback, then dismisses the dialog.
 */
package com.SyraFen.HuanYuWorld.activity;

import android.view.View;

class SaveBookmarkClickListener implements View.OnClickListener{

    final BookmarkActivity.BookmarkEditDialog dialog;

    SaveBookmarkClickListener(BookmarkActivity.BookmarkEditDialog d){
        dialog=d;
    }

    @Override
    public void onClick(View v){
        dialog.callback.onSave(dialog.titleEdit.getText().toString(),
                               dialog.websiteEdit.getText().toString()
        );
        dialog.dismiss();
    }
}
