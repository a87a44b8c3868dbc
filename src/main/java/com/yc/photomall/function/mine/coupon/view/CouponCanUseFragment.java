/*
 * Shows the coupons usable for an order, given its price and cart id, in a selectable flow list,
 * and lets the caller read back the chosen one. Loading asks the view model for usable coupons,
 * and its list event replaces the adapter. getSelectCoupon maps the selected index back into that
 * list.
 */
package com.yc.photomall.function.mine.coupon.view;

import android.os.Bundle;

import com.yc.framework.lib.base.BaseFragment;
import com.yc.photomall.databinding.FragmentCouponCanuseSelectBinding;
import com.yc.photomall.function.mine.coupon.adapter.CouponCanUseAdapter;
import com.yc.photomall.function.mine.coupon.bean.CouponVo;
import com.yc.photomall.function.mine.coupon.viewmodel.CouponViewModel;

import java.util.List;
import java.util.Set;

public class CouponCanUseFragment extends BaseFragment<FragmentCouponCanuseSelectBinding, CouponViewModel> {
    public static String PRICE ="price";
    public static String CART_ID ="cart_id";
    private CouponCanUseAdapter adapter;

    /**
     * @return A new instance of fragment CouponCanUseFragment.
     */
    public static CouponCanUseFragment newInstance(double price, int cartId) {
        CouponCanUseFragment fragment = new CouponCanUseFragment();
        Bundle args = new Bundle();
        // Values put after setArguments still reach the fragment because it keeps this same
        // Bundle.
        fragment.setArguments(args);
        args.putDouble(PRICE, price);
        args.putInt(CART_ID, cartId);
        return fragment;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void tryLoadData() {
        viewModel.getUserUseCoupon(getArguments().getDouble(PRICE),getArguments().getInt(CART_ID));
    }

    private List<CouponVo> couponVoList;

    @Override
    protected void initObservables() {
        super.initObservables();
        viewModel.getCouponListEvent().observe(this, list -> {
            // A null or empty list leaves the current adapter and list in place.
            if (list != null && list.size() > 0) {
                couponVoList = list;
                adapter = new CouponCanUseAdapter(getContext(),couponVoList);
                binding.flList.setAdapter(adapter);
            }
        });
    }

    /**
     * 返回当前选中的节点
     */
    public CouponVo getSelectCoupon(){
        // Returns the coupon at the first index the set yields, or a new CouponVo with id -1 when
        // nothing is selected.
        Set<Integer> set = binding.flList.getSelectedList();
        if(set.size()>0){
            for (Integer integer : set) {
                return couponVoList.get(integer);
            }
        }
        return new CouponVo();
    }

}
