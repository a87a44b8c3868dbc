package com.yc.photomall.widget.homecard;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports a card's swipe progress as a ratio and its completed swipe.
 */
public interface OnSwipeListener<T> {

    /**
     *
     * @param viewHolder viewHolder
     * @param ratio swiping ratio
     * @param direction swiping direction
     */
    void onSwiping(RecyclerView.ViewHolder viewHolder, float ratio, int direction);

    void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);
}
