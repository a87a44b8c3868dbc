/*
 * Shows points records in a RecyclerView, one row per IntegralLog inflated from
 * ItemPointsIncomePayBinding. The adapter keeps a single list reference, which updateData either
 * swaps out or appends to before redrawing every row. Each view holder writes the signed amount,
 * source and time, and colors the amount from the record's type.
 */
package com.yc.photomall.function.mine.points.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.photomall.databinding.ItemPointsIncomePayBinding;
import com.yc.photomall.function.mine.points.bean.IntegralLog;

import java.util.List;

public class PointLogAdapter extends RecyclerView.Adapter<PointLogAdapter.PointsLogViewHolder> {

    /**
     * The list is not copied: the constructor and a replace in updateData keep the caller's list,
     * and an append adds into that same list.
     */
    private List<IntegralLog> integralLogs;

    public PointLogAdapter(List<IntegralLog> integralLogs) {
        this.integralLogs = integralLogs;
    }

    /**
     * True replaces the list, as after a refresh, and false appends the next page. The list must
     * be non-null, because addAll and getItemCount dereference it.
     */
    public void updateData(boolean isNewList, List<IntegralLog> integralLogs){
        if (isNewList){
            this.integralLogs = integralLogs;
        }else {
            this.integralLogs.addAll(integralLogs);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PointsLogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PointsLogViewHolder(ItemPointsIncomePayBinding.inflate(LayoutInflater.from(parent.getContext())
                , parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PointsLogViewHolder holder, int position) {
        holder.bindData(integralLogs.get(position));
    }

    @Override
    public int getItemCount() {
        return integralLogs.size();
    }

    class PointsLogViewHolder extends RecyclerView.ViewHolder {

        private ItemPointsIncomePayBinding binding;

        public PointsLogViewHolder(ItemPointsIncomePayBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(IntegralLog integralLog) {
            // A positive amount gets an explicit plus, so 5 shows as "+5". Zero shows as "0", and
            // -5 shows as "-5" from the int's own sign.
            if (integralLog.number > 0) {
                binding.tvAmount.setText("+" + integralLog.number);
            } else {
                binding.tvAmount.setText("" + integralLog.number);
            }
            binding.tvSource.setText("" + integralLog.source);
            binding.tvTime.setText(integralLog.addTime);

            // Types 1, 2 and 4 take the first color, and types 3 and 5 take the second. -1 also
            // takes the second, because -1 % 2 is -1 in Java.
            if (integralLog.type%2 == 0 ||integralLog.type == 1) {
                binding.tvAmount.setTextColor(0xFFC6123C);
            }else {
                binding.tvAmount.setTextColor(0xFFFB9037);
            }

        }
    }

}
