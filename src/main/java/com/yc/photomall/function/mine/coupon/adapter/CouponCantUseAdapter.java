/*
 * Lists coupons that can no longer be used in a RecyclerView, with the same replace-or-append
 * loading as the main coupon list but no buttons or click handlers. Each row shows the VIP mark,
 * amount, validity and type name. It always shows the rule description when there is one, and
 * picks its stamp image from status.
 */
package com.yc.photomall.function.mine.coupon.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.photomall.R;
import com.yc.photomall.databinding.ItemCouponCantuseBinding;
import com.yc.photomall.function.mine.coupon.bean.CouponVo;

import java.util.List;

/**
 * My coupon adapter
 * 我的-优惠券
 */
public class CouponCantUseAdapter extends RecyclerView.Adapter<CouponCantUseAdapter.CouponViewHolder> {
    /**
     * Stored by reference, so appended pages also land in the list the caller passed in.
     */
    private List<CouponVo> couponBeans;

    public CouponCantUseAdapter(List<CouponVo> couponBeans) {
        this.couponBeans = couponBeans;
    }
    /**
     * true swaps in the given list; false adds its items to the end of the current one. Every row
     * is then redrawn rather than only the new range.
     */
    public void updateData(boolean isNewList,List<CouponVo> couponBeans){
        if(isNewList){
            this.couponBeans=couponBeans;
        }else{
            this.couponBeans.addAll(couponBeans);
        }
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public CouponViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCouponCantuseBinding binding = ItemCouponCantuseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CouponViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CouponViewHolder holder, int position) {
        holder.bindData(couponBeans.get(position));
    }

    @Override
    public int getItemCount() {
        return couponBeans.size();
    }

    class CouponViewHolder extends RecyclerView.ViewHolder{
        private ItemCouponCantuseBinding binding;

        public CouponViewHolder(@NonNull ItemCouponCantuseBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }

        /**
         * Fills all display fields from one CouponVo; unlike the usable list, nothing here
         * responds to taps.
         */
        public void bindData(CouponVo couponBean){
            if(couponBean.dtsCoupon.getCondition == 1){
                binding.ivVip.setVisibility(View.VISIBLE);
            }else {
                binding.ivVip.setVisibility(View.GONE);
            }
            binding.tvManjian.setText(couponBean.dtsCoupon.couponDesc());
            if(couponBean.dtsCoupon.type==4){
                int disCount= (int) couponBean.dtsCoupon.discount;
                // e.g. discount 70.0 shows "7" and 75.0 shows "75"; any fraction is cut off by the
                // cast first.
                if(disCount%10==0)
                    binding.tvCouponAmount.setText(String.format("%d",disCount/10));
                else
                    binding.tvCouponAmount.setText(String.format("%d",disCount));
                binding.tvRmb.setVisibility(View.GONE);
                binding.tvZhe.setVisibility(View.VISIBLE);
            }else{
                binding.tvRmb.setVisibility(View.VISIBLE);
                binding.tvZhe.setVisibility(View.GONE);
                // Rounded half up to a whole number, e.g. 12.5 shows "13".
                binding.tvCouponAmount.setText(String.format("%.0f",couponBean.dtsCoupon.discount));
            }

            binding.tvValidTime.setText("有效期至："+couponBean.endTime);
            binding.tvCouponTypeDesc.setText(couponBean.dtsCoupon.name);
            if(couponBean.dtsCoupon.desc!=null&&!couponBean.dtsCoupon.desc.isEmpty()) {
                binding.tvRuleDesc.setText(couponBean.dtsCoupon.desc);
                // Shown already expanded, because this list has no tap to collapse it.
                binding.llDesc.setVisibility(View.VISIBLE);
            }else{
                // INVISIBLE keeps tvRule's space in the row, while GONE on llDesc removes the
                // description block from the layout.
                binding.tvRule.setVisibility(View.INVISIBLE);
                binding.llDesc.setVisibility(View.GONE);
            }
            // Status 2 selects the icon_coupon_expired_right stamp; every other value falls back
            // to icon_coupon_used.
            if(couponBean.status==2){
                binding.ivUsed.setImageResource(R.mipmap.icon_coupon_expired_right);

            }else{
                binding.ivUsed.setImageResource(R.mipmap.icon_coupon_used);
            }
        }
    }
}
