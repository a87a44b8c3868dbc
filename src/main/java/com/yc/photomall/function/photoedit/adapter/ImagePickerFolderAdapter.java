/*
 * Lists image folders from a nested map of folder name to inner groups of images. Each row shows
 * the first image of the folder's first group as its cover, the folder name, and the total image
 * count across all groups. Tapping a row passes the folder name to the ValueSelectCallback.
 */
package com.yc.photomall.function.photoedit.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.photomall.R;
import com.yc.photomall.callback.ValueSelectCallback;
import com.yc.photomall.databinding.ItemImagePickerFolderBinding;
import com.yc.photomall.function.photoedit.bean.ImageItemDto;

import java.util.List;
import java.util.Map;

public class ImagePickerFolderAdapter extends RecyclerView.Adapter<ImagePickerFolderAdapter.ViewHolder> {
    /**
     * Held by reference. Positions map to keys by this map's iteration order, so that order must
     * stay the same between getItemCount and binding.
     */
    private final Map<String, Map<String, List<ImageItemDto>>> data;
    private final ValueSelectCallback<String> valueSelectCallback;

    public ImagePickerFolderAdapter(Map<String, Map<String, List<ImageItemDto>>> data, ValueSelectCallback<String> valueSelectCallback) {
        this.data = data;
        this.valueSelectCallback = valueSelectCallback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemImagePickerFolderBinding binding = ItemImagePickerFolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Copies the key set to an array on every bind and takes the key at this position in
        // iteration order.
        String key = (String) data.keySet().toArray()[position];

        if (!data.containsKey(key)) {
            return;
        }

        Map<String, List<ImageItemDto>> map = data.get(key);

        if (null == map) {
            return;
        }
        // The cover comes from the first inner key, so each folder is expected to have at least
        // one non-empty group.
        List<ImageItemDto> items = map.get((String) map.keySet().toArray()[0]);
        int size = 0;
        // The count covers every group: groups of 3 and 5 images show 8.
        for (List<ImageItemDto> itemList : map.values()) {
            size += itemList.size();
        }
        if (null != items) {
            holder.bindData(items.get(0), key, size, valueSelectCallback);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemImagePickerFolderBinding binding;

        public ViewHolder(ItemImagePickerFolderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void bindData(ImageItemDto imageItemDto, String title, int size, ValueSelectCallback<String> valueSelectCallback) {
            if (null == imageItemDto) {
                return;
            }

            ImageUtil.load(binding.ivContent, imageItemDto.imagePath);
            binding.tvTitle.setText(title);
            // The total is formatted through the str_brackets string resource.
            binding.tvCount.setText(binding.ivContent.getContext().getString(R.string.str_brackets, size));
            binding.getRoot().setOnClickListener(view -> {
                if (null != valueSelectCallback) {
                    valueSelectCallback.valueSelected(title);
                }
            });
        }
    }
}
