/*
 * Shows a list of VideoBean items in a RecyclerView: the bean at each position goes to a holder
 * that wraps one inflated ItemVideoBinding row.
 */
package com.yc.photomall.function.mine.userhome.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.photomall.databinding.ItemVideoBinding;
import com.yc.photomall.function.mine.userhome.bean.VideoBean;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {

    private List<VideoBean> videoBeans;

    public VideoAdapter(List<VideoBean> videoBeans) {
        this.videoBeans = videoBeans;
    }

    /**
     * Replaces the list reference and refreshes all rows; later changes to that list only appear
     * after another notify.
     */
    public void updateData(List<VideoBean> videoBeans) {
        this.videoBeans = videoBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against parent so it gets the right layout params, but it is not
        // attached, since RecyclerView attaches it.
        return new VideoViewHolder(ItemVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        holder.bindData(videoBeans.get(position));
    }

    @Override
    public int getItemCount() {
        // Needs a non-null list, including the one given to the constructor.
        return videoBeans.size();
    }

    class VideoViewHolder extends RecyclerView.ViewHolder {

        private ItemVideoBinding binding;

        public VideoViewHolder(ItemVideoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(VideoBean video) {

        }
    }

}
