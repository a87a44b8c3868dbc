/*
 * Row container that scrolls its own content sideways to uncover action views. Measurement gives
 * the first child the full width and the others their own width at the first child's height.
 * Layout places the children side by side, so the actions start just past the right edge. A mostly
 * horizontal drag becomes a scrollX clamped between 0 and the actions' total width. On release, or
 * through open() and close(), an OverScroller animates the scroll, and computeScroll steps it each
 * frame.
 */
package com.yc.photomall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row that swipes left to show its actions. The first child is the row's content and fills
 * the width; the other children are the action buttons, laid out one after another to its right.
 * Releasing past half the actions' width opens the row, otherwise it closes again. Add
 * {@link OnSwipeItemTouchListener} to the RecyclerView to keep only one row open at a time.
 */
public class SwipeItemLayout extends ViewGroup {
    private final int touchSlop;
    private final OverScroller scroller;
    /**
     * Set on each down: downX and downY are where the gesture began, for the slop test, and lastX
     * is the previous x used for the step-by-step scroll.
     */
    private float downX, downY, lastX;
    /**
     * True once a gesture has crossed the slop horizontally; it sends moves to scrolling and
     * decides on release between snapping open or closed and a plain close.
     */
    private boolean dragging;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new OverScroller(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    getChildMeasureSpec(heightMeasureSpec, 0, content.getLayoutParams().height));
            height = content.getMeasuredHeight();
        }
        // The actions take their own width and the content's height.
        int actionHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 1; i < getChildCount(); i++) {
            View action = getChildAt(i);
            action.measure(getChildMeasureSpec(unspecified, 0, action.getLayoutParams().width), actionHeightSpec);
        }
        // Width always fills what the parent offers; the actions add nothing because they sit
        // beyond it and are reached only by scrolling.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Positions ignore padding: a 360 wide content with actions 80 and 100 wide is laid
            // out at 0, 360 and 440, and a scroll of 180 shows both actions.
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    /**
     * Total width of the visible actions: how far the row scrolls when open.
     */
    private int getActionsWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                width += child.getMeasuredWidth();
            }
        }
        return width;
    }

    public boolean isOpen() {
        return getScrollX() > 0;
    }

    public void open() {
        smoothScrollTo(getActionsWidth());
    }

    public void close() {
        smoothScrollTo(0);
    }

    private void smoothScrollTo(int x) {
        scroller.abortAnimation();
        // Starting from the current scrollX, after aborting any running scroll, lets a close take
        // over from an opening halfway through.
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.abortAnimation();
                downX = lastX = ev.getX();
                downY = ev.getY();
                // Below, getWidth() - getScrollX() is the on-screen x where the actions begin: a
                // 360 wide row scrolled 180 shows content for x below 180, so a down there is
                // intercepted and the matching up, with no drag, closes the row, while a down on
                // an action passes to it.
                dragging = false;
                // A tap on the content of an open row closes it instead of reaching the content.
                return isOpen() && ev.getX() < getWidth() - getScrollX();
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // A drag starts only when horizontal movement passes the touch slop and outweighs
                // vertical movement, so vertical list scrolls are left to the parent.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    startDrag(ev);
                }
                return dragging;
        }
        return false;
    }

    private void startDrag(MotionEvent ev) {
        dragging = true;
        lastX = ev.getX();
        if (getParent() != null) {
            // Once dragging, the list must not take the gesture back as a vertical scroll.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claims the gesture so that later moves and the up arrive here, including when no
                // child consumed the down.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    startDrag(ev);
                }
                if (dragging) {
                    // A finger moving left raises scrollX: from scrollX 50, lastX 200 and x 170
                    // give 80, then clamped to between 0 and the actions' width.
                    int x = (int) (getScrollX() + lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(getActionsWidth(), x)), 0);
                    lastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // Half the actions' width decides: with actions 180 wide, a release at scrollX
                    // 91 opens and one at 90 closes.
                    if (getScrollX() > getActionsWidth() / 2) {
                        open();
                    } else {
                        close();
                    }
                } else if (isOpen()) {
                    // A tap with no drag on an open row only closes it.
                    close();
                }
                dragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // A recycled row comes back closed.
        scroller.abortAnimation();
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }

    /**
     * Added to a RecyclerView of swipe rows: a touch outside the open row closes it and is used up
     * by that, so at most one row is open at a time.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        /**
         * The context is not needed: rows measure their own touch slop.
         */
        public OnSwipeItemTouchListener(Context context) {
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            if (e.getActionMasked() != MotionEvent.ACTION_DOWN) {
                return false;
            }
            // The touched row is skipped, so a touch on the open row itself is left to that row.
            View touched = rv.findChildViewUnder(e.getX(), e.getY());
            boolean closed = false;
            for (int i = 0; i < rv.getChildCount(); i++) {
                View child = rv.getChildAt(i);
                if (child != touched && child instanceof SwipeItemLayout && ((SwipeItemLayout) child).isOpen()) {
                    ((SwipeItemLayout) child).close();
                    closed = true;
                }
            }
            // Returning true takes the rest of the gesture away from the list's children, so the
            // tap that closed another row does not also click or drag anything.
            return closed;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            // The rest of a gesture that closed a row goes nowhere.
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
