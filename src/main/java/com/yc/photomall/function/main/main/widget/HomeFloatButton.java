/*
 * A LinearLayout that the user can drag around inside its parent and that slides to the nearer
 * side edge when released. onTouchEvent drives everything: ACTION_DOWN records the raw finger
 * position and snapshots the parent's size and an edge gap, ACTION_MOVE shifts the view by the
 * finger's movement and clamps it inside the parent, and ACTION_UP animates x to the left or right
 * edge and pulls y back in from the top or bottom. The fields carry this state between events, so
 * MOVE and UP depend on an earlier DOWN. isNotDrag reports whether the view rests at one of the
 * two snap positions.
 */
package com.yc.photomall.function.main.main.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.yc.framework.lib.base.util.NumberUtil;

public class HomeFloatButton extends LinearLayout {

    private boolean isDrag;          //是否拖动组件
    private int lastX;               //上一次x位置
    private int lastY;               //上一次y位置
    private int parentHeight;        //父视图总高度
    private int mPadding;            //吸边偏移
    private int parentWidth;         //父视图总宽度


    public HomeFloatButton(Context context) {
        this(context, null);
    }

    public HomeFloatButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeFloatButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw screen coordinates are used so the deltas stay correct while the view itself moves
        // under the finger.
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                setPressed(true);
                isDrag = false;
                // Stops the parent from intercepting later MOVE events, so a scrolling container
                // does not take over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = x;
                lastY = y;
                if (getParent() != null) {
                    ViewGroup parent = (ViewGroup) getParent();
                    parentHeight = parent.getHeight();
                    parentWidth = parent.getWidth();

                    mPadding = (int) NumberUtil.toPx(6);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // The parent size is captured on ACTION_DOWN; if it was never captured or is zero,
                // the move is ignored.
                if (parentHeight > 0 && parentWidth != 0) {
                    isDrag = true;

                    int distanceX = x - lastX;
                    int distanceY = y - lastY;
                    int delta = (int) Math.sqrt(distanceX * distanceX + distanceY * distanceY);
                    if (delta == 0) {
                        isDrag = false;
                        break;
                    }

                    float newX = getX() + distanceX;
                    float newY = getY() + distanceY;

                    // Keeps the view horizontally inside the parent: with parentWidth 1080 and
                    // width 120, a newX of 1000 becomes 960 and a newX of -30 becomes 0.
                    if (newX < 0) {
                        newX = 0;
                    } else if (newX > parentWidth - getWidth()) {
                        newX = parentWidth - getWidth();
                    }

                    if (getY() < 0) {
                        newY = 0;
                    } else if (getY() + getHeight() > parentHeight) {
                        newY = parentHeight - getHeight();
                    }

                    setX(newX);
                    setY(newY);
                    lastX = x;
                    lastY = y;
                } else {
                    isDrag = false;
                    break;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                setPressed(false);
                isDrag = true;
                // The edge is chosen from the finger's raw x: with parentWidth 1080, an x of 600
                // is at least 540, so the view animates to the right edge minus mPadding.
                if (x >= parentWidth / 2) {//靠右吸边动画
                    ObjectAnimator oa = ObjectAnimator.ofFloat(this, "x", getX(), parentWidth - getWidth() - mPadding);
                    oa.setInterpolator(new DecelerateInterpolator());
                    oa.setDuration(300).start();
                } else { //靠左吸边动画
                    ObjectAnimator oa = ObjectAnimator.ofFloat(this, "x", getX(), mPadding);
                    oa.setInterpolator(new DecelerateInterpolator());
                    oa.setDuration(300).start();
                }

                if (getY() >= parentHeight - getHeight()) { //超出最底部
                    ObjectAnimator oa = ObjectAnimator.ofFloat(this, "y", getY(), parentHeight - getHeight() - mPadding);
                    oa.setInterpolator(new DecelerateInterpolator());
                    oa.setDuration(300).start();
                }
                if (getY() <= 0) { //超出最顶部
                    ObjectAnimator oa = ObjectAnimator.ofFloat(this, "y", getY(), mPadding);
                    oa.setInterpolator(new DecelerateInterpolator());
                    oa.setDuration(300).start();
                }
                break;
        }
        boolean onTouchEvent = super.onTouchEvent(event);
        Log.i("MessFloatActionButton", "onTouchEvent---" + ((isNotDrag() ? onTouchEvent: true)) + "  isDrag---" + isDrag + "  isNotDrag---" + isNotDrag() + "    super---" + onTouchEvent);
        // While isDrag is set, isNotDrag() is false, so the event is consumed; ACTION_UP sets
        // isDrag, so a release always returns true.
        if (isDrag) return isNotDrag() ? onTouchEvent: true;
        return onTouchEvent;
    }

    /**
     * 判断按钮是否未拖动且停在两边
     */
    private boolean isNotDrag(){
        return !isDrag && (getX() == mPadding || getX() == parentWidth - getWidth() - mPadding);
    }
}
