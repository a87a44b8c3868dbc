/*
 * Bottom dialog that lists the coupons usable for a given price and cart and returns the one
 * picked. The factory stores price, cart id, a previous selection index and a default coupon id in
 * the arguments. initView reads the index and the default id, tryLoadData requests the coupon
 * list, and the list observer builds the adapter and restores a selection. On submit,
 * getSelectCoupon turns the selected position into a CouponVo, or into a -1 sentinel when nothing
 * is selected, and passes it to setResult before dismissing.
 */
package com.yc.photomall.function.mine.order.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.lifecycle.Observer;

import com.yc.framework.lib.base.BaseDialog;
import com.yc.photomall.R;
import com.yc.photomall.databinding.FragmentCouponSelectBinding;
import com.yc.photomall.function.mine.coupon.adapter.CouponCanUseAdapter;
import com.yc.photomall.function.mine.coupon.bean.CouponVo;
import com.yc.photomall.function.mine.order.viewmodel.OrderViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public class CouponSelectFragment extends BaseDialog<FragmentCouponSelectBinding, OrderViewModel> {

    private final static String KEY_TYPE = "KEY_TYPE";
    public static String PRICE = "price";
    public static String DEFAULT_SELECT = "default_select";
    public static String CART_ID = "cart_id";
    public static String SELECT_INDEX = "coupon_index";
    CouponCanUseAdapter adapter;
    ArrayList<CouponVo> couponVoList;
    private int defaultSelect ;
    private int selectIndex;


    /**
     * selectCouponIndex is a list position: 0 or more restores that position, -2 matches
     * defaultSelect against CouponVo.couponId, and any other negative value selects nothing.
     */
    public static CouponSelectFragment newInstance(double price, int cartId, int selectCouponIndex, int defaultSelect) {
        CouponSelectFragment payResultFragment = new CouponSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putDouble(PRICE, price);
        bundle.putInt(CART_ID, cartId);
        bundle.putInt(SELECT_INDEX, selectCouponIndex);
        bundle.putInt(DEFAULT_SELECT, defaultSelect);
        payResultFragment.setArguments(bundle);
        return payResultFragment;
    }

    @Override
    protected void initObservables() {
        super.initObservables();
        viewModel.getCouponListEvent().observe(this, new Observer<ArrayList<CouponVo>>() {
            @Override
            public void onChanged(ArrayList<CouponVo> couponVoList) {
                // A null or empty result leaves couponVoList and adapter unset and only changes
                // the title text.
                if (couponVoList != null && couponVoList.size() > 0) {
                    CouponSelectFragment.this.couponVoList = couponVoList;
                    adapter = new CouponCanUseAdapter(getContext(), CouponSelectFragment.this.couponVoList);
                    binding.flList.setAdapter(adapter);
                    // -2 means: preselect the coupon matching defaultSelect
                    if(selectIndex > -1)
                        adapter.setSelectedList(new int[]{selectIndex});
                    else if(selectIndex == -2){
                        // Example: defaultSelect 12 with couponIds [5, 12, 12] selects position 1,
                        // the first match; with no match nothing is selected.
                        for (int i = 0; i < couponVoList.size(); i++) {
                            if(couponVoList.get(i).couponId == defaultSelect){
                                adapter.setSelectedList(new int[]{i});
                                break;
                            }
                        }
                    }
                } else {
                    binding.tvTitleName.setText("没有可用优惠券");
                }
            }
        });
    }

    @Override
    protected void initView() {
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.btSubmit.setOnClickListener(v -> {
            setResult(getSelectCoupon());
            dismiss();
        });
        defaultSelect = getArguments().getInt(DEFAULT_SELECT,0);
        // Missing arguments fall back to 0 for both, and a selectIndex of 0 preselects the first
        // coupon.
        selectIndex = getArguments().getInt(SELECT_INDEX,0);
    }

    @Override
    protected void tryLoadData() {
        // Price and cart id go to getUserUseCoupon; the list comes back through getCouponListEvent
        // to the observer above.
        viewModel.getUserUseCoupon(getArguments().getDouble(PRICE), getArguments().getInt(CART_ID));
    }

    @Override
    protected int dialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int dialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int dialogAnimations() {
        return R.style.anim_right_to_right;
    }


    /**
     * Takes only the first position the selected set's iterator yields. It writes that position
     * into the index field of the list's own CouponVo and returns that object. With no selection
     * it returns a new CouponVo whose index, id and couponId are all -1, so callers can recognise
     * "no coupon" by those values.
     */
    public CouponVo getSelectCoupon() {
        Set<Integer> selectedList = binding.flList.getSelectedList();
        if(selectedList.size() > 0) {
            Iterator<Integer> iterator = selectedList.iterator();
            if(iterator.hasNext()) {
                Integer index = iterator.next();
                CouponVo couponVo = couponVoList.get(index);
                couponVo.index = index;
                return couponVo;
            }else{
                CouponVo couponVo = new CouponVo();
                couponVo.index = -1;
                couponVo.id = -1;
                couponVo.couponId = -1;
                return couponVo;
            }
        }else{
            CouponVo couponVo = new CouponVo();
            couponVo.index = -1;
            couponVo.id = -1;
            couponVo.couponId = -1;
            return couponVo;
        }
    }

}
