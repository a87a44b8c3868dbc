/*
 * Search result grid that mixes two card layouts, chosen per item by showMemberTag. Both cards use
 * a square image sized from the screen width and open the goods detail screen when tapped. The
 * seckill card also records an analytics event with the goods name and id before opening the
 * detail screen. updateData replaces or appends the backing list and redraws every row.
 */
package com.yc.photomall.function.main.search.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.photomall.databinding.ItemSearchSeckillBinding;
import com.yc.photomall.databinding.ItemSearchVipBinding;
import com.yc.photomall.function.goods.bean.GoodsInfoBean;
import com.yc.photomall.function.goods.view.GoodsDetailActivity;
import com.yc.photomall.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<GoodsInfoBean> data = new ArrayList<>();

    private final int TYPE_VIP = 1;
    private final int TYPE_MS = 0;

    /**
     * Refresh clears the list first, otherwise the new results are appended. Every row is redrawn
     * either way.
     */
    public void updateData(boolean isRefresh, @NonNull ArrayList<GoodsInfoBean> newsList) {
        if (isRefresh) {
            data.clear();
        }
        data.addAll(newsList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The raw showMemberTag is the view type. Only TYPE_VIP is tested, so any other value,
        // including 0, gets the seckill card.
        return data.get(position).showMemberTag;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This must use the same test as onBindViewHolder, or the cast there would meet the wrong
        // holder class and throw.
        if (viewType == TYPE_VIP) {
            ItemSearchVipBinding binding = ItemSearchVipBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            //动态设置item的宽高
            int height = (int) ((NumberUtil.getScreenWidth() - NumberUtil.toPx(12) * 3) / 2);
            // Square side is (screen width - 3 × toPx(12)) / 2, the same formula as the other grid
            // adapters.
            binding.ivContent.getLayoutParams().height = height;
            binding.ivContent.getLayoutParams().width = height;
            return new VipViewHolder(binding);
        }

        ItemSearchSeckillBinding binding = ItemSearchSeckillBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        //动态设置item的宽高
        int height = (int) ((NumberUtil.getScreenWidth() - NumberUtil.toPx(12) * 3) / 2);
        // The seckill card gets the same square size, so both card types line up in the grid.
        binding.ivContent.getLayoutParams().height = height;
        binding.ivContent.getLayoutParams().width = height;
        return new SeckillViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Recomputes the view type for this position to choose the cast that matches the holder
        // created for it.
        if (getItemViewType(position) == TYPE_VIP) {
            ((VipViewHolder) holder).bindData(data.get(position));
        } else {
            ((SeckillViewHolder) holder).bindData(data.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class SeckillViewHolder extends RecyclerView.ViewHolder {

        private ItemSearchSeckillBinding binding;

        public SeckillViewHolder(@NonNull ItemSearchSeckillBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(GoodsInfoBean bean) {
            ImageUtil.load(binding.ivContent, bean.picUrl);
            binding.tvName.setText(bean.name);
            // On this card the sale price shows retailPrice, and counterPrice is shown with a "¥"
            // prefix as the original price.
            binding.tvCounterPrice.setSalePrice(bean.retailPrice);
            binding.tvOriginalPrice.setText("¥" + bean.counterPrice);
            binding.getRoot().setOnClickListener(v -> {
                // Attributes for the click event. is_redirect_success is always "true" because the
                // event is recorded before the detail screen starts.
                HashMap<String, String> map = new HashMap<>();
                map.put("goods_name", bean.name);
                map.put("goods_sku", bean.id);
                map.put("is_redirect_success", "true");
                //商品点击
                Utils.umengCommonEvent(v.getContext(), "search_goods_click", map);
                GoodsDetailActivity.startActivity(v.getContext(), bean.id);
            });
        }

    }

    static class VipViewHolder extends RecyclerView.ViewHolder {

        private ItemSearchVipBinding binding;

        public VipViewHolder(@NonNull ItemSearchVipBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(GoodsInfoBean bean) {
            ImageUtil.load(binding.ivContent, bean.picUrl);
            binding.tvName.setText(bean.name);
            // On the member card the sale price shows counterPrice, and retailPrice goes to a
            // separate text view without a prefix.
            binding.tvCounterPrice.setSalePrice(String.valueOf(bean.counterPrice));
            binding.tvRetailPrice.setText(String.valueOf(bean.retailPrice));
            binding.getRoot().setOnClickListener(v -> {
                GoodsDetailActivity.startActivity(v.getContext(), bean.id);
            });
        }
    }
}
