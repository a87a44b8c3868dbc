/*
 * Shows a horizontal strip of the user's images, each labelled with how often it is used.
 * refreshItem raises or lowers the count of the first entry whose imagePath matches. It then posts
 * the path and new count on the image-change event that the desk calendar pages observe, and
 * redraws that entry. With hideUsedPic set, entries that are already used collapse to zero width
 * while staying in the list.
 */
package com.yc.photomall.function.photoedit.adapter;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.common.callback.ValueChangedCallback;
import com.yc.photomall.R;
import com.yc.photomall.databinding.ItemHorizontalImageBinding;
import com.yc.photomall.function.photoedit.bean.ImageItemDto;
import com.yc.photomall.function.photoedit.widget.book.PhotoEditImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HorizontalImageAdapter extends RecyclerView.Adapter<HorizontalImageAdapter.ViewHolder> {

    /**
     * The live list that getData hands out, so changes made through it need a notify call before
     * they show.
     */
    private final ArrayList<ImageItemDto> data;
    private final ValueChangedCallback<PhotoEditImageView.Position> positionValueChangedCallback;

    /**
     * Read at each bind, so rows must be rebound before a change takes effect.
     */
    public boolean hideUsedPic;

    public HorizontalImageAdapter(ArrayList<ImageItemDto> data, ValueChangedCallback<PhotoEditImageView.Position> positionValueChangedCallback) {
        this.data = data;
        this.positionValueChangedCallback = positionValueChangedCallback;
    }

    /**
     * Appends the new items and redraws every row.
     */
    public void addMore(List<ImageItemDto> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Only the first entry with an equal imagePath is updated; with no match, nothing is posted or
     * redrawn. Pages that observe the event sticky also receive the latest pair when they bind
     * later.
     */
    public void refreshItem(ImageItemDto item, boolean isAdd) {
        for (int i = 0; i < data.size(); i++) {
            ImageItemDto imageItemDto = data.get(i);
            if (imageItemDto != null) {
                if (Objects.equals(imageItemDto.imagePath, item.imagePath)) {
                    if (isAdd) {
                        imageItemDto.usedTimes++;
                    }else {
                        imageItemDto.usedTimes--;
                    }
                    LiveEventBus.get("key_notify_image_change", Pair.class).post(Pair.create(item.imagePath,imageItemDto.usedTimes));
                    notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    public ArrayList<ImageItemDto> getData() {
        return data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHorizontalImageBinding binding = ItemHorizontalImageBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent,
                false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindData(data.get(position),positionValueChangedCallback,hideUsedPic);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemHorizontalImageBinding binding;

        public ViewHolder(ItemHorizontalImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(ImageItemDto data,
                             ValueChangedCallback<PhotoEditImageView.Position> positionValueChangedCallback,
                             boolean hideUsedPic) {

            // Both branches set the width and end margin because holders are recycled; a used
            // entry hidden by hideUsedPic gets 0 width and 0 margin so no gap remains, and the
            // others get 70dp plus 8dp spacing.
            if(hideUsedPic && data.usedTimes>0){
                ((RecyclerView.LayoutParams)binding.getRoot().getLayoutParams()).width = 0;
                ((RecyclerView.LayoutParams)binding.getRoot().getLayoutParams()).setMarginEnd(0);
            }else {
                ((RecyclerView.LayoutParams) binding.getRoot().getLayoutParams()).width = (int) NumberUtil.toPx(70);
                ((RecyclerView.LayoutParams) binding.getRoot().getLayoutParams()).setMarginEnd((int) NumberUtil.toPx(8));
            }
            binding.ivContent.load(data, false, true);
            // The use-count label shows only for counts above zero.
            if (data.usedTimes > 0) {
                binding.tvUsedTimes.setVisibility(View.VISIBLE);
                binding.tvUsedTimes.setText(binding.tvUsedTimes.getContext().getString(R.string.str_used_times, data.usedTimes));
            } else {
                binding.tvUsedTimes.setVisibility(View.GONE);
            }
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) binding.layoutContent.getLayoutParams();
            final int padding = (int) NumberUtil.toPx(3);
            // The current image gets the highlight stroke, a 12dp instead of 20dp top margin and
            // 3dp inner padding; other images reset all three.
            if (data.isCurrentUse) {
                binding.layoutContent.setStrokeColor(ResourcesCompat.getColor(binding.layoutContent.getResources(), R.color.color_0dc599, binding.ivContent.getContext().getTheme()));
                marginLayoutParams.topMargin = (int) NumberUtil.toPx(12);
                binding.ivContent.setPadding(padding, padding, padding, padding);
            } else {
                binding.layoutContent.setStrokeColor(-101);
                marginLayoutParams.topMargin = (int) NumberUtil.toPx(20);
                binding.ivContent.setPadding(0, 0, 0, 0);
            }
            // Set on every bind, so a recycled view reports through the callback of the adapter
            // that bound it.
            binding.ivContent.setPositionChanged(positionValueChangedCallback);
        }
    }
}
