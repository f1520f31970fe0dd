/*
 * Turns swipes on a tab's WebView into navigation and toolbar changes by comparing where a touch
 * went down with where it was lifted. When slideHorizontal is on, swipes from the screen edges go
 * back or forward; when slideVertical is on, long vertical swipes show or hide the bars.
 */
package com.SyraFen.HuanYuWorld;

import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.SyraFen.HuanYuWorld.part.WebRefreshLayout;

class WebViewTouchListener implements View.OnTouchListener {
    final MainActivity activity;
    final WebRefreshLayout tab;

    WebViewTouchListener(MainActivity activity, WebRefreshLayout tab) {
        this.activity = activity;
        this.tab = tab;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down point is stored on the activity, so the up event reads back whichever
                // down was recorded last.
                activity.touchDownX = (int) event.getX();
                activity.touchDownY = (int) event.getY();
                break;
            case MotionEvent.ACTION_UP:
                DisplayMetrics displayMetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int width = displayMetrics.widthPixels;
                int height = displayMetrics.heightPixels;
                if (activity.slideHorizontal) {
                    int x = (int) event.getX();
                    // Only swipes starting near the left or right edge navigate
                    if (activity.touchDownX < width / 10 || activity.touchDownX > width / 10 * 9) {
                        if (x > activity.touchDownX && tab.getWebView().canGoBack() && x - activity.touchDownX > width / 5) {
                            activity.goBackOrStop();
                        } else if (x < activity.touchDownX && tab.getWebView().canGoForward() && activity.touchDownX - x > width / 5) {
                            activity.goForward();
                        }
                    }
                }
                if (activity.slideVertical) {
                    // Portrait needs a third of the height and landscape half. For example, a 1920
                    // by 1080 portrait screen gives 640; a downward swipe shows the bars and an
                    // upward one hides them.
                    int threshold = height > width ? height / 3 : height / 2;
                    int y = (int) event.getY();
                    if (y > activity.touchDownY && y - activity.touchDownY > threshold) {
                        activity.showBars();
                    } else if (y < activity.touchDownY && activity.touchDownY - y > threshold) {
                        activity.hideBars();
                    }
                }
                break;
        }
        // Returning false lets WebView handle every touch as usual as well.
        return false;
    }
}
