/*
 * Routes gestures from a detector back to a PinchImageView: confirmed single taps and long presses
 * go to its click and long-click listeners, while double taps and flings call the view's own
 * doubleTap and fling. Every handler except onLongPress returns true, so the event counts as
 * consumed.
 */
package com.SyraFen.HuanYuWorld.part;

import android.view.GestureDetector;
import android.view.MotionEvent;

class PinchGestureListener extends GestureDetector.SimpleOnGestureListener {
    final PinchImageView pinchView;

    PinchGestureListener(PinchImageView pinchView) {
        this.pinchView = pinchView;
    }

    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (pinchView.onClickListener != null) {
            this.pinchView.onClickListener.onClick(this.pinchView);
        }
        return true;
    }

    public boolean onDoubleTap(MotionEvent e) {
        if (pinchView.pinchMode==1) {
            // A double tap is ignored while animator is still running, and acted on only while
            // pinchMode is 1.
            if (pinchView.animator == null || !pinchView.animator.isRunning()) {
                pinchView.doubleTap(e.getX(), e.getY());
            }
        }

        return true;
    }

    public void onLongPress(MotionEvent e) {
        if (this.pinchView.onLongClickListener != null) {
            this.pinchView.onLongClickListener.onLongClick(this.pinchView);
        }

    }

    public boolean onFling(MotionEvent startPoint, MotionEvent endPoint, float vX, float vY) {
        // Flings are passed on only while pinchMode is 0, the opposite value from the one the
        // double-tap handler checks.
        if (pinchView.pinchMode==0)  {
            if (pinchView.animator == null || !pinchView.animator.isRunning()) {
                pinchView.fling(vX,vY);
            }
        }
        return true;
    }
}
