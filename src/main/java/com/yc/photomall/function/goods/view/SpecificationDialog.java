/*
 * A bottom dialog for choosing a product specification and a quantity before buying. All choices
 * live in one SpecificationResultBean: single-select tags change its resultProductBean, and the
 * plus, minus and text field change its number. updateUI redraws the image, the price, the
 * sold-out state and the countdown from that bean. A clock event from the app bus refreshes the
 * flash-sale countdown. Buy hands the bean back through setResult and closes the dialog.
 */
package com.yc.photomall.function.goods.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yc.framework.lib.base.BaseDialog;
import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.framework.lib.common.utils.ToastUtil;
import com.yc.photomall.R;
import com.yc.photomall.databinding.DialogSpecificationBinding;
import com.yc.photomall.databinding.ItemSpecificationTagBinding;
import com.yc.photomall.function.goods.bean.ProductBean;
import com.yc.photomall.function.goods.bean.SpecificationResultBean;
import com.yc.photomall.function.goods.viewmodel.GoodsDetailViewModel;
import com.yc.photomall.widget.MediumBoldTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Set;

/**
 * Description: 规格
 */
public class SpecificationDialog extends BaseDialog<DialogSpecificationBinding, GoodsDetailViewModel> implements TagFlowLayout.OnSelectListener {

    private static final String KEY_DATA = "key_data";

    /**
     * This bean is shared state that every listener writes to. It holds the goods name, the
     * product list, the selected product and the chosen quantity.
     */
    private SpecificationResultBean specificationResultBean;

    public static SpecificationDialog newInstance(SpecificationResultBean specificationResultBean) {
        SpecificationDialog dialog = new SpecificationDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_DATA, specificationResultBean);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void tryLoadData() {

    }

