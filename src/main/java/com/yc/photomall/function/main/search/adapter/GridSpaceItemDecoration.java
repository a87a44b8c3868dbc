/*
 * Sets each item's offsets from its adapter position alone: the column is position modulo
 * spanCount, which assumes every item takes one span and rows fill left to right.
 */
package com.yc.photomall.function.main.search.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal gaps for a grid: spanCount + 1 gaps of spacing across a row (both edges included), and
 * spacing above the first row and below every row. With 2 columns each item keeps
 * (width - 3 * spacing) / 2, the size the grid adapters give their tiles.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private final int spanCount;

    public GridSpaceItemDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // spanCount must be positive; zero would divide by zero here.
        int column = position % spanCount;
        // Each column gives up the same share of the row's gaps. E.g. 2 columns, 12px: column 0
        // gets left 12 right 6, column 1 left 6 right 12.
        outRect.left = spacing - column * spacing / spanCount;
        // Integer division can leave a pixel uneven: 3 columns at 10px give column 0 left 10 right
        // 3, column 1 left 7 right 6, column 2 left 4 right 10.
        outRect.right = (column + 1) * spacing / spanCount;
        if (position < spanCount) {
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
    }
}
