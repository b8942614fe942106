/*
 * Decides per gesture whether to intercept. DOWN records the start point and clears the flag. Once
 * a move has gone farther sideways than both the touch slop and its vertical distance, the gesture
 * is marked horizontal and is not intercepted until UP or CANCEL clears the flag. Every other
 * event goes to SwipeRefreshLayout's own logic.
 */
package com.ralridor.teachinginteraction_student.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A SwipeRefreshLayout that leaves horizontal drags to its children (a banner or a pager inside
 * it), so only a vertical pull starts a refresh.
 */
public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {
    /**
     * The system's scaled touch slop in pixels: sideways movement below it never counts as
     * horizontal.
     */
    private final int touchSlop;
    private float startX, startY;
    private boolean horizontal;

    public VerticalSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                horizontal = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (horizontal) {
                    // Once a gesture is marked horizontal it stays with the child, even if it
                    // later turns vertical.
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                // With a slop of 16, a move of dx 20 and dy 8 is horizontal; dx 20 with dy 30 is
                // left to the refresh logic.
                if (dx > touchSlop && dx > Math.abs(ev.getY() - startY)) {
                    horizontal = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                horizontal = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