    @Override
    protected void initView() {
        specificationResultBean = getArguments().getParcelable(KEY_DATA);
        // updateUI runs before the text watcher is added, so its first setText does not go through
        // the quantity rules below.
        updateUI();
        //规格列表
        binding.flowLayout.setMaxSelectCount(1);
        // One tag is made per product, labelled with the first entry of its specifications list,
        // so each product needs at least one entry.
        TagAdapter<ProductBean> tagAdapter = new TagAdapter<ProductBean>(specificationResultBean.productList) {
            @Override
            public View getView(FlowLayout parent, int position, ProductBean productBean) {
                ItemSpecificationTagBinding tagBinding = ItemSpecificationTagBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                tagBinding.tvTag.setText(productBean.specifications.get(0));
                return tagBinding.getRoot();
            }

            @Override
            public void onSelected(int position, View view) {
                // super is called first so TagAdapter keeps its own selection handling. After
                // that, the tag is restyled as selected, with a dark border and dark text.
                super.onSelected(position, view);
                view.findViewById(R.id.tv_tag).setBackgroundResource(R.drawable.shape_white_1d1d1f_line_round);
                ((MediumBoldTextView) view.findViewById(R.id.tv_tag)).setTextColor(viewModel.color(R.color.color_1d1d1f));
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                view.findViewById(R.id.tv_tag).setBackgroundResource(R.drawable.shape_949497_line_round);
                ((MediumBoldTextView) view.findViewById(R.id.tv_tag)).setTextColor(viewModel.color(R.color.color_949497));
            }
        };
        // Preselects the tag at the index where productList holds an element equal to
        // resultProductBean.
        tagAdapter.setSelectedList(specificationResultBean.productList.indexOf(specificationResultBean.resultProductBean));
        binding.flowLayout.setAdapter(tagAdapter);
        binding.flowLayout.setOnSelectListener(this);
        //购买按钮
        binding.btnBuy.setOnClickListener(view -> {
            setResult(specificationResultBean);
            dismiss();
        });
        //+
        binding.btnAdd.setOnClickListener(view -> {
            // The count goes up first and is then clamped to the selected product's stock. With
            // stock 3 and number 3, a tap gives 4, which falls back to 3 and shows a toast. With
            // stock 0 the count goes 0 to 1 and back to 0.
            specificationResultBean.number++;
            if (specificationResultBean.number > specificationResultBean.resultProductBean.number) {
                specificationResultBean.number = specificationResultBean.resultProductBean.number;
                ToastUtil.showToast(getContext(), getString(R.string.str_super_goods_number));
            }
            binding.etNum.setText(String.valueOf(specificationResultBean.number));
            // The cursor moves to the end of the new text.
            binding.etNum.setSelection(binding.etNum.getText().length());
        });
        //-
        binding.btnSub.setOnClickListener(view -> {
            // The count goes down and never below 1. From 1, a tap gives 0, which is reset to 1
            // with a toast.
            specificationResultBean.number--;
            if (specificationResultBean.number <= 0) {
                specificationResultBean.number = 1;
                ToastUtil.showToast(getContext(), getString(R.string.str_goods_number_min));
            }
            binding.etNum.setText(String.valueOf(specificationResultBean.number));
            binding.etNum.setSelection(binding.etNum.getText().length());
        });
        //更改数量回调
        binding.etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every setText call below runs this watcher again. Each rewrite produces text
                // that leads to a different branch or makes no further change, so the calls stop.
                if (s.length() > 0) {
                    // Leading zeros are stripped by parsing. "05" becomes 5 and the text becomes
                    // "5"; the re-entry then checks 5 against stock. A lone "0" is kept as 0, and
                    // "00" collapses to "0".
                    if (s.toString().startsWith("0")) {
                        specificationResultBean.number = Integer.parseInt(s.toString());
                        if (specificationResultBean.number > 0) {
                            binding.etNum.setText(String.valueOf(specificationResultBean.number));
                        } else if (s.toString().startsWith("00")) {
                            binding.etNum.setText("0");
                        }
                        binding.etNum.setSelection(binding.etNum.getText().length());
                    } else if (Integer.parseInt(s.toString()) > specificationResultBean.resultProductBean.number) {
                        specificationResultBean.number = specificationResultBean.resultProductBean.number;
                        binding.etNum.setText(String.valueOf(specificationResultBean.number));
                        binding.etNum.setSelection(binding.etNum.getText().length());
                    } else {
                        specificationResultBean.number = Integer.parseInt(s.toString());
                    }
                } else {
                    // An emptied field is refilled with 1, so the quantity is never left blank.
                    specificationResultBean.number = 1;
                    binding.etNum.setText(String.valueOf(specificationResultBean.number));
                    binding.etNum.setSelection(binding.etNum.getText().length());
                }
            }
        });
        //关闭
        binding.btnClose.setOnClickListener(view -> dismiss());
    }

    @Override
    public void onSelected(Set<Integer> selectPosSet) {
        // The flow layout allows only one selection, so only the first position is used before
        // returning. If the set is empty, nothing changes and the previous product stays selected.
        for (Integer integer : selectPosSet) {
            specificationResultBean.resultProductBean = specificationResultBean.productList.get(integer);
            //判断是售罄还是重新开始选购
            if (specificationResultBean.resultProductBean.number == 0) {
                specificationResultBean.number = 0;
            } else if (specificationResultBean.number == 0) {
                specificationResultBean.number = 1;
            }
            updateUI();
            return;
        }
    }

    private void updateUI() {
        // If the watcher is already attached, this setText also passes through it. A quantity of 0
        // then takes the leading-zero branch and stays "0".
        binding.etNum.setText(String.valueOf(specificationResultBean.number));
        ImageUtil.load(binding.ivThumb, specificationResultBean.resultProductBean.url);
        binding.tvName.setText(specificationResultBean.goodsName);
        //价格
        if (specificationResultBean.resultProductBean.endTime > 0) {
            //秒杀
            binding.rowVipPrice.setVisibility(View.GONE);
            // A product with a positive endTime is treated as a flash sale. It shows buyPrice next
            // to initialPrice and hides the VIP row.
            binding.rowOriginPrice.setVisibility(View.VISIBLE);
            binding.tvSalePrice.setSalePrice(String.valueOf(specificationResultBean.resultProductBean.buyPrice));
            binding.tvOriginPrice.setText("¥" + specificationResultBean.resultProductBean.initialPrice);
        } else {
            //显示VIP
            binding.rowVipPrice.setVisibility(View.VISIBLE);
            binding.rowOriginPrice.setVisibility(View.GONE);
            // When showMemberTag is 0, only price is shown. Any other value shows initialPrice in
            // black and price as the VIP price.
            if (specificationResultBean.resultProductBean.showMemberTag == 0) {
                //未开通VIP
                binding.layoutVipPrice.setVisibility(View.GONE);
                binding.tvSalePriceBlack.setSalePrice(NumberUtil.floatTo2decimal(specificationResultBean.resultProductBean.price));
            } else {
                //已开通VIP
                binding.layoutVipPrice.setVisibility(View.VISIBLE);
                binding.tvSalePriceBlack.setSalePrice(NumberUtil.floatTo2decimal(specificationResultBean.resultProductBean.initialPrice));
                binding.tvVipPrice.setText("¥" + NumberUtil.floatTo2decimal(specificationResultBean.resultProductBean.price));
            }
        }
        //按钮样式是否售罄
        if (specificationResultBean.resultProductBean.number <= 0) {
            // With stock at 0 or below, buy is disabled and labelled as sold out. Otherwise it is
            // enabled with the buy-now label.
            binding.btnBuy.setBackgroundResource(R.drawable.shape_d2d3d7_circle);
            binding.btnBuy.setText(viewModel.string(R.string.str_sold_out));
            binding.btnBuy.setEnabled(false);
        } else {
            binding.btnBuy.setBackgroundResource(R.drawable.shape_1d1d1f_round);
            binding.btnBuy.setText(viewModel.string(R.string.str_buy_now));
            binding.btnBuy.setEnabled(true);
        }
        //秒杀倒计时
        updateSecView();
    }

    @Override
    protected void initObservables() {
        super.initObservables();
        // Each "key_mall_app_clock" event redraws only the countdown. The observer is tied to this
        // dialog's lifecycle.
        LiveEventBus.get("key_mall_app_clock").observe(this, o -> updateSecView());
    }

    /**
     * 更新秒杀view
     */
    private void updateSecView() {
        if (specificationResultBean.resultProductBean.endTime > 0) {
            // A ten-digit endTime is treated as seconds and turned into milliseconds. The bean
            // itself is changed, so after the first call the value has thirteen digits and later
            // clock events do not scale it again.
            if (String.valueOf(specificationResultBean.resultProductBean.endTime).length() == 10) {
                specificationResultBean.resultProductBean.endTime = specificationResultBean.resultProductBean.endTime * 1000;
            }
            binding.tvCountdownTitle.setVisibility(View.VISIBLE);
            binding.tvCountdown.setVisibility(View.VISIBLE);
            // The time left until endTime comes back as parts, and the first three are shown
            // joined with colons. A null result shows "00:00:00".
            String[] remainTimes = NumberUtil.getDuringTime(System.currentTimeMillis(), specificationResultBean.resultProductBean.endTime, false);
            if (remainTimes != null) {
                binding.tvCountdown.setText(remainTimes[0] + ":" + remainTimes[1] + ":" + remainTimes[2]);
            } else {
                binding.tvCountdown.setText("00:00:00");
            }
        } else {
            binding.tvCountdownTitle.setVisibility(View.GONE);
            binding.tvCountdown.setVisibility(View.GONE);
        }
    }

    @Override
    protected int dialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int dialogAnimations() {
        return R.style.anim_bottom_to_bottom;
    }
}
