package com.SyraFen.HuanYuWorld;

import android.view.View;

/**
 * A long press on the tabs button opens a new blank tab.
 */
class BlankPageLongClickListener implements View.OnLongClickListener
{
    final MainActivity activity;
    BlankPageLongClickListener(MainActivity activity)
    {
        this.activity=activity;
    }
    @Override
    public boolean onLongClick(View v)
    {
        activity.addTab("about:blank");
        // Returning true consumes the press so no click follows.
        return true;
    }
}
