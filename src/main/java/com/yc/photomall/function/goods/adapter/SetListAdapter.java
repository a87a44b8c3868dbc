/*
 * Shows a RecyclerView list of set-meal activities, one row per SetItemDto, with the set's name,
 * its money passed through NumberUtil.floatTo2decimal, a goods count and one inflated sub-row for
 * each goods item in the set. The list, the owning SetsDialog and the GoodsDetailViewModel arrive
 * once through the constructor and are read on every bind. The list is kept by reference, so the
 * caller must notify the adapter after changing it. Tapping a row's pay button opens the combo
 * settlement screen for that set when the application reports a login, and otherwise asks the view
 * model to show login over the dialog.
 */
package com.yc.photomall.function.goods.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.base.util.Tools;
import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.photomall.R;
import com.yc.photomall.databinding.ItemOrderGoodsInfoBinding;
import com.yc.photomall.databinding.ItemSetsListBinding;
import com.yc.photomall.function.goods.bean.SetGoodsItemDto;
import com.yc.photomall.function.goods.bean.SetItemDto;
import com.yc.photomall.function.goods.view.SetsDialog;
import com.yc.photomall.function.goods.viewmodel.GoodsDetailViewModel;
import com.yc.photomall.function.mine.order.view.OrderComboSettlementActivity;

import java.util.ArrayList;

public class SetListAdapter extends RecyclerView.Adapter<SetListAdapter.ViewHolder> {

    /**
     * Same list object the caller passed in; getItemCount and onBindViewHolder read it directly,
     * with nothing copied.
     */
    private ArrayList<SetItemDto> setsList;
    /**
     * Only used as the target passed to showLogin when the pay button is tapped without a login.
     */
    private SetsDialog setsDialog;
    private GoodsDetailViewModel viewModel;

    public SetListAdapter(SetsDialog setsDialog, ArrayList<SetItemDto> setsList, GoodsDetailViewModel viewModel) {
        this.setsDialog = setsDialog;
        this.setsList = setsList;
        this.viewModel = viewModel;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself; attaching here
        // would add it to the parent twice.
        return new ViewHolder(ItemSetsListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(setsList.get(position));
    }

    @Override
    public int getItemCount() {
        return setsList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemSetsListBinding binding;

        public ViewHolder(ItemSetsListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(SetItemDto itemDto) {
            binding.tvName.setText(itemDto.name);
            binding.tvPrice.setSalePrice(NumberUtil.floatTo2decimal(itemDto.money));
            if (!Tools.isEmpty(itemDto.dtsSetMealActivityGoodsList)) {
                // The count is the number of goods entries in this set, formatted into the string
                // resource; a null or empty list takes the else branch and shows 0.
                binding.tvTotalCount.setText(String.format(binding.getRoot().getContext().getString(R.string.str_total_count), itemDto.dtsSetMealActivityGoodsList.size()));
            } else {
                binding.tvTotalCount.setText(String.format(binding.getRoot().getContext().getString(R.string.str_total_count), 0));
            }
            // Rows are recycled, so the previous set's goods views are removed first; without this
            // a rebound row would keep the old goods and append the new ones after them.
            binding.layoutGoods.removeAllViews();
            if (!Tools.isEmpty(itemDto.dtsSetMealActivityGoodsList)) {
                for (SetGoodsItemDto dto : itemDto.dtsSetMealActivityGoodsList) {
                    // Each goods entry gets a freshly inflated sub-row; only the first product in
                    // dtsSetMealActivityProductsDtos supplies its spec text and price.
                    ItemOrderGoodsInfoBinding binding1 = ItemOrderGoodsInfoBinding.inflate(LayoutInflater.from(binding.getRoot().getContext()), binding.getRoot(), false);
                    ImageUtil.load(binding1.ivGood, dto.goodsPic);
                    binding1.tvGoodsName.setText(dto.goodsName);

                    if (!Tools.isEmpty(dto.dtsSetMealActivityProductsDtos)) {
                        // An empty spec leaves tvGoodsDetail at its layout default rather than
                        // setting blank text.
                        if (!Tools.isEmpty(dto.dtsSetMealActivityProductsDtos.get(0).spec)) {
                            binding1.tvGoodsDetail.setText(dto.dtsSetMealActivityProductsDtos.get(0).spec);
                        }
                        binding1.tvPrice.setSalePrice(NumberUtil.floatTo2decimal(dto.dtsSetMealActivityProductsDtos.get(0).mealActivityMoney));
                    }
                    // Every goods entry in a set shows a fixed count of one.
                    binding1.tvCount.setText("×1");
                    binding.layoutGoods.addView(binding1.getRoot());
                }
            }
            // The lambda captures this bind's itemDto and replaces any earlier listener, so a
            // recycled row always pays for the set it currently shows.
            binding.btnPay.setOnClickListener((v) -> {
                if (viewModel.getApplication().isLogin()) {
                    // activityId is held as a String but the settlement intent takes an int, so a
                    // value that is not a decimal integer throws NumberFormatException here.
                    v.getContext().startActivity(OrderComboSettlementActivity.newIntent(v.getContext(), Integer.parseInt(itemDto.activityId)));
                } else {
                    viewModel.showLogin(setsDialog);
                }
            });
        }
    }
}
