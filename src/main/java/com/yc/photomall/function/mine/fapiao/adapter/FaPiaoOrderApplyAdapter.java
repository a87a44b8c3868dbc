/*
 * Lists orders that can be invoiced, each with a select toggle, and tells ApplyFragment how the
 * selected count and amount change on each tap. The selection is stored on each OrderSum item, so
 * getData gives the fragment the live list with its isSelect flags.
 */
package com.yc.photomall.function.mine.fapiao.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.photomall.R;
import com.yc.photomall.databinding.ItemFapiaoOrderApplyBinding;
import com.yc.photomall.function.mine.fapiao.bean.OrderSum;
import com.yc.photomall.function.mine.fapiao.view.ApplyFragment;

import java.util.List;

public class FaPiaoOrderApplyAdapter extends RecyclerView.Adapter<FaPiaoOrderApplyAdapter.OrderViewHolder> {
    ApplyFragment fragment;
    private List<OrderSum> orderInfoBeans;

    public FaPiaoOrderApplyAdapter(List<OrderSum> orderInfoBeans, ApplyFragment fragment) {
        this.orderInfoBeans = orderInfoBeans;
        this.fragment = fragment;
    }

    /**
     * Appending calls addAll on the list currently held. That list may be the one a caller passed
     * in earlier.
     */
    public void updateData(boolean isNew, List<OrderSum> orderInfoBeans) {
        if (isNew) {
            this.orderInfoBeans = orderInfoBeans;
        } else {
            this.orderInfoBeans.addAll(orderInfoBeans);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the list outright, without the append option of updateData.
     */
    public void setData(List<OrderSum> sum) {
        this.orderInfoBeans = sum;
        notifyDataSetChanged();
    }

    /**
     * Returns the held list itself, not a copy, so callers read the current isSelect flags.
     */
    public List<OrderSum> getData(){
        return orderInfoBeans;
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemFapiaoOrderApplyBinding binding = ItemFapiaoOrderApplyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new OrderViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        holder.bindData(orderInfoBeans.get(position));
    }

    @Override
    public int getItemCount() {
        return orderInfoBeans.size();
    }

    class OrderViewHolder extends RecyclerView.ViewHolder {
        private ItemFapiaoOrderApplyBinding binding;

        public OrderViewHolder(ItemFapiaoOrderApplyBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        public void bindData(OrderSum order) {
            binding.tvOrderId.setText(order.orderSn);
            ImageUtil.load(binding.ivGood, order.picUrl);
            binding.tvGoodsName.setText(order.goodsName);
            if (order.isSelect) {
                binding.ivSelect.setImageResource(R.mipmap.icon_selected);
            } else {
                binding.ivSelect.setImageResource(R.mipmap.icon_unselect_gray);
            }
            // The fragment receives a delta, not a total. Selecting an order with actualPrice 12.5
            // sends (1, 12.5), and deselecting it sends (-1, -12.5). The flag is flipped only
            // after the call, so the sign comes from the state before the tap.
            binding.ivSelect.setOnClickListener(v -> {
                if (order.isSelect) {
                    fragment.updateSelectInfo(-1, -order.actualPrice);
                } else {
                    fragment.updateSelectInfo(1, +order.actualPrice);

                }
                order.isSelect = !order.isSelect;

                // Redraws every row so that the tapped row's icon reflects the flipped flag.
                notifyDataSetChanged();
            });
            binding.tvGoodsDetail.setText(order.specifications);
            binding.tvCount.setText("×" + order.number);
            binding.tvGoodsAmount.setText(String.format("%.2f", order.price));
            String price =String.format("%.2f",order.actualPrice);
            binding.tvPrice.setSalePrice(price);
        }
    }
}
