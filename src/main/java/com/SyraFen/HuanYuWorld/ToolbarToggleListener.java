/*
 * Shows or hides the toolbars on tap, using the bottom bar's visibility as the state. In portrait
 * only the bottom bar changes; in landscape topBottomLayout and topBarLayout follow it, so all
 * three are shown or hidden together.
 */
package com.SyraFen.HuanYuWorld;

import android.view.View;
import android.widget.LinearLayout;

class ToolbarToggleListener implements View.OnClickListener {
    final MainActivity activity;

    ToolbarToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.bottomBarLayout.getVisibility() == View.GONE) {
            activity.bottomBarLayout.setVisibility(View.VISIBLE);
            if (activity.isLandscape()) {
                LinearLayout topToolbar = activity.findViewById(R.id.topBottomLayout);
                topToolbar.setVisibility(View.VISIBLE);
                activity.topBarLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // The hide branch mirrors the show branch view for view, so both must change together.
            activity.bottomBarLayout.setVisibility(View.GONE);
            if (activity.isLandscape()) {
                LinearLayout topToolbar = activity.findViewById(R.id.topBottomLayout);
                topToolbar.setVisibility(View.GONE);
                activity.topBarLayout.setVisibility(View.GONE);
            }
        }
    }
}
