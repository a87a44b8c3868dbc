/*
 * Shows a list of image paths in a RecyclerView and reports taps to the caller: each image's click
 * passes its list position to the ValueSelectCallback, and the caller decides what that position
 * means. Paths go to ImageUtil.load unchanged, and the count always equals the list size.
 */
package com.yc.photomall.function.main.main.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.photomall.callback.ValueSelectCallback;
import com.yc.photomall.databinding.ItemBannerImageBinding;

import java.util.List;

/**
 * 图片列表适配器，点击时回调条目位置
 */
public class HomeMultipleAdapter extends RecyclerView.Adapter<HomeMultipleAdapter.ViewHolder> {

    private final List<String> picList;
    private final ValueSelectCallback<Integer> voidCallback;

    public HomeMultipleAdapter(List<String> picList, ValueSelectCallback<Integer> voidCallback) {
        this.picList = picList;
        this.voidCallback = voidCallback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemBannerImageBinding binding = ItemBannerImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Passes the position at bind time, so after items are inserted or removed without a
        // rebind, a tap reports the position the view was bound with.
        holder.bindData(picList.get(position), position, voidCallback);
    }

    @Override
    public int getItemCount() {
        return picList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemBannerImageBinding binding;

        public ViewHolder(@NonNull ItemBannerImageBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        public void bindData(String path, int position, ValueSelectCallback<Integer> valueSelectCallback) {

            ImageUtil.load(binding.ivContent, path);
            binding.ivContent.setOnClickListener(view -> {
                // Every tap calls the callback without a null check, so the callback given to the
                // constructor must not be null.
                valueSelectCallback.valueSelected(position);
            });
        }
    }
}
