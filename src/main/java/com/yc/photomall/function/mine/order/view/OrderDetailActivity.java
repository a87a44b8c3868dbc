/*
 * Shows one order's details and offers the actions allowed by its status. The order id arrives as
 * an intent extra, and initView asks the OrderViewModel for the details. Each result reaches
 * initOrderView, which fills the address, goods list and fee rows, then routes on orderStatus to
 * one handler that relabels and rewires the three bottom buttons and the pop-up "more" row.
 * Actions either open other screens or call view-model operations whose completion events,
 * observed in initObservables, post UPDATE_ORDER_DETAIL. This activity listens to that key too and
 * reloads, so a change from one of those operations ends in a fresh initOrderView pass. The
 * CountDownTimer for unpaid orders belongs to this activity, is replaced on each pass and is
 * cancelled in onDestroy.
 */
package com.yc.photomall.function.mine.order.view;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.base.router.HDialogRouter;
import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.framework.lib.router.bean.BooleanDto;
import com.yc.photomall.R;
import com.yc.photomall.databinding.ActivityOrderDetailBinding;
import com.yc.photomall.function.goods.view.GoodsDetailActivity;
import com.yc.photomall.function.mine.order.adapter.GoodsAdapter;
import com.yc.photomall.function.mine.order.bean.JiayinBean;
import com.yc.photomall.function.mine.order.bean.OrderGoodsInfo;
import com.yc.photomall.function.mine.order.bean.OrderInfoBean;
import com.yc.photomall.function.mine.order.viewmodel.OrderViewModel;
import com.yc.photomall.function.photoedit.view.APhotoEditActivity;
import com.yc.photomall.utils.Utils;
import com.yc.photomall.widget.NormalDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Transparent status bar: the ARGB value has alpha 00.
 */
@ImmersionBar(statusBarColor = "#00000000")
public class OrderDetailActivity extends BaseActivity<ActivityOrderDetailBinding, OrderViewModel> implements GoodsAdapter.OnItemClickListener {

    /**
     * Extra key that initView reads back; newIntent is the only method in this class that writes
     * it.
     */
    public static String ORDER_ID = "order_id";
    /**
     * Event bus key used both to post and to observe, so a post from this class also reaches this
     * activity's own reload observer in initObservables, as well as any other screen listening on
     * it.
     */
    public static String UPDATE_ORDER_DETAIL = "order_detail";
    /**
     * Id taken from the intent. It drives reloads, the cashier screen and the withdraw call in
     * initRefund; most other actions use the id inside the loaded OrderInfoBean instead.
     */
    int orderId;
    /**
     * Set from getWorkIdEvent and kept in a field because the later bind-success observer reads it
     * to open the editor.
     */
    int worksId;
    /**
     * Held so that initOrderView can cancel the previous timer before starting a new one, and
     * onDestroy can stop it.
     */
    CountDownTimer countDownTimer;
    /**
     * True while the goods list is at its expanded height; flipped only by the ivExpand click
     * listener.
     */
    public boolean isClickExpand = false;//是否点击展开
    /**
     * True while llMore is shown; flipped by the tvMore listeners and cleared by any touch on
     * slAll.
     */
    public boolean isClickMoreText = false;//是否点击更多


    /**
     * Puts the id under ORDER_ID; a caller that skips this gets id 0 from initView's default.
     */
    public static Intent newIntent(Context context, int orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra(ORDER_ID, orderId);
        return intent;
    }

