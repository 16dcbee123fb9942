/*
 * Adds a brightness gesture to the media PlayerView. When a BrightnessControl is set and the view
 * has a height, a press on the left half starts a swipe. Each later move then reports the vertical
 * distance since the previous event as a fraction of the view's height. Every other touch goes to
 * PlayerView's own handling.
 */
package com.norronex.dana.util.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.media3.ui.PlayerView;

import overlay.BrightnessControl;

/**
 * The players' view: a PlayerView whose left half changes the screen brightness on a vertical
 * swipe when a BrightnessControl is set.
 */
public class CustomPlayerView extends PlayerView {
    public BrightnessControl brightnessControl;
    private float lastY;
    private boolean swiping;

    public CustomPlayerView(Context context) {
        super(context);
    }

    public CustomPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void setBrightnessControl(BrightnessControl control) {
        this.brightnessControl = control;
    }

    /** Lays the video out again after a resize mode change. */
    public final void refreshLayout() {
        requestLayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The height check guards the division below, since the height is 0 before layout.
        if (brightnessControl != null && getHeight() > 0) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Only a press left of the horizontal middle starts a swipe. On a view 1080
                    // pixels wide, that means x < 540.
                    swiping = event.getX() < getWidth() / 2f;
                    lastY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (swiping) {
                        // Upward moves give positive values: lastY 600, now 480, height 1200 gives
                        // (600 - 480) / 1200 = 0.1. lastY is updated on every step, so the steps
                        // add up to the whole drag.
                        brightnessControl.adjust((lastY - event.getY()) / getHeight());
                        lastY = event.getY();
                        // Returning true here skips PlayerView's handling of this move.
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(event);
    }
}
