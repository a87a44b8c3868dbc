/*
 * Lays out a stack of up to HomeCardConfig.DEFAULT_SHOW_ITEM cards at the same origin, the first
 * adapter item on top and each deeper card smaller and shifted right. Only the top card gets a
 * touch listener, which hands the card to the supplied ItemTouchHelper as a swipe once the finger
 * moves more than 10 pixels horizontally. The RecyclerView passed in must be the one this manager
 * lays out, since it resolves the touched view's holder.
 */
package com.yc.photomall.widget.homecard;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class CardLayoutManager extends RecyclerView.LayoutManager {
    private final ItemTouchHelper mItemTouchHelper;
    private final RecyclerView mRecyclerView;
    private float clickTouchX;

    public CardLayoutManager(RecyclerView recyclerView, ItemTouchHelper touchHelper) {
        mRecyclerView = recyclerView;
        mItemTouchHelper = touchHelper;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Each pass rebuilds the stack: current children go to scrap and come back through
        // getViewForPosition.
        detachAndScrapAttachedViews(recycler);
        // En: As the items are placed from bottom to up,
        // to show the in order, the items need to put in reverse order
        // Ch: 因为布局从底向上排列item，所以为了将顺序的item按正向显示，需要将item反向布局
        int showCount = Math.min(HomeCardConfig.DEFAULT_SHOW_ITEM, getItemCount());
        // Adding from the last shown position down to 0 makes item 0 the last child added, so it
        // is drawn above the rest.
        for (int position = showCount - 1; position >= 0; position--) {
            final View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            layoutDecoratedWithMargins(view, 0, 0, getDecoratedMeasuredWidth(view), getDecoratedMeasuredHeight(view));
            //第二个及之后的View,依次缩小，平移，逆序思想
            if (position > 0) {
                // For position 2: scale 1 - 2 * 0.1 = 0.8, and a 1000 px wide card shifts 1000 * 2
                // / 10 = 200 px right using integer division.
                view.setScaleX(1 - position * HomeCardConfig.DEFAULT_SCALE);
                view.setScaleY(1 - position * HomeCardConfig.DEFAULT_SCALE);
                view.setTranslationX(view.getMeasuredWidth() * position / 10);
            } else {
                // Resets the transform because a recycled view may still carry the scale and shift
                // of a deeper position.
                view.setScaleX(1f);
                view.setScaleY(1f);
                view.setTranslationX(0f);
                view.setOnTouchListener(mOnTouchListener);
            }
        }
    }

    private final View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // No break: the down event falls through to the move check, which sees zero
                    // distance, so a swipe starts only on a later move.
                    clickTouchX = event.getX();
                case MotionEvent.ACTION_MOVE://如果移动距离超过10就开启拖动事件
                    if (Math.abs(event.getX() - clickTouchX) > 10) {
                        mItemTouchHelper.startSwipe(mRecyclerView.getChildViewHolder(v));
                    }
                    break;
            }
            // Returning false leaves the event unconsumed so the view's own touch handling still
            // runs.
            return false;
        }
    };

}
