/*
 * Turns a configured jump into navigation. skip() takes a numeric jump type plus a value, and
 * homeSkip() takes a link string and extracts its parameter from it. Both check login first
 * through isLogin(), which reads the cached user record. When login is required and missing, they
 * post on the event bus instead of navigating. Some targets are not activities but bus events (the
 * works tab, the mine tab) handled by whichever screen listens for them. Targets that need a value
 * and get an empty one show a toast and stop.
 */
package com.yc.photomall.utils;

import android.content.Context;
import android.text.TextUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yc.framework.lib.base.util.Tools;
import com.yc.framework.lib.common.utils.ToastUtil;
import com.yc.photomall.MallApp;
import com.yc.photomall.function.goods.view.GoodsDetailActivity;
import com.yc.photomall.function.headlines.details.view.HeadLinesDetailActivity;
import com.yc.photomall.function.login.bean.LoginBean;
import com.yc.photomall.function.main.buyersshow.view.BuyersShowDetailsActivity;
import com.yc.photomall.function.main.h5.activity.H5StandardPageActivity;
import com.yc.photomall.function.main.search.view.SearchActivity;
import com.yc.photomall.function.main.search.view.SecondsKillActivity;
import com.yc.photomall.function.main.video.view.HomeVideoDetailsActivity;
import com.yc.photomall.function.mine.coupon.view.CouponActivity;
import com.yc.photomall.function.mine.order.view.OrderComboSettlementActivity;
import com.yc.photomall.function.mine.picmanager.view.PicManagementActivity;
import com.yc.photomall.function.mine.points.view.PointsActivity;
import com.yc.photomall.function.mine.vip.view.VipActivity;
import com.yc.photomall.function.mine.wallet.view.RechargeActivity;
import com.yc.photomall.function.works.goods.view.GoodsListActivity;
import com.yc.photomall.main.view.MainActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class SkipUtil {

    /**
     * A user counts as logged in only when the cached LoginBean exists and its token is non-null
     * and not "0". The result is boxed but never null.
     */
    public static Boolean isLogin() {
        LoginBean loginBean = MallApp.app.appComponent.getCacheManager().getUserOrNull("key_user_info", LoginBean.class);
        return loginBean != null && loginBean.token != null && !Tools.isEquals(loginBean.token, "0");
    }

    /**
     * Type 0 returns at once. A type with no matching case passes the login check below and then
     * does nothing.
     */
    public static void skip(Context context, int skip, String value) {
        if (skip == 0) {
            return;
        }
        // For these types a logged-out user never reaches the switch: true is posted to
        // "key_login" and the method returns. For example, skip(ctx, 9, null) while logged out
        // opens no recharge screen.
        if (skip == 7 ||
                skip == 9 ||
                skip == 10 ||
                skip == 11 ||
                skip == 15 ||
                skip == 16 ||
                skip == 18 ||
                skip == 19 ||
                skip == 20 ||
                skip == 21
        ) {//需要登录
            if (!isLogin()) {
                LiveEventBus.get("key_login").post(true);
                return;
            }
        }
        switch (skip) {
            case 1://h5页面
                if (TextUtils.isEmpty(value)) {
                    ToastUtil.showToast(context, "配置未找到链接");
                    return;
                }
                context.startActivity(H5StandardPageActivity.newIntent(context, value));
                break;
            case 2://搜索页--带关键字搜索
                context.startActivity(SearchActivity.newIntent(context, value));
                break;
            case 3://作品库
                // An empty value switches to the works tab through the bus. Otherwise the value
                // opens the goods list directly, with an empty second argument.
                if (TextUtils.isEmpty(value)) {
                    LiveEventBus.get("key_works").post(0);
                } else {
                    GoodsListActivity.startActivity(context, value, "");
                }
                break;
            case 4://产品分类
                if (TextUtils.isEmpty(value)) {
                    ToastUtil.showToast(context, "配置未找产品id");
                    return;
                }
                GoodsListActivity.startActivity(context, value, "");
                break;
            case 5://商品详情
                if (TextUtils.isEmpty(value)) {
                    ToastUtil.showToast(context, "配置未找到该商品id");
                    return;
                }
                GoodsDetailActivity.startActivity(context, value);
                break;
            case 6://限时抢购
                SecondsKillActivity.startActivity(context);
                break;
            case 12://资讯
                if (TextUtils.isEmpty(value)) {
                    ToastUtil.showToast(context, "配置未找到该资讯");
                    return;
                }
                HeadLinesDetailActivity.startActivity(context, value);
                break;
            case 13://大咖晒单
                if (TextUtils.isEmpty(value)) {
                    ToastUtil.showToast(context, "配置未找到该订单");
                    return;
                }
                // The third argument separates the two show-order kinds: "1" here and "2" in the
                // next case, which open the same details screen.
                BuyersShowDetailsActivity.startActivity(context, value,"1");
                break;
            case 14://用户晒单
                if (TextUtils.isEmpty(value)) {
                    ToastUtil.showToast(context, "配置未找到该订单");
                    return;
                }
                BuyersShowDetailsActivity.startActivity(context, value,"2");
                break;
            case 17:
                if (TextUtils.isEmpty(value)) {
                    ToastUtil.showToast(context, "配置未找到视频链接");
                    return;
                }
                // The value is passed as the video link, with null for the third argument.
                context.startActivity(HomeVideoDetailsActivity.newIntent(context, value, null));
                break;
            case 18://在线客服
                Utils.openServiceIM(context);
                break;
            case 19://套餐
                if (TextUtils.isEmpty(value)) {
                    ToastUtil.showToast(context, "配置未找到套餐id");
                    return;
                }
                // The value must be decimal integer text; anything else makes Integer.parseInt
                // throw NumberFormatException out of this method.
                context.startActivity(OrderComboSettlementActivity.newIntent(context, Integer.parseInt(value)));
                break;
            case 20://我的页面
                // Only posts to the bus so the listening main screen can switch to the mine tab;
                // no activity is started here.
                LiveEventBus.get("key_mine").post(0);
                break;
            case 9://余额充值
                context.startActivity(RechargeActivity.newIntent(context));
                break;
            case 10://会员中心
                context.startActivity(VipActivity.newIntent(context));
                break;
            case 11://图豆页面
                context.startActivity(PointsActivity.newIntent(context));
                break;
            case 15://图片管理
                PicManagementActivity.startActivity(context);
                break;
            case 16://我的优惠券
                context.startActivity(CouponActivity.newIntent(context));
                break;
        }
    }

    /**
     * Null or empty links are ignored. Links starting with "http" open in the web page before any
     * login check.
     */
    public static void homeSkip(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.startsWith("http")) {
            context.startActivity(H5StandardPageActivity.newIntent(context, url));
            return;
        }
        // The login event differs by caller. Inside the H5 page it posts to "key_login_h5", and
        // everywhere else to "key_login".
        if (url.contains("isNeedLogin=1") && !SkipUtil.isLogin()) {//如果是未登录且有isNeedLogin=1参数，则跳到登录页面
            if (context instanceof H5StandardPageActivity) {
                LiveEventBus.get("key_login_h5").post(true);
            } else {
                LiveEventBus.get("key_login").post(true);
            }
            return;
        }
        // By default the code is the value of the second "&"-separated part. For example,
        // "x?a=1&id=42" gives arr[1] = "id=42" and code "42". The first pair's value is never
        // read, and a link without "&" leaves code empty.
        String[] arr = url.split("&");
        String code = "";
        if (arr.length > 1) {
            String[] codeArr = arr[1].split("=");
            if (codeArr.length > 1) {
                code = codeArr[1];
            }
        }
        if (url.startsWith("yachang://url?url")) {//url后面为h5链接
            arr = url.split("url=");
            if (arr.length > 1) {
                code = arr[1];
            }
        }
        try {
            // UTF-8 is a charset every Java runtime must support, so the catch is not reached in
            // practice and code keeps its undecoded value only in theory.
            code = URLDecoder.decode(code, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        //h5页面
        if (url.contains("url=")) {
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showToast(context, "配置未找到链接");
                return;
            }
            context.startActivity(H5StandardPageActivity.newIntent(context, code));
            return;
        }
        //搜索
        if (url.contains("search_page")) {
            context.startActivity(SearchActivity.newIntent(context, code));
        }
        //登录
        if (url.contains("login_page")) {
            // Always posts the H5-variant login event, whatever the calling context.
            LiveEventBus.get("key_login_h5").post(true);
        }
        //作品库
        if (url.contains("product_classify")) {
            if (TextUtils.isEmpty(code)) {
                LiveEventBus.get("key_works").post(0);
            } else {
                GoodsListActivity.startActivity(context, code, "");
            }
        }
        //商品详情
        if (url.contains("goods")) {
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showToast(context, "配置未找到该商品id");
                return;
            }
            GoodsDetailActivity.startActivity(context, code);
        }
        //限时抢购
        if (url.contains("seckill_activity")) {
            SecondsKillActivity.startActivity(context);
        }
        if (url.contains("share_activity")) {

        }
        if (url.contains("control_strategy")) {

        }
        //充值
        if (url.contains("balance_recharge")) {
            context.startActivity(RechargeActivity.newIntent(context));
        }
        //会员中心
        if (url.contains("member_center")) {
            context.startActivity(VipActivity.newIntent(context));
        }
        //图豆
        if (url.contains("image_legumes")) {
            context.startActivity(PointsActivity.newIntent(context));
        }
        //咨询
        if (url.contains("consult")) {
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showToast(context, "配置未找到该资讯");
                return;
            }
            HeadLinesDetailActivity.startActivity(context, code);
        }
        //大咖晒单
        if (url.contains("big_shot_order")) {
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showToast(context, "配置未找到该订单");
                return;
            }
            BuyersShowDetailsActivity.startActivity(context, code,"1");
        }
        //用户晒单
        if (url.contains("user_order")) {
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showToast(context, "配置未找到该订单");
                return;
            }
            BuyersShowDetailsActivity.startActivity(context, code,"2");
        }
        //图片管理
        if (url.contains("image_manage")) {
            PicManagementActivity.startActivity(context);
        }
        //我的优惠券
        if (url.contains("my_coupon")) {
            context.startActivity(CouponActivity.newIntent(context));
        }
        //领券中心
        if (url.contains("receive_coupon")) {

        }
        //视频详情
        if (url.contains("video_address")) {
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showToast(context, "配置未找到视频链接");
                return;
            }
            context.startActivity(HomeVideoDetailsActivity.newIntent(context, code, null));
        }
        //在线客服
        if (url.contains("customer_service")) {
            Utils.openServiceIM(context);
        }
        //确认订单
        if (url.contains("confirm_order")) {
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showToast(context, "配置未找到套餐id");
                return;
            }
            // Like skip type 19, the code must be integer text or parseInt throws.
            context.startActivity(OrderComboSettlementActivity.newIntent(context, Integer.parseInt(code)));
        }
        //个人
        if (url.contains("personal")) {
            // The mine-tab event is posted before MainActivity is started, so the main screen can
            // pick it up and show that tab when it comes forward.
            LiveEventBus.get("key_mine").post(0);
            MainActivity.startActivity(context);
        }
    }
}
