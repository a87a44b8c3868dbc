/*
 * Shows a full-height bottom dialog that describes one coupon and lets the user give it away.
 * initView reads the coupon from the arguments that newInstance stored. Tapping the give row asks
 * the view model to send the coupon. When the send event returns, the coupon is serialized into a
 * mini-program share path and shared, and the usable-coupon list is told to reload. Then the
 * dialog closes.
 */
package com.yc.photomall.function.mine.coupon.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yc.framework.lib.base.BaseDialog;
import com.yc.photomall.R;
import com.yc.photomall.databinding.DialogCopounGiveBinding;
import com.yc.photomall.function.mine.coupon.bean.CouponVo;
import com.yc.photomall.function.mine.coupon.viewmodel.CouponViewModel;
import com.yc.photomall.utils.share.WeChatShareUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 优惠券-赠与
 */
public class CouponGiveFragment extends BaseDialog<DialogCopounGiveBinding,CouponViewModel> {
    public CouponVo coupon;
    public static String COUPON="COUPON";



    public static CouponGiveFragment newInstance(CouponVo coupon) {
        CouponGiveFragment fragment = new CouponGiveFragment();
        Bundle args = new Bundle();
        args.putParcelable(COUPON, coupon);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void tryLoadData() {
    }

    @Override
    protected void initView() {
        binding.ivClose.setOnClickListener(view -> {
            dismiss();
        });

        // Every later step reads this field, including the send observer that serializes it, so it
        // must be set before the give row can be tapped.
        coupon=getArguments().getParcelable(COUPON);

        // For type 4 the amount is shown with the 折 label instead of the currency label. The
        // discount is truncated to an int, and a multiple of ten is divided by ten, so 80 shows
        // "8" while 85 shows "85".
        if(coupon.dtsCoupon.type==4){
            int result = (int) coupon.dtsCoupon.discount;

            if(result%10==0){
                binding.tvCouponAmount.setText(String.format("%d",result/10));
            }else{
                binding.tvCouponAmount.setText(String.format("%d",result));
            }

            binding.tvRmb.setVisibility(View.GONE);
            binding.tvZhe.setVisibility(View.VISIBLE);
        }else{
            binding.tvRmb.setVisibility(View.VISIBLE);
            binding.tvZhe.setVisibility(View.GONE);
            // Other types use "%.0f", which rounds half up, so 12.5 shows "13".
            binding.tvCouponAmount.setText(String.format("%.0f",coupon.dtsCoupon.discount));
        }

        binding.tvDesc.setText(coupon.dtsCoupon.couponDesc());
        binding.tvCouponName.setText(coupon.dtsCoupon.name);

        try {
            // The return time is the current time plus 24 hours, formatted to the second. Any
            // failure here is silently ignored and leaves the label as it was.
            SimpleDateFormat sDateFormat    =   new SimpleDateFormat("yyyy-MM-dd HH:mm:ss" );
            Calendar instance= Calendar.getInstance();
            instance.add(Calendar.HOUR,24);
            binding.tvTuihuan.setText("预计退回时间："+ sDateFormat.format(instance.getTime()));
        }catch (Exception e){}

        binding.tvValidTime.setText("有效日期至："+coupon.endTime);

        binding.btCancel.setOnClickListener(view -> {
            dismiss();
        });

        binding.llGive.setOnClickListener(view -> {
            // The id is sent as a string. The result arrives through the send-coupon event
            // observed below.
            viewModel.sendCoupon(coupon.id+"");
        });
    }



    @Override
    protected void initObservables() {
        super.initObservables();

        // A null result is ignored.
        viewModel.getSendCouponEvent().observe(this,couponGiveVo -> {
            if(couponGiveVo==null){
                return;
            }
            Bitmap bitmap= BitmapFactory.decodeResource(getResources(), R.mipmap.icon_share_coupon);
            String userName=viewModel.getApplication().getUserInfo().userInfo.nickName;

            Gson gson=new Gson();

            // The expire time from the response is copied onto the coupon before serialization, so
            // the shared JSON carries it.
            coupon.sendExpireTime=couponGiveVo.expireTime;

            String data=gson.toJson(coupon);
            // The path embeds the coupon JSON, the sender id and the nickname. %d requires
            // sendUserId to be an integral type.
            String path = String.format("pagesB/transferCoupon/transferCoupon?item=%s&sendUserId=%d&sendUserName=%s", data,couponGiveVo.sendUserId,userName);

            String title="优惠券赠送";

            WeChatShareUtil.getInstance(getContext()).shareMiniProgram(path,
                            viewModel.string(R.string.str_give_coupon),
                    bitmap, title,
                    0);
            // Posting to this key makes CouponFragment auto-refresh so the given coupon's new
            // state appears. The dialog is dismissed only after this post.
            LiveEventBus.get(CouponFragment.COUPON_LIST_UPDATE).post(true);
            dismiss();
        });

    }

    @Override
    protected int dialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int dialogHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int dialogAnimations() {
        return R.style.anim_right_to_right;
    }
}
