/*
 * Lists invoice applications in a RecyclerView, and uses each item's auditStatus to choose the
 * status text, its color and the two action buttons. Rejected items can be edited, or deleted
 * after a confirmation dialog. Issued items can be reissued once, again after a confirmation
 * dialog, and their PDF can be opened. Every action goes through the hosting FaPiaoFragment, which
 * starts activities, shows dialogs and performs the deletion.
 */
package com.yc.photomall.function.mine.fapiao.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.framework.lib.base.router.HDialogRouter;
import com.yc.framework.lib.base.util.Tools;
import com.yc.framework.lib.router.bean.ActivityResultDto;
import com.yc.framework.lib.router.bean.BooleanDto;
import com.yc.photomall.databinding.ItemFapiaoBinding;
import com.yc.photomall.function.mine.fapiao.bean.FaPiaoBean;
import com.yc.photomall.function.mine.fapiao.view.FaPiaoEditorActivity;
import com.yc.photomall.function.mine.fapiao.view.FaPiaoFragment;
import com.yc.photomall.function.web.PdfActivity;
import com.yc.photomall.utils.Utils;
import com.yc.photomall.widget.NormalDialog;

import java.util.List;

public class FaPiaoAdapter extends RecyclerView.Adapter<FaPiaoAdapter.FaPiaoViewHolder> {

    /**
     * Holds the caller's list reference itself, so appending in updateData also changes the list
     * the caller passed in.
     */
    private List<FaPiaoBean> faPiaoList;
    FaPiaoFragment fragment;

    public FaPiaoAdapter(List<FaPiaoBean> faPiaoBeans, FaPiaoFragment fragment) {
        this.faPiaoList = faPiaoBeans;
        this.fragment = fragment;
    }

