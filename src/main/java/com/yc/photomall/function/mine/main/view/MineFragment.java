/*
 * Builds the signed-in user's account screen: a header with avatar, name and membership state,
 * wallet and points figures, order-status badges, and a grid of shortcut links. initView wires the
 * click handlers, and most of them open their screen through viewModel.checkOpenActivity. User
 * data is requested from several places: first load, login events, the update-detail bus key and
 * pull-to-refresh. Each of these calls fetchUserDetailInfo and getUserWorkNum, and the results
 * come back through view-model LiveData observed in initObservables, which paints them via
 * initUserDetail and initOrdersNum. A logout event resets every field through clearUserInfoView,
 * and scrolling fades in a compact header bar once the avatar nears the top of the screen.
 */
package com.yc.photomall.function.mine.main.view;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yc.framework.lib.base.BaseFragment;
import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.base.util.Tools;
import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.photomall.R;
import com.yc.photomall.databinding.FragmentMineMainBinding;
import com.yc.photomall.function.login.bean.LoginBean;
import com.yc.photomall.function.main.message.view.MessageActivity;
import com.yc.photomall.function.mine.address.view.AddressActivity;
import com.yc.photomall.function.mine.coupon.view.CouponActivity;
import com.yc.photomall.function.mine.coupon.view.CouponExchangeActivity;
import com.yc.photomall.function.mine.fapiao.view.FaPiaoActivity;
import com.yc.photomall.function.mine.main.bean.MemberDescription;
import com.yc.photomall.function.mine.main.bean.UserDetail;
import com.yc.photomall.function.mine.main.bean.UserOrderInfo;
import com.yc.photomall.function.mine.main.viewmodel.MineMainViewModel;
import com.yc.photomall.function.mine.order.view.OrderActivity;
import com.yc.photomall.function.mine.order.view.RefundActivity;
import com.yc.photomall.function.mine.other.view.SettingsActivity;
import com.yc.photomall.function.mine.other.view.SuggestionActivity;
import com.yc.photomall.function.mine.picmanager.view.PicManagementActivity;
import com.yc.photomall.function.mine.points.view.PointsActivity;
import com.yc.photomall.function.mine.userhome.view.UserHomeActivity;
import com.yc.photomall.function.mine.userinfo.view.UserIntoExtActivity;
import com.yc.photomall.function.mine.vip.view.VipActivity;
import com.yc.photomall.function.mine.wallet.view.WalletActivity;
import com.yc.photomall.function.mine.work.view.WorkActivity;
import com.yc.photomall.utils.Utils;

import java.util.HashMap;

/**
 * Description:　个人主页页面
 */
public class MineFragment extends BaseFragment<FragmentMineMainBinding, MineMainViewModel> implements NestedScrollView.OnScrollChangeListener, OnRefreshListener {

    /**
     * LiveEventBus key that other screens post to after editing the profile. The Boolean value is
     * ignored: the observer checks the login state itself, then either refetches or clears the
     * view.
     */
    public static final String KEY_UPDATE_USER_DETAIL = "key_update_userDetail";

    /**
     * Attaches an empty Bundle, so the fragment carries no arguments and reads everything from the
     * view model and the application.
     */
    public static MineFragment newInstance() {
        final Bundle bundle = new Bundle();
        final MineFragment mineFragment = new MineFragment();
        mineFragment.setArguments(bundle);
        return mineFragment;
    }

    /**
     * The listeners are wired before the refresh layout and the scroll view are hooked up. Data
     * loading is left to tryLoadData and initObservables.
     */
    @Override
    protected void initView() {
        initTitle();
        initMoney();
        initOrder();
        initWorks();
        // The header and footer come from the application's appComponent, and this fragment is
        // passed as the refresh listener so that a pull gesture runs onRefresh.
        binding.smartRefresh.init(true, false, false, viewModel.getApplication().appComponent.refreshHeader(), viewModel.getApplication().appComponent.refreshFooter(), this, null);
        // Every scroll of the outer NestedScrollView calls onScrollChange, which decides whether
        // the compact header is shown.
        binding.slLayout.setOnScrollChangeListener(this);
    }

