/*
 * Plugs into ItemTouchHelper to drive the card stack. getMovementFlags picks which holder may
 * move, and onChildDraw runs on each frame of a swipe, tilting the top card and reshaping the
 * cards beneath it. onSwiped passes the finished card to the listener, and clearView undoes the
 * tilt once the holder is released. dataList is the only shared state, read solely for its size,
 * and every listener call is skipped while no listener is set.
 */
package com.yc.photomall.widget.homecard;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Lets the top card of a CardLayoutManager stack be swiped away to either side. While it moves,
 * the cards below grow and slide towards the places of the ones above them, and the listener gets
 * the swipe ratio. Once it is gone the listener's onSwiped gets the card's position (0): the
 * listener moves that card to the back of the list and refreshes the adapter, so the stack loops.
 */
public class CardItemTouchHelperCallback<T> extends ItemTouchHelper.Callback {
    /**
     * Held by reference, so when the listener reorders the same list, the new size is seen on the
     * next gesture.
     */
    private final List<T> dataList;
    private OnSwipeListener<T> onSwipeListener;

    /**
     * The adapter is not changed here; the swipe listener refreshes it after moving the card.
     */
    public CardItemTouchHelperCallback(@NonNull RecyclerView.Adapter<?> adapter, @NonNull List<T> dataList) {
        // Only the list is kept; the adapter parameter is neither stored nor used.
        this.dataList = dataList;
    }

    public void setOnSwipedListener(OnSwipeListener<T> onSwipeListener) {
        this.onSwipeListener = onSwipeListener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Only the top card moves, and a single card has nothing to give way to.
        if (viewHolder.getLayoutPosition() != 0 || dataList.size() < 2) {
            return 0;
        }
        // No drag flags, so cards cannot be reordered by long press; LEFT | RIGHT lets the top
        // card leave to either side.
        return makeMovementFlags(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // With no drag flags no drag ever starts, so this only reports that nothing moved.
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // The gone card must not start another swipe from its old touch listener.
        viewHolder.itemView.setOnTouchListener(null);
        if (onSwipeListener != null) {
            // Passes the layout position, which is 0 because getMovementFlags lets no other card
            // be swiped.
            onSwipeListener.onSwiped(viewHolder, viewHolder.getLayoutPosition());
        }
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // The default draw applies the dX translation; the stack effects below are added only
        // while the state is swipe.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
            return;
        }
        View itemView = viewHolder.itemView;
        // The ratio reaches ±1 once the card has travelled the swipe-threshold share of the list
        // width. Example: width 1000 and the default threshold 0.5 give ±1 at dX = ±500, and dX =
        // 250 gives 0.5.
        float ratio = dX / (recyclerView.getWidth() * getSwipeThreshold(viewHolder));
        // Clamped so the tilt and the growth of the lower cards stop at the threshold instead of
        // overshooting as the card flies off.
        ratio = Math.max(-1f, Math.min(1f, ratio));
        itemView.setRotation(ratio * HomeCardConfig.DEFAULT_ROTATE_DEGREE);

        // Children were added bottom card first, so child i from the end sits at position i.
        int count = recyclerView.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = recyclerView.getChildAt(i);
            // Example with three children: index 0 is position 2 at the bottom, and index 2 is
            // position 0, the top card, which is skipped.
            int position = count - 1 - i;
            if (position == 0) {
                continue;
            }
            // At a full swipe the card at position p stands where p - 1 stood (see CardLayoutManager).
            float step = position - Math.abs(ratio);
            child.setScaleX(1 - step * HomeCardConfig.DEFAULT_SCALE);
            child.setScaleY(1 - step * HomeCardConfig.DEFAULT_SCALE);
            // The offset along x is proportional to step, so deeper cards sit further off and move
            // towards the place above them as step shrinks.
            child.setTranslationX(child.getMeasuredWidth() * step * HomeCardConfig.DEFAULT_SCALE);
        }

        if (onSwipeListener != null) {
            // The sign of ratio gives the side; exactly 0 is reported as no direction.
            int direction = ratio < 0 ? HomeCardConfig.SWIPING_LEFT
                    : ratio > 0 ? HomeCardConfig.SWIPING_RIGHT
                    : HomeCardConfig.SWIPING_NONE;
            onSwipeListener.onSwiping(viewHolder, ratio, direction);
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Only the rotation is reset here; the scale and translation of the lower cards are not
        // touched.
        viewHolder.itemView.setRotation(0f);
    }
}
