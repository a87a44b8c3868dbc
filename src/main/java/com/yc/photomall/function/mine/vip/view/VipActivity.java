/*
 * Shows one page that serves both members and non-members: it loads the user's membership rights
 * through the view model, then fills a status header and one section per right. initView wires the
 * two title bars, the open/renew button, the scroll listener and the agreement link, then requests
 * the rights. initObservables reacts to the view model's rights, price, saved-amount, order and
 * finish events. Each rights response stores the status in memberStatus before any section is
 * built, because the section builders read it to decide which action buttons get click handlers.
 * Scrolling fades in a pinned copy of the title bar once the original nears the top of the screen.
 */
package com.yc.photomall.function.mine.vip.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.base.router.HDialogRouter;
import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.photomall.R;
import com.yc.photomall.databinding.ActivityVipOpenBinding;
import com.yc.photomall.function.goods.view.GoodsDetailActivity;
import com.yc.photomall.function.mine.coupon.view.CouponActivity;
import com.yc.photomall.function.mine.vip.bean.UserRight;
import com.yc.photomall.function.mine.vip.viewmodel.VipViewModel;
import com.yc.photomall.function.web.WebActivity;
import com.yc.photomall.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//  这个页面是一个会员中心页面和开通会员页面合体的页面
@ImmersionBar(statusBarColor = "#00000000")
public class VipActivity extends BaseActivity<ActivityVipOpenBinding, VipViewModel> implements NestedScrollView.OnScrollChangeListener {

    /**
     * Extra key under which newIntent stores the caller's class name; initView reads it back as
     * the page source for the pageview event.
     */
    private static String KEY_FROM = "key_from";
    /**
     * Copied from each rights response before the sections are built, and read later by the open
     * button's handler and by the section builders.
     */
    private int memberStatus; //0未开通，1有效，2过期

    /**
     * The context is cast to Activity, so callers must pass an Activity; any other Context throws
     * ClassCastException here.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, VipActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(KEY_FROM, ((Activity) context).getLocalClassName());
        return intent;
    }

    @Override
    protected void initView() {
        // The visible title bar and the hidden pinned copy (titleHide inside llHide) get the same
        // text and back action, so the page looks the same whichever one is on screen.
        binding.title.tvTitleName.setText(R.string.str_member_center);
        binding.title.btnBack.setOnClickListener(v -> finish());
        binding.title.tvOk.setVisibility(View.INVISIBLE);

        // Starts hidden; onScrollChange shows it only after the original title has scrolled near
        // the top.
        binding.llHide.setVisibility(View.GONE);
        binding.titleHide.tvTitleName.setText(R.string.str_member_center);
        binding.titleHide.btnBack.setOnClickListener(v -> finish());
        binding.titleHide.tvOk.setVisibility(View.INVISIBLE);

        // The avatar comes from the user info held by the application object, not from the rights
        // response.
        String url = viewModel.getApplication().getUserInfo().userInfo.avatarUrl;
        ImageUtil.load(binding.ivVipUserImage,url);

        binding.btVipOpenBottom.setOnClickListener(v -> {
            Map<String, String> params = new HashMap<>();
            // Reads the status kept from the loaded rights, which stays 0 until the first rights
            // response arrives.
            // Status 2 (expired) is reported as a renewal, anything else as a first opening.
            String open_type = memberStatus == 2 ? "续费" : "开通";
            params.put("open_type", open_type);
            Utils.umengCommonEvent(this, "member_centor_open_click", params);
            // The order arrives later through getMemberOrderEvent, whose observer opens the
            // payment dialog.
            viewModel.queryMemberOrder();
        });

        // The activity itself is the scroll listener; see onScrollChange.
        binding.scroll.setOnScrollChangeListener(this);


        // Three spans share the range 7 to 24, so characters 7 through 23 of the resource text are
        // underlined, colored and tappable together; the end index is exclusive.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(viewModel.string(R.string.str_vip_open_privacy));
        spannableStringBuilder.setSpan(new UnderlineSpan(), 7, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Tapping the linked text opens the bundled agreement page from the app's assets
                // in WebActivity.
                startActivity(WebActivity.newIntent(VipActivity.this, "会员服务协议", "file:///android_asset/html/user_vip.html"));
            }
        }, 7, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // ARGB literal with alpha FF, so the link color is fully opaque.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(0xFF007AFF), 7, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvPrivacy.setText(spannableStringBuilder);
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan, and the
        // link would not respond.
        binding.tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        tryLoadData();

        Map<String, String> params = new HashMap<>();
        // Holds null when the intent was not built by newIntent, since nothing else puts this
        // extra.
        params.put("page_source", getIntent().getStringExtra(KEY_FROM));
        Utils.umengCommonEvent(this, "member_centor_pageview", params);
    }

    /**
     * Requests rights only; the result reaches the rights observer in initObservables.
     */
    private void tryLoadData() {
        viewModel.getMemberRight();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads the rights whenever an existing instance is handed a new intent, so the header
        // and sections reflect the current status.
        tryLoadData();
    }

