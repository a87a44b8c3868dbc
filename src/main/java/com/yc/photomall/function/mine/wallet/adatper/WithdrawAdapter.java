/*
 * Lists withdrawal records, one row per record, using the shared income/pay item layout. The
 * adapter holds the caller's list by reference. updateData either replaces that list or appends a
 * further page to it, and then redraws every row, so paging relies on the held list being mutable.
 */
package com.yc.photomall.function.mine.wallet.adatper;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.yc.photomall.databinding.ItemPointsIncomePayBinding;
import com.yc.photomall.function.mine.wallet.bean.WithDrawRecordBean;

import java.util.List;

public class WithdrawAdapter extends RecyclerView.Adapter<WithdrawAdapter.IncomeDetailViewHolder> {

    private List<WithDrawRecordBean> incomes;

    public WithdrawAdapter(List<WithDrawRecordBean> incomes) {
        this.incomes = incomes;
    }

    /**
     * Passing isNewList true resets the list, as on a refresh. Passing false adds the page after
     * the existing rows; for example, 20 shown plus 10 loaded gives 30.
     */
    public void updateData(boolean isNewList, List<WithDrawRecordBean> incomes) {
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
        // The row count comes from the held list, which therefore must not be null.
        return incomes.size();
    }

    class IncomeDetailViewHolder extends RecyclerView.ViewHolder {
        private ItemPointsIncomePayBinding binding;

        public IncomeDetailViewHolder(ItemPointsIncomePayBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(WithDrawRecordBean incomeDetailBean) {

        }
    }
}
