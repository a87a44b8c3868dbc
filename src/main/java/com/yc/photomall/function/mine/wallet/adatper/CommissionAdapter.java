/*
 * Shows commission records as a scrolling list, one row per record, and each row inflates the
 * shared income/pay item layout. The adapter keeps a reference to the caller's list rather than a
 * copy. updateData either swaps that reference for a new list or appends to it. Each update
 * redraws every row.
 */
package com.yc.photomall.function.mine.wallet.adatper;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.yc.photomall.databinding.ItemPointsIncomePayBinding;
import com.yc.photomall.function.mine.wallet.bean.CommissionRecordBean;

import java.util.List;

public class CommissionAdapter extends RecyclerView.Adapter<CommissionAdapter.IncomeDetailViewHolder> {

    private List<CommissionRecordBean> incomes;

    public CommissionAdapter(List<CommissionRecordBean> incomes) {
        this.incomes = incomes;
    }

    /**
     * When isNewList is true the given list replaces the held one. When it is false the new items
     * are added to the held list, which must therefore be mutable. For example, a second page of
     * 10 records on top of 10 already shown gives 20 rows. notifyDataSetChanged then rebinds all
     * rows rather than only the added range.
     */
    public void updateData(boolean isNewList, List<CommissionRecordBean> incomes) {
        if (isNewList) {
            this.incomes = incomes;
        } else {
            this.incomes.addAll(incomes);
        }
        notifyDataSetChanged();
    }

    @Override
    public IncomeDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IncomeDetailViewHolder(ItemPointsIncomePayBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(IncomeDetailViewHolder holder, int position) {
        holder.bindData(incomes.get(position));
    }

    @Override
    public int getItemCount() {
        // The row count is read straight from the held list, so the list given to the constructor
        // must not be null.
        return incomes.size();
    }

    class IncomeDetailViewHolder extends RecyclerView.ViewHolder {
        private ItemPointsIncomePayBinding binding;

        public IncomeDetailViewHolder(ItemPointsIncomePayBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(CommissionRecordBean incomeDetailBean) {
        }
    }
}