    //　初始化标题栏
    private void initTitle() {
        //　初始化用户头像
        initUserInfoView();
        //　跳转消息页面
        binding.ivMessage.setOnClickListener(v -> {
            // The navigation runs only when Utils.canClick returns true. checkOpenActivity
            // receives both the fragment and the intent it should start.
            if (Utils.canClick()) {
                viewModel.checkOpenActivity(MineFragment.this, MessageActivity.newIntent(getActivity()));
            }
        });
        //　跳转消息页面
        binding.ivMessage2.setOnClickListener(v -> {
            if (Utils.canClick()) {
                // The second message icon opens the same screen as ivMessage, so both entry points
                // behave identically.
                viewModel.checkOpenActivity(MineFragment.this, MessageActivity.newIntent(getActivity()));
            }
        });
        //　跳转用户主页
        binding.tvUserName.setOnClickListener(v -> {
            if (Utils.canClick()) {
                // The name, the avatar and the home link all open UserHomeActivity with two empty
                // string arguments.
                viewModel.checkOpenActivity(MineFragment.this, UserHomeActivity.newIntent(getActivity(), "", ""));
            }
        });
        binding.ivUserImage.setOnClickListener(v -> {
            if (Utils.canClick()) {
                viewModel.checkOpenActivity(MineFragment.this, UserHomeActivity.newIntent(getActivity(), "", ""));
            }
        });
        binding.tvUserHome.setOnClickListener(v -> {
            if (Utils.canClick()) {
                viewModel.checkOpenActivity(MineFragment.this, UserHomeActivity.newIntent(getActivity(), "", ""));
            }
        });
        //　跳转完善资料页面
        binding.btUserComplete.setOnClickListener(v -> {
            if (Utils.canClick()) {
                // The false flag is passed through to UserIntoExtActivity, the same as on the
                // llNotComplete row below.
                viewModel.checkOpenActivity(MineFragment.this, UserIntoExtActivity.newIntent(getActivity(), false));
            }
        });
        binding.llNotComplete.setOnClickListener(v -> {
            if (Utils.canClick()) {
                viewModel.checkOpenActivity(MineFragment.this, UserIntoExtActivity.newIntent(getActivity(), false));
            }
        });
        //　跳转VIP会员页面
        binding.btOpenVip.setOnClickListener(v -> {
            HashMap<String, String> params = new HashMap<>();
            // The analytics event is sent before the canClick check, so it is recorded even for
            // taps that do not navigate.
            Utils.umengCommonEvent(getContext(), "mine_vip_click", params);
            if (Utils.canClick()) {
                viewModel.checkOpenActivity(MineFragment.this, VipActivity.newIntent(getActivity()));
            }
        });
    }

    //　初始化用户钱包指标
    private void initMoney() {
        //　跳转我的优惠券
        binding.llCoupon.setOnClickListener(v -> {
            if (Utils.canClick()) {
                viewModel.checkOpenActivity(MineFragment.this, CouponActivity.newIntent(getActivity()));
            }
        });
        //　跳转我的钱包
        binding.llWallet.setOnClickListener(v -> {
            if (Utils.canClick()) {
                viewModel.checkOpenActivity(MineFragment.this, WalletActivity.newIntent(getActivity()));
            }
        });
        //　跳转我的积分
        binding.llPoints.setOnClickListener(v -> {
            if (Utils.canClick()) {
                viewModel.checkOpenActivity(MineFragment.this, PointsActivity.newIntent(getActivity()));
            }
        });
        //　跳转我的作品
        binding.llWorks.setOnClickListener(v -> {
            HashMap<String, String> params = new HashMap<>();
            // The same ordering as the VIP button applies here: the event is logged first, and
            // navigation is gated afterwards.
            Utils.umengCommonEvent(getContext(), "mine_composition_click", params);
            if (Utils.canClick()) {
                viewModel.checkOpenActivity(MineFragment.this, WorkActivity.newIntent(getActivity()));
            }
        });
    }

