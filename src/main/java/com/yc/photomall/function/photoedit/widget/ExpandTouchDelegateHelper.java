/*
 * expandTouchDelegate installs a TouchDelegate on the parent that wraps whatever delegate the
 * parent already had, so helpers form a chain. On each ACTION_DOWN the delegate recomputes the
 * child's widened rectangle in parent coordinates and remembers whether the touch hit it. The rest
 * of that gesture either goes to the child, moved to its centre, or passes to the previous
 * delegate. Each call to expandTouchDelegate adds one more link.
 */
package com.yc.photomall.function.photoedit.widget;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;

/**
 * Widens a child's touch area inside a parent by the given amounts on each side. Touches there
 * that no other child takes go to the child. The area is worked out at each touch, so it follows
 * later layout changes, and several helpers on one parent all keep working.
 */
public class ExpandTouchDelegateHelper {
    private final ViewGroup parent;
    private final View child;
    /**
     * Extra pixels added outside each edge of the child. A negative value pulls that edge inward.
     */
    private final int left, top, right, bottom;

    public ExpandTouchDelegateHelper(ViewGroup parent, View child, int left, int top, int right, int bottom) {
        this.parent = parent;
        this.child = child;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public void expandTouchDelegate() {
        parent.setTouchDelegate(new ExpandTouchDelegate(parent.getTouchDelegate()));
    }

    private class ExpandTouchDelegate extends TouchDelegate {
        private final TouchDelegate previous;
        private final Rect bounds = new Rect();
        private boolean targeted;

        ExpandTouchDelegate(TouchDelegate previous) {
            // The base class gets an empty rectangle because onTouchEvent is overridden whole and
            // getBounds decides the hit.
            super(new Rect(), child);
            this.previous = previous;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // Decided once per gesture. Later events follow the DOWN decision even if they
                // move outside the area, and a child that is not shown never takes the touch.
                targeted = child.isShown() && getBounds().contains((int) event.getX(), (int) event.getY());
            }
            if (!targeted) {
                // Touches outside the area go down the chain to the delegate that was installed
                // before this one.
                return previous != null && previous.onTouchEvent(event);
            }
            if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                // The flag is cleared on UP and CANCEL, but that event still goes to the child so
                // it sees the end of the gesture.
                targeted = false;
            }
            // The child gets the touch at its centre, inside its own bounds.
            MotionEvent childEvent = MotionEvent.obtain(event);
            childEvent.setLocation(child.getWidth() / 2f, child.getHeight() / 2f);
            boolean handled = child.dispatchTouchEvent(childEvent);
            childEvent.recycle();
            return handled;
        }

        private Rect getBounds() {
            // The drawing rect is in the child's own coordinates, and the offset moves it into the
            // parent's, where the delegate's events arrive. For example, a 40×40 child at (100,
            // 200) widened by 20 on every side gives (80, 180, 160, 260).
            child.getDrawingRect(bounds);
            parent.offsetDescendantRectToMyCoords(child, bounds);
            bounds.left -= left;
            bounds.top -= top;
            bounds.right += right;
            bounds.bottom += bottom;
            // The same Rect is reused on every call, so the result holds only until the next call.
            return bounds;
        }
    }
}
