/*
 * Shows a user's membership purchase records in a RecyclerView, with one inflated item layout per
 * record. The adapter keeps a reference to the caller's list, and updateData swaps in a new list
 * and redraws every row, so rows always read from the list passed last. Each view holder binds one
 * record: it picks the icon, background and text colours from the order status, then fills in the
 * amount, purchase date and validity range.
 */
package com.yc.photomall.function.mine.vip.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.photomall.R;
import com.yc.photomall.databinding.ItemOpenCardRecordBinding;
import com.yc.photomall.function.mine.vip.bean.OpenCardRecord;

import java.util.List;

public class OpenRecordAdapter extends RecyclerView.Adapter<OpenRecordAdapter.OpenCardRecordViewHolder> {

    /**
     * Held by reference and never copied. It must be non-null, because getItemCount and
     * onBindViewHolder read it directly.
     */
    private List<OpenCardRecord> openRecords;

    public OpenRecordAdapter(List<OpenCardRecord> openRecords) {
        this.openRecords = openRecords;
    }

    public void updateData(List<OpenCardRecord> openRecords) {
        this.openRecords = openRecords;
        // Nothing is diffed, so every visible row rebinds against the new list.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OpenCardRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row itself.
        return new OpenCardRecordViewHolder(ItemOpenCardRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OpenCardRecordViewHolder holder, int position) {
        holder.bindData(openRecords.get(position));
    }

    @Override
    public int getItemCount() {
        return openRecords.size();
    }

    class OpenCardRecordViewHolder extends RecyclerView.ViewHolder {
        private ItemOpenCardRecordBinding binding;

        public OpenCardRecordViewHolder(ItemOpenCardRecordBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(OpenCardRecord record) {
            // Every branch sets all four text colours, the icon and the background, so a recycled
            // row never keeps the styling of its previous record. Status 1 gets the effective icon
            // and all-brown text. Status 2 gets the waiting icon, brown name and amount, and grey
            // dates. Any other value, including 0, gets the expired look with all-grey text.
            if (record.orderStatus == 1) {
                binding.ivStatus.setImageResource(R.mipmap.icon_card_effect);
                binding.llStatus.setBackgroundResource(R.mipmap.icon_open_card_effect_bg);
                binding.tvName.setTextColor(0xFF614225);
                binding.tvValidTime.setTextColor(0xFF614225);
                binding.tvPaidTime.setTextColor(0xFF614225);
                binding.tvAmount.setTextColor(0xFF614225);
            } else if (record.orderStatus == 2) {
                binding.ivStatus.setImageResource(R.mipmap.icon_card_waiting_effect);
                binding.tvName.setTextColor(0xFF614225);
                binding.tvAmount.setTextColor(0xFF614225);
                binding.llStatus.setBackgroundResource(R.mipmap.icon_open_card_expired_bg);
                binding.tvValidTime.setTextColor(0xFF666666);
                binding.tvPaidTime.setTextColor(0xFF666666);
            } else {
                binding.ivStatus.setImageResource(R.mipmap.icon_card_expired);
                binding.tvName.setTextColor(0xFF666666);
                binding.tvAmount.setTextColor(0xFF666666);
                binding.llStatus.setBackgroundResource(R.mipmap.icon_open_card_expired_bg);
                binding.tvValidTime.setTextColor(0xFF666666);
                binding.tvPaidTime.setTextColor(0xFF666666);
            }

            // payMoney is a String, so it is shown exactly as received, with no formatting.
            binding.tvAmount.setText(record.payMoney);
            binding.tvPaidTime.setText("购买日期：" + record.payTime);
            // The validity line shows the start and end times joined by a hyphen after the label.
            binding.tvValidTime.setText("有 效 期：" + record.startTime + "-" + record.endTime);
        }
    }
}
