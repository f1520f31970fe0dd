/*
 * A WebView with a transparent background that passes every scroll-position change to one optional
 * listener. When a touch starts while the page is at its top, it shifts the content by one pixel.
 * The listener is set through setScrollListener and may stay null, in which case scrolling is left
 * to WebView alone.
 */
package com.SyraFen.HuanYuWorld.part;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.SyraFen.HuanYuWorld.R;

class ScrollNotifyWebView extends WebView {
    private ScrollNotifyWebView.ScrollListener scrollListener;

    public ScrollNotifyWebView(Context context) {
        super(context);
        setBackgroundColor(getResources()
                .getColor(R.color.Transparent));
    }

    public void setScrollListener(ScrollNotifyWebView.ScrollListener listener) {
        this.scrollListener = listener;
    }

    protected void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The superclass runs first, so WebView's own scroll state is updated before the listener
        // reads it.
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        if (this.scrollListener != null) {
            this.scrollListener.onScrollChanged(this, scrollX, scrollY, oldScrollX, oldScrollY);
        }

    }

    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent event) {
        // 按下时若已在顶部，则向下滚动1像素
        if (event.getAction() == MotionEvent.ACTION_DOWN && this.getScrollY() <= 0) {
            this.scrollTo(0, 1);
        }

        // The event always reaches the superclass afterwards, so normal WebView touch handling
        // still runs on top of the one-pixel offset.
        return super.onTouchEvent(event);
    }

    interface ScrollListener {
        void onScrollChanged(WebView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }
}
