/*
 * Drives an endlessly scrolling row of master-case posts: the item count is Integer.MAX_VALUE and
 * each position maps back into the list by modulo. Each bind fills the image, avatar, name, intro
 * and text, and logs a page-view event. The card opens the post's details. The agree button logs a
 * click event and opens the first linked goods item.
 */
package com.yc.photomall.function.main.main.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.framework.lib.base.util.Tools;
import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.photomall.databinding.ItemHomeMasterCaseBinding;
import com.yc.photomall.function.goods.view.GoodsDetailActivity;
import com.yc.photomall.function.main.buyersshow.view.BuyersShowDetailsActivity;
import com.yc.photomall.function.main.main.bean.PhotographyDto;
import com.yc.photomall.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeItemMasterCaseAdapter extends RecyclerView.Adapter<HomeItemMasterCaseAdapter.ViewHolder> {

    private List<PhotographyDto> data;

    public HomeItemMasterCaseAdapter(List<PhotographyDto> productCategory) {
        this.data = productCategory;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHomeMasterCaseBinding binding = ItemHomeMasterCaseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position % data.size() wraps the position into the list: with 3 posts, position 7 binds
        // post 1. The list is expected to be non-empty.
        holder.bindData(data.get(position % data.size()));
    }

    @Override
    public int getItemCount() {
        // A count this large lets the row scroll on as if without end, and the modulo in
        // onBindViewHolder keeps every index in range.
        return Integer.MAX_VALUE;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemHomeMasterCaseBinding binding;

        public ViewHolder(@NonNull ItemHomeMasterCaseBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        public void bindData(PhotographyDto item) {
            // imageUrl holds comma-separated URLs and only the first is shown; a value without a
            // comma is used whole.
            ImageUtil.load(binding.ivContent, item.imageUrl.split(",")[0]);
            ImageUtil.load(binding.ivHead, item.headUrl);
            binding.tvUserName.setText(item.name);
            binding.tvUserTag.setText(item.introduce);
            binding.tvContent.setText(item.word);
            Map<String, String> map = new HashMap<>();
            map.put("share_id", item.id);
            map.put("share_name", item.name);
            if (!Tools.isEmpty(item.goodsValue)) {
                map.put("goods_sku", item.goodsValue.get(0));
            }
            // Logged on every bind, so scrolling back to a card logs it again.
            Utils.umengCommonEvent(binding.getRoot().getContext(), "home_master_pageview", map);
            binding.getRoot().setOnClickListener(view -> BuyersShowDetailsActivity.startActivity(view.getContext(), item.id, "1"));

            binding.tvAgree.setOnClickListener(view -> {
                // The button does nothing when the post has no linked goods; otherwise the first
                // goods value is both logged as goods_sku and opened.
                if (!Tools.isEmpty(item.goodsValue)) {
                    Map<String, String> map1 = new HashMap<>();
                    map1.put("share_id", item.id);
                    map1.put("share_name", item.name);
                    if (!Tools.isEmpty(item.goodsValue)) {
                        map1.put("goods_sku", item.goodsValue.get(0));
                    }
                    Utils.umengCommonEvent(binding.getRoot().getContext(), "home_master_click", map1);
                    GoodsDetailActivity.startActivity(view.getContext(), item.goodsValue.get(0));
                }
            });
        }
    }
}
