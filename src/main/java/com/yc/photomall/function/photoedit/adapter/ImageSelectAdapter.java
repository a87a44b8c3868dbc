/*
 * Shows a grid of photos grouped by date, with a header row before each date's images. setupSize
 * flattens the map into adapter positions and records where each header sits in titlePosition.
 * getItemViewType and onBindViewHolder use those positions to tell headers from images and to map
 * a position back into the right date's list. selectedItems is an ordered list shared with every
 * holder; a tap toggles an image within maxSize, then the adapter runs voidCallback and redraws so
 * the selection numbers update. After any change to the data, refresh must run so the positions
 * and counts are rebuilt.
 */
package com.yc.photomall.function.photoedit.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.photomall.R;
import com.yc.photomall.callback.VoidCallback;
import com.yc.photomall.databinding.ItemImageDateBinding;
import com.yc.photomall.databinding.ItemImageSelectBinding;
import com.yc.photomall.function.photoedit.bean.ImageItemDto;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ImageSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference; refresh copies a different map into it rather than swapping the
     * reference.
     */
    private final Map<String, List<ImageItemDto>> data;
    /**
     * Maps each header's position to its date key in ascending insertion order; the lookup in
     * onBindViewHolder depends on that order.
     */
    private final Map<Integer, String> titlePosition = new LinkedHashMap<>();

    private final int maxSize;
    /**
     * size counts headers plus images, while picSize counts images only.
     */
    private int size;
    public int picSize;
    public VoidCallback voidCallback;

    /**
     * Selection order is the number shown on each selected image.
     */
    public final LinkedList<ImageItemDto> selectedItems = new LinkedList<>();

    public ImageSelectAdapter(Map<String, List<ImageItemDto>> data, int maxSize) {
        this.data = data;
        this.maxSize = maxSize;
        setupSize();
    }

    public void refresh(Map<String, List<ImageItemDto>> data) {
        if (this.data != data) {
            this.data.clear();
            this.data.putAll(data);
        }
        setupSize();
        notifyDataSetChanged();
    }

    /**
     * Dates A with 2 images and B with 3 place A at 0 with images at 1-2, and B at 3 with images
     * at 4-6, giving size 7 and picSize 5.
     */
    public void setupSize() {
        titlePosition.clear();

        size = 0;
        picSize = 0;
        int index = 0;
        for (Map.Entry<String, List<ImageItemDto>> entry : data.entrySet()) {
            String date = entry.getKey();
            List<ImageItemDto> itemList = entry.getValue();
            titlePosition.put(index++, date);
            index += itemList.size();

            picSize += itemList.size();
        }

        size = index;
    }

    @Override
    public int getItemViewType(int position) {
        if (titlePosition.containsKey(position)) {
            return 0;
        }

        return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            ItemImageDateBinding binding = ItemImageDateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new DateViewHolder(binding);
        }

        ItemImageSelectBinding binding = ItemImageSelectBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        // Makes each image cell square, one third of the screen width minus toPx(12).
        layoutParams.height = layoutParams.width = (int) ((NumberUtil.getScreenWidth() - NumberUtil.toPx(12)) / 3);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DateViewHolder) {
            DateViewHolder viewHolder = (DateViewHolder) holder;
            viewHolder.bindData(titlePosition.get(position));
            return;
        }

        // Finds the last header at or before this position. For position 5 with headers at 0 and
        // 3, it picks B starting at 3, and the index is 5 - 3 - 1 = 1, the second image of B.
        int startPosition = 0;
        String date = null;
        for (Map.Entry<Integer, String> entry : titlePosition.entrySet()) {
            Integer key = entry.getKey();
            if (position < key) {
                break;
            }

            date = entry.getValue();
            startPosition = key;
        }

        List<ImageItemDto> itemList = data.get(date);

        if (null == itemList) {
            return;
        }

        ImageItemDto item = itemList.get(position - startPosition - 1);

        ((ViewHolder) holder).bindData(item, selectedItems, maxSize,
                () -> {
                    // The external callback runs before the redraw so that it sees the updated
                    // selectedItems.
                    if (null != voidCallback) {
                        voidCallback.voidCallback();
                    }
                    notifyDataSetChanged();
                });
    }

    @Override
    public int getItemCount() {
        return size;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemImageSelectBinding binding;

        public ViewHolder(ItemImageSelectBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(ImageItemDto item, LinkedList<ImageItemDto> selectedItems, int maxSize, VoidCallback voidCallback) {
            ImageUtil.load(binding.ivContent, item.imagePath);

            // indexOf compares with ImageItemDto.equals; -1 means not selected, and otherwise the
            // 1-based rank is shown.
            int index = selectedItems.indexOf(item);
            if (index == -1) {
                binding.tvSelectCount.setSelected(false);
                binding.tvSelectCount.setText("");
                binding.viewMask.setVisibility(View.GONE);
            } else {
                binding.tvSelectCount.setSelected(true);
                binding.tvSelectCount.setText(String.valueOf(index + 1));
                binding.viewMask.setVisibility(View.VISIBLE);
            }

            // isSelected marks an image that is already used: it gets the used label and the mask,
            // the counter is hidden and the click is removed, so it cannot be picked.
            if (item.isSelected) {
                binding.tvUsedTimes.setText(R.string.str_used);
                binding.layoutUsedTimes.setVisibility(View.VISIBLE);
                binding.viewMask.setVisibility(View.VISIBLE);
                binding.tvSelectCount.setVisibility(View.GONE);
                binding.getRoot().setOnClickListener(null);
            } else {
                binding.viewMask.setVisibility(View.GONE);
                binding.tvSelectCount.setVisibility(View.VISIBLE);
                binding.layoutUsedTimes.setVisibility(View.GONE);
                binding.getRoot().setOnClickListener(view -> {
                    // A successful remove deselects the image; otherwise it is added only while
                    // under maxSize. With maxSize 3 and 3 picked, a new tap changes nothing but
                    // still triggers the callback.
                    if (!selectedItems.remove(item) && selectedItems.size() < maxSize) {
                        selectedItems.add(item);
                    }

                    voidCallback.voidCallback();
                });
            }
        }
    }

    public static class DateViewHolder extends RecyclerView.ViewHolder {
        private final ItemImageDateBinding binding;

        public DateViewHolder(ItemImageDateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void bindData(String date) {
            binding.tvContent.setText(date);
        }
    }
}
