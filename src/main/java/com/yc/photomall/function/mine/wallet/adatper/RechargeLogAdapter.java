/*
 * Shows recharge history rows, each with its order number, time, signed amount and a label for the
 * recharge method. The fragment given at construction supplies the Context used when a row's copy
 * button puts the order number on the clipboard. Like the other paged lists, updateData either
 * replaces the held list or appends a further page to it, then redraws every row.
 */
package com.yc.photomall.function.mine.wallet.adatper;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.yc.framework.lib.base.BaseFragment;
import com.yc.photomall.databinding.ItemRechargeRecordBinding;
import com.yc.photomall.function.mine.wallet.bean.RechargeCommitVo;
import com.yc.photomall.utils.Utils;

import java.util.List;

public class RechargeLogAdapter extends RecyclerView.Adapter<RechargeLogAdapter.RechargeItemViewHolder> {

    private List<RechargeCommitVo> rechargeBeans;

    private BaseFragment fragment;

    public RechargeLogAdapter(List<RechargeCommitVo> rechargeBeans, BaseFragment fragment) {
        this.rechargeBeans = rechargeBeans;
        this.fragment = fragment;
    }

    /**
     * With isNew false the incoming page is appended to the held list, which must therefore be
     * mutable. With isNew true the caller's list becomes the held list.
     */
    public void updateData(boolean isNew, List<RechargeCommitVo> rechargeBeans) {
        if (isNew) {
            this.rechargeBeans = rechargeBeans;
        } else {
            this.rechargeBeans.addAll(rechargeBeans);
        }
        notifyDataSetChanged();
    }

    @Override
    public RechargeItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RechargeItemViewHolder holder = new RechargeItemViewHolder(ItemRechargeRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        return holder;
    }

    private int currentPosition = -1;
    private boolean isClick;

    @Override
    public void onBindViewHolder(RechargeItemViewHolder holder, int position) {
        holder.bindData(rechargeBeans.get(position));
    }


    @Override
    public int getItemCount() {
        return rechargeBeans.size();
    }

    class RechargeItemViewHolder extends RecyclerView.ViewHolder {

        private ItemRechargeRecordBinding binding;

        public RechargeItemViewHolder(ItemRechargeRecordBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(RechargeCommitVo rechargeBean) {
            // The order number is shown after a fixed label prefix.
            binding.tvOrderSn.setText("订单编号：" + rechargeBean.orderSn);
            // The listener is set again on every bind, replacing the old one, so a recycled row
            // copies its current order number. The fragment's context is read at click time.
            binding.tvCopy.setOnClickListener(v -> Utils.copyToClipboard(fragment.getContext(), rechargeBean.orderSn));
            binding.tvTime.setText(rechargeBean.rechargeTime);
            // Two decimals with a plus and currency prefix, e.g. 50.0 becomes "+ ¥50.00". %.2f
            // needs rechargeMoney to be a floating-point value.
            binding.tvAmount.setText(String.format("+ ¥%.2f", rechargeBean.rechargeMoney));
            // Method code 0 and code 9 each get their own label, and every other code falls back
            // to the generic recharge label.
            if (rechargeBean.rechargeMethod == 0) {
                binding.tvMethod.setText("微信充值");
            }else if (rechargeBean.rechargeMethod == 9){
                binding.tvMethod.setText("充值赠送");
            }else {
                binding.tvMethod.setText("充值");
            }
        }
    }
}