    @Override
    protected void initObservables() {
        // Each right is found by a code and a type. A section whose right is missing is hidden,
        // and a found right fills its section.
        viewModel.getRightsEvent().observe(this, userRightVo -> {
            if (userRightVo == null) {
                return;
            }
            // Must come before the init calls below, because initYishuPinRight and initDaiBanRight
            // read the field to decide whether to attach click handlers.
            memberStatus = userRightVo.memberStatus;
            initMemberHeader(userRightVo.memberStatus, userRightVo.expireTime, userRightVo.alreadyCouponPrice);
            // Pushes the status to the application object so other screens can read it.
            viewModel.getApplication().setVip(memberStatus);
            UserRight yishuPinRight = findCorrectRights(userRightVo.rights, "artProduct", "product");
            if (yishuPinRight != null) {
                initYishuPinRight(yishuPinRight);
            } else {
                binding.llArt.setVisibility(View.GONE);
            }
            UserRight guanliRight = findCorrectRights(userRightVo.rights, "productTool", "product");
            if (guanliRight != null) {
                initGuanliRight(guanliRight);
            } else {
                binding.llGuanli.setVisibility(View.GONE);
            }
            UserRight daiBanRight = findCorrectRights(userRightVo.rights, "freeService", "product");
            if (daiBanRight != null) {
                initDaiBanRight(daiBanRight);
            } else {
                binding.llDaiban.setVisibility(View.GONE);
            }
            UserRight liquanRight = findCorrectRights(userRightVo.rights, "memberCoupon", "coupon");
            if (liquanRight != null) {
                initLiquanRight(liquanRight);
            } else {
                binding.llLiquan.setVisibility(View.GONE);
            }
            UserRight discountRight = findCorrectRights(userRightVo.rights, "memberDiscount", "discount");
            if (discountRight != null) {
                initDiscountRight(discountRight);
            } else {
                binding.llDiscount.setVisibility(View.GONE);
            }
            UserRight birdayRight = findCorrectRights(userRightVo.rights, "memberBirthday", "coupon");
            if (birdayRight != null) {
                initBirthdayRight(birdayRight);
            } else {
                binding.llBirthday.setVisibility(View.GONE);
            }
            UserRight manjianRight = findCorrectRights(userRightVo.rights, "memberGift", "coupon");
            if (manjianRight != null) {
                initManJian(manjianRight);
            } else {
                binding.llManjian.setVisibility(View.GONE);
            }
            UserRight shalongRight = findCorrectRights(userRightVo.rights, "memberSalon", "tag");
            if (shalongRight != null) {
                initShaLong(shalongRight);
            } else {
                binding.llShalong.setVisibility(View.GONE);
            }
            UserRight markRight = findCorrectRights(userRightVo.rights, "merberTag", "tag");
            if (markRight != null) {
                initMarkRight(markRight);
            } else {
                binding.llMark.setVisibility(View.GONE);

            }
        });
        // Shows the membership price as money converted to text by string concatenation.
        viewModel.getPriceEvent().observe(this, priceVo -> binding.tvAmountVip.setText(priceVo.money + ""));
        // Two decimals in the default locale, e.g. 12.5 becomes "12.50".
        viewModel.getDiscountNumEvent().observe(this, aDouble -> binding.tvSaveMoney.setText(String.format("%.2f", aDouble)));

        viewModel.getMemberOrderEvent().observe(this, memberOrderVo -> {
            // Opens the payment dialog with the order number and pay amount read from the same
            // LiveData's current value; the callback handles no result.
            HDialogRouter.showDialogForCallback(VipOpenPayFragment.newInstance(viewModel.getMemberOrderEvent().getValue().memberOrderSn, viewModel.getMemberOrderEvent().getValue().payMoney), this, activityResultDto -> {

            });
        });

        // Any value on this event shows a toast and closes the page.
        viewModel.getFinishEvent().observe(this,b -> {
            toast("数据错误");
            finish();
        });
    }

