/*
 * Lists a meal activity's goods in the same row layout as order goods. Each row shows the count,
 * the text from getSpecificationStr, the name, the picture and the first product's price. Row
 * clicks go to the optional listener with the adapter position. updateData replaces the list and
 * redraws every row.
 */
package com.yc.photomall.function.mine.order.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.photomall.databinding.ItemOrderGoodsInfoBinding;
import com.yc.photomall.function.mine.order.bean.MealActivityGood;

import java.util.List;

public class MealGoodsAdapter extends RecyclerView.Adapter<MealGoodsAdapter.GoodsViewHolder> {

    private OnItemClickListener listener;
    /**
     * Held by reference and must be non-null, since getItemCount reads its size.
     */
    private List<MealActivityGood> goods;

    public MealGoodsAdapter(List<MealActivityGood> goods, OnItemClickListener listener) {
        this.goods = goods;
        this.listener = listener;
    }

    public void updateData(List<MealActivityGood> goods) {
        this.goods = goods;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemOrderGoodsInfoBinding binding = ItemOrderGoodsInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new GoodsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsViewHolder holder, int position) {
        holder.bindData(goods.get(position));
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    class GoodsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemOrderGoodsInfoBinding binding;

        public GoodsViewHolder(ItemOrderGoodsInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        public void bindData(MealActivityGood good) {
            // Example: a number of 2 shows as "×2".
            binding.tvCount.setText("×" + good.number);
            binding.tvGoodsDetail.setText(good.getSpecificationStr());
            binding.tvGoodsName.setText(good.goodsName);
            ImageUtil.load(binding.ivGood, good.goodsPic);
            // Only the price of products.get(0) is shown, so products needs at least one entry or
            // get throws IndexOutOfBoundsException. For example, 9.9 shows as "9.90".
            binding.tvPrice.setSalePrice(String.format("%.2f", Double.valueOf(good.products.get(0).price)));
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the row is being
            // removed, so the listener may receive -1.
            if (listener != null) {
                listener.onItemClicked(v, getAdapterPosition());
            }
        }
    }

    public interface OnItemClickListener {
        public void onItemClicked(View v, int position);
    }
}
