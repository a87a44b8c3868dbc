/*
 * Shows order goods in a RecyclerView, one row per OrderGoodsInfo. Each row shows the count, the
 * specifications joined with spaces, the price to two decimals and the picture. Row clicks go to
 * the optional listener along with the adapter position. updateData swaps in a whole new list and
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
import com.yc.photomall.function.mine.order.bean.OrderGoodsInfo;

import java.util.List;

public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.GoodsViewHolder> {

    private OnItemClickListener listener;
    /**
     * Held by reference, not copied. It must be non-null, because getItemCount reads its size.
     */
    private List<OrderGoodsInfo> goods;

    public GoodsAdapter(List<OrderGoodsInfo> goods, OnItemClickListener listener) {
        this.goods = goods;
        this.listener = listener;
    }

    /**
     * Replaces the reference and redraws all rows. Later changes to the old list are not shown.
     */
    public void updateData(List<OrderGoodsInfo> integralLogs) {
        goods = integralLogs;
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

        public void bindData(OrderGoodsInfo good) {
            // Example: a number of 3 shows as "×3".
            binding.tvCount.setText("×" + good.number);
            String specStr = "";
            // Each spec is followed by a space, so ["Red", "XL"] becomes "Red XL " with a trailing
            // space.
            for (int i = 0; i < good.specifications.size(); i++) {
                specStr += (good.specifications.get(i) + " ");
            }
            // Formats with two decimals, so a price of 12.5 shows as "12.50".
            binding.tvPrice.setSalePrice(String.format("%.2f", Double.valueOf(good.price)));
            binding.tvGoodsDetail.setText(specStr);
            binding.tvGoodsName.setText(good.goodsName);
            ImageUtil.load(binding.ivGood, good.picUrl);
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