    /**
     * Expects descriptionList to hold at least three entries; get throws IndexOutOfBoundsException
     * on a shorter list.
     */
    private void initYishuPinRight(UserRight rights) {
        binding.tvYishuName.setText(rights.name);
        binding.tvYishuSummary.setText(rights.summary);
        ImageUtil.load(binding.ivYishu, rights.wxPicUrls);
        binding.tvYishuDesc1.setText(rights.descriptionList.get(0));
        binding.tvYishuDesc2.setText(rights.descriptionList.get(1));
        binding.tvYishuDesc3.setText(rights.descriptionList.get(2));
        // The make button gets a handler only for active members; for status 0 and 2
        // initMemberHeader hides it.
        if (memberStatus == 1) {
            binding.btToMake.setOnClickListener(v -> {
                GoodsDetailActivity.startActivity(this, String.valueOf(rights.productId));
            });
        }
    }

    /**
     * Unlike the other product rights, the use button gets its handler regardless of status;
     * initMemberHeader hides the button when the status is not 1.
     */
    private void initGuanliRight(UserRight rights) {
        binding.tvGuanliName.setText(rights.name);
        binding.tvGuanliSummary.setText(rights.summary);
        ImageUtil.load(binding.ivGuanli, rights.wxPicUrls);
        binding.tvGuanliDesc1.setText(rights.descriptionList.get(0));
        binding.tvGuanliDesc2.setText(rights.descriptionList.get(1));
        binding.btUse.setOnClickListener(v -> {
            GoodsDetailActivity.startActivity(this, String.valueOf(rights.productId));
        });
    }

    /**
     * Expects at least two description entries.
     */
    private void initDaiBanRight(UserRight rights) {
        binding.tvDaibanName.setText(rights.name);
        binding.tvDaibanSummary.setText(rights.summary);
        ImageUtil.load(binding.ivDaiban, rights.wxPicUrls);
        binding.tvDaibanDesc1.setText(rights.descriptionList.get(0));
        binding.tvDaibanDesc2.setText(rights.descriptionList.get(1));
        if (memberStatus == 1) {
            binding.btDaiban.setOnClickListener(v -> GoodsDetailActivity.startActivity(this, String.valueOf(rights.productId)));
        }
    }

