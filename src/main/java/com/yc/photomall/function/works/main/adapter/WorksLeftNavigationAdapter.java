/*
 * Renders a selectable list of navigation items; each row shows the item name, or an icon when the
 * name is empty. A tap only reports the row position through the callback. The owner must call
 * setChose with that position to move the highlight, because the adapter does not change selection
 * on click. Selection lives in each item's select flag, so any other holder of the same item
 * objects sees the same state.
 */
package com.yc.photomall.function.works.main.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.photomall.R;
import com.yc.photomall.callback.ValueSelectCallback;
import com.yc.photomall.databinding.ItemWorksLeftNavigationBinding;
import com.yc.photomall.function.works.main.bean.WorkNavigationItemDto;

import java.util.ArrayList;

public class WorksLeftNavigationAdapter extends RecyclerView.Adapter<WorksLeftNavigationAdapter.ViewHolder> {

    /**
     * Owned copy whose reference never changes; setData replaces its contents.
     */
    private final ArrayList<WorkNavigationItemDto> data = new ArrayList<>();

    private final ValueSelectCallback<Integer> valueSelectCallback;

    public WorksLeftNavigationAdapter(ValueSelectCallback<Integer> valueSelectCallback) {
        this.valueSelectCallback = valueSelectCallback;
    }

    /**
     * Clears first so repeated calls replace rather than append; a null list throws
     * NullPointerException in addAll.
     */
    public void setData(ArrayList<WorkNavigationItemDto> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * pos must be within 0..size-1, otherwise ArrayList.get throws IndexOutOfBoundsException.
     */
    public WorkNavigationItemDto getChoseData(int pos) {
        return data.get(pos);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemWorksLeftNavigationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WorksLeftNavigationAdapter.ViewHolder holder, int position) {
        holder.binding(data.get(position), position, valueSelectCallback);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Marks at most one item selected; a pos outside 0..size-1, such as -1, clears every flag. It
     * changes the shared DTOs and then rebinds every row.
     */
    public void setChose(int pos) {
        for (int i = 0; i < data.size(); i++) {
            final WorkNavigationItemDto dto = data.get(i);
            dto.select = i == pos;
        }
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemWorksLeftNavigationBinding binding;

        public ViewHolder(ItemWorksLeftNavigationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void binding(WorkNavigationItemDto item, int position, ValueSelectCallback<Integer> valueSelectCallback) {
            // Both views are reset first because a recycled holder keeps the visibility set for
            // its previous item.
            binding.ivIcon.setVisibility(View.GONE);
            binding.viewLine.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.name)) {
                binding.tvTitle.setText(item.name);
                if (item.select) {
                    binding.tvTitle.setTextSize(16f);
                    binding.tvTitle.setTextColor(binding.tvTitle.getContext().getColor(R.color.color_1b1d24));
                    binding.getRoot().setBackgroundColor(binding.tvTitle.getContext().getColor(R.color.white));
                    binding.viewLine.setVisibility(View.VISIBLE);
                } else {
                    binding.tvTitle.setTextSize(14f);
                    binding.tvTitle.setTextColor(binding.tvTitle.getContext().getColor(R.color.color_949497));
                    binding.getRoot().setBackgroundColor(binding.tvTitle.getContext().getColor(R.color.color_f9fafb));
                }
            } else {
                // Icon rows always use the unselected styling, even when select is true.
                binding.ivIcon.setVisibility(View.VISIBLE);
                binding.ivIcon.setImageResource(item.icon);
                binding.tvTitle.setText("");
                binding.tvTitle.setTextSize(14f);
                binding.tvTitle.setTextColor(binding.tvTitle.getContext().getColor(R.color.color_949497));
                binding.getRoot().setBackgroundColor(binding.tvTitle.getContext().getColor(R.color.color_f9fafb));
            }
            // Captures the bind-time index. It stays correct because data changes go through
            // notifyDataSetChanged, which rebinds every row.
            binding.getRoot().setOnClickListener(view -> {
                valueSelectCallback.valueSelected(position);
            });
        }
    }
}