    /**
     * When isNew is true, the list is replaced, as on a refresh. Otherwise the new page is
     * appended. Either way, the whole list is redrawn.
     */
    public void updateData(boolean isNew, List<FaPiaoBean> faPiaoBeans) {
        if (isNew) {
            this.faPiaoList = faPiaoBeans;
        } else {
            this.faPiaoList.addAll(faPiaoBeans);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FaPiaoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemFapiaoBinding binding = ItemFapiaoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FaPiaoViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull FaPiaoAdapter.FaPiaoViewHolder holder, int position) {
        holder.bindData(faPiaoList.get(position));
    }

    @Override
    public int getItemCount() {
        return faPiaoList.size();
    }

    class FaPiaoViewHolder extends RecyclerView.ViewHolder {
        private ItemFapiaoBinding binding;

        public FaPiaoViewHolder(ItemFapiaoBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        public void bindData(FaPiaoBean faPiao) {
            //0 待审核 1 审核中  2 已经开完 3 已驳回
            if (faPiao.auditStatus == 3) {
                // A non-empty reject reason is appended after a slash, for example "已驳回/" followed
                // by the reason.
                if (!Tools.isEmpty(faPiao.rejectReason)) {
                    binding.tvStatus.setText("已驳回/" + faPiao.rejectReason);
                } else {
                    binding.tvStatus.setText("已驳回");
                }
                binding.tvStatus.setTextColor(0xFFC6123C);
                binding.btBottom1.setVisibility(View.VISIBLE);
                binding.llBts.setVisibility(View.VISIBLE);
                binding.btBottom1.setText("修改申请");
                // Opens the editor with false as the fourth argument, while the reissue path below
                // passes true.
                binding.btBottom1.setOnClickListener(v -> {
                    fragment.startActivity(FaPiaoEditorActivity.modifyInvoice(fragment.getContext(), faPiao.id + "", faPiao.invoiceMoney, false, faPiao.mobile, faPiao.email));
                });
                binding.btBottom2.setText("删除申请");
                binding.btBottom2.setOnClickListener(v -> {
                    // Deletion runs only when the dialog callback returns a non-null result whose
                    // BooleanDto content is false.
                    HDialogRouter.showDialogForCallback(NormalDialog.newInstance(fragment.getContext(), "你确定删除当前发票申请吗？", "", "删除", "取消"), fragment, (ActivityResultDto<BooleanDto> dto) -> {
                        if (dto != null && !((BooleanDto) dto.data).content) {
                            //do delete
                            fragment.delFapiao(faPiao);
                        }
                    });
                });

            } else if (faPiao.auditStatus == 2) {
                binding.tvStatus.setText("已开票");
                binding.tvStatus.setTextColor(0xFF1D1D1F);
                binding.llBts.setVisibility(View.VISIBLE);
                binding.btBottom1.setText("作废重开");
                // Same rule as for deletion: the editor opens only when the callback's content
                // flag is false.
                binding.btBottom1.setOnClickListener(v -> {
                    HDialogRouter.showDialogForCallback(NormalDialog.newInstance(fragment.getContext(), "申请重开发票仅限申请一次。\n申请重开后当前开具发票作废", "", "申请重开", "取消"), fragment, (ActivityResultDto<BooleanDto> dto) -> {
                        if (dto != null && !((BooleanDto) dto.data).content) {
                            fragment.startActivity(FaPiaoEditorActivity.modifyInvoice(fragment.getContext(), faPiao.id + "", faPiao.invoiceMoney, true, faPiao.mobile, faPiao.email));
                        }
                    });
                });

                // INVISIBLE rather than GONE keeps the button's space, so the second button stays
                // where it is after a reissue has been used.
                if (faPiao.isReset == 1) {
                    //重开过了。则不允许
                    binding.btBottom1.setVisibility(View.INVISIBLE);
                } else {
                    binding.btBottom1.setVisibility(View.VISIBLE);
                }

                binding.btBottom2.setText("查看发票");
                binding.btBottom2.setOnClickListener(v -> {
                    fragment.startActivity(PdfActivity.newIntent(fragment.getContext(), "发票内容", "https://" + faPiao.pdfUrl));
                });

            } else if (faPiao.auditStatus == 1) {
                binding.tvStatus.setText("审核中");
                binding.tvStatus.setTextColor(0xFF1D1D1F);
                // Pending and in-review items hide the whole button row, so their stale click
                // listeners cannot be reached.
                binding.llBts.setVisibility(View.GONE);
            } else if (faPiao.auditStatus == 0) {
                binding.tvStatus.setText("待审核");
                binding.tvStatus.setTextColor(0xFF1D1D1F);
                binding.llBts.setVisibility(View.GONE);
            }

            binding.tvId.setText(faPiao.invoiceAuditSn + "");
            // Copies the item's id, while the text shown next to it is invoiceAuditSn.
            binding.tvCopy.setOnClickListener(v -> {
                Utils.copyToClipboard(fragment.getContext(), faPiao.id + "");
            });
            // invoiceMaterial 0 is shown as electronic, and every other value as paper.
            if (faPiao.invoiceMaterial == 0) {
                binding.tvCaizhi.setText("电子发票");
            } else {
                binding.tvCaizhi.setText("纸质发票");
            }
            binding.tvEmail.setText(faPiao.email);
            if (!Tools.isEmpty(faPiao.mobile)) {
                // Keeps the first 3 characters and everything from index 7 on. For example,
                // "13812345678" becomes "138****5678". Numbers of 8 characters or fewer are shown
                // unmasked.
                if (faPiao.mobile.length() > 8) {
                    String mobile = faPiao.mobile.substring(0, 3) + "****" + faPiao.mobile.substring(7);
                    binding.tvPhone.setText(mobile);
                } else {
                    binding.tvPhone.setText(faPiao.mobile);
                }
            }

            // Formats with two decimals, so 12.5 is shown as "12.50".
            binding.tvPrice.setSalePrice(String.format("%.2f", faPiao.invoiceMoney));
            // titleType 0 means a personal title whatever invoiceType is. For other titleType
            // values, invoiceType 0 means an ordinary company invoice, and any other value means a
            // VAT special invoice.
            if (faPiao.titleType == 0) {
                binding.tvType.setText("普通发票-个人");
            } else {
                if (faPiao.invoiceType == 0) {
                    binding.tvType.setText("普通发票-公司");
                } else {
                    binding.tvType.setText("增值税专用发票-公司");
                }
            }
            binding.tvTaitou.setText(faPiao.invoiceTitle);
            binding.tvTime.setText(faPiao.createTime);
        }
    }
}
