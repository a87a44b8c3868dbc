/*
 * Lists saved invoice titles and sends taps back to FaPiaoTitleManagerActivity. The edit link
 * opens the editor for that title, and a tap anywhere on the row selects it. Personal titles hide
 * the company block, while company titles show the invoice kind and the credit code.
 */
package com.yc.photomall.function.mine.fapiao.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.photomall.databinding.ItemFapiaoTitleBinding;
import com.yc.photomall.function.mine.fapiao.bean.FaPiaoTitle;
import com.yc.photomall.function.mine.fapiao.view.FaPiaoTitleManagerActivity;

import java.util.List;

public class FaPiaoTitleAdapter extends RecyclerView.Adapter<FaPiaoTitleAdapter.TitleViewHolder> {

    private List<FaPiaoTitle> faPiaoTitles;
    FaPiaoTitleManagerActivity activity;
    private OnItemClickListener mOnItemClickListener;

    public FaPiaoTitleAdapter(List<FaPiaoTitle> faPiaoTitles, FaPiaoTitleManagerActivity activity) {
        this.activity = activity;
        this.faPiaoTitles = faPiaoTitles;
    }

    /**
     * Replaces the list reference and redraws everything. It has no append mode.
     */
    public void updateData(List<FaPiaoTitle> addressBeans) {
        this.faPiaoTitles = addressBeans;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public TitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemFapiaoTitleBinding binding = ItemFapiaoTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TitleViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull FaPiaoTitleAdapter.TitleViewHolder holder, int position) {
        holder.bindData(faPiaoTitles.get(position));
    }

    @Override
    public int getItemCount() {
        return faPiaoTitles.size();
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        private ItemFapiaoTitleBinding binding;

        public TitleViewHolder(ItemFapiaoTitleBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        public void bindData(FaPiaoTitle faPiao) {
            // titleType 0 hides llCompany. Any other value shows the company block and sets the
            // credit code, with invoiceType 0 shown as an ordinary invoice and other values as a
            // VAT special invoice.
            if (faPiao.titleType == 0) {
                //是个人发票
                binding.llCompany.setVisibility(View.GONE);
                binding.tvType.setText("普通发票-个人");
                binding.tvTitleName.setText(faPiao.invoiceTitle);
            } else {
                if (faPiao.invoiceType == 0) {
                    binding.tvType.setText("普通发票-公司");
                } else {
                    binding.tvType.setText("增值税专用发票-公司");
                }

                binding.llCompany.setVisibility(View.VISIBLE);
                binding.tvTitleName.setText(faPiao.invoiceTitle);
                binding.tvCompanyCode.setText(faPiao.unifySocialCreditCode);
            }
            // Passes the bound FaPiaoTitle object itself, not its position, so the handler gets
            // the item shown in that row.
            binding.tvEdit.setOnClickListener(v -> {
                activity.startEditorActivity(faPiao);
            });

            // Choosing a title is handled entirely by the activity.
            binding.llAllTitle.setOnClickListener(v->{
                activity.selectOneTitle(faPiao);
            });
        }
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position);
    }
}
