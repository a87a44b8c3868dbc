/*
 * Lists income detail records using the same item layout as the other wallet record lists. Unlike
 * the paged adapters, updateData has no append mode. It always replaces the held list reference
 * and then redraws every row, so the caller must pass the full list each time.
 */
package com.yc.photomall.function.mine.wallet.adatper;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.yc.photomall.databinding.ItemPointsIncomePayBinding;
import com.yc.photomall.function.mine.wallet.bean.IncomeDetailBean;

import java.util.List;

public class IncomeRecordAdapter extends RecyclerView.Adapter<IncomeRecordAdapter.IncomeDetailViewHolder> {

    private List<IncomeDetailBean> incomes;

    public IncomeRecordAdapter(List<IncomeDetailBean> incomes) {
        this.incomes = incomes;
    }

    /**
     * The caller's list is taken by reference, so later changes the caller makes to it reach this
     * adapter. Those changes only appear on screen after another notify call.
     */
    public void updateData(List<IncomeDetailBean> incomes) {
        this.incomes = incomes;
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
        // An empty list gives zero rows, and a null list would fail here.
        return incomes.size();
    }

    class IncomeDetailViewHolder extends RecyclerView.ViewHolder {
        private ItemPointsIncomePayBinding binding;

        public IncomeDetailViewHolder(ItemPointsIncomePayBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(IncomeDetailBean incomeDetailBean) {

        }
    }
}
