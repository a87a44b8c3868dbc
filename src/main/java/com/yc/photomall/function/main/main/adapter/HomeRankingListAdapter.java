/*
 * Shows a ranked goods list. updateData swaps in a title and a new product list, and each holder
 * fills the image, name, brief and one of two price layouts, then reports home_list_pageview. A
 * tap reports home_list_click and opens GoodsDetailActivity for the product id. The title is
 * shared by all rows and is sent as goods_for_product in every event.
 */
package com.yc.photomall.function.main.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.photomall.databinding.ItemHomeRankingBinding;
import com.yc.photomall.function.goods.bean.GoodsInfoBean;
import com.yc.photomall.function.goods.view.GoodsDetailActivity;
import com.yc.photomall.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeRankingListAdapter extends RecyclerView.Adapter<HomeRankingListAdapter.ViewHolder> {
    /**
     * The adapter owns this list. updateData copies items into it, so the caller's list can change
     * afterwards without affecting the rows.
     */
    private List<GoodsInfoBean> data = new ArrayList<>();
    /**
     * Unset until the first updateData. Because data is also empty until then, no row is bound
     * before this is assigned.
     */
    private String name;

    public void updateData(String title, List<GoodsInfoBean> list) {
        this.name = title;
        // Clears and refills the same list, and notifyDataSetChanged then rebinds every row. A
        // null list makes addAll throw.
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHomeRankingBinding binding = ItemHomeRankingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindData(name, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemHomeRankingBinding binding;

        public ViewHolder(@NonNull ItemHomeRankingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


        public void bindData(String name, GoodsInfoBean bean) {
            ImageUtil.load(binding.ivContent, bean.picUrl);
            binding.tvName.setText(bean.name);
            binding.tvBrief.setText(bean.brief);

            // When showMemberTag is 0, the seckill row shows retailPrice as the sale price and
            // counterPrice as "￥" text. Any other value shows the VIP layout with the roles
            // swapped: counterPrice is the sale price and retailPrice is the text.
            if (bean.showMemberTag == 0) {
                binding.rowSeckillPrice.setVisibility(View.VISIBLE);
                binding.layoutVipPrice.setVisibility(View.GONE);
                binding.tvCounterPrice.setVisibility(View.GONE);
                binding.tvRetailRice.setSalePrice(bean.retailPrice);
                binding.tvOriginPrice.setText("￥" + bean.counterPrice);
            } else {
                binding.rowSeckillPrice.setVisibility(View.GONE);
                binding.layoutVipPrice.setVisibility(View.VISIBLE);
                binding.tvCounterPrice.setVisibility(View.VISIBLE);
                binding.tvCounterPrice.setSalePrice(String.valueOf(bean.counterPrice));
                binding.tvRetailPrice.setText("￥" + bean.retailPrice);
            }

            // The listener captures name and bean at bind time, so a later updateData reaches it
            // only once the row is rebound.
            binding.getRoot().setOnClickListener(view -> {
                Map<String, String> map1 = new HashMap<>();
                map1.put("goods_for_product", name);
                map1.put("goods_name", bean.name);
                map1.put("goods_sku", bean.id);
                Utils.umengCommonEvent(binding.getRoot().getContext(), "home_list_click", map1);
                GoodsDetailActivity.startActivity(binding.getRoot().getContext(), bean.id);
            });

            Map<String, String> map = new HashMap<>();
            map.put("goods_for_product", name);
            map.put("goods_name", bean.name);
            map.put("goods_sku", bean.id);
            Utils.umengCommonEvent(binding.getRoot().getContext(), "home_list_pageview", map);
        }
    }
}
