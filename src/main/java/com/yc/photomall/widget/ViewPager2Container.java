/*
 * Decides, gesture by gesture, whether the outer scrolling parent may take the touch stream away
 * from the nested pager. On ACTION_DOWN the parent is barred from intercepting. Once the finger
 * passes the touch slop, the drag is split into a part along the pager's orientation and a part
 * across it. The bar stays only while the move runs mostly along the pager and the pager can still
 * turn that way. Up or cancel lifts the bar, and the return value is always left to the
 * FrameLayout default.
 */
package com.yc.photomall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Holds a ViewPager2 that sits inside another scrolling container (such as an outer ViewPager2).
 * A swipe along the pager stays with it while it can still turn that way; a swipe across it, or
 * past its first or last page, is handed to the parent.
 */
public class ViewPager2Container extends FrameLayout {
    /**
     * Distance in pixels a finger must travel before a move counts as a drag; smaller moves change
     * nothing, so a tap on a page stays with the pager.
     */
    private final int touchSlop;
    private float downX, downY;

    public ViewPager2Container(Context context) {
        this(context, null);
    }

    public ViewPager2Container(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Searched again on every event, depth first, so the pager may sit at any depth inside the
        // container; the first ViewPager2 found is the one followed.
        ViewPager2 pager = findPager(this);
        // With no pager, user input turned off on it, or no parent to talk to, the container acts
        // as a plain FrameLayout.
        if (pager == null || !pager.isUserInputEnabled() || getParent() == null) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Claims the gesture up front, so the parent cannot take the first moves before
                // their direction is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                boolean horizontal = pager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL;
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                float along = horizontal ? dx : dy;
                float across = horizontal ? dy : dx;
                // Example with a horizontal pager and a slop of, say, 8 px: dx = 20 and dy = 5
                // give along 20 and across 5, which passes the slop and is judged as a move along
                // the pager.
                if (Math.abs(along) > touchSlop || Math.abs(across) > touchSlop) {
                    if (Math.abs(across) > Math.abs(along)) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        // Moving the finger forward shows the previous page, hence the minus.
                        int direction = along > 0 ? -1 : 1;
                        // Direction -1 asks whether an earlier page exists and 1 whether a later
                        // one does; on the last page a forward drag gives false, and the parent
                        // gets the swipe.
                        boolean canTurn = horizontal ? pager.canScrollHorizontally(direction) : pager.canScrollVertically(direction);
                        getParent().requestDisallowInterceptTouchEvent(canTurn);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releases the claim so the parent is not left barred and the next gesture starts
                // afresh.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Depth-first search in child order; returns null when no ViewPager2 sits anywhere below
     * group.
     */
    private static ViewPager2 findPager(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewPager2) {
                return (ViewPager2) child;
            }
            if (child instanceof ViewGroup) {
                ViewPager2 pager = findPager((ViewGroup) child);
                if (pager != null) {
                    return pager;
                }
            }
        }
        return null;
    }
}
