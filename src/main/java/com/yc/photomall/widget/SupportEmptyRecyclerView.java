/*
 * A RecyclerView that switches between itself and a caller-supplied empty view, depending on
 * whether the adapter has any items. An adapter observer re-checks the count whenever the data set
 * changes or items are inserted or removed. setAdapter moves the observer from the old adapter to
 * the new one. setAdapter and setEmptyView both re-check right away, so they can be called in
 * either order.
 */
package com.yc.photomall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SupportEmptyRecyclerView extends RecyclerView {

    private static final String TAG = "EmptyRecyclerView";

    private View emptyView;

    /**
     * Only these three events are handled because range changes and moves leave the item count the
     * same.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
      @Override
      public void onChanged() {
        checkIfEmpty();
      }

      @Override
      public void onItemRangeInserted(int positionStart, int itemCount) {
        checkIfEmpty();
      }

      @Override
      public void onItemRangeRemoved(int positionStart, int itemCount) {
        checkIfEmpty();
      }
    };

    public SupportEmptyRecyclerView(Context context) {
      super(context);
    }

    public SupportEmptyRecyclerView(Context context, AttributeSet attrs) {
      super(context, attrs);
    }

    public SupportEmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
    }

    private void checkIfEmpty() {
      // Until both an empty view and an adapter exist, visibility is left untouched.
      if (emptyView != null && getAdapter() != null) {
        final boolean emptyViewVisible = getAdapter().getItemCount() == 0;
        emptyView.setVisibility(emptyViewVisible ? VISIBLE : GONE);
        // The two views always get opposite states, so the list hides itself (GONE) while the
        // empty view shows.
        setVisibility(emptyViewVisible ? GONE : VISIBLE);
      }
    }

    @Override
    public void setAdapter(Adapter adapter) {
      final Adapter oldAdapter = getAdapter();
      if (oldAdapter != null) {
        // Without this, the old adapter's later changes would still toggle this view's visibility.
        oldAdapter.unregisterAdapterDataObserver(observer);
      }
      super.setAdapter(adapter);
      if (adapter != null) {
        adapter.registerAdapterDataObserver(observer);
      }

      checkIfEmpty();
    }

    public void setEmptyView(View emptyView) {
      this.emptyView = emptyView;
      checkIfEmpty();
    }
  }