    /**
     * Fills up to three coupon slots, each only when the list is long enough, so one coupon fills
     * only slot 1. The period text comes from a substring check on the issue unit: couponCount 3
     * with unit "mouth" gives "3个月". A unit matching none of the three leaves that slot's period
     * text unchanged.
     */
    private void initLiquanRight(UserRight rights) {
        binding.tvLiquanName.setText(rights.name);
        binding.tvLiquanSummary.setText(rights.summary);
        if (rights.couponList.size() > 0) {
            if (rights.couponList.get(0).couponIssueUnit.contains("mouth")) {
                binding.tvLiquanCoupon1Time.setText(rights.couponList.get(0).couponCount + "个月");
            } else if (rights.couponList.get(0).couponIssueUnit.contains("day")) {
                binding.tvLiquanCoupon1Time.setText(rights.couponList.get(0).couponCount + "天");
            } else if (rights.couponList.get(0).couponIssueUnit.contains("year")) {
                binding.tvLiquanCoupon1Time.setText(rights.couponList.get(0).couponCount + "年");
            }
            binding.tvCoupon1Value.setText(rights.couponList.get(0).couponValue);
            // A coupon type containing "cash" shows the currency view; any other type shows the
            // discount view.
            if (rights.couponList.get(0).couponType.contains("cash")) {
                binding.tvRmb1.setVisibility(View.VISIBLE);
                binding.tvDiscount1.setVisibility(View.GONE);
            } else {
                binding.tvRmb1.setVisibility(View.GONE);
                binding.tvDiscount1.setVisibility(View.VISIBLE);
            }
            binding.tvCouponDesc1.setText(rights.couponList.get(0).couponDescription);
        }
        if (rights.couponList.size() > 1) {
            if (rights.couponList.get(1).couponIssueUnit.contains("mouth")) {
                binding.tvLiquanCoupon2Time.setText(rights.couponList.get(1).couponCount + "个月");
            } else if (rights.couponList.get(1).couponIssueUnit.contains("day")) {
                binding.tvLiquanCoupon2Time.setText(rights.couponList.get(1).couponCount + "天");
            } else if (rights.couponList.get(1).couponIssueUnit.contains("year")) {
                binding.tvLiquanCoupon2Time.setText(rights.couponList.get(1).couponCount + "年");
            }
            binding.tvCoupon2Value.setText(rights.couponList.get(1).couponValue);
            if (rights.couponList.get(1).couponType.contains("cash")) {
                binding.tvRmb2.setVisibility(View.VISIBLE);
                binding.tvDiscount2.setVisibility(View.GONE);
            } else {
                binding.tvRmb2.setVisibility(View.GONE);
                binding.tvDiscount2.setVisibility(View.VISIBLE);
            }
            binding.tvCouponDesc2.setText(rights.couponList.get(1).couponDescription);
        }
        if (rights.couponList.size() > 2) {
            if (rights.couponList.get(2).couponIssueUnit.contains("mouth")) {
                binding.tvLiquanCoupon3Time.setText(rights.couponList.get(2).couponCount + "个月");
            } else if (rights.couponList.get(2).couponIssueUnit.contains("day")) {
                binding.tvLiquanCoupon3Time.setText(rights.couponList.get(2).couponCount + "天");
            } else if (rights.couponList.get(2).couponIssueUnit.contains("year")) {
                binding.tvLiquanCoupon3Time.setText(rights.couponList.get(2).couponCount + "年");
            }
            binding.tvCoupon3Value.setText(rights.couponList.get(2).couponValue);
            if (rights.couponList.get(2).couponType.contains("cash")) {
                binding.tvRmb3.setVisibility(View.VISIBLE);
                binding.tvDiscount3.setVisibility(View.GONE);
            } else {
                binding.tvRmb3.setVisibility(View.GONE);
                binding.tvDiscount3.setVisibility(View.VISIBLE);
            }
            binding.tvCouponDesc3.setText(rights.couponList.get(2).couponDescription);
        }
        // Reads the status from the rights LiveData, which always holds a value here because this
        // method runs only from that observer. The count text and the link to the coupon list
        // appear only for active members who have coupons left.
        if (rights.canUseCouponNum > 0 && viewModel.getRightsEvent().getValue().memberStatus == 1) {
            binding.tvAvailableLiquan.setVisibility(View.VISIBLE);
            binding.tvAvailableLiquan.setText(String.format(viewModel.string(R.string.str_li_quan_amount), rights.canUseCouponNum));
            binding.tvAvailableLiquan.setOnClickListener(v -> {
                startActivity(CouponActivity.newIntent(this));
            });
        } else {
            binding.tvAvailableLiquan.setVisibility(View.GONE);
        }
    }

