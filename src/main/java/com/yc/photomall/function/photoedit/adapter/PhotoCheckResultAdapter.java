/*
 * Shows the final-check items in a RecyclerView. refresh copies a new list into the adapter's own
 * list and redraws everything, and onBindViewHolder fills a row from its item and wires the tap.
 * setItemClick may be called before or after data arrives, because the callback is read only when
 * a row is tapped.
 */
package com.yc.photomall.function.photoedit.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.framework.lib.common.callback.ValueChangedCallback;
import com.yc.photomall.databinding.ItemPhotoCheckResultBinding;
import com.yc.photomall.function.photoedit.bean.PhotoEditCheckParamsDto;

import java.util.ArrayList;

/**
 * Rows of the final check: each shows a check point's title and description, and a tap reports
 * the item.
 */
public class PhotoCheckResultAdapter extends RecyclerView.Adapter<PhotoCheckResultAdapter.ViewHolder> {

    /**
     * The adapter's own list: refresh copies the caller's items into it, so adding or removing
     * items in the caller's list changes no row until refresh is called again.
     */
    private final ArrayList<PhotoEditCheckParamsDto.CheckItemDto> data = new ArrayList<>();

    private ValueChangedCallback<PhotoEditCheckParamsDto.CheckItemDto> itemClick;

    public void setItemClick(ValueChangedCallback<PhotoEditCheckParamsDto.CheckItemDto> itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * Replaces the contents; a null list leaves the list empty.
     */
    public void refresh(ArrayList<PhotoEditCheckParamsDto.CheckItemDto> data) {
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        // Redraws everything, because the old and new lists are not compared and no per-item
        // change is reported.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemPhotoCheckResultBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PhotoEditCheckParamsDto.CheckItemDto item = data.get(position);
        holder.binding.tvTitle.setText(item.title);
        holder.binding.tvStatus.setText(item.desc);
        // A new listener is set on every bind, so a recycled row reports the item it now shows,
        // not the one it showed before.
        holder.binding.getRoot().setOnClickListener(v -> {
            if (itemClick != null) {
                itemClick.valueChanged(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemPhotoCheckResultBinding binding;

        public ViewHolder(ItemPhotoCheckResultBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
