/*
 * Shows a grid of colour swatches with at most one selected position, where -1 means none. A tap
 * toggles that position, reports the tapped position through colorChanged and then rebinds every
 * swatch so the selected state moves.
 */
package com.yc.photomall.function.photoedit.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.common.callback.ValueChangedCallback;
import com.yc.photomall.databinding.ItemTextColorBinding;

import java.util.List;

public class TextColorSelectAdapter extends RecyclerView.Adapter<TextColorSelectAdapter.ViewHolder> {

    /**
     * Entries are passed to setBackgroundResource, so they are resource ids, not colour values.
     */
    private final List<Integer> colorList;

    /**
     * The selected position, or -1 when no swatch is selected.
     */
    private int lastSelectPosition;
    private ValueChangedCallback<Integer> colorChanged;

    public void setColorChanged(ValueChangedCallback<Integer> colorChanged) {
        this.colorChanged = colorChanged;
    }

    public TextColorSelectAdapter(List<Integer> colorList, int lastSelectPosition) {
        this.colorList = colorList;
        this.lastSelectPosition = lastSelectPosition;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTextColorBinding binding = ItemTextColorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        // Square cells, each one sixth of the screen width minus toPx(72).
        layoutParams.height = layoutParams.width = (int) ((NumberUtil.getScreenWidth() - NumberUtil.toPx(72)) / 6);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position is captured at bind time; this holds because every click rebinds all rows.
        holder.bindData(colorList.get(position), position, lastSelectPosition, view -> {
            onItemClick(position);
        });
    }

    private void onItemClick(int position) {
        // Tapping the selected swatch clears the selection to -1, yet the callback still receives
        // the tapped position, not -1.
        if (lastSelectPosition == position) {
            lastSelectPosition = -1;
        } else {
            lastSelectPosition = position;
        }

        if (null != colorChanged) {
            colorChanged.valueChanged(position);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return colorList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemTextColorBinding binding;

        public ViewHolder(ItemTextColorBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(int colorResId, int position, int lastSelectPosition, View.OnClickListener onClickListener) {
            binding.layoutContent.setBackgroundResource(colorResId);
            binding.layoutContent.setOnClickListener(onClickListener);
            // Only the swatch whose position equals lastSelectPosition is marked selected; with
            // -1, none is.
            binding.layoutContent.setSelected(position == lastSelectPosition);
        }
    }
}