    //　初始化用户订单模块
    private void initOrder() {
        //　跳转用户我的所有订单
        binding.llOrder.setOnClickListener(v -> {
            if (Utils.canClick()) {
                // The integer picks the list OrderActivity opens: 0 for all orders, 1 for unpaid
                // and 2 for paid (per the comments), 3 for llFaHuo and 4 for llNotReceived.
                // After-sales orders go to RefundActivity instead.
                viewModel.checkOpenActivity(MineFragment.this, OrderActivity.newIntent(getActivity(), 0));
            }
        });
        //　跳转我的待付款订单
        binding.llUnpaid.setOnClickListener(v -> {
            if (Utils.canClick()) {
                viewModel.checkOpenActivity(MineFragment.this, OrderActivity.newIntent(getActivity(), 1));
            }
        });
        //　跳转我的已付款订单
        binding.llPaid.setOnClickListener(v -> {
            if (Utils.canClick()) {
                viewModel.checkOpenActivity(MineFragment.this, OrderActivity.newIntent(getActivity(), 2));
            }
        });
        binding.llFaHuo.setOnClickListener(v -> {
            if (Utils.canClick()) {
                viewModel.checkOpenActivity(MineFragment.this, OrderActivity.newIntent(getActivity(), 3));
            }
        });
        binding.llNotReceived.setOnClickListener(v -> {
            if (Utils.canClick()) {
                viewModel.checkOpenActivity(MineFragment.this, OrderActivity.newIntent(getActivity(), 4));
            }
        });
        //　跳转退款/售后订单
        binding.llShouHou.setOnClickListener(v -> {
            if (Utils.canClick()) {
                viewModel.checkOpenActivity(MineFragment.this, RefundActivity.newIntent(getActivity()));
            }
        });
    }

    //　初始化用户作品模块
    private void initWorks() {
        //　跳转照片管理
        binding.ivImageManager.setOnClickListener(v -> {
            if (Utils.canClick()) {
                // Photo management is started through its static helper rather than
                // checkOpenActivity, so login is checked explicitly here. A guest is sent to
                // viewModel.showLogin instead.
                if (viewModel.getApplication().isLogin()) {
                    PicManagementActivity.startActivity(getActivity());
                } else {
                    viewModel.showLogin(MineFragment.this);
                }
            }
        });
        //　跳转兑换优惠券
        binding.tvCoupon.setOnClickListener(v -> {
            if (Utils.canClick()) {
                viewModel.checkOpenActivity(MineFragment.this, CouponExchangeActivity.newIntent(getActivity()));
            }
        });
        //　跳转开票记录
        binding.tvFapiao.setOnClickListener(v -> {
            if (Utils.canClick()) {
                viewModel.checkOpenActivity(MineFragment.this, FaPiaoActivity.newIntent(getActivity()));
            }
        });
        //　跳转收货地址
        binding.tvAddress.setOnClickListener(v -> {
            if (Utils.canClick()) {
                // The false flag is passed through to AddressActivity unchanged.
                viewModel.checkOpenActivity(MineFragment.this, AddressActivity.newIntent(getActivity(), false));
            }
        });
        //　隐藏版权服务
        binding.tvCopyright.setVisibility(View.GONE);
        //　跳转客服中心
        binding.tvKefu.setOnClickListener(v -> {
            if (Utils.canClick()) {
                // Customer service opens through Utils.openServiceIM directly, without going
                // through the view model.
                Utils.openServiceIM(getActivity());
            }
        });
        //　跳转意见反馈页面
        binding.tvSuggestion.setOnClickListener(v -> {
            if (Utils.canClick()) {
                viewModel.checkOpenActivity(MineFragment.this, SuggestionActivity.newIntent(getActivity()));
            }
        });
        //　跳转设置页面
        binding.tvSettings.setOnClickListener(v -> {
            if (Utils.canClick()) {
                // Settings is started with a plain startActivity, bypassing
                // viewModel.checkOpenActivity, so whatever that method enforces does not apply to
                // this entry.
                startActivity(SettingsActivity.newIntent(getActivity()));
            }
        });

        binding.ivBanner.setVisibility(View.GONE);
    }

