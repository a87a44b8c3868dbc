/*
 * Feeds a fixed run of three guide images to a RecyclerView-backed pager, one image per page. Each
 * holder gets its position when it is bound, and only the final page's click runs the callback
 * that the owning screen passed in.
 */
package com.yc.photomall.function.lead.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.photomall.R;
import com.yc.photomall.callback.VoidCallback;
import com.yc.photomall.databinding.ItemLeadImageBinding;

import java.util.ArrayList;
import java.util.List;

public class LeadPicListAdapter extends RecyclerView.Adapter<LeadPicListAdapter.ViewHolder> {

    /**
     * Drawable ids in page order. The list is filled once in the constructor and never changed, so
     * getItemCount always returns three.
     */
    private final List<Integer> picList = new ArrayList<>();

    private final VoidCallback voidCallback;

    public LeadPicListAdapter(VoidCallback voidCallback) {
        picList.add(R.mipmap.icon_lead_a);
        picList.add(R.mipmap.icon_lead_b);
        picList.add(R.mipmap.icon_lead_c);
        this.voidCallback = voidCallback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemLeadImageBinding binding = ItemLeadImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position is captured into the click listener at bind time, which is how the holder
        // knows whether it shows the last page.
        holder.bindData(picList.get(position), position, voidCallback);
    }

    @Override
    public int getItemCount() {
        return picList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemLeadImageBinding binding;

        public ViewHolder(ItemLeadImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(Integer resourceId, int position, VoidCallback voidCallback) {
            binding.ivContent.setImageResource(resourceId);
            // Only the last page leaves the guide
            binding.ivContent.setOnClickListener(view -> {
                // Index 2 is the third of the three images added in the constructor.
                if (position == 2)
                    voidCallback.voidCallback();
            });
        }
    }
}