    /**
     * Expects discountList to hold at least two entries.
     */
    private void initDiscountRight(UserRight rights) {
        binding.tvDiscountName.setText(rights.name);
        binding.tvDiscountDesc1.setText(rights.discountList.get(0).discountDescription);
        binding.tvDiscountNum1.setText(rights.discountList.get(0).discountValue);
        binding.tvDiscountDesc2.setText(rights.discountList.get(1).discountDescription);
        binding.tvDiscountNum2.setText(rights.discountList.get(1).discountValue);
    }

    /**
     * The check here is on "discount", so a type containing it shows the discount view and every
     * other type shows the currency view. This is the reverse of the cash check in
     * initLiquanRight. Expects at least one coupon and one description.
     */
    private void initBirthdayRight(UserRight rights) {
        binding.tvBirthdayCouponName.setText(rights.name);
        binding.tvBirthdaySummary.setText(rights.summary);
        binding.tvBirthdayDesc1.setText(rights.descriptionList.get(0));
        if (rights.couponList.get(0).couponType.contains("discount")) {
            binding.tvBirthdayCouponDiscount.setVisibility(View.VISIBLE);
            binding.tvBirdayCouponRmb.setVisibility(View.GONE);
        } else {
            binding.tvBirthdayCouponDiscount.setVisibility(View.GONE);
            binding.tvBirdayCouponRmb.setVisibility(View.VISIBLE);
        }
        binding.tvBirthdayCouponValue.setText(rights.couponList.get(0).couponValue);
        binding.tvBirthdayCouponDesc.setText(rights.couponList.get(0).couponDescription);
    }

    /**
     * Expects at least two description entries.
     */
    private void initManJian(UserRight rights) {
        ImageUtil.load(binding.ivManjian, rights.wxPicUrls);
        binding.tvMangjianDesc1.setText(rights.descriptionList.get(0));
        binding.tvMangjianDesc2.setText(rights.descriptionList.get(1));
    }

    /**
     * Loads picUrls, while the other sections load wxPicUrls.
     */
    private void initShaLong(UserRight rights) {
        ImageUtil.load(binding.ivShalong, rights.picUrls);
        // Splits the first description at its first newline, and the second half keeps the
        // newline. For "abc\ndef", end is 3, so desc1 is "abc" and desc2 is "\ndef". A description
        // without a newline gives -1 and substring throws.
        int end = rights.descriptionList.get(0).indexOf("\n");
        binding.tvShalongDesc1.setText(rights.descriptionList.get(0).substring(0, end));
        binding.tvShalongDesc2.setText(rights.descriptionList.get(0).substring(end));
    }

    private void initMarkRight(UserRight rights) {
        ImageUtil.load(binding.ivMark, rights.wxPicUrls);
    }

