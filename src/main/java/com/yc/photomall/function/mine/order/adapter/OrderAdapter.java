/*
 * Shows a user's orders in a RecyclerView, one row per OrderInfoBean. Each row nests a list of
 * goods and has up to three action buttons, a "more" pop-up menu and tip bubbles, all chosen by
 * the order's numeric status. The owning OrderFragment supplies data through the constructor and
 * updateData, and receives the row actions (pay, cancel, after-sale, make, reprint, sign, comment,
 * refund) as calls back on it. bindData stops the holder's old countdown, fills the common fields,
 * then hands off to one status method that sets texts, listeners and visibility. Whether a row's
 * more menu is open is kept on each bean's isClick flag, which popDown clears for all rows.
 */
package com.yc.photomall.function.mine.order.adapter;

import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.photomall.R;
import com.yc.photomall.databinding.ItemOrderInfoBinding;
import com.yc.photomall.function.mine.order.bean.OrderInfoBean;
import com.yc.photomall.function.mine.order.view.OrderFragment;
import com.yc.photomall.function.mine.order.view.RefundApplyActivity;
import com.yc.photomall.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Holds the list it was given by reference until popDown or updateData(true) replaces it, so
 * appends made by updateData(false) land in whichever list is current at that moment.
 */
public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderViewHolder> {

    private List<OrderInfoBean> orderInfoBeans;

    /**
     * Receives row actions, and provides the context and the showTip flag that decides whether tip
     * bubbles may appear.
     */
    private OrderFragment fragment;

    public OrderAdapter(List<OrderInfoBean> orderInfoBeans, OrderFragment fragment) {
        this.orderInfoBeans = orderInfoBeans;
        this.fragment = fragment;
    }

    /**
     * Builds a new list of the same beans with isClick cleared, then redraws every row, and each
     * rebind hides llMore, so all more menus end up closed. From here on the adapter holds its own
     * list, not the caller's.
     */
    public void popDown() {
        List<OrderInfoBean> tempBeans = new ArrayList<>();
        for (OrderInfoBean orderInfoBean : orderInfoBeans) {
            orderInfoBean.isClick = false;
            tempBeans.add(orderInfoBean);
        }
        orderInfoBeans = tempBeans;
        notifyDataSetChanged();
    }

    /**
     * With isAll true the given list replaces the current one; otherwise its items are appended to
     * it. Either way every row is redrawn. Example: 10 orders shown, then updateData(false, list
     * of 5) gives getItemCount 15.
     */
    public void updateData(boolean isAll, List<OrderInfoBean> orderInfoBeans) {
        if (isAll) {
            this.orderInfoBeans = orderInfoBeans;
        } else {
            this.orderInfoBeans.addAll(orderInfoBeans);

        }
        notifyDataSetChanged();


    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderViewHolder(ItemOrderInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        holder.bindData(orderInfoBeans.get(position));
    }

    @Override
    public int getItemCount() {
        return orderInfoBeans.size();
    }

    /**
     * One order row. It is also the click listener of the nested GoodsAdapter, and it owns the
     * payment countdown of the order it shows. Views keep whatever the previously bound order set
     * on them, so a status method that leaves a view untouched inherits that earlier state.
     */
    class OrderViewHolder extends RecyclerView.ViewHolder implements GoodsAdapter.OnItemClickListener {

        /**
         * The goods position is ignored: tapping any goods line opens the detail of the whole
         * order this holder was last bound to.
         */
        @Override
        public void onItemClicked(View view, int position) {
            fragment.toOrderDetail(orderInfoBean);

        }

        private ItemOrderInfoBinding binding;
        /**
         * The order currently bound to this holder, set in bindData and read by onItemClicked.
         */
        OrderInfoBean orderInfoBean;

        public OrderViewHolder(@NonNull ItemOrderInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * At most one countdown per holder; only initUnpaid creates one, and bindData cancels it
         * before any rebind.
         */
        private CountDownTimer timer;
        /**
         * If the old timer kept running, its onTick would write another order's time into this row
         * and its onFinish would still call refreshByCountDown. After cancelling, the common
         * fields are filled and llMore is collapsed, then exactly one status method runs.
         */
        public void bindData(OrderInfoBean orderInfoBean) {
            //复用时停止上一个订单的倒计时
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            this.orderInfoBean = orderInfoBean;
            // A new GoodsAdapter and layout manager are set on every bind, with this holder as
            // listener so taps reach onItemClicked.
            GoodsAdapter goodsAdapter = new GoodsAdapter(orderInfoBean.goodsList, this);
            binding.rvContent.setAdapter(goodsAdapter);
            binding.rvContent.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
            // actualPrice is shown with two decimals, e.g. 12.5 becomes 12.50. String.format uses
            // the default locale, so the decimal mark follows the device language.
            binding.tvPayMoney.setSalePrice(String.format("%.2f", orderInfoBean.actualPrice));
            //订单号
            binding.tvOrderId.setText(orderInfoBean.orderSn);
            //收起更多操作
            binding.llMore.setVisibility(View.GONE);
            // Any status not matched below, such as 202 or 203, falls through to initOthers.
            if (orderInfoBean.orderStatus == 101) {//待支付
                initUnpaid(orderInfoBean);
            } else if (orderInfoBean.orderStatus == 201 || orderInfoBean.orderStatus == 502) {//已支付
                initPaid(orderInfoBean);
            } else if (orderInfoBean.orderStatus == 501) {//待发货
                initWaitShip(orderInfoBean);
            } else if (orderInfoBean.orderStatus == 301) {//待收货
                initWaitReceive(orderInfoBean);
            } else if (orderInfoBean.orderStatus == 401 || orderInfoBean.orderStatus == 402 || orderInfoBean.orderStatus == 403) {//已收货
                initReceived(orderInfoBean);
            } else {
                initOthers(orderInfoBean);
            }
            // The listener captures the bean of this bind, so it is set again on each bind to
            // follow a recycled row.
            binding.tvCopy.setOnClickListener(v -> {
                Utils.copyToClipboard(fragment.getContext(), orderInfoBean.orderSn);
            });

        }

        /***
         * 待支付
         *
         * @param orderInfoBean
         */
        private void initUnpaid(OrderInfoBean orderInfoBean) {
            binding.tvOrderStatus.setText(orderInfoBean.orderStatusText);
            binding.llBts.setVisibility(View.VISIBLE);
            //支付剩余时间，从下单时间起算30分钟
            binding.llLeftTime.setVisibility(View.VISIBLE);
            binding.tvPaydesc.setText("应付款：");
            // The deadline is addTime plus 30 minutes, and mss is overwritten with the time still
            // left. Example: added 10:00:00, now 10:12:30, deadline 10:30:00, so mss = 1,050,000
            // ms. If parsing fails, the exception is swallowed and mss keeps the full 1,800,000
            // ms. The pattern is parsed in the device time zone.
            long mss = 1000 * 60 * 30l;
            try {
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = df.parse(orderInfoBean.addTime);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                Date currentDate = Calendar.getInstance().getTime();
                long currentMss = currentDate.getTime();
                long endMss = calendar.getTime().getTime() + mss;
                mss = endMss - currentMss;

            } catch (Exception e) {

            }
            // A passed deadline hides the countdown with INVISIBLE, which keeps its space, but
            // leaves the pay and cancel buttons. A value of exactly zero still starts a timer.
            if (mss < 0) {
                binding.llLeftTime.setVisibility(View.INVISIBLE);
            } else {
                // Ticks every second. When it runs out, the fragment's refreshByCountDown is
                // called.
                timer = new CountDownTimer(mss, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // 计算剩余的分钟和秒数
                        int minutes = (int) (millisUntilFinished / (60 * 1000));
                        // Example: 125,000 ms left gives minutes 2 and seconds (125,000 − 120,000)
                        // / 1000 = 5, shown as 02:05. Minutes are not wrapped at 59.
                        int seconds = (int) ((millisUntilFinished - minutes * 60 * 1000) / 1000);

                        String timeLeftFormatted = String.format("%02d:%02d", minutes, seconds);
                        binding.tvLeftTimePay.setText(timeLeftFormatted);
                    }

                    @Override
                    public void onFinish() {
                        fragment.refreshByCountDown();
                    }
                };
                // 启动计时器
                timer.start();
            }
            // Unpaid rows use only btBottom2 to cancel and btBottom3 to pay. The more menu and
            // both tips are hidden.
            binding.btBottom1.setVisibility(View.INVISIBLE);
            binding.btBottom2.setVisibility(View.VISIBLE);
            binding.btBottom3.setVisibility(View.VISIBLE);
            binding.tvMore.setVisibility(View.INVISIBLE);
            binding.btBottom2.setText("取消订单");
            binding.btBottom2.setBackgroundResource(R.drawable.shape_d2d3d7_radius_18);
            binding.btBottom2.setOnClickListener(v -> {
                fragment.cancelOrder(orderInfoBean);
            });
            binding.btBottom3.setText("去付款");
            binding.btBottom3.setBackgroundResource(R.drawable.shape_020202_radius_18);
            binding.btBottom3.setOnClickListener(v -> {
                fragment.toPay(orderInfoBean);
            });

            binding.llTipLeft.setVisibility(View.INVISIBLE);
            binding.llTipRight.setVisibility(View.INVISIBLE);
        }

        /***
         * 已支付
         *
         * @param orderInfoBean
         */
        private void initPaid(OrderInfoBean orderInfoBean) {

            // Paid rows never show the countdown; GONE also frees its space.
            binding.llLeftTime.setVisibility(View.GONE);
            binding.tvOrderStatus.setText(orderInfoBean.orderStatusText);
            binding.llBts.setVisibility(View.VISIBLE);
            binding.btBottom1.setText("申请售后");
            binding.btBottom1.setBackgroundResource(R.drawable.shape_d2d3d7_radius_18);

            binding.btBottom1.setOnClickListener(v -> {
                fragment.toAfterSale(orderInfoBean);
            });
            binding.btBottom1.setVisibility(View.VISIBLE);
            binding.tvMore.setVisibility(View.INVISIBLE);
            binding.btBottom3.setVisibility(View.VISIBLE);
            //分开制作按钮
            binding.btBottom2.setText("分开制作");
            // btBottom2 starts as split-make. The next two blocks may relabel it or hide it. The
            // makeType block runs last, so it decides which buttons stay visible.
            binding.btBottom2.setBackgroundResource(R.drawable.shape_020202_radius_18);
            binding.btBottom2.setOnClickListener(v -> {
                fragment.toSplitMake(orderInfoBean);
            });

            //只有一个商品且只有一个数量时
            if (orderInfoBean.goodsList != null && orderInfoBean.goodsList.size() == 1 && orderInfoBean.goodsList.get(0).number < 2) {
                // Runs when the order has one goods line with quantity under 2. btBottom2 then
                // becomes after-sale and opens RefundApplyActivity directly with the order id and
                // number, while btBottom1, which goes through fragment.toAfterSale, is hidden.
                binding.btBottom2.setText("申请售后");
                binding.btBottom2.setBackgroundResource(R.drawable.shape_d2d3d7_radius_18);
                binding.btBottom2.setOnClickListener(v -> {
                    fragment.startActivity(RefundApplyActivity.newIntent(fragment.getContext(),orderInfoBean.id,orderInfoBean.orderSn));

                });
                binding.btBottom1.setVisibility(View.INVISIBLE);
                binding.tvMore.setVisibility(View.INVISIBLE);

            }

            // makeType 0 puts make on btBottom3 and keeps btBottom2. Any other value leaves only
            // after-sale on btBottom3. Example: one item of quantity 1 with makeType 0 gives
            // btBottom2 after-sale via RefundApplyActivity, btBottom3 make, and btBottom1 hidden.
            if (orderInfoBean.makeType == 0) {
                binding.btBottom3.setText("去制作");
                binding.btBottom3.setBackgroundResource(R.drawable.shape_020202_radius_18);
                binding.btBottom3.setOnClickListener(v -> {
                    fragment.toMake(orderInfoBean);
                });
                binding.btBottom2.setVisibility(View.VISIBLE);
            } else {
                binding.btBottom3.setText("申请售后");
                binding.btBottom3.setBackgroundResource(R.drawable.shape_d2d3d7_radius_18);
                binding.btBottom3.setOnClickListener(v -> {
                    fragment.toAfterSale(orderInfoBean);
                });
                // Collapses llMore with INVISIBLE here, whereas bindData collapsed it with GONE,
                // so the row keeps the menu's space.
                binding.btBottom2.setVisibility(View.INVISIBLE);
                binding.btBottom1.setVisibility(View.INVISIBLE);
                binding.tvMore.setVisibility(View.INVISIBLE);
                binding.llMore.setVisibility(View.INVISIBLE);

            }
            binding.llTipLeft.setVisibility(View.INVISIBLE);
            binding.llTipRight.setVisibility(View.INVISIBLE);
        }


        /***
         * 待发货
         *
         * @param orderInfoBean
         */
        private void initWaitShip(OrderInfoBean orderInfoBean) {
            binding.llLeftTime.setVisibility(View.GONE);
            binding.tvOrderStatus.setText(orderInfoBean.orderStatusText);
            binding.llBts.setVisibility(View.VISIBLE);
            binding.btBottom1.setText("查看作品");
            binding.btBottom1.setBackgroundResource(R.drawable.shape_020202_radius_18);
            binding.btBottom1.setOnClickListener(v -> {
                fragment.toWorkInfo(orderInfoBean);
            });
            binding.btBottom2.setText("修改加印");
            binding.btBottom2.setBackgroundResource(R.drawable.shape_020202_radius_18);
            binding.btBottom2.setOnClickListener(v -> {
                fragment.toModifyJiaYin(orderInfoBean);
            });
            binding.btBottom3.setVisibility(View.VISIBLE);
            // Only the first goods line's customize picks the layout. goodsList needs at least one
            // item with a non-null customize, or this line throws. With "2", all three buttons
            // show and after-sale moves into the more menu. Otherwise btBottom3 alone offers
            // after-sale.
            if (orderInfoBean.goodsList.get(0).customize.equals("2")) {
                binding.btBottom3.setText("直接加印");
                binding.btBottom3.setBackgroundResource(R.drawable.shape_020202_radius_18);
                binding.btBottom3.setOnClickListener(v -> {
                    fragment.toImmediateJiaYin(orderInfoBean);
                });
                binding.tvMore.setVisibility(View.VISIBLE);
                binding.tvMoreShip.setVisibility(View.GONE);
                binding.tvMoreLookup.setVisibility(View.VISIBLE);
                binding.tvMoreLookup.setText("申请售后");
                binding.tvMoreLookup.setOnClickListener(v -> {
                    fragment.toAfterSale(orderInfoBean);
                });
                // The open or closed state is stored on the bean, not the view, so it belongs to
                // the order. popDown clears it for every order.
                binding.tvMore.setOnClickListener(v -> {
                    if (!orderInfoBean.isClick) {
                        binding.llMore.setVisibility(View.VISIBLE);
                        orderInfoBean.isClick = true;
                    } else {
                        binding.llMore.setVisibility(View.GONE);
                        orderInfoBean.isClick = false;
                    }
                });
                // These two are set visible here because an earlier order bound to this holder may
                // have hidden them.
                binding.btBottom2.setVisibility(View.VISIBLE);
                binding.btBottom1.setVisibility(View.VISIBLE);
            } else {
                binding.btBottom3.setText("申请售后");
                binding.btBottom3.setBackgroundResource(R.drawable.shape_d2d3d7_radius_18);
                binding.btBottom3.setOnClickListener(v -> {
                    fragment.toAfterSale(orderInfoBean);
                });
                binding.btBottom2.setVisibility(View.INVISIBLE);
                binding.btBottom1.setVisibility(View.INVISIBLE);
                binding.tvMore.setVisibility(View.INVISIBLE);

            }

            binding.llTipLeft.setVisibility(View.INVISIBLE);
            binding.llTipRight.setVisibility(View.INVISIBLE);

        }

        /***
         * 待收货
         *
         * @param orderInfoBean
         */
        private void initWaitReceive(OrderInfoBean orderInfoBean) {
            // Rows awaiting receipt offer signing in both branches below; only its position
            // differs.
            binding.llLeftTime.setVisibility(View.GONE);
            binding.tvOrderStatus.setText(orderInfoBean.orderStatusText);
            binding.llBts.setVisibility(View.VISIBLE);
            binding.btBottom1.setText("确认签收");
            binding.btBottom1.setBackgroundResource(R.drawable.shape_020202_radius_18);
            binding.btBottom1.setOnClickListener(v -> {
                //确认签收
                fragment.toSignQianShou(orderInfoBean);
            });
            binding.btBottom2.setText("修改加印");
            binding.btBottom2.setBackgroundResource(R.drawable.shape_020202_radius_18);
            binding.btBottom2.setOnClickListener(v -> {
                fragment.toModifyJiaYin(orderInfoBean);
            });
            binding.btBottom1.setVisibility(View.VISIBLE);
            binding.btBottom2.setVisibility(View.VISIBLE);
            binding.btBottom3.setVisibility(View.VISIBLE);
            // With customize "2", sign, modify-reprint and direct-reprint fill the three buttons,
            // and work info and shipping move into the more menu. A left tip promotes signing.
            // Otherwise btBottom3 signs, btBottom2 shows shipping and the right tip is used.
            if (orderInfoBean.goodsList.get(0).customize.equals("2")) {
                binding.btBottom3.setText("直接加印");
                binding.btBottom3.setBackgroundResource(R.drawable.shape_020202_radius_18);
                binding.btBottom3.setOnClickListener(v -> {
                    fragment.toImmediateJiaYin(orderInfoBean);
                });
                binding.tvMore.setVisibility(View.VISIBLE);
                binding.tvMoreShip.setVisibility(View.VISIBLE);
                binding.tvMoreLookup.setVisibility(View.VISIBLE);
                binding.tvMoreLookup.setText("查看作品");
                binding.tvMoreShip.setText("查看物流");
                binding.llTipLeft.setBackgroundResource(R.mipmap.icon_qianshou_background_left);
                binding.tvTipLeft.setText("签收得好礼");
                binding.tvMoreLookup.setOnClickListener(v -> {
                    fragment.toWorkInfo(orderInfoBean);
                });
                binding.tvMoreShip.setOnClickListener(v -> {
                    fragment.toShipInfo(orderInfoBean);
                });
                // Opening the menu hides the left tip. Closing the menu shows the tip again only
                // while the fragment's showTip is set.
                binding.tvMore.setOnClickListener(v -> {
                    if (!orderInfoBean.isClick) {
                        binding.llMore.setVisibility(View.VISIBLE);
                        binding.llTipLeft.setVisibility(View.INVISIBLE);
                        orderInfoBean.isClick = true;
                    } else {
                        binding.llMore.setVisibility(View.GONE);
                        if (fragment.showTip) {
                            binding.llTipLeft.setVisibility(View.VISIBLE);

                        }
                        orderInfoBean.isClick = false;
                    }
                });
                if (fragment.showTip) {
                    binding.llTipLeft.setVisibility(View.VISIBLE);
                } else {
                    binding.llTipLeft.setVisibility(View.INVISIBLE);
                }
                binding.llTipRight.setVisibility(View.INVISIBLE);
            } else {
                binding.btBottom3.setText("确认签收");
                binding.btBottom3.setBackgroundResource(R.drawable.shape_020202_radius_18);
                binding.btBottom3.setOnClickListener(v -> {
                    //确认签收
                    fragment.toSignQianShou(orderInfoBean);
                });
                binding.btBottom2.setText("查看物流");
                binding.btBottom2.setBackgroundResource(R.drawable.shape_020202_radius_18);
                binding.btBottom2.setOnClickListener(v -> {
                    fragment.toShipInfo(orderInfoBean);
                });
                binding.btBottom1.setVisibility(View.INVISIBLE);
                binding.tvMore.setVisibility(View.INVISIBLE);

                // Uses GONE rather than INVISIBLE when tips are off, so the right tip takes no
                // space.
                if (fragment.showTip) {
                    binding.llTipRight.setVisibility(View.VISIBLE);
                } else {
                    binding.llTipRight.setVisibility(View.GONE);
                }
            }

            // Runs after both branches, so a newly bound row of this status starts with the left
            // tip hidden whatever was chosen above. In the customize "2" case it shows again only
            // when the more menu is closed while showTip is set.
            binding.llTipLeft.setVisibility(View.INVISIBLE);

        }

        /***
         *  已收货
         */
        private void initReceived(OrderInfoBean orderInfoBean) {
            // Received rows need a non-null handleOption and a first goods line with a non-null
            // customize. handleOption.comment decides whether commenting is still offered.
            binding.llLeftTime.setVisibility(View.GONE);
            binding.tvOrderStatus.setText(orderInfoBean.orderStatusText);

            binding.llBts.setVisibility(View.VISIBLE);
            binding.btBottom1.setText("马上评价");
            binding.btBottom1.setBackgroundResource(R.drawable.shape_020202_radius_18);

            binding.btBottom1.setOnClickListener(v -> {
                fragment.toComment(orderInfoBean);
            });
            binding.btBottom2.setText("修改加印");
            binding.btBottom2.setBackgroundResource(R.drawable.shape_020202_radius_18);
            binding.btBottom2.setOnClickListener(v -> {
                fragment.toModifyJiaYin(orderInfoBean);
            });
            if (orderInfoBean.goodsList.get(0).customize.equals("2")) {
                binding.btBottom3.setText("直接加印");
                binding.btBottom3.setBackgroundResource(R.drawable.shape_020202_radius_18);
                binding.btBottom3.setOnClickListener(v -> {
                    fragment.toImmediateJiaYin(orderInfoBean);
                });
                binding.tvMore.setVisibility(View.VISIBLE);
                binding.tvMoreShip.setVisibility(View.VISIBLE);
                binding.tvMoreLookup.setVisibility(View.VISIBLE);
                binding.tvMoreLookup.setText("查看作品");
                binding.tvMoreShip.setText("查看物流");
                binding.tvMoreLookup.setOnClickListener(v -> {
                    fragment.toWorkInfo(orderInfoBean);
                });
                binding.tvMoreShip.setOnClickListener(v -> {
                    fragment.toShipInfo(orderInfoBean);
                });
                binding.llTipLeft.setBackgroundResource(R.mipmap.icon_qianshou_background_left);
                binding.tvTipLeft.setText("评价让作品被看见，还可得好礼");
                binding.llTipLeft.setVisibility(View.VISIBLE);
                binding.llTipRight.setVisibility(View.GONE);
                // Closing the menu brings the left tip back only if tips are on and commenting is
                // still allowed, matching the check below.
                binding.tvMore.setOnClickListener(v -> {
                    if (!orderInfoBean.isClick) {
                        binding.llMore.setVisibility(View.VISIBLE);
                        binding.llTipLeft.setVisibility(View.INVISIBLE);
                        orderInfoBean.isClick = true;
                    } else {
                        binding.llMore.setVisibility(View.GONE);
                        if (fragment.showTip && orderInfoBean.handleOption.comment) {
                            binding.llTipLeft.setVisibility(View.VISIBLE);
                        }
                        orderInfoBean.isClick = false;
                    }
                });

                binding.btBottom1.setVisibility(View.VISIBLE);
                binding.btBottom2.setVisibility(View.VISIBLE);
                binding.btBottom3.setVisibility(View.VISIBLE);
                // If commenting is allowed, btBottom1 keeps the comment action and the tip follows
                // showTip. Otherwise btBottom1 becomes work info, so the work-info entry in the
                // more menu is hidden to avoid offering it twice. btBottom1 keeps its background.
                if (orderInfoBean.handleOption.comment   ){
                    binding.btBottom1.setVisibility(View.VISIBLE);
                    if (fragment.showTip) {
                        binding.llTipLeft.setVisibility(View.VISIBLE);
                    } else {
                        binding.llTipLeft.setVisibility(View.INVISIBLE);
                    }
                }else{
                    binding.btBottom1.setText("查看作品");
                    binding.btBottom1.setOnClickListener(v -> {
                        fragment.toWorkInfo(orderInfoBean);
                    });
                    binding.tvMoreLookup.setVisibility(View.GONE);
                    binding.llTipLeft.setVisibility(View.INVISIBLE);
                }

            } else {
                // When customize is not "2", btBottom3 is the single comment button and the right
                // tip is used.
                binding.btBottom3.setText("马上评价");
                binding.tvTipRight.setText("评价让作品被看见，还可得好礼");
                binding.llTipRight.setBackgroundResource(R.mipmap.icon_qianshou_background);
                binding.btBottom3.setBackgroundResource(R.drawable.shape_020202_radius_18);
                binding.btBottom3.setOnClickListener(v -> {
                    fragment.toComment(orderInfoBean);
                });
                binding.btBottom2.setVisibility(View.INVISIBLE);
                binding.btBottom1.setVisibility(View.INVISIBLE);
                binding.llTipRight.setVisibility(View.VISIBLE);
                binding.llTipLeft.setVisibility(View.GONE);
                binding.tvMore.setVisibility(View.INVISIBLE);
                binding.tvTipLeft.setVisibility(View.INVISIBLE);

                // If commenting is no longer allowed, the whole button bar is removed with GONE,
                // leaving only the status and the goods.
                if (orderInfoBean.handleOption.comment) {
                    binding.btBottom3.setVisibility(View.VISIBLE);
                    if (fragment.showTip) {
                        binding.llTipRight.setVisibility(View.VISIBLE);
                    } else {
                        binding.llTipRight.setVisibility(View.INVISIBLE);
                    }
                } else {
                    binding.llBts.setVisibility(View.GONE);
                    binding.btBottom3.setVisibility(View.INVISIBLE);
                    binding.llTipRight.setVisibility(View.INVISIBLE);

                }
            }

        }


        /***
         * 其他状态
         * @param orderInfoBean
         */
        private void initOthers(OrderInfoBean orderInfoBean) {
            binding.llLeftTime.setVisibility(View.GONE);
            binding.tvOrderStatus.setText(orderInfoBean.orderStatusText);
            // Each branch sets btBottom1, btBottom2 and tvMore itself because holders are reused.
            // Status 203 and unknown codes show no buttons.
            if (orderInfoBean.orderStatus == 202) {//退款中
                binding.llBts.setVisibility(View.VISIBLE);
                binding.btBottom3.setText("撤销退款");
                binding.btBottom3.setVisibility(View.VISIBLE);
                binding.btBottom3.setOnClickListener(v -> {
                    //撤销退款
                    fragment.cancelRefund(orderInfoBean);
                });
                binding.btBottom1.setVisibility(View.INVISIBLE);
                binding.btBottom2.setVisibility(View.INVISIBLE);
                binding.tvMore.setVisibility(View.INVISIBLE);
                // Replaces the orderStatusText set above with a fixed label for this status.
                binding.tvOrderStatus.setText("退款中");
            } else if (orderInfoBean.orderStatus == 203) {

                binding.llBts.setVisibility(View.GONE);
            } else if (orderInfoBean.orderStatus == 502) {
                // A single button on btBottom3 sends the order to after-sale again.
                binding.llBts.setVisibility(View.VISIBLE);
                binding.btBottom3.setText("再次申请");
                binding.btBottom3.setVisibility(View.VISIBLE);
                binding.btBottom3.setOnClickListener(v -> {
                    //再次申请
                    fragment.toAfterSale(orderInfoBean);
                });
                binding.btBottom1.setVisibility(View.INVISIBLE);
                binding.btBottom2.setVisibility(View.INVISIBLE);
                binding.tvMore.setVisibility(View.INVISIBLE);
            } else {

                binding.llBts.setVisibility(View.GONE);
            }

            // Closes the more menu and both tips for every status here, whatever branch ran, since
            // an earlier order on this holder may have shown them.
            binding.llMore.setVisibility(View.GONE);
            binding.llTipRight.setVisibility(View.GONE);
            binding.llTipLeft.setVisibility(View.GONE);

        }

    }


}
