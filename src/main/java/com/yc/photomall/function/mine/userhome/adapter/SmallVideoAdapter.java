/*
 * Shows a list of SmallVideoBean items in a RecyclerView, inflating one ItemSmallVideoBinding row
 * per view holder and handing each bean to its holder by position.
 */
package com.yc.photomall.function.mine.userhome.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.photomall.databinding.ItemSmallVideoBinding;
import com.yc.photomall.function.mine.userhome.bean.SmallVideoBean;

import java.util.List;

public class SmallVideoAdapter extends RecyclerView.Adapter<SmallVideoAdapter.SmallVideoViewHolder> {

    private List<SmallVideoBean> smallVideoBeans;

    public SmallVideoAdapter(List<SmallVideoBean> smallVideoBeans) {
        this.smallVideoBeans = smallVideoBeans;
    }

    /**
     * Swaps in the caller's list by reference and redraws every row, with no per-item change
     * animation.
     */
    public void updateData(List<SmallVideoBean> smallVideoBeans) {
        this.smallVideoBeans = smallVideoBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SmallVideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        return new SmallVideoViewHolder(ItemSmallVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SmallVideoViewHolder holder, int position) {
        holder.bindData(smallVideoBeans.get(position));
    }

    @Override
    public int getItemCount() {
        // The list must be non-null from construction on, or this throws.
        return smallVideoBeans.size();
    }

    /**
     * Keeps the inflated binding so bindData can reach the row's views.
     */
    class SmallVideoViewHolder extends RecyclerView.ViewHolder {

        private ItemSmallVideoBinding binding;

        public SmallVideoViewHolder(ItemSmallVideoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(SmallVideoBean smallVideo) {

        }
    }

}