    /**
     * Handles statuses 0, 1 and 2; any other value leaves the header as it was.
     */
    private void initMemberHeader(int memberStatus, String expireTime, double alreadyCouponPrice) {
        if (memberStatus == 0) {
            binding.llHaveVipDown.setVisibility(View.GONE);
            binding.llHaveVipUp.setVisibility(View.GONE);
            binding.btOpenVip.setVisibility(View.GONE);
            binding.btToMake.setVisibility(View.GONE);
            binding.btUse.setVisibility(View.GONE);
            binding.btDaiban.setVisibility(View.GONE);
        } else if (memberStatus == 1) {
            binding.llHaveVipDown.setVisibility(View.VISIBLE);
            binding.llHaveVipUp.setVisibility(View.VISIBLE);
            binding.llUserNotOpen.setVisibility(View.GONE);
            binding.btOpenVip.setOnClickListener(v -> {
                viewModel.queryMemberOrder();
            });
            // Active members see the saved amount with two decimals; the expired branch below
            // rounds to a whole number, e.g. 12.4 shows as "12".
            binding.tvSaveMoney.setText(String.format("%.2f", alreadyCouponPrice));
            binding.llBtn.setVisibility(View.GONE);
            binding.tvExpired.setVisibility(View.GONE);
            binding.tvExpiredTime.setText(expireTime + "到期");
            binding.btToMake.setVisibility(View.VISIBLE);
            binding.btUse.setVisibility(View.VISIBLE);
            binding.btDaiban.setVisibility(View.VISIBLE);
            binding.tvOpenRecord.setOnClickListener(v -> {
                startActivity(VipOpenRecordActivity.newIntent(this));
            });
        } else if (memberStatus == 2) {
            binding.llHaveVipDown.setVisibility(View.VISIBLE);
            binding.llHaveVipUp.setVisibility(View.VISIBLE);
            binding.llUserNotOpen.setVisibility(View.GONE);
            binding.tvExpired.setVisibility(View.VISIBLE);
            binding.tvSaveMoney.setText(String.format("%.0f", alreadyCouponPrice));
            binding.ivVipTag.setVisibility(View.GONE);
            binding.tvExpiredTime.setText(expireTime + "到期");
            //已经到期的时候，隐藏制作、使用、代办按钮
            binding.btToMake.setVisibility(View.GONE);
            binding.btUse.setVisibility(View.GONE);
            binding.btDaiban.setVisibility(View.GONE);
            // The expired state swaps the header background and hides the member tag, so the
            // header looks different from the active state.
            binding.llVipBg.setBackgroundResource(R.mipmap.icon_vip_expired_bg);
            binding.tvOpenRecord.setOnClickListener(v -> {
                startActivity(VipOpenRecordActivity.newIntent(this));
            });
        }
    }


    /**
     * Linear scan that returns the first right whose type contains the type argument and whose
     * code contains the code argument, both by substring. For [{type "product", code
     * "productTool"}, {type "product", code "artProduct"}], the call with ("artProduct",
     * "product") skips index 0 and returns index 1. An empty list returns null.
     */
    public UserRight findCorrectRights(List<UserRight> rightArrayList, String code, String type) {
        for (int i = 0; i < rightArrayList.size(); i++) {
            if (rightArrayList.get(i).type.contains(type) && rightArrayList.get(i).code.contains(code)) {
                return rightArrayList.get(i);
            }
        }
        return null;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int[] location = new int[2];
        // Measures the original title's position on screen, not the scroll offset, so the check
        // works however far the content above it extends.
        binding.title.tvTitleName.getLocationOnScreen(location);
        int y = location[1];

        // location[1] is the title's vertical screen position.
        // Once it scrolls to within NumberUtil.toPx(44.0f), the pinned copy of the title bar is
        // shown.
        if (y <= NumberUtil.toPx(44.0f)) {
            //100毫秒的淡入动画
            if (binding.llHide.getVisibility() == View.GONE) {
                // Only a GONE to VISIBLE change starts the fade, so repeated scroll events while
                // it is shown do not restart it. Alpha is reset to 0 first so the fade starts from
                // transparent.
                binding.llHide.setAlpha(0.0f);
                binding.llHide.setVisibility(View.VISIBLE);
                binding.llHide.animate()
                        .alpha(1.0f)
                        .setDuration(100)
                        .setListener(null);
            }
        } else {
            // Hiding has no animation; the pinned bar disappears as soon as the title moves back
            // below the threshold.
            binding.llHide.setVisibility(View.GONE);
        }
    }

}
