/*
 * Lists the recharge amount options and tracks a single selection that is highlighted. Two fields
 * hold that selection: currentPosition says which row was last tapped and isClick says whether it
 * is still selected. The click listener updates them and redraws all rows. onBindViewHolder then
 * reads them to pick the highlighted or the plain background.
 */
package com.yc.photomall.function.mine.wallet.adatper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.yc.photomall.R;
import com.yc.photomall.databinding.ItemRechargeBinding;
import com.yc.photomall.function.mine.wallet.bean.RechargeBean;

import java.util.List;

public class RechargeItemAdapter extends RecyclerView.Adapter<RechargeItemAdapter.RechargeItemViewHolder> {

    private List<RechargeBean> rechargeBeans;

    public RechargeItemAdapter(List<RechargeBean> rechargeBeans) {
        this.rechargeBeans = rechargeBeans;
    }

    public void updateData(List<RechargeBean> rechargeBeans) {
        this.rechargeBeans = rechargeBeans;
        notifyDataSetChanged();
    }

    @Override
    public RechargeItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RechargeItemViewHolder holder = new RechargeItemViewHolder(ItemRechargeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        // The listener is attached once when the holder is created, not on each bind. It reads
        // holder.getAdapterPosition() at tap time, so a recycled holder reports its current row.
        ItemClickEvent(holder);
        return holder;
    }

    /**
     * The value -1 means no row has been tapped yet, so no bound position can match it until the
     * first click.
     */
    private int currentPosition = -1;
    private boolean isClick;

    @Override
    public void onBindViewHolder(RechargeItemViewHolder holder, int position) {
        holder.bindData(rechargeBeans.get(position));
        // A row is highlighted only when both its position matches and isClick is true. If row 2
        // is tapped twice, currentPosition stays 2 but isClick becomes false, so row 2 is drawn
        // plain.
        if (getCurrentPosition() == position && isClick()) {
            holder.binding.llBg.setBackgroundResource(R.drawable.shape_fcf1f4_c6123c_radius_4);
        } else {
            holder.binding.llBg.setBackgroundResource(R.drawable.shape_white_e6e7eb_4);
        }
    }

    private void ItemClickEvent(RechargeItemViewHolder holder) {
        holder.itemView.setOnClickListener(view -> {
            // With nothing selected, any tap selects the tapped row.
            if (!isClick) {
                setCurrentPosition(holder.getAdapterPosition(), true);
            } else {
                // Clicking the selected item again clears the selection
                setCurrentPosition(holder.getAdapterPosition(), (getCurrentPosition() != holder.getAdapterPosition()));
            }
            // Every row is rebound so the previously highlighted row also gets its plain
            // background back.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return rechargeBeans.size();
    }

    public int getCurrentPosition() {
        return this.currentPosition;
    }

    public boolean isClick() {
        return this.isClick;
    }

    /**
     * Callers can set or clear the selection from outside, but it only shows after the next
     * rebind.
     */
    public void setCurrentPosition(int pos, boolean isClick) {
        this.currentPosition = pos;
        this.isClick = isClick;
    }

    class RechargeItemViewHolder extends RecyclerView.ViewHolder {

        private ItemRechargeBinding binding;

        public RechargeItemViewHolder(ItemRechargeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(RechargeBean rechargeBean) {
            // A flag value of exactly 1 shows the activity badge, and any other value hides it
            // without keeping its space.
            binding.ivActivity.setVisibility(rechargeBean.isActivity == 1 ? View.VISIBLE : View.GONE);
            // Concatenating with an empty string passes the amount to setText as text rather than
            // as a number.
            binding.tvAmount.setText("" + rechargeBean.amountReceived);
            binding.tvShifu.setText("" + rechargeBean.paymentAmount);
        }
    }
}
