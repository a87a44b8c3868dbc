/*
 * Shows refund orders in a RecyclerView, one row per OrderInfoBean. Each row shows the status
 * text, a nested goods list, the paid amount, the order number with a copy button, and one action
 * button whose label and handler depend on orderStatus. The row's actions are passed back to the
 * owning RefundFragment: cancelRefund, toAfterSale and toOrderDetail. updateData either replaces
 * or extends the backing list and then redraws every row.
 */
package com.yc.photomall.function.mine.order.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.photomall.databinding.ItemRefundDetailBinding;
import com.yc.photomall.function.mine.order.bean.OrderInfoBean;
import com.yc.photomall.function.mine.order.view.RefundFragment;
import com.yc.photomall.function.mine.order.viewmodel.OrderViewModel;
import com.yc.photomall.utils.Utils;

import java.util.List;

public class RefundAdapter extends RecyclerView.Adapter<RefundAdapter.RefundViewHolder> {

    /**
     * Backing rows, read by index in onBindViewHolder; it must never be null because getItemCount
     * calls size() on it.
     */
    private List<OrderInfoBean> orderInfoBeans;
    private OrderViewModel orderViewModel;
    private RefundFragment fragment;

    public RefundAdapter(List<OrderInfoBean> orderInfoBeans, RefundFragment fragment) {
        this.orderInfoBeans = orderInfoBeans;
        this.fragment = fragment;
    }

    /**
     * With isNewList true, the caller's list replaces the reference; otherwise orders are appended
     * to the current list in place, so that list must be mutable. Either way notifyDataSetChanged
     * rebinds all rows rather than only the new ones.
     */
    public void updateData(boolean isNewList, List<OrderInfoBean> orders) {
        if (isNewList) {
            orderInfoBeans = orders;
        } else {
            orderInfoBeans.addAll(orders);
        }
        notifyDataSetChanged();
    }

    public void setOrderViewModel(OrderViewModel orderViewModel) {
        this.orderViewModel = orderViewModel;
    }

    @NonNull
    @Override
    public RefundAdapter.RefundViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemRefundDetailBinding binding = ItemRefundDetailBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new RefundViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RefundViewHolder holder, int position) {
        holder.bindData(orderInfoBeans.get(position));
    }


    @Override
    public int getItemCount() {
        return orderInfoBeans.size();
    }

    /**
     * The holder is the click listener for its nested GoodsAdapter, so tapping any goods line
     * opens the detail of the order this holder is currently bound to.
     */
    class RefundViewHolder extends RecyclerView.ViewHolder implements GoodsAdapter.OnItemClickListener {
        private ItemRefundDetailBinding binding;
        /**
         * Reassigned on every bindData so that a recycled holder's goods clicks go to the order it
         * now shows.
         */
        OrderInfoBean orderInfoBean;

        public RefundViewHolder(ItemRefundDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(OrderInfoBean order) {
            // The server's status text is shown first; status 202 then replaces it with fixed
            // text.
            binding.tvOrderStatus.setText(order.orderStatusText);
            if (order.orderStatus == 202) {  //退款中
                binding.tvOrderStatus.setText("退款中");
            }

            orderInfoBean = order;

            // A new GoodsAdapter and layout manager are created on every bind, so recycled holders
            // never keep the previous order's goods.
            GoodsAdapter adapter = new GoodsAdapter(order.goodsList, this);
            binding.rvContent.setAdapter(adapter);
            binding.rvContent.setLayoutManager(new LinearLayoutManager(fragment.getContext()));

            // Both amount fields show actualPrice with two decimals, for example 12.5 becomes
            // "12.50".
            binding.tvActualPay.setText(String.format("%.2f", order.actualPrice));
            binding.tvRefundAmount.setSalePrice(String.format("%.2f", order.actualPrice));

            binding.tvOrderId.setText(order.orderSn);

            binding.tvCopy.setOnClickListener(view -> {
                Utils.copyToClipboard(fragment.getContext(), order.orderSn);
            });

            // Visibility is reset on every bind because holders are recycled, and one last bound
            // to status 203 would otherwise stay hidden. After that, 202 cancels the refund, 203
            // hides the button, and any other status starts a new after-sale request.
            binding.btCancelRefund.setVisibility(View.VISIBLE);
            if (order.orderStatus == 202) {   //退款中
                binding.btCancelRefund.setText("撤销退款");
                binding.btCancelRefund.setOnClickListener(view -> {
                    fragment.cancelRefund(order);
                });
            } else if (order.orderStatus == 203) {
                binding.btCancelRefund.setVisibility(View.GONE);
            } else {
                binding.btCancelRefund.setText("再次申请");
                binding.btCancelRefund.setOnClickListener(view -> {
                    fragment.toAfterSale(order);
                });
            }
        }

        @Override
        public void onItemClicked(View v, int position) {
            // The position argument is ignored; the order id comes from the bound order.
            fragment.toOrderDetail(orderInfoBean.id);
        }
    }
}
