/*
 * Shows a paged list of short videos, each as a thumbnail with title, play count and like count.
 * updateData replaces or appends rows and also records the page number it was given. A tap passes
 * the tapped position, that page number and the adapter's own data list to
 * HeadLinesShortVideoDetailActivity.
 */
package com.yc.photomall.function.headlines.main.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.base.util.Tools;
import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.photomall.R;
import com.yc.photomall.databinding.ItemHeadLinesShortVideoBinding;
import com.yc.photomall.function.headlines.details.view.HeadLinesShortVideoDetailActivity;
import com.yc.photomall.function.headlines.main.bean.HeadLinesBean;
import com.yc.photomall.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 头条短视频动态适配器
 */
public class HeadLinesShortVideoAdapter extends RecyclerView.Adapter<HeadLinesShortVideoAdapter.ShortVideoViewHolder> {
    /**
     * The inner holders read this field and hand this same list object to the detail screen, not a
     * copy.
     */
    private ArrayList<HeadLinesBean> data = new ArrayList<>();
    /**
     * Holds the value from the latest updateData call. The click lambda reads it when the tap
     * happens, not when the row was bound, so older rows also pass the most recently loaded page.
     */
    private int currentPage = 1;

    @NonNull
    @Override
    public ShortVideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShortVideoViewHolder(ItemHeadLinesShortVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ShortVideoViewHolder holder, int position) {
        holder.bindData(data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * currentPage is stored before the list check, so even an empty page updates it.
     */
    public void updateData(boolean isRefreshing, ArrayList<HeadLinesBean> shortVideoList, int currentPage) {
        this.currentPage = currentPage;
        if (isRefreshing) {
            data.clear();
        }
        if (!Tools.isEmpty(shortVideoList)) {
            data.addAll(shortVideoList);
        }
        notifyDataSetChanged();
    }

    /**
     * The holder is an inner, non-static class so that its click handler can reach the adapter's
     * data and currentPage.
     */
    class ShortVideoViewHolder extends RecyclerView.ViewHolder {

        private final ItemHeadLinesShortVideoBinding binding;

        public ShortVideoViewHolder(ItemHeadLinesShortVideoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(HeadLinesBean itemDto, int position) {
            if (!Tools.isEmpty(itemDto.imageUrl)) {
                ImageUtil.load(binding.ivThumb, itemDto.imageUrl.get(0));
            } else {
                ImageUtil.load(binding.ivThumb, "");
            }
            binding.tvTitle.setText(itemDto.title);
            binding.tvPlayCount.setText(String.format(binding.getRoot().getContext().getString(R.string.str_play_count_prefix), NumberUtil.countParseText(itemDto.readCount)));
            binding.tvLikeCount.setText(String.format(binding.getRoot().getContext().getString(R.string.str_like_count_prefix), NumberUtil.countParseText(itemDto.likeCount)));
            binding.getRoot().setOnClickListener(v -> {
                HashMap<String, String> map = new HashMap<>(Utils.getUmengNewsInfo(itemDto));
                Utils.umengCommonEvent(v.getContext(), "post_click", map);
                // position is fixed when the row is bound, while data is the live list, which
                // later updateData calls may have grown or cleared by the time of the tap.
                HeadLinesShortVideoDetailActivity.startActivity(v.getContext(), position, currentPage, data);
            });
        }
    }
}
