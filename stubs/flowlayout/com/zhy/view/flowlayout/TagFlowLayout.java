/*
 * Stand-in for com.zhy:flowlayout (not served here): TagFlowLayout, a FlowLayout that shows a
 * TagAdapter's views as tags. A click selects or unselects a tag within the max select count
 * (layout attribute max_select or setMaxSelectCount; -1: no limit; with 1 a click moves the
 * selection), and the listener gets the selected positions.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.yc.photomall.R;

import java.util.Set;
import java.util.TreeSet;

public class TagFlowLayout extends FlowLayout {

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        /** Return true when the click is handled here and must not change the selection. */
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter<?> adapter;
    private int maxSelectCount;
    private final Set<Integer> selected = new TreeSet<>();
    private OnSelectListener onSelectListener;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
        maxSelectCount = a.getInt(R.styleable.TagFlowLayout_max_select, -1);
        a.recycle();
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.onDataChanged = this::rebuild;
        rebuild();
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public Set<Integer> getSelectedList() {
        return new TreeSet<>(selected);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    private void rebuild() {
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Adds the adapter's view itself, while the library wraps each one in a TagView that
            // holds the checked state and is the view its listeners receive.
            View view = makeView(adapter, i);
            addView(view);
            final int position = i;
            view.setOnClickListener(v -> onTagClick(v, position));
            if (adapter.getPresetSelected().contains(i) && (maxSelectCount < 0 || selected.size() < maxSelectCount)) {
                selected.add(i);
                adapter.onSelected(i, view);
            } else {
                adapter.unSelected(i, view);
            }
        }
    }

    private <T> View makeView(TagAdapter<T> adapter, int position) {
        return adapter.getView(this, position, adapter.getItem(position));
    }

    private void onTagClick(View view, int position) {
        // Here the tag-click listener runs first and a true result skips selection; the library
        // selects first, then calls onTagClick and ignores what it returns.
        if (onTagClickListener != null && onTagClickListener.onTagClick(view, position, this)) {
            return;
        }
        if (selected.remove(position)) {
            adapter.unSelected(position, view);
        } else if (maxSelectCount == 1 && selected.size() == 1) {
            int old = selected.iterator().next();
            selected.clear();
            adapter.unSelected(old, getChildAt(old));
            selected.add(position);
            adapter.onSelected(position, view);
        } else if (maxSelectCount < 0 || selected.size() < maxSelectCount) {
            selected.add(position);
            adapter.onSelected(position, view);
        } else {
            return;
        }
        if (onSelectListener != null) {
            onSelectListener.onSelected(getSelectedList());
        }
    }
}
