/*
 * Shows a flat grid of local pictures, three square cells per row, and lets the user pick up to a
 * fixed number of them. The constructor and refresh flatten the grouped map into one list that
 * drives the grid. selectedItems keeps the picks in the order they were made, and that order is
 * the badge number drawn on each cell. Cell clicks change that shared list directly and then leave
 * the redraw to the registered VoidCallback; the adapter does not refresh itself after a click.
 */
package com.yc.photomall.function.mine.picmanager.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.framework.lib.common.utils.ToastUtil;
import com.yc.photomall.R;
import com.yc.photomall.callback.VoidCallback;
import com.yc.photomall.databinding.ItemImageSelectBinding;
import com.yc.photomall.function.photoedit.bean.ImageItemDto;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class LocalImageSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Picks in click order; a picture's index here plus one is the number drawn on its cell, so
     * removing one renumbers every later pick on the next redraw. The list is public and handed to
     * each holder by reference, so holder clicks change this same list.
     */
    public final LinkedList<ImageItemDto> selectedItems = new LinkedList<>();
    private final List<ImageItemDto> data = new ArrayList<>();
    // 最多添加个数
    private final int maxSize;
    private VoidCallback callback;

    public LocalImageSelectAdapter(Map<String, List<ImageItemDto>> data, int maxAddSize) {
        maxSize = maxAddSize;
        refresh(data);
    }

    /**
     * Concatenates every group's list in the map's own iteration order, so the grid order follows
     * whatever order the passed map keeps. selectedItems is left untouched, so picks survive a
     * refresh.
     */
    public void refresh(Map<String, List<ImageItemDto>> data) {
        this.data.clear();
        for (Map.Entry<String, List<ImageItemDto>> entry : data.entrySet()) {
            List<ImageItemDto> value = entry.getValue();
            this.data.addAll(value);
        }
        notifyDataSetChanged();
    }

    public void setVoiceCallback(VoidCallback callback) {
        this.callback = callback;
    }

    /**
     * 获取已经选择的元素的数量
     */
    public int getSelectedSize() {
        return selectedItems.size();
    }

    /**
     * 更新已经选择的元素列表
     */
    public void updateSelectedList(LinkedList<ImageItemDto> selectedItems) {
        // Walks the passed list from its end and, for each entry whose isSelected flag is false,
        // removes the entry at that same index from this adapter's selectedItems; going from the
        // end keeps the lower indices in place while removals happen.
        for (int i = selectedItems.size() - 1; i >= 0; i--) {
            if (!selectedItems.get(i).isSelected) {
                this.selectedItems.remove(i);
            }
        }
        // With no callback registered the adapter redraws itself; otherwise the redraw is left to
        // the callback.
        if (callback == null) {
            notifyDataSetChanged();
        } else {
            callback.voidCallback();
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemImageSelectBinding binding = ItemImageSelectBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        ViewGroup.LayoutParams params = binding.getRoot().getLayoutParams();
        // Square cell side is a third of the screen width less 6 dp; for a 1080 px screen and a
        // toPx(6) of 18 px that gives (1080 - 18) / 3 = 354 px.
        int screenWidth = (int) ((NumberUtil.getScreenWidth() - NumberUtil.toPx(6)) / 3f);
        params.height = screenWidth;
        params.width = screenWidth;
        binding.getRoot().setCornerRadius(0);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageItemDto itemDto = data.get(position);
        ((ViewHolder) holder).bindData(itemDto, selectedItems, maxSize, callback);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemImageSelectBinding binding;

        public ViewHolder(ItemImageSelectBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
            binding.tvSelectCount.setBackgroundResource(R.drawable.selector_image_select_deep_red);
        }

        public void bindData(ImageItemDto itemDto, LinkedList<ImageItemDto> selectedItems, int maxSize, VoidCallback callback
        ) {
            // 图片加载
            ImageUtil.load(binding.ivContent, itemDto.imagePath);
            // indexOf goes by equals, so a picture counts as picked when an equal ImageItemDto is
            // in the list; -1 means unpicked and clears both the badge and the mask.
            int index = selectedItems.indexOf(itemDto);
            if (index == -1) {
                binding.tvSelectCount.setSelected(false);
                binding.tvSelectCount.setText("");
                binding.viewMask.setVisibility(View.GONE);
            } else {
                binding.tvSelectCount.setSelected(true);
                binding.tvSelectCount.setText(String.valueOf(index + 1));
                binding.viewMask.setVisibility(View.VISIBLE);
            }
            binding.getRoot().setOnClickListener(v -> {
                // remove returns true when the picture was already picked, so the empty branch is
                // the deselect case and the removal itself is all the work it needs.
                if (selectedItems.remove(itemDto)) {

                } else if (selectedItems.size() < maxSize) {
                    selectedItems.add(itemDto);
                } else {
                    // At the limit the click only shows the max-count message and returns before
                    // the callback, so the list is unchanged and nothing is redrawn.
                    ToastUtil.showToast(v.getContext(),
                            String.format(v.getContext().getString(R.string.str_max_add_picture),
                                    maxSize));
                    return;
                }
                if (callback != null) {
                    callback.voidCallback();
                }
            });
        }
    }
}
