/*
 * Lets the user redeem a coupon by exchange code in two steps: the typed code is looked up first,
 * and only a found coupon with codeStatus 0 is shown as a card with a redeem button. Pressing that
 * button sends the coupon's code for exchange. On success the activity posts a user-detail update
 * on the event bus and shows a dialog to keep redeeming or open the coupon list. The card is
 * hidden at start, after any failed lookup, and after choosing to continue.
 */
package com.yc.photomall.function.mine.coupon.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.base.router.HDialogRouter;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.framework.lib.router.bean.BooleanDto;
import com.yc.photomall.R;
import com.yc.photomall.databinding.ActivityCopounExchangeBinding;
import com.yc.photomall.function.mine.coupon.bean.DtsCoupon;
import com.yc.photomall.function.mine.coupon.viewmodel.CouponViewModel;
import com.yc.photomall.widget.NormalDialog;

@ImmersionBar(statusBarColor = "#00000000")
public class CouponExchangeActivity extends BaseActivity<ActivityCopounExchangeBinding, CouponViewModel> {
    public static Intent newIntent(Context context) {
        return new Intent(context, CouponExchangeActivity.class);
    }

    @Override
    protected void initView() {
        binding.title.tvTitleName.setText(R.string.str_exchange_coupon);
        binding.title.btnBack.setOnClickListener(v -> finish());
        binding.title.tvOk.setVisibility(View.INVISIBLE);
        binding.btExchange.setOnClickListener(v -> {
            String code = binding.etCoupon.getText().toString();
            // An empty field only shows a toast and sends no lookup.
            if (code == null || code.isEmpty()){
                toast("兑换码不能为空");
            } else{
                viewModel.queryExchagneCoupon(code);
            }
        });

        binding.coupon.flAllOneCoupon.setVisibility(View.GONE);
    }

    @Override
    protected void initObservables() {
        super.initObservables();
        viewModel.getExchagneCouponEvent().observe(this, coupon -> {
            // A null coupon, or an id of 0 or less, counts as not found. A found coupon with any
            // codeStatus other than 0 is treated as no longer valid.
            if (coupon != null && coupon.id > 0){
                if(coupon.codeStatus == 0){
                    binding.coupon.flAllOneCoupon.setVisibility(View.VISIBLE);
                    //兑换
                    binding.coupon.btCancelGive.setVisibility(View.GONE);

                    binding.coupon.btUse.setText("立即兑换");
                    // Each lookup replaces this listener, so the button always redeems the most
                    // recently shown coupon.
                    binding.coupon.btUse.setOnClickListener(view -> {
                        viewModel.exchagneCoupon(coupon.code);
                    });
                    initCouponView(coupon);
                } else {
                    toast("兑换码已失效");
                    binding.coupon.flAllOneCoupon.setVisibility(View.GONE);
                }
            } else {
                toast("未找到对应的优惠券");
                binding.coupon.flAllOneCoupon.setVisibility(View.GONE);
            }
        });

        viewModel.getExchagneSuccessEvent().observe(this, result -> {
            // Broadcasts true under this key for any subscribers before the dialog opens.
            LiveEventBus.get("key_update_userDetail").post(true);
            HDialogRouter.showDialogForCallback(NormalDialog.newInstance(this,
                    "兑换成功","请在有效期内使用优惠券","继续兑换","查看优惠券",true),this, dto -> {
                // A true content opens CouponActivity. False clears the input and hides the card
                // so another code can be entered. A null result does nothing.
                if(dto != null){
                    BooleanDto booleanDto = (BooleanDto)dto.data;
                    if(booleanDto.content){
                        startActivity(CouponActivity.newIntent(this));
                    } else {
                        binding.coupon.flAllOneCoupon.setVisibility(View.GONE);
                        binding.etCoupon.setText("");
                    }
                }
            });
        });
    }

    /**
     * Tracks whether the rule description is expanded; each tap on the rule row flips it.
     */
    private boolean isClick = false;

    /**
     * Fills the coupon card from a DtsCoupon: the usage text, the amount with either the RMB label
     * or the discount label, the name, and a collapsible rule description when desc is not empty.
     */
    private void initCouponView(DtsCoupon couponVo) {
        binding.coupon.tvManjian.setText(couponVo.couponDesc());
        binding.coupon.btCancelGive.setVisibility(View.GONE);

        // Type 4 is COUPON_TYPE_DISCOUNT. The discount is truncated to an int, and a multiple of
        // 10 is divided by 10, so 80.0 shows as 8; any other value shows as the integer itself.
        if (couponVo.type == 4) {//折扣券
            int discount = (int) couponVo.discount;
            if (discount % 10 == 0) {
                discount = discount / 10;
                binding.coupon.tvCouponAmount.setText(String.format("%d", discount));
            } else {
                binding.coupon.tvCouponAmount.setText(String.format("%d", discount));
            }
            binding.coupon.tvRmb.setVisibility(View.GONE);
            binding.coupon.tvZhe.setVisibility(View.VISIBLE);
        } else {
            binding.coupon.tvRmb.setVisibility(View.VISIBLE);
            binding.coupon.tvZhe.setVisibility(View.GONE);
            // Other types show the amount with no decimals, so 20.0 shows as 20.
            binding.coupon.tvCouponAmount.setText(String.format("%.0f", couponVo.discount));
        }

        binding.coupon.tvCouponTypeDesc.setText(couponVo.name);
        binding.coupon.ivVip.setVisibility(View.GONE);
        if(couponVo.desc != null && !couponVo.desc.isEmpty()){
            binding.coupon.tvRuleDesc.setText(couponVo.desc);
            binding.coupon.llDesc.setVisibility(View.GONE);
            binding.coupon.llRule.setOnClickListener(view -> {
                if (!isClick) {
                    binding.coupon.ivArrow.setImageResource(R.mipmap.icon_arrow_light_down);
                    binding.coupon.llDesc.setVisibility(View.VISIBLE);
                    isClick = true;
                }else {
                    isClick = false;
                    binding.coupon.ivArrow.setImageResource(R.mipmap.icon_arrow_light_up);
                    binding.coupon.llDesc.setVisibility(View.GONE);
                }
            });
        } else {
            // Without a description, the rule row keeps its place in the layout but is invisible
            // and so takes no clicks.
            binding.coupon.llRule.setVisibility(View.INVISIBLE);
            binding.coupon.llDesc.setVisibility(View.GONE);
        }

        binding.coupon.tvGive.setVisibility(View.GONE);
    }
}
