/*
 * Binds a list of GoodsInfoBean items to RecyclerView rows inflated from the video ranking item
 * layout, with one row per list element. Each row shows the goods picture, name, brief and retail
 * price. A tap on a row's custom layout opens the goods detail screen for that item's id.
 */
package com.yc.photomall.function.main.video.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.photomall.databinding.ItemHomeVideoRankingBinding;
import com.yc.photomall.function.goods.bean.GoodsInfoBean;
import com.yc.photomall.function.goods.view.GoodsDetailActivity;

import java.util.ArrayList;

public class HomeVideoAdapter extends RecyclerView.Adapter<HomeVideoAdapter.ViewHolder> {

    /**
     * The adapter keeps the caller's list itself, not a copy, and getItemCount and
     * onBindViewHolder read it directly, so the caller and the adapter share one list.
     */
    private ArrayList<GoodsInfoBean> goodsList;

    public HomeVideoAdapter(ArrayList<GoodsInfoBean> goodsList) {
        this.goodsList = goodsList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHomeVideoRankingBinding binding = ItemHomeVideoRankingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindData(goodsList.get(position));
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemHomeVideoRankingBinding binding;

        public ViewHolder(ItemHomeVideoRankingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(GoodsInfoBean bean) {
            ImageUtil.load(binding.ivContent, bean.picUrl);
            binding.tvName.setText(bean.name);
            binding.tvBrief.setText(bean.brief);
            // retailPrice is turned into text with String.valueOf before it reaches setSalePrice,
            // so the shown price follows Java's default text form of that value.
            binding.tvCounterPrice.setSalePrice(String.valueOf(bean.retailPrice));
            binding.layoutCustom.setOnClickListener(view -> GoodsDetailActivity.startActivity(binding.getRoot().getContext(),bean.id));
        }
    }
}
