/*
 * Shows the user's coupons in a RecyclerView, one ItemCouponBinding row per CouponVo, and sends
 * row taps back to the owning CouponFragment. The fragment supplies the list, and later pages
 * arrive through updateData, which either swaps or appends and then redraws everything. Each bind
 * resets the give, cancel and use controls from sendType, so a reused row never keeps another
 * coupon's buttons. The rule row toggles its description with a flag held per view holder, and
 * amounts for type 4 coupons are formatted differently from the rest.
 */
package com.yc.photomall.function.mine.coupon.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.framework.lib.base.router.HDialogRouter;
import com.yc.photomall.R;
import com.yc.photomall.databinding.ItemCouponBinding;
import com.yc.photomall.function.goods.view.GoodsDetailActivity;
import com.yc.photomall.function.main.search.view.SearchActivity;
import com.yc.photomall.function.mine.coupon.bean.CouponVo;
import com.yc.photomall.function.mine.coupon.view.CouponFragment;
import com.yc.photomall.function.mine.coupon.view.CouponGiveFragment;

import java.util.List;

/**
 * My coupon adapter
 * 我的-优惠券
 */
public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.CouponViewHolder> {
    /**
     * Held by reference, so appending in updateData grows the same list object the caller passed
     * in.
     */
    private List<CouponVo>couponBeans;
    /**
     * Receives undo-give calls, is passed as both callback arguments for the give dialog, and
     * supplies the Context for starting activities.
     */
    CouponFragment couponFragment;

    public CouponAdapter(List<CouponVo> couponBeans, CouponFragment couponFragment) {
        this.couponBeans = couponBeans;
        this.couponFragment = couponFragment;
    }
    /**
     * isNewList true replaces the list, as for a first page or a refresh; false appends the new
     * page to the current one. Both paths call notifyDataSetChanged, so every visible row rebinds,
     * not only the added range.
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
        ItemCouponBinding binding = ItemCouponBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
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
        //是否点击优惠券规则
        private boolean isClick = false;
        private ItemCouponBinding binding;

        public CouponViewHolder(@NonNull ItemCouponBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }

        public void bindData(CouponVo couponBean){
            if(couponBean.dtsCoupon.sendType==1){//赠送中
                binding.tvGive.setText("赠送中...");
                // Clears any give listener left by an earlier binding of this reused holder, so
                // the in-progress label cannot be tapped.
                binding.tvGive.setOnClickListener(null);
                binding.tvGive.setVisibility(View.VISIBLE);
                // The coupon id is passed as a String, e.g. id 42 becomes "42".
                binding.btCancelGive.setOnClickListener(v -> couponFragment.undoGive(couponBean.id+""));
                binding.btCancelGive.setVisibility(View.VISIBLE);
                binding.btUse.setVisibility(View.GONE);
            }else{//未赠送
                binding.btUse.setVisibility(View.VISIBLE);
                if(couponBean.dtsCoupon.getCondition == 1){//VIP专享券不需要赠送
                    binding.tvGive.setVisibility(View.GONE);
                }else {
                    // The same CouponFragment fills both of the router's last two arguments, and
                    // the dialog is built from this row's coupon.
                    binding.tvGive.setOnClickListener(v -> HDialogRouter.showDialogForCallback(CouponGiveFragment.newInstance(couponBean), couponFragment, couponFragment));
                    binding.tvGive.setText(Html.fromHtml("<u>赠送好友</u>"));
                    binding.tvGive.setVisibility(View.VISIBLE);
                }
                binding.btUse.setOnClickListener(v -> {
                    // e.g. goodsValue [12] opens the detail page for "12"; null, an empty list or
                    // [12, 15] all open search instead.
                    if(couponBean.dtsCoupon.goodsValue == null || couponBean.dtsCoupon.goodsValue.size() != 1) {//指定一个商品时跳转到商详页面
                        SearchActivity.startActivity(couponFragment.getContext());
                    }else {
                        GoodsDetailActivity.startActivity(couponFragment.getContext(), couponBean.dtsCoupon.goodsValue.get(0) + "");
                    }
                });
                binding.btCancelGive.setVisibility(View.GONE);
            }
            // Checked for every coupon, including ones being given, so the VIP mark does not
            // depend on sendType.
            if(couponBean.dtsCoupon.getCondition==1){
                binding.ivVip.setVisibility(View.VISIBLE);
            }else {
                binding.ivVip.setVisibility(View.GONE);
            }
            binding.tvManjian.setText(couponBean.dtsCoupon.couponDesc());
            if(couponBean.dtsCoupon.type==4){
                // The cast drops any fraction, and a multiple of ten is shown divided by ten, e.g.
                // 80.0 shows "8", 85.0 shows "85" and 7.9 shows "7".
                int disCount= (int) couponBean.dtsCoupon.discount;
                if(disCount%10==0)
                    binding.tvCouponAmount.setText(String.format("%d",disCount/10));
                else
                    binding.tvCouponAmount.setText(String.format("%d",disCount));
                binding.tvRmb.setVisibility(View.GONE);
                binding.tvZhe.setVisibility(View.VISIBLE);
            }else{
                binding.tvRmb.setVisibility(View.VISIBLE);
                binding.tvZhe.setVisibility(View.GONE);
                // %.0f rounds half up to a whole number, e.g. 9.5 shows "10" and 20.0 shows "20".
                binding.tvCouponAmount.setText(String.format("%.0f",couponBean.dtsCoupon.discount));
            }

            binding.tvValidTime.setText("有效期至："+couponBean.endTime);
            binding.tvCouponTypeDesc.setText(couponBean.dtsCoupon.name);
            // A null description and an empty one both hide the rule row and its description.
            if(couponBean.dtsCoupon.desc!=null&&!couponBean.dtsCoupon.desc.isEmpty()) {
                binding.tvRuleDesc.setText(couponBean.dtsCoupon.desc);
                binding.llRule.setVisibility(View.VISIBLE);
                // Each bind starts collapsed, but only the click handler changes the arrow image.
                binding.llDesc.setVisibility(View.GONE);
                binding.llRule.setOnClickListener(v -> {
                    if(!isClick){
                        binding.llDesc.setVisibility(View.VISIBLE);
                        binding.ivArrow.setImageResource(R.mipmap.icon_arrow_light_up);
                        isClick=true;
                    }else{
                        isClick=false;
                        binding.ivArrow.setImageResource(R.mipmap.icon_arrow_light_down);
                        binding.llDesc.setVisibility(View.GONE);
                    }
                });
            }else{
                binding.llRule.setVisibility(View.GONE);
                binding.llDesc.setVisibility(View.GONE);
            }
        }
    }
}
