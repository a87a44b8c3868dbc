/*
 * Shows a row of home-page module images in a RecyclerView, one per entry of the list passed in.
 * Tapping an image hands that module's jumpPage to SkipUtil.homeSkip, which decides where to go.
 */
package com.yc.photomall.function.main.main.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.photomall.databinding.ItemBannerImageBinding;
import com.yc.photomall.function.main.main.bean.ModuleListDto;
import com.yc.photomall.utils.SkipUtil;

import java.util.ArrayList;

/**
 * 首页两栏1/2
 * 适配器
 */
public class HomeLineTwoBannerAdapter extends RecyclerView.Adapter<HomeLineTwoBannerAdapter.ViewHolder> {

    private final ArrayList<ModuleListDto> picList;

    public HomeLineTwoBannerAdapter(ArrayList<ModuleListDto> productCategory) {
        this.picList = productCategory;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemBannerImageBinding binding = ItemBannerImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Positions map one-to-one onto the list, with no wrapping, so the count and the list size
        // must stay in step.
        holder.bindData(picList.get(position));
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

        public void bindData(ModuleListDto dto) {
            ImageUtil.load(binding.ivContent, dto.imageUrl);
            // The listener is set on every bind and captures dto, so a recycled holder jumps for
            // the module it now shows.
            binding.ivContent.setOnClickListener(view -> {
                SkipUtil.homeSkip(binding.ivContent.getContext(),
                        dto.jumpPage);
            });
        }
    }
}
