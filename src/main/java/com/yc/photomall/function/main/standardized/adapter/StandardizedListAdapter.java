/*
 * Fixed-count adapter: getItemCount returns ITEM_COUNT, onCreateViewHolder inflates the row
 * binding, and onBindViewHolder is empty, so recycled rows carry no per-position state to reset.
 */
package com.yc.photomall.function.main.standardized.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.photomall.databinding.ItemArticleBinding;

/**
 * List of the travel-photo landing page. The page is a static showcase with no data source, so
 * every row is the fixed item_article layout.
 */
public class StandardizedListAdapter extends RecyclerView.Adapter<StandardizedListAdapter.ViewHolder> {

    /** 展示条目数 */
    private static final int ITEM_COUNT = 3;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the row the parent's layout params
        // while leaving attachment to RecyclerView, which adds the view itself.
        return new ViewHolder(ItemArticleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return ITEM_COUNT;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(@NonNull ItemArticleBinding binding) {
            super(binding.getRoot());
        }
    }
}