    /**
     * Runs only for a logged-in user. A guest triggers no requests, so the layout keeps its
     * default values until a login event arrives.
     */
    @Override
    protected void tryLoadData() {
        //　换取用户信息
        if (viewModel.getApplication().isLogin()) {
            //　加载用户详情信息
            viewModel.fetchUserDetailInfo();
            //　加载用户作品数量
            viewModel.getUserWorkNum();
        }
    }

    //　在这里绑定要监听的数据变化监听事件
    @Override
    protected void initObservables() {
        // The base class's observers are registered first, before the ones below.
        super.initObservables();
        //　在 LiveEventBus 中注册 key_login_status 此KEY对应的广播
        LiveEventBus.get("key_login_status", Boolean.class).observe(this, aBoolean -> {
            // When the value is true, the avatar is first set from the cached login info so the
            // header updates immediately, and then the full detail and work count are refetched.
            if (aBoolean) {
                //　重新授权 表示设置头像
                initUserInfoView();
                //　重新请求用户信息详情
                viewModel.fetchUserDetailInfo();
                // The work count travels separately from the user detail, so both requests are
                // needed for the header to be complete.
                viewModel.getUserWorkNum();
            } else {
                //　退出登录 清空 当前用户信息
                clearUserInfoView();
            }
        });
        //　更新用户信息
        LiveEventBus.get(KEY_UPDATE_USER_DETAIL, Boolean.class).observe(this, aBoolean -> {
            // Only the current login state matters here, not the posted value. A logged-out user
            // gets the view cleared rather than a fetch.
            if (viewModel.getApplication().isLogin()) {
                //　重新请求用户信息详情
                viewModel.fetchUserDetailInfo();
                viewModel.getUserWorkNum();
            } else {
                //　退出登录 清空 当前用户信息
                clearUserInfoView();
            }
        });
        //　加载用户详情信息
        viewModel.getUserDetailEvent().observe(this, userDetailBean -> {
            // The user block and the order block are painted from the same response.
            // initUserDetail also registers the work-count observer.
            initUserDetail(userDetailBean.dtsUser);
            initOrdersNum(userDetailBean.userOrderInfoVo);
            // Points of zero or below are shown as "0". For example, 1200 becomes "1200" and -5
            // becomes "0".
            if (userDetailBean.dtsUser.integral > 0) {
                binding.tvPointsNum.setText(String.format("%d", userDetailBean.dtsUser.integral));
            } else {
                binding.tvPointsNum.setText("0");
            }
            // The completeness number is shown with a percent sign appended, so 80 becomes "80%".
            binding.tvUserComplete.setText(userDetailBean.completeness + "%");
        });
        // Any emission from this event stops the pull-to-refresh spinner if it is spinning. When
        // no refresh is active, the emission has no effect.
        viewModel.getRefreshStatusEvent().observe(this, aBoolean -> {
            if (binding.smartRefresh.isRefreshing()) {
                binding.smartRefresh.finishRefresh();
            }
        });
        //　接收消息数量
        LiveEventBus.get("key_message_count", Integer.class).observe(this, integer -> {
            //　消息数量为0 则不显示气泡
            binding.tvMessageCount.setVisibility(integer == 0 ? View.INVISIBLE : View.VISIBLE);
            // INVISIBLE rather than GONE keeps the bubble's layout space, so the icon does not
            // shift as the count changes between 0 and non-zero.
            binding.tvMessageCount.setText(String.valueOf(integer));
            binding.tvMessageCount2.setVisibility(integer != 0 ? View.VISIBLE : View.INVISIBLE);
            // Both bubbles get the same count, so the full header and the compact header stay in
            // step.
            binding.tvMessageCount2.setText(String.valueOf(integer));
        });
    }

    //　初始化用户头像
    private void initUserInfoView() {
        // The avatar comes from the login data cached in the application, not from the detail
        // response. An empty or missing URL leaves the current image untouched.
        final LoginBean infoDto = viewModel.getApplication().getUserInfo();
        if (infoDto != null && infoDto.userInfo != null && !Tools.isEmpty(infoDto.userInfo.avatarUrl)) {
            ImageUtil.load(binding.ivUserImage, infoDto.userInfo.avatarUrl);
        }
    }

