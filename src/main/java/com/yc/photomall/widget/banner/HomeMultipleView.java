/*
 * Shows a list of image URLs in a ViewPager2 with a "current/total" counter, one page per image
 * and no looping or automatic advance. setData builds an adapter whose page count is the list
 * size, the page callback updates the counter from the selected position, and a click on an image
 * reports its list index to the optional listener. The counter stays untouched until setData has
 * assigned the adapter.
 */
package com.yc.photomall.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.photomall.callback.ValueSelectCallback;
import com.yc.photomall.databinding.ItemBannerImageBinding;
import com.yc.photomall.databinding.LayoutHomeBannerBinding;

import java.util.List;

public class HomeMultipleView extends LinearLayout {

    private LayoutHomeBannerBinding binding;
    private PageBannerAdapter adapter = null;
    private OnItemClickListener mOnItemClickListener = null;

    public HomeMultipleView(Context context) {
        super(context);
        init();
    }

    public HomeMultipleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        binding = LayoutHomeBannerBinding.inflate(LayoutInflater.from(getContext()),this,true);
        // Keeps three pages on each side of the current one laid out, so nearby images are already
        // loaded when swiped to.
        binding.vpContent.setOffscreenPageLimit(3);
        initEvent();
    }

    public void setData(List<String> data) {
        // Replaces any earlier adapter; the listener is looked up when a click happens, so
        // setOnItemClickListener may come before or after setData.
        adapter = new PageBannerAdapter(data, integer -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(integer);
            }
        });
        binding.vpContent.setAdapter(adapter);
    }

    private void initEvent() {
        binding.vpContent.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (null == adapter) return;
                // Positions map straight to images here, so the first page of 5 shows 1/5 and the
                // last shows 5/5.
                binding.tvCount.setText((position + 1) + "/" + adapter.getItemCount());
            }
        });
    }

    //--------------------------------------
    //---------------轮播相关-----------------
    //--------------------------------------

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public static class PageBannerAdapter extends RecyclerView.Adapter<PageBannerAdapter.ViewHolder> {
        private final List<String> picList;
        private final ValueSelectCallback<Integer> voidCallback;

        public PageBannerAdapter(List<String> picList, ValueSelectCallback<Integer> voidCallback) {
            this.picList = picList;
            this.voidCallback = voidCallback;
        }

        @NonNull
        @Override
        public PageBannerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemBannerImageBinding binding = ItemBannerImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull PageBannerAdapter.ViewHolder holder, int position) {
            // The adapter position is both the list index and the value sent to the click
            // callback, unlike the modulo mapping in HomeBanner.
            holder.bindData(picList.get(position), position, voidCallback);
        }

        @Override
        public int getItemCount() {
            return picList.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            private final ItemBannerImageBinding binding;

            public ViewHolder(@NonNull ItemBannerImageBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            public void bindData(String path, int position, ValueSelectCallback<Integer> voidCallback) {
                ImageUtil.load(binding.ivContent, path);
                // Setting the click listener again on each bind keeps a recycled holder from
                // reporting the index of the image it showed before.
                binding.ivContent.setOnClickListener(view -> voidCallback.valueSelected(position));
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

}