    @Override
    protected void onDestroy() {
        // Cancelling before teardown stops a pending onTick or onFinish from writing to binding or
        // posting a reload after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void initView() {
        binding.title.tvTitleName.setText("订单详情");
        binding.title.btnBack.setOnClickListener(view -> finish());
        binding.title.tvOk.setVisibility(View.GONE);
        // A missing extra yields 0, and that 0 is still sent to getOrderDetail.
        orderId = getIntent().getIntExtra(ORDER_ID, 0);
        // Starts the load; the bean arrives later through getOrderDetailEvent, observed in
        // initObservables.
        viewModel.getOrderDetail(orderId);

        // Any touch on the scroll container closes the more menu; returning false leaves the event
        // unconsumed, so scrolling and child clicks still work.
        binding.slAll.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                isClickMoreText = false;
                binding.llMore.setVisibility(View.INVISIBLE);
                return false;
            }
        });
    }

    @Override
    protected void initObservables() {
        super.initObservables();
        // Each emission rebuilds the whole page, including the adapter and the countdown, so every
        // reload re-runs all view setup.
        viewModel.getOrderDetailEvent().observe(this, orderInfoBean -> initOrderView(orderInfoBean));

        // After a cancel, both keys are posted so other screens refresh, the order list opens with
        // argument 0, and finish removes this screen from the back stack.
        viewModel.getCancelEvent().observe(this, aBoolean -> {
            LiveEventBus.get("key_update_userDetail").post(true);
            LiveEventBus.get(UPDATE_ORDER_DETAIL).post(true);
            startActivity(OrderActivity.newIntent(this, 0));
            finish();
        });

        // Reloads whenever UPDATE_ORDER_DETAIL is posted, including by this activity's own
        // observers and the countdown's onFinish.
        LiveEventBus.get(UPDATE_ORDER_DETAIL, Boolean.class).observe(this, aBoolean -> {
            viewModel.getOrderDetail(orderId);
        });

        // No direct reload here: the post of UPDATE_ORDER_DETAIL comes back through the observer
        // above, which calls getOrderDetail.
        viewModel.getConfirmReceiveEvent().observe(this, aBoolean -> {
            LiveEventBus.get("key_update_userDetail").post(true);
            LiveEventBus.get(UPDATE_ORDER_DETAIL).post(true);
        });

        viewModel.getSplitMakeEvent().observe(this, resp -> {
            LiveEventBus.get("key_update_userDetail").post(true);
            LiveEventBus.get(UPDATE_ORDER_DETAIL).post(true);
        });
        // Second step of the make flow begun in initPaid: fetchWorkId yields an id, which is
        // stored before binding because the bind-success observer reads the field.
        viewModel.getWorkIdEvent().observe(this, integer -> {
            worksId = integer;
            viewModel.bindWorksWithOrderId(orderId, worksId);
        });
        // Third step: reload, notify other listeners, and open the editor for the newly bound
        // works with flag false, whereas toWorkInfo passes true.
        viewModel.getBindSuccessEvent().observe(this, aBoolean -> {
            viewModel.getOrderDetail(orderId);
            LiveEventBus.get(UPDATE_ORDER_DETAIL).post(true);
            startActivity(APhotoEditActivity.newIntent(this, worksId, false));
        });
        // Refund withdrawal done: reload here, and the post also triggers the bus observer.
        viewModel.getCancelRefundEvent().observe(this, aBoolean -> {
            viewModel.getOrderDetail(orderId);
            LiveEventBus.get(UPDATE_ORDER_DETAIL).post(true);
        });

    }

    /**
     * Runs on every detail load. Shared sections are filled first, then refund rows and the
     * countdown are reset, then one status branch runs. Handlers set only the views they name, so
     * any other view keeps its visibility from an earlier pass.
     */
    private void initOrderView(OrderInfoBean orderInfoBean) {
        binding.tvUserName.setText(orderInfoBean.consignee);
        binding.tvUserPhone.setText(orderInfoBean.mobile);
        binding.tvAddress.setText(orderInfoBean.address);

        // A new adapter is built each pass over the bean's list, with this activity as click
        // listener; onItemClicked indexes the same list through the view model's latest value.
        GoodsAdapter goodsAdapter = new GoodsAdapter(orderInfoBean.goodsList, this);
        binding.rvContent.setAdapter(goodsAdapter);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));

        // Height is set by hand at 124 units per row, converted with NumberUtil.toPx. With more
        // than three goods the list starts at 372 (three rows) and ivExpand toggles it to 496
        // (four rows). Otherwise it fits exactly: two goods give 248, and zero goods give 0.
        ViewGroup.LayoutParams layoutParams = binding.rvContent.getLayoutParams();
        if (orderInfoBean.goodsList.size() > 3) {
            layoutParams.height = (int) NumberUtil.toPx(372);
            binding.ivExpand.setVisibility(View.VISIBLE);
            // Each click switches between 496 and 372 and flips isClickExpand to match.
            binding.ivExpand.setOnClickListener(v -> {
                if (!isClickExpand) {//展开
                    ViewGroup.LayoutParams layoutParams1 = binding.rvContent.getLayoutParams();
                    layoutParams1.height = (int) NumberUtil.toPx(496);
                    binding.rvContent.setLayoutParams(layoutParams1);
                    isClickExpand = true;
                } else {//取消展开
                    ViewGroup.LayoutParams layoutParams1 = binding.rvContent.getLayoutParams();
                    layoutParams1.height = (int) NumberUtil.toPx(372);
                    binding.rvContent.setLayoutParams(layoutParams1);
                    isClickExpand = false;
                }
            });
        } else {
            layoutParams.height = (int) NumberUtil.toPx(orderInfoBean.goodsList.size() * 124);
            binding.ivExpand.setVisibility(View.GONE);
        }
        // Applies the height chosen in either branch; the expand listener later sets its own
        // params on click.
        binding.rvContent.setLayoutParams(layoutParams);

        binding.fee.tvOrderSn.setText(orderInfoBean.orderSn);
        // Copies the order number shown above through Utils.
        binding.fee.tvCopy.setOnClickListener(v -> {
            Utils.copyToClipboard(this,orderInfoBean.orderSn);
        });
        binding.fee.tvAddTime.setText(orderInfoBean.addTime);
        // Amounts are shown with two decimals, e.g. goodsPrice 12.5 gives "￥12.50"; the three
        // discount rows below carry a leading minus sign.
        binding.fee.tvTotalGoodsPrice.setText("￥" + String.format("%.2f", orderInfoBean.goodsPrice));
        binding.fee.tvShipPrice.setText("￥" + String.format("%.2f", orderInfoBean.freightPrice));
        binding.fee.tvCouponJianmian.setText("-￥" + String.format("%.2f", orderInfoBean.couponPrice));
        binding.fee.tvPointsDiscount.setText("-￥" + String.format("%.2f", orderInfoBean.integralPrice));
        binding.fee.tvVipDiscount.setText("-￥" + String.format("%.2f", orderInfoBean.memberPayMoney));
        // The VIP discount row is hidden on every pass, even though its amount text is set just
        // above.
        binding.fee.llVipDiscount.setVisibility(View.GONE);
        // Non-VIP users see tvCouponVip with all its compound drawables removed.
        if (!viewModel.getApplication().isVip()) binding.fee.tvCouponVip.setCompoundDrawables(null, null, null, null);

        // The amount due is actualPrice; status 203 and initRefund hide this row.
        binding.tvNeedPay.setSalePrice(String.format("%.2f", orderInfoBean.actualPrice));

        //订单是否是退款状态
        if (orderInfoBean.orderStatus != 203) {
            binding.fee.llDetailRefund1.setVisibility(View.GONE);
            binding.fee.llDetailRefund2.setVisibility(View.GONE);
            binding.llDetailRefund3.setVisibility(View.GONE);
        } else {
            binding.llNeedPay.setVisibility(View.GONE);
            binding.fee.llDetailRefund1.setVisibility(View.VISIBLE);
            binding.fee.llDetailRefund2.setVisibility(View.VISIBLE);
            binding.llDetailRefund3.setVisibility(View.VISIBLE);
        }
        // Headline and sub-line text come from the bean's descTop and descBottom.
        binding.tvStatus.setText(orderInfoBean.descTop());
        binding.tvDesc.setText(orderInfoBean.descBottom());

        // Without this, a reload would leave the old timer running, so two timers would write
        // tvLeftTime and each would post a reload at its end. Hiding the label here means only
        // status 101 shows it again.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
            binding.tvLeftTime.setVisibility(View.INVISIBLE);
        }
        // Dispatch on orderStatus; any status not listed falls through to initOther.
        if (orderInfoBean.orderStatus == 401 || orderInfoBean.orderStatus == 402 || orderInfoBean.orderStatus == 403) {
            initReceived(orderInfoBean);
        } else if (orderInfoBean.orderStatus == 101) {
            // Cleared so that the previous countdown text does not show before the first tick.
            binding.tvLeftTime.setVisibility(View.VISIBLE);
            binding.tvLeftTime.setText("");
            // 下单后 30 分钟内需完成支付
            long leftmill = 1000 * 60 * 30;
            try {
                // addTime is parsed as yyyy-MM-dd HH:mm:ss in the device's default time zone, and
                // remaining time = addTime + 30 min − now. An order placed 10 minutes ago gives
                // 1,200,000 ms.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = format.parse(orderInfoBean.addTime);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                Calendar calendar2 = Calendar.getInstance();
                Date time = calendar2.getTime();
                long timeInMillis = time.getTime();
                leftmill = calendar.getTime().getTime() + 1000 * 60 * 30 - timeInMillis;
            } catch (Exception e) {

            }

            // Deadline passed: no timer and a hidden label, but initUnpaid still sets the pay and
            // cancel buttons.
            if (leftmill < 0) {
                binding.tvLeftTime.setVisibility(View.INVISIBLE);
            } else {
                // Ticks every 1000 ms from leftmill down to zero.
                countDownTimer = new CountDownTimer(leftmill, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Splits the remaining time into mm:ss: 125000 ms gives minute 2 and
                        // seconds (125000 − 120000) / 1000 = 5, shown as "02:05".
                        int minute = (int) (millisUntilFinished / 1000 / 60);
                        int seconds = (int) (millisUntilFinished - 60 * 1000 * minute) / 1000;
                        String s = String.format("%02d:%02d", minute, seconds);
                        binding.tvLeftTime.setText("剩余支付时间：" + s);
                    }

                    @Override
                    public void onFinish() {
                        // On expiry the label hides and UPDATE_ORDER_DETAIL is posted, so the
                        // reload observer fetches the order and the server's status picks the new
                        // layout.
                        binding.tvLeftTime.setVisibility(View.INVISIBLE);
                        LiveEventBus.get(UPDATE_ORDER_DETAIL).post(true);
                    }
                };
                countDownTimer.start();
            }
            // Buttons are set whether or not a countdown started.
            initUnpaid(orderInfoBean);
        } else if (orderInfoBean.orderStatus == 201 || orderInfoBean.orderStatus == 502) {
            //待制作、用户取消分开处理、代发货
            initPaid(orderInfoBean);
        } else if (orderInfoBean.orderStatus == 501) {
            initWaitShip(orderInfoBean);
        } else if (orderInfoBean.orderStatus == 301) {
            initWaitReceive(orderInfoBean);
        } else if (orderInfoBean.orderStatus == 202) {
            initRefund(orderInfoBean);
        } else if (orderInfoBean.orderStatus == 102 || orderInfoBean.orderStatus == 103) {
            //include: CANCEL, AUTO_CANCEL
            initCancel(orderInfoBean);
        } else if (orderInfoBean.orderStatus == 203) {
            //refunded 已退款
            initRefunded(orderInfoBean);
        } else {
            initOther(orderInfoBean);
        }
    }

    //待发货
    private void initWaitShip(OrderInfoBean orderInfoBean) {
        // Handles status 501. Buttons 1 and 2 get view-works and modify-reprint. For customize
        // "2", button 3 becomes direct reprint and after-sale moves to the more row through
        // tvShip. Other orders keep only after-sale on button 3, with buttons 1 and 2 and the more
        // controls hidden.
        binding.btBottom1.setText("查看作品");
        binding.btBottom1.setBackgroundResource(R.drawable.shape_020202_radius_18);
        binding.btBottom1.setOnClickListener(v -> {
            // Opens the editor with flag true, the same call toWorkInfo makes.
            startActivity(APhotoEditActivity.newIntent(this, orderInfoBean.worksId, true));
        });
        binding.btBottom2.setText("修改加印");
        binding.btBottom2.setBackgroundResource(R.drawable.shape_020202_radius_18);
        binding.btBottom2.setOnClickListener(v -> {
            toModifyJiaYin(orderInfoBean);
        });
        // Only customize "2" gets the three-button layout plus the more row.
        if (orderInfoBean.customize.equals("2")) {//修图订单
            binding.btBottom3.setText("直接加印");
            binding.btBottom3.setBackgroundResource(R.drawable.shape_020202_radius_18);
            binding.btBottom3.setOnClickListener(v -> {
                toImmediateJiaYin(orderInfoBean);
            });
            binding.tvMore.setVisibility(View.VISIBLE);
            binding.tvLookup.setVisibility(View.GONE);
            binding.tvShip.setVisibility(View.VISIBLE);
            binding.tvShip.setText("申请售后");
            binding.tvShip.setOnClickListener(v -> {
                toAfterSale(orderInfoBean);
            });
            // Each reload installs a fresh toggle, but isClickMoreText is shared with the touch
            // listener from initView and the other handlers.
            binding.tvMore.setOnClickListener(v -> {
                if (!isClickMoreText) {//更多
                    binding.llMore.setVisibility(View.VISIBLE);
                    isClickMoreText = true;
                } else {
                    binding.llMore.setVisibility(View.GONE);
                    isClickMoreText = false;
                }
            });
        } else {
            binding.btBottom3.setText("申请售后");
            binding.btBottom3.setBackgroundResource(R.drawable.shape_d2d3d7_radius_18);
            binding.btBottom3.setOnClickListener(v -> {
                toAfterSale(orderInfoBean);
            });
            // INVISIBLE rather than GONE keeps these views' layout space, so button 3 keeps its
            // slot.
            binding.btBottom2.setVisibility(View.INVISIBLE);
            binding.btBottom1.setVisibility(View.INVISIBLE);
            binding.llMore.setVisibility(View.INVISIBLE);
            binding.tvMore.setVisibility(View.INVISIBLE);
        }
    }

    //待收货
    private void initWaitReceive(OrderInfoBean orderInfoBean) {
        // Handles status 301. Button 1 signs for receipt and button 2 modifies the reprint. For
        // customize "2", button 3 becomes direct reprint and view-works and logistics move to the
        // more row. Other orders show logistics on button 2 and signing on button 3.
        binding.btBottom1.setText("确认签收");
        binding.btBottom1.setBackgroundResource(R.drawable.shape_020202_radius_18);
        binding.btBottom1.setOnClickListener(v -> {
            toSignQianShou(orderInfoBean);
        });
        binding.btBottom2.setText("修改加印");
        binding.btBottom2.setBackgroundResource(R.drawable.shape_020202_radius_18);
        binding.btBottom2.setOnClickListener(v -> {
            toModifyJiaYin(orderInfoBean);
        });
        if (orderInfoBean.customize.equals("2")) {//修图订单
            binding.btBottom3.setText("直接加印");
            binding.btBottom3.setBackgroundResource(R.drawable.shape_020202_radius_18);
            binding.btBottom3.setOnClickListener(v -> {
                toImmediateJiaYin(orderInfoBean);
            });

            binding.tvMore.setVisibility(View.VISIBLE);
            binding.tvShip.setVisibility(View.VISIBLE);
            binding.tvLookup.setVisibility(View.VISIBLE);
            // tvLookup and tvShip are reused with new labels; the listeners below replace whatever
            // an earlier pass attached.
            binding.tvLookup.setText("查看作品");
            binding.tvShip.setText("查看物流");
            binding.tvLookup.setOnClickListener(v -> {
                toWorkInfo(orderInfoBean);
            });
            binding.tvShip.setOnClickListener(v -> {
                toShipInfo(orderInfoBean);
            });
            binding.tvMore.setOnClickListener(v -> {
                if (!isClickMoreText) {//更多
                    binding.llMore.setVisibility(View.VISIBLE);
                    isClickMoreText = true;
                } else {
                    binding.llMore.setVisibility(View.GONE);
                    isClickMoreText = false;
                }
            });
        } else {
            // Non-"2" orders move signing to button 3 and put logistics on button 2, so button 1
            // is hidden.
            binding.btBottom3.setText("确认签收");
            binding.btBottom3.setBackgroundResource(R.drawable.shape_020202_radius_18);
            binding.btBottom3.setOnClickListener(v -> {
                toSignQianShou(orderInfoBean);
            });
            binding.btBottom2.setText("查看物流");
            binding.btBottom2.setBackgroundResource(R.drawable.shape_020202_radius_18);
            binding.btBottom2.setOnClickListener(v -> {
                toShipInfo(orderInfoBean);
            });
            binding.llMore.setVisibility(View.INVISIBLE);
            binding.btBottom1.setVisibility(View.INVISIBLE);
            binding.tvMore.setVisibility(View.INVISIBLE);
        }

    }

    //已付款
    private void initPaid(OrderInfoBean orderInfoBean) {
        // Handles statuses 201 and 502. Defaults are after-sale on button 1 and split-make on
        // button 2, and both checks below can override them.
        binding.btBottom1.setText("申请售后");
        binding.btBottom1.setBackgroundResource(R.drawable.shape_d2d3d7_radius_18);
        binding.btBottom1.setOnClickListener(v -> {
            toAfterSale(orderInfoBean);
        });
        binding.btBottom2.setText("分开制作");
        binding.btBottom2.setBackgroundResource(R.drawable.shape_020202_radius_18);
        binding.btBottom2.setOnClickListener(v -> {
            // Opens the dialog in mode 2; a null result means it was dismissed. The remark goes to
            // splitMake, whose completion event triggers a reload.
            HDialogRouter.<JiayinBean>showDialogForCallback(JiaYinFragment.newInstance(this, 2), this, data -> {
                if (data != null) viewModel.splitMake(orderInfoBean.id, data.data.remark);
            });
        });
        //只有一件商品且数量为 1 时不可分开制作
        if (orderInfoBean.goodsList.size() < 2 && orderInfoBean.goodsList.get(0).number < 2) {
            binding.btBottom2.setText("申请售后");
            binding.btBottom2.setBackgroundResource(R.drawable.shape_d2d3d7_radius_18);
            binding.btBottom2.setOnClickListener(v -> {
                toAfterSale(orderInfoBean);
            });
            binding.btBottom1.setVisibility(View.INVISIBLE);
        }
        //去制作：直接跳转到精修页面。其他：常规处理
        if (orderInfoBean.makeType == 0) {
            binding.btBottom3.setText("去制作");
            binding.btBottom3.setBackgroundResource(R.drawable.shape_020202_radius_18);
            binding.btBottom3.setOnClickListener(v -> {
                // With no works yet, this starts the fetch, bind and open chain observed in
                // initObservables. Otherwise it opens the first goods item's worksId, even though
                // the check reads the order-level worksId.
                if (orderInfoBean.worksId == 0){
                    // goodsId becomes a String by concatenation; skuCode and sourceCode come from
                    // the bean's miniprogram object.
                    viewModel.fetchWorkId(orderInfoBean.id, ""+orderInfoBean.goodsList.get(0).goodsId,
                            orderInfoBean.miniprogram.skuCode, orderInfoBean.miniprogram.sourceCode);
                }else{
                    startActivity(APhotoEditActivity.newIntent(this, orderInfoBean.goodsList.get(0).worksId, false));
                }
            });
        } else {
            binding.btBottom3.setText("申请售后");
            binding.btBottom3.setBackgroundResource(R.drawable.shape_d2d3d7_radius_18);
            binding.btBottom3.setOnClickListener(v -> {
                toAfterSale(orderInfoBean);
            });
            binding.btBottom2.setVisibility(View.INVISIBLE);
            binding.btBottom1.setVisibility(View.INVISIBLE);
        }

        binding.tvMore.setVisibility(View.INVISIBLE);

    }

    //申请退款
    private void initRefund(OrderInfoBean orderInfoBean) {
        // Only button 3 stays available in this handler, so the other two slots and the more label
        // are hidden up front.
        binding.btBottom1.setVisibility(View.INVISIBLE);
        binding.btBottom2.setVisibility(View.INVISIBLE);
        binding.tvMore.setVisibility(View.INVISIBLE);
        if (orderInfoBean.orderStatus == 202) {//通知商家退款
            binding.btBottom3.setText("撤销退款");
            binding.btBottom3.setBackgroundResource(R.drawable.shape_020202_radius_18);
            binding.btBottom3.setOnClickListener(v -> {
                // Calls the view model straight away with the field orderId, with no confirmation
                // dialog, unlike the cancelRefund method below.
                viewModel.cancelRefund(orderId);
            });
        } else if (orderInfoBean.orderStatus == 502) {//管理员退货
            binding.btBottom3.setText("再次申请");
            binding.btBottom3.setOnClickListener(v -> {
                toAfterSale(orderInfoBean);
            });
        } else {//关闭
            binding.llBottom.setVisibility(View.GONE);
        }
        // Overrides what initOrderView set for this status: the need-pay row hides and the three
        // refund rows show.
        binding.llNeedPay.setVisibility(View.GONE);
        binding.fee.llDetailRefund1.setVisibility(View.VISIBLE);
        binding.fee.llDetailRefund2.setVisibility(View.VISIBLE);
        binding.llDetailRefund3.setVisibility(View.VISIBLE);
        // Paid and refund amounts both show actualPrice.
        binding.tvActualPay.setSalePrice(String.format("%.2f", orderInfoBean.actualPrice));
        binding.tvRefundAmount.setSalePrice(String.format("%.2f", orderInfoBean.actualPrice));
        // Trace fields are filled only when a trace exists; otherwise those rows keep their
        // earlier text.
        if (orderInfoBean.dtsRefundTrace != null) {
            binding.fee.tvRefundReason.setText(orderInfoBean.dtsRefundTrace.refundReason);
            binding.fee.tvRefundId.setText(""+orderInfoBean.dtsRefundTrace.orderSn);
            binding.fee.tvRefundApplyTime.setText(orderInfoBean.dtsRefundTrace.addTime);
        }
        binding.fee.tvPayMethod.setText(orderInfoBean.payMethodText);
        binding.fee.tvPayTime.setText(orderInfoBean.payTime);
    }

    //已退款
    private void initRefunded(OrderInfoBean orderInfoBean) {
        // Handles status 203: no actions, so the bottom bar and more row go. dtsRefundTrace is
        // read without a null check, so this status needs a trace.
        binding.llBottom.setVisibility(View.GONE);
        binding.llMore.setVisibility(View.GONE);
        binding.tvActualPay.setSalePrice(String.format("%.2f", orderInfoBean.actualPrice));
        binding.tvRefundAmount.setSalePrice(String.format("%.2f", orderInfoBean.actualPrice));
        binding.fee.tvRefundReason.setText(orderInfoBean.dtsRefundTrace.refundReason);
        binding.fee.tvRefundId.setText(""+orderInfoBean.dtsRefundTrace.orderSn);
        binding.fee.tvRefundApplyTime.setText(orderInfoBean.dtsRefundTrace.addTime);
        binding.fee.tvPayMethod.setText(orderInfoBean.payMethodText);
        binding.fee.tvPayTime.setText(orderInfoBean.payTime);
    }

    //订单完成
    private void initReceived(OrderInfoBean orderInfoBean) {
        // Handles statuses 401 to 403. Button 1 rates the order and button 2 modifies the reprint;
        // customize "2" adds direct reprint plus a more row, and other orders keep only rating on
        // button 3.
        binding.btBottom1.setText("马上评价");
        binding.btBottom1.setBackgroundResource(R.drawable.shape_020202_radius_18);
        binding.btBottom1.setOnClickListener(v -> {
            toComment(orderInfoBean);
        });
        binding.btBottom2.setText("修改加印");
        binding.btBottom2.setBackgroundResource(R.drawable.shape_020202_radius_18);
        binding.btBottom2.setOnClickListener(v -> {
            toModifyJiaYin(orderInfoBean);
        });
        if (orderInfoBean.customize.equals("2")) {//修图订单
            binding.btBottom3.setText("直接加印");
            binding.btBottom3.setBackgroundResource(R.drawable.shape_020202_radius_18);
            binding.btBottom3.setOnClickListener(v -> {
                toImmediateJiaYin(orderInfoBean);
            });

            binding.tvMore.setVisibility(View.VISIBLE);
            binding.tvShip.setVisibility(View.VISIBLE);
            binding.tvLookup.setVisibility(View.VISIBLE);
            binding.tvLookup.setText("查看作品");
            binding.tvShip.setText("查看物流");
            binding.tvLookup.setOnClickListener(v -> {
                toWorkInfo(orderInfoBean);
            });
            binding.tvShip.setOnClickListener(v -> {
                toShipInfo(orderInfoBean);
            });
            binding.tvMore.setOnClickListener(v -> {
                if (!isClickMoreText) {//更多
                    binding.llMore.setVisibility(View.VISIBLE);
                    isClickMoreText = true;
                } else {
                    binding.llMore.setVisibility(View.GONE);
                    isClickMoreText = false;
                }
            });

            // Buttons 1 and 2 are shown explicitly because other handlers set them INVISIBLE, and
            // visibility carries over between passes.
            binding.btBottom1.setVisibility(View.VISIBLE);
            binding.btBottom2.setVisibility(View.VISIBLE);
            // With the comment option, button 1 stays on rating. Without it, button 1 becomes
            // view-works and tvLookup hides, so the same action is not offered twice.
            if (orderInfoBean.handleOption.comment){
                binding.btBottom1.setVisibility(View.VISIBLE);
            }else {
                binding.btBottom1.setText("查看作品");
                binding.btBottom1.setOnClickListener(v -> {
                    toWorkInfo(orderInfoBean);
                });
                binding.tvLookup.setVisibility(View.GONE);
            }
        } else {
            binding.btBottom3.setText("马上评价");
            binding.btBottom3.setBackgroundResource(R.drawable.shape_020202_radius_18);
            binding.btBottom3.setOnClickListener(v -> {
                toComment(orderInfoBean);
            });
            binding.btBottom2.setVisibility(View.INVISIBLE);
            binding.btBottom1.setVisibility(View.INVISIBLE);
            binding.llMore.setVisibility(View.INVISIBLE);
            binding.tvMore.setVisibility(View.INVISIBLE);

            // Non-"2" orders whose comment option is off have no action left, so the whole bottom
            // bar goes.
            if (orderInfoBean.handleOption.comment){
                binding.btBottom3.setVisibility(View.VISIBLE);
            }else{
                binding.btBottom3.setVisibility(View.INVISIBLE);

                binding.llBottom.setVisibility(View.GONE);
            }
        }

    }

    //待付款
    private void initUnpaid(OrderInfoBean orderInfoBean) {
        // Cancel calls the view model directly with no confirmation; success is handled by the
        // cancel observer, which leaves this screen.
        binding.tvRealPay.setText("需付款：");
        binding.btBottom1.setVisibility(View.INVISIBLE);
        binding.btBottom2.setText("取消订单");
        binding.btBottom2.setBackgroundResource(R.drawable.shape_d2d3d7_radius_18);
        binding.btBottom2.setOnClickListener(v -> {
            viewModel.cancelOrder(orderInfoBean.id);
        });
        binding.btBottom3.setText("去付款");
        binding.btBottom3.setBackgroundResource(R.drawable.shape_020202_radius_18);
        binding.btBottom3.setOnClickListener(v -> {
            // The cashier screen gets the intent's orderId field, not the bean's id.
            startActivity(CashierActivity.newIntent(this, orderId));
        });

        binding.tvMore.setVisibility(View.INVISIBLE);
        binding.llMore.setVisibility(View.GONE);
    }

    //已取消
    private void initCancel(OrderInfoBean orderInfoBean) {
        // Cancelled orders offer no actions, so the bar is hidden and the other views keep their
        // state.
        binding.llBottom.setVisibility(View.GONE);
    }

    private void initOther(OrderInfoBean orderInfoBean) {
        // The bar is shown first, and is hidden again below when the status has no action.
        binding.llBottom.setVisibility(View.VISIBLE);
        if (orderInfoBean.orderStatus == 202) {//通知商家退款
            binding.btBottom3.setText("撤销退款");
            binding.btBottom3.setOnClickListener(view -> {
                cancelRefund(orderInfoBean);
            });
            binding.btBottom1.setVisibility(View.INVISIBLE);
            binding.btBottom2.setVisibility(View.INVISIBLE);
            binding.tvMore.setVisibility(View.INVISIBLE);
        } else if (orderInfoBean.orderStatus == 502) {//管理员退货
            binding.btBottom3.setText("再次申请");
            binding.btBottom3.setOnClickListener(view -> {
                toAfterSale(orderInfoBean);
            });
            binding.btBottom1.setVisibility(View.INVISIBLE);
            binding.btBottom2.setVisibility(View.INVISIBLE);
            binding.tvMore.setVisibility(View.INVISIBLE);
        } else {
            binding.llBottom.setVisibility(View.GONE);
        }
    }

    //确认签收
    public void toSignQianShou(OrderInfoBean orderInfoBean) {
        // Confirms only when the callback gives a non-null result whose content flag is true;
        // confirmReceive's event then posts the reload key.
        HDialogRouter.<BooleanDto>showDialogForCallback(NormalDialog.newInstance(this, "温馨提示",
                "您确认收到作品了吗？", "取消", "确认"), this, dto -> {
            if (dto != null && dto.data.content) {
                viewModel.confirmReceive(orderInfoBean.id);
            }
        });
    }

    @Override
    public void onItemClicked(View view, int position) {
        // Relies on getOrderDetailEvent still holding the bean that built the adapter; position
        // indexes its goodsList, and goodsId is passed as a String.
        GoodsDetailActivity.startActivity(this, "" + viewModel.getOrderDetailEvent().getValue().goodsList.get(position).goodsId);
    }

    //修改加印
    public void toModifyJiaYin(OrderInfoBean orderInfoBean) {
        // Mode 1 dialog; null means dismissed. Uses the first goods item only. customize "1" calls
        // the overload with count before applyCustomize and no worksId; any other value passes
        // worksId. Both pass true as the last argument.
        HDialogRouter.<JiayinBean>showDialogForCallback(JiaYinFragment.newInstance(this, 1), this, dto -> {
            if (dto != null) {
                OrderGoodsInfo orderGoodsInfo = orderInfoBean.goodsList.get(0);
                if (orderInfoBean.customize.equals("1")) {//单品
                    startActivity(OrderSettlementActivity.newIntent(this, orderGoodsInfo.goodsId, orderGoodsInfo.productId,
                            orderGoodsInfo.price, orderInfoBean.customize, dto.data.count,
                            orderInfoBean.applyCustomize, dto.data.remark, true));
                } else {//修图
                    startActivity(OrderSettlementActivity.newIntent(this, orderGoodsInfo.goodsId, orderGoodsInfo.productId,
                            orderGoodsInfo.price, orderInfoBean.customize,
                            orderInfoBean.applyCustomize, dto.data.count, dto.data.remark, orderGoodsInfo.worksId, true));
                }
            }
        });
    }

    //直接加印
    public void toImmediateJiaYin(OrderInfoBean orderInfoBean) {
        // Same as modify reprint, but with dialog mode 0, the worksId overload for every order,
        // and false as the last argument.
        HDialogRouter.<JiayinBean>showDialogForCallback(JiaYinFragment.newInstance(this, 0), this, dto -> {
            if (dto != null) {
                OrderGoodsInfo orderGoodsInfo = orderInfoBean.goodsList.get(0);
                startActivity(OrderSettlementActivity.newIntent(this, orderGoodsInfo.goodsId, orderGoodsInfo.productId,
                        orderGoodsInfo.price, orderInfoBean.customize,
                        orderInfoBean.applyCustomize, dto.data.count, dto.data.remark,
                        orderGoodsInfo.worksId, false));
            }
        });
    }

    //查看物流
    public void toShipInfo(OrderInfoBean orderInfoBean) {
        // Logistics screen gets shipSn, shipChannel, the bean's id and orderSn.
        startActivity(ShipActivity.newIntent(this, orderInfoBean.shipSn, orderInfoBean.shipChannel, orderInfoBean.id, orderInfoBean.orderSn));
    }

    //查看作品
    public void toWorkInfo(OrderInfoBean orderInfoBean) {
        // Opens the editor for the order-level worksId with flag true.
        startActivity(APhotoEditActivity.newIntent(this, orderInfoBean.worksId, true));
    }

    //申请售后
    public void toAfterSale(OrderInfoBean orderInfoBean) {
        // After-sale and comment screens both receive the bean's id and orderSn.
        startActivity(RefundApplyActivity.newIntent(this, orderInfoBean.id, orderInfoBean.orderSn));
    }

    //去评价
    public void toComment(OrderInfoBean orderInfoBean) {
        startActivity(CommentActivity.newIntent(this, orderInfoBean.id, orderInfoBean.orderSn));
    }

    //撤销退款
    public void cancelRefund(OrderInfoBean orderInfoBean) {
        // Withdraws the refund only when the dialog result is non-null with content true, using
        // the bean's id; completion triggers a reload through getCancelRefundEvent.
        HDialogRouter.<BooleanDto>showDialogForCallback(NormalDialog.newInstance(this, "你确定撤销退款申请吗？",
                "", "取消", "确认"), this, dto -> {
            if (dto != null && dto.data.content) {
                viewModel.cancelRefund(orderInfoBean.id);
            }
        });
    }

    private void initDesc(OrderInfoBean orderInfoBean) {
        int orderStatus = orderInfoBean.orderStatus;
        if (orderStatus != 201) {
            if (orderStatus == 401 || orderStatus == 402) {
                boolean comment = orderInfoBean.handleOption.comment;
            }
        } else if (orderInfoBean.dtsRefundTrace == null) {
            int makeType = orderInfoBean.makeType;
        }
    }


}
