/*
 * Builds the selectable coupon cards shown in a FlowLayout, inflating a new
 * ItemCouponCanuseBinding for each CouponVo. Amounts, validity and rule text follow the same
 * formatting as the coupon list rows. The expanded state of a card's rule text is stored on the
 * CouponVo itself. The TagAdapter base handles selection, and the two overrides only swap the
 * check image.
 */
package com.yc.photomall.function.mine.coupon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.yc.photomall.R;
import com.yc.photomall.databinding.ItemCouponCanuseBinding;
import com.yc.photomall.function.mine.coupon.bean.CouponVo;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * 可用优惠券
 */
public class CouponCanUseAdapter extends TagAdapter<CouponVo> {
    /**
     * context is not stored; the base adapter receives only the list.
     */
    public CouponCanUseAdapter(Context context, List<CouponVo> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, CouponVo couponBean) {
        // A new view is inflated on every call, so views left untouched keep the layout's defaults
        // and nothing carries over from another coupon.
        ItemCouponCanuseBinding binding = ItemCouponCanuseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        if(couponBean.dtsCoupon.getCondition==1){
            binding.ivVip.setVisibility(View.VISIBLE);
        }else {
            binding.ivVip.setVisibility(View.GONE);
        }
        binding.tvManjian.setText(couponBean.dtsCoupon.couponDesc());
        if(couponBean.dtsCoupon.type==4){
            int disCount= (int) couponBean.dtsCoupon.discount;
            // e.g. discount 90.0 shows "9" and 95.0 shows "95"; the int cast removes any fraction
            // first.
            if(disCount%10==0)
                binding.tvCouponAmount.setText(String.format("%d",disCount/10));
            else
                binding.tvCouponAmount.setText(String.format("%d",disCount));
            binding.tvRmb.setVisibility(View.GONE);
            binding.tvZhe.setVisibility(View.VISIBLE);
        }else{
            binding.tvRmb.setVisibility(View.VISIBLE);
            binding.tvZhe.setVisibility(View.GONE);
            binding.tvCouponAmount.setText(String.format("%.0f",couponBean.dtsCoupon.discount));
        }

        binding.tvValidTime.setText("有效期至："+couponBean.endTime);
        binding.tvCouponTypeDesc.setText(couponBean.dtsCoupon.name);
        if(couponBean.dtsCoupon.desc!=null&&!couponBean.dtsCoupon.desc.isEmpty()) {
            binding.tvRuleDesc.setText(couponBean.dtsCoupon.desc);
            // The description starts hidden each time the card is built, even if
            // couponBean.isClick is already true.
            binding.llDesc.setVisibility(View.GONE);
            binding.llRule.setOnClickListener(v -> {
                // The toggle reads the flag on the bean rather than a local, so every card built
                // from the same CouponVo shares it.
                if(!couponBean.isClick){
                    binding.llDesc.setVisibility(View.VISIBLE);
                    binding.ivArrow.setImageResource(R.mipmap.icon_arrow_light_up);
                    couponBean.isClick=true;
                }else{
                    couponBean.isClick=false;
                    binding.ivArrow.setImageResource(R.mipmap.icon_arrow_light_down);
                    binding.llDesc.setVisibility(View.GONE);
                }
            });
        }else{
            binding.llRule.setVisibility(View.GONE);
            binding.llDesc.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }

    @Override
    public void onSelected(int position, View view) {
        // The base behaviour runs first; iv_select is looked up on the card passed in, so the
        // layout inflated in getView must contain it.
        super.onSelected(position, view);
        ImageView ivDefault=view.findViewById(R.id.iv_select);
        ivDefault.setImageResource(R.mipmap.icon_selected);
    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
        // Same lookup as onSelected, restoring the grey unselected image.
        ImageView ivDefault=view.findViewById(R.id.iv_select);
        ivDefault.setImageResource(R.mipmap.icon_unselect_gray);
    }
}
