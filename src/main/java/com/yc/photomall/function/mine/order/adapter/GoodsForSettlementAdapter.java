/*
 * Lists cart goods on the settlement screen, each with an editable quantity. The minus and plus
 * buttons and typing in the box all clamp the count into 1..maxNum. Each path writes the result
 * back to the box and posts it on the view model's number event, and clamping shows a toast
 * through the activity. Call setActivity, setMaxNum and setViewModel before rows are shown, since
 * the activity is used without a null check. maxNum also defaults to 0, and at 0 every button
 * press ends at 0.
 */
package com.yc.photomall.function.mine.order.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.photomall.databinding.ItemGoodsForSettlementBinding;
import com.yc.photomall.function.mine.order.bean.CartGood;
import com.yc.photomall.function.mine.order.view.OrderSettlementActivity;
import com.yc.photomall.function.mine.order.viewmodel.SettlementViewModel;

import java.util.List;

public class GoodsForSettlementAdapter extends RecyclerView.Adapter<GoodsForSettlementAdapter.GoodsViewHolder> {

    private SettlementViewModel viewModel;
    private OnItemClickListener listener;
    private List<CartGood> goods;
    private OrderSettlementActivity activity;
    /**
     * Upper bound for a row's quantity. The lower-bound check runs first, so with maxNum 0 a value
     * raised to 1 is then cut to 0.
     */
    private int maxNum;

    public GoodsForSettlementAdapter(List<CartGood> goods, OnItemClickListener listener) {
        this.goods = goods;
        this.listener = listener;
    }

    public void setActivity(OrderSettlementActivity activity) {
        this.activity = activity;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public void setViewModel(SettlementViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void updateData(List<CartGood> integralLogs) {
        goods = integralLogs;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemGoodsForSettlementBinding binding = ItemGoodsForSettlementBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new GoodsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsViewHolder holder, int position) {
        holder.bindData(goods.get(position));
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    class GoodsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemGoodsForSettlementBinding binding;
        private TextWatcher countWatcher;

        public GoodsViewHolder(ItemGoodsForSettlementBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(CartGood good) {
            String specStr = "";
            for (int i = 0; i < good.specifications.size(); i++) {
                specStr += (good.specifications.get(i) + " ");
            }
            binding.tvGoodsDetail.setText(specStr);
            binding.tvGoodsName.setText(good.goodsName);
            ImageUtil.load(binding.ivGood, good.picUrl);
            binding.tvSalePrice.setSalePrice(String.format("%.2f", Double.valueOf(good.price)));
            // The old watcher must be detached before setText. Otherwise a recycled row's watcher
            // would fire on the new value and post it, and each bind would stack another watcher
            // on the box.
            if (countWatcher != null) {
                binding.etCount.removeTextChangedListener(countWatcher);
            }
            // Set while no watcher is attached, so binding a row does not post to the number
            // event.
            binding.etCount.setText("" + good.number);

            binding.ivSub.setOnClickListener(v -> {
                // parseInt throws NumberFormatException if the box holds empty or non-numeric
                // text.
                int number = Integer.parseInt(binding.etCount.getText().toString());
                number = number - 1;
                // Example with maxNum 5: a count of 1 drops to 0, is raised back to 1, and the
                // minimum toast shows.
                if (number < 1) {
                    number = 1;
                    activity.toast("最少购买一件商品");
                }
                if (number > maxNum) {
                    number = maxNum;
                    activity.toast("已超出最大购买数量");
                }
                // This setText also fires countWatcher, which posts the same value again, so the
                // number event may receive it twice.
                binding.etCount.setText("" + number);
                if (viewModel != null) {
                    viewModel.getNumberEvent().postValue(number);
                }
            });

            // Same clamping as minus. With maxNum 5, a count of 5 becomes 6, is cut to 5, and the
            // maximum toast shows.
            binding.ivAdd.setOnClickListener(v -> {
                int number = Integer.parseInt(binding.etCount.getText().toString());
                number = number + 1;
                if (number < 1) {
                    number = 1;
                    activity.toast("最少购买一件商品");
                }
                if (number > maxNum) {
                    number = maxNum;
                    activity.toast("已超出最大购买数量");
                }
                binding.etCount.setText("" + number);

                if (viewModel != null) {
                    viewModel.getNumberEvent().postValue(number);
                }
            });

            // The watcher is kept in a field so that the next bind of this holder can detach it.
            binding.etCount.addTextChangedListener(countWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // With no view model, no validation runs and only the cursor is moved.
                    if (viewModel != null) {
                        if (!TextUtils.isEmpty(s.toString())) {
                            // Integer.parseInt throws NumberFormatException on text that is not a
                            // plain integer. Digits too large for an int count as above maxNum;
                            // any other such text counts as below 1.
                            int number;
                            try {
                                number = Integer.parseInt(s.toString());
                            } catch (NumberFormatException e) {
                                number = TextUtils.isDigitsOnly(s) ? Integer.MAX_VALUE : Integer.MIN_VALUE;
                            }
                            // Example with maxNum 5: "0" is reset to "1", "9" is reset to "5", and
                            // "3" is posted unchanged.
                            if (number < 1) {
                                // setText inside afterTextChanged re-enters this watcher with the
                                // corrected text. That pass finds the value in range and posts it
                                // once more.
                                binding.etCount.setText("1");
                                viewModel.getNumberEvent().postValue(1);
                                activity.toast("最少购买一件商品");
                            } else if (number > maxNum) {
                                viewModel.getNumberEvent().postValue(maxNum);
                                binding.etCount.setText(maxNum + "");
                                activity.toast("已超出最大购买数量");
                            } else {
                                viewModel.getNumberEvent().postValue(number);
                            }
                        } else {
                            // 处理空输入
                            binding.etCount.setText("1");
                            viewModel.getNumberEvent().postValue(1);
                            activity.toast("最少购买一件商品");
                        }
                    }
                    // setText leaves the cursor at the start, so it is moved after the last digit
                    // to let typing continue.
                    binding.etCount.setSelection(binding.etCount.getText().length());
                }
            });
        }


        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClicked(v, getAdapterPosition());
            }
        }
    }


    public interface OnItemClickListener {
        public void onItemClicked(View v, int position);
    }
}
