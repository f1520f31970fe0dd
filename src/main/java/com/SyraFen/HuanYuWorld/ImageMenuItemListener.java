/*
 * Handles a tap in the image long-press menu using the URL stored in longPressUrl. The first item
 * opens the image viewer with that URL as imgUrl, and the second starts the activity's
 * SaveImageTask.
 */
package com.SyraFen.HuanYuWorld;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.SyraFen.HuanYuWorld.activity.ShowImgActivity;

class ImageMenuItemListener implements AdapterView.OnItemClickListener {
    final  MainActivity activity;

    ImageMenuItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            Intent intent = new Intent(activity, ShowImgActivity.class);
            intent.putExtra("imgUrl", activity.longPressUrl);
            activity.startActivity(intent);
        } else if (position == 1) {
            activity.new SaveImageTask().execute();
        }
        // The menu's a() runs whatever position was tapped, including positions that match neither
        // branch.
        activity.imageMenu.a();
    }
}
