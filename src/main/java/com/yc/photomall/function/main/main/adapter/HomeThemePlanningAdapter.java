/*
 * Shows theme planning tiles. Each ProductCategoryDto displays its appImgUrl image and name and
 * reports home_product_pageview when bound. On tap it reports home_product_click and opens
 * H5StandardPageActivity with the category's appImgUrlLink.
 */
package com.yc.photomall.function.main.main.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.photomall.databinding.ItemHomeThemePlanningBinding;
import com.yc.photomall.function.main.h5.activity.H5StandardPageActivity;
import com.yc.photomall.function.main.main.bean.ProductCategoryDto;
import com.yc.photomall.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeThemePlanningAdapter extends RecyclerView.Adapter<HomeThemePlanningAdapter.ViewHolder> {
    /**
     * Holds the constructor's list by reference, so changes to it appear only after the caller
     * notifies the adapter.
     */
    private List<ProductCategoryDto> data;

    public HomeThemePlanningAdapter(List<ProductCategoryDto> productCategory) {
        data = productCategory;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHomeThemePlanningBinding binding = ItemHomeThemePlanningBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindData(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemHomeThemePlanningBinding binding;

        public ViewHolder(@NonNull ItemHomeThemePlanningBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(ProductCategoryDto item) {
            // The pageview is sent before the image loads and on every bind, so a tile scrolled
            // back into view reports it again.
            Map<String, String> map = new HashMap<>();
            map.put("goods_for_product", item.name);
            map.put("unit_ad_id", item.id);
            Utils.umengCommonEvent(binding.getRoot().getContext(), "home_product_pageview", map);
            ImageUtil.load(binding.ivContent, item.appImgUrl);
            binding.tvTitle.setText(item.name);
            // A tap builds a new map with the same two fields rather than reusing the bind map,
            // then starts the page from the item view's context.
            binding.getRoot().setOnClickListener(view -> {
                final Map<String, String> map1 = new HashMap<>();
                map1.put("goods_for_product", item.name);
                map1.put("unit_ad_id", item.id);
                Utils.umengCommonEvent(binding.getRoot().getContext(), "home_product_click", map1);
                binding.getRoot().getContext().startActivity(H5StandardPageActivity.newIntent(binding.getRoot().getContext(), item.appImgUrlLink));
            });
        }
    }
}