    //　初始化用户详细信息
    private void initUserDetail(UserDetail bean) {
        // A null bean skips the name, avatar and membership updates, but the work-count observer
        // below is still registered.
        if (bean != null) {
            //　用户名
            binding.tvUserName.setText(bean.nickname);
            //　用户头像
            if (bean.avatar != null && !bean.avatar.isEmpty()) {
                // The detail avatar overrides the one set from the login cache, but only when it
                // is non-empty.
                ImageUtil.load(binding.ivUserImage, bean.avatar);
            }
            // Status 1 shows the VIP background and badge. For members, names longer than four
            // characters are cut to their first four plus "..", so "ABCDEFG" shows "ABCD..".
            if (bean.memberStatus == 1) {
                binding.llVipBg.setBackgroundResource(R.mipmap.mine_header_vip_backgroud);
                binding.ivVip.setVisibility(View.VISIBLE);
                if (bean.nickname.length() > 4) {
                    binding.tvUserName.setText(bean.nickname.substring(0, 4) + "..");
                }
                binding.btOpenVip.setText(R.string.str_mashang_xufei);
                // The savings figure is formatted to two decimals, so 12.5 becomes "已累计节省12.50元".
                binding.tvFee.setText(String.format("已累计节省%.2f元", bean.alreadyCouponPrice));
            } else if (bean.memberStatus == 0) {
                binding.llVipBg.setBackgroundResource(R.mipmap.mine_header_normal);
                binding.ivVip.setVisibility(View.GONE);
                binding.btOpenVip.setText(R.string.str_liji_kaitong);
                // The descriptions are joined into one string, and start records where the last
                // item flagged drawLine "1" begins. Strikethrough then covers the text from that
                // point to the end. For example, "开通立享" (4 chars) followed by flagged "¥99" gives
                // start 4, so "¥99" is struck. If no item is flagged (-1), or only the first one
                // is (0), no strike is applied.
                int start = -1;
                String all = "";
                for (MemberDescription description : bean.unOpenMemberDescription) {
                    if (description.drawLine.equals("1")) {
                        start = all.length();
                    }
                    all += description.description;
                }
                SpannableString spanString = new SpannableString(all);
                if (start > 0) {
                    StrikethroughSpan span = new StrikethroughSpan();
                    spanString.setSpan(span, start, all.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                binding.tvFee.setText(spanString);
            } else {
                binding.llVipBg.setBackgroundResource(R.mipmap.mine_header_normal);
                binding.ivVip.setVisibility(View.GONE);
                binding.btOpenVip.setText(R.string.str_mashang_xufei);
                binding.tvFee.setText(String.format("已累计节省%.2f元", bean.alreadyCouponPrice));
            }
            // The membership status is stored on the application so that other screens can read
            // it.
            viewModel.getApplication().setVip(bean.memberStatus);
        }
        //　获取用户作品数量
        viewModel.getUserWorkNumEvent().observe(this, integer -> {
            // The work count arrives from getUserWorkNum and is shown as plain text, so 3 becomes
            // "3".
            binding.tvWorksNum.setText("" + integer);
        });
    }

    //　初始化用户订单数量
    private void initOrdersNum(UserOrderInfo info) {
        //　优惠券数量
        binding.tvCouponNum.setText("" + info.couponCount);
        // The "use" button is shown only when at least one coupon exists. INVISIBLE keeps its
        // layout space.
        if (info.couponCount > 0) {
            binding.btUse.setVisibility(View.VISIBLE);
        } else {
            binding.btUse.setVisibility(View.INVISIBLE);
        }
        //　余额数量
        binding.tvWalletNum.setSalePrice(String.format("%.2f", info.remainAmount));
        // When info.order is null, the unpaid, unshipped and not-received badges are left exactly
        // as they were.
        if (info.order != null) {
            if (info.order.unpayment > 0) {
                binding.llUnpaidRedDot.setVisibility(View.VISIBLE);
                binding.tvUnpaidNum.setText(info.order.unpayment + "");
            } else {
                binding.llUnpaidRedDot.setVisibility(View.INVISIBLE);
            }
            if (info.order.unrecv > 0) {
                binding.llNotReceivedRedDot.setVisibility(View.VISIBLE);
                binding.tvNotReceivedNum.setText(info.order.unrecv + "");
            } else {
                binding.llNotReceivedRedDot.setVisibility(View.INVISIBLE);
            }
            if (info.order.unship > 0) {
                binding.llFaHuoRedDot.setVisibility(View.VISIBLE);
                binding.tvFaHuoNum.setText(info.order.unship + "");
            } else {
                binding.llFaHuoRedDot.setVisibility(View.INVISIBLE);
            }
        }
        //　已付款
        if (info.paymentNumber > 0) {
            binding.llPaidRedDot.setVisibility(View.VISIBLE);
            binding.tvPaidNum.setText(info.paymentNumber + "");
        } else {
            binding.llPaidRedDot.setVisibility(View.INVISIBLE);
        }
        //　售后
        if (info.refundNumber > 0) {
            binding.llShouHouRedDot.setVisibility(View.VISIBLE);
            binding.tvShouHouNum.setText(info.refundNumber + "");
        } else {
            binding.llShouHouRedDot.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Resets the screen to its logged-out defaults: a placeholder name and avatar, the normal
     * background, the promotional text, and every counter and red dot cleared. The message bubbles
     * are not touched here.
     */
    private void clearUserInfoView() {
        binding.tvUserName.setText("请登录");
        binding.ivUserImage.setImageResource(R.mipmap.icon_user_avatar);
        binding.ivVip.setVisibility(View.INVISIBLE);
        binding.llVipBg.setBackgroundResource(R.mipmap.mine_header_normal);
        binding.tvUserComplete.setText("0%");
        binding.tvFee.setText("免费送艺术作品集1本，领千元礼金");
        binding.btOpenVip.setVisibility(View.VISIBLE);
        binding.llPaidRedDot.setVisibility(View.INVISIBLE);
        binding.llShouHouRedDot.setVisibility(View.INVISIBLE);
        binding.llNotReceivedRedDot.setVisibility(View.INVISIBLE);
        binding.llFaHuoRedDot.setVisibility(View.INVISIBLE);
        binding.llUnpaidRedDot.setVisibility(View.INVISIBLE);
        binding.btUse.setVisibility(View.INVISIBLE);
        //　作品数量
        binding.tvWorksNum.setText("0");
        //　余额数量
        binding.tvWalletNum.setSalePrice("0.00");
        //　积分数量
        binding.tvPointsNum.setText("0");
        //　优惠券数量
        binding.tvCouponNum.setText("0");
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // getLocationOnScreen fills the array with the avatar's x and y screen coordinates. Only y
        // is used.
        int[] location = new int[2];
        binding.ivUserImage.getLocationOnScreen(location);
        int y = location[1];
        // Once the avatar's top edge rises to within 74 (converted by NumberUtil.toPx) of the
        // screen top, the compact header llHide is shown.
        if (y <= NumberUtil.toPx(74.0f)) {
            // The fade starts only on the change from GONE, so repeated scroll events while the
            // bar is already visible do not restart it. The bar fades from alpha 0 to 1 over 100
            // ms, and setListener(null) clears any listener left on the view's animator.
            if (binding.llHide.getVisibility() == View.GONE) {
                binding.llHide.setAlpha(0.0f);
                binding.llHide.setVisibility(View.VISIBLE);
                binding.llHide.animate().alpha(1.0f)
                        .setDuration(100)
                        .setListener(null);
            }
        } else {
            // When scrolling back down, the bar is hidden at once, without a fade.
            binding.llHide.setVisibility(View.GONE);
        }
    }

    /**
     * Pull-to-refresh runs the same two requests as a login, without checking the login state. The
     * spinner stops when getRefreshStatusEvent emits.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        viewModel.fetchUserDetailInfo();
        viewModel.getUserWorkNum();
    }
}
