/*
 * Static helpers shared by many screens: launching customer service, copying text, saving an image
 * into the shared Pictures collection, routing push-message clicks through SkipUtil.homeSkip,
 * building Umeng analytics event maps, and debouncing clicks. The getUmeng* builders produce maps
 * meant to be passed to umengCommonEvent, which adds device and app fields before sending. The
 * only shared state is the last-click timestamp and one date formatter, both static.
 */
package com.yc.photomall.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Pair;

import com.sdk.xmwebviewsdk.interf.HttpResponseCallBack;
import com.sdk.xmwebviewsdk.utils.CommonUtils;
import com.umeng.analytics.MobclickAgent;
import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.common.utils.SysUtil;
import com.yc.framework.lib.common.utils.ToastUtil;
import com.yc.photomall.MallApp;
import com.yc.photomall.function.goods.bean.GoodsDetailBean;
import com.yc.photomall.function.goods.bean.ProductBean;
import com.yc.photomall.function.headlines.main.bean.HeadLinesBean;
import com.yc.photomall.function.mine.order.bean.OrderInfoBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class Utils {
    /**
     * Minimum gap in milliseconds between two clicks that canClick accepts.
     */
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Time of the last canClick call, whether accepted or not. Because it is static, all screens
     * share one debounce window.
     */
    private static long lastClickTime;
    /**
     * Shared by getCurrentDateTime and formats in the device's default time zone.
     */
    private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static void openServiceIM(Context context) {
        // Opens the cloud customer-service screen with callbacks that ignore both success and
        // failure, so the caller gets no result.
        CommonUtils.startCloudServe(context, 0, "YOUR_CLOUD_SERVE_ACCOUNT_ID", "YOUR_CLOUD_SERVE_APP_KEY", null, new HttpResponseCallBack<String>() {
            @Override
            public void onFailUre(String s) {
            }

            @Override
            public void onSuccess(String s) {
            }
        });
    }

    public static void copyToClipboard(Context context, String copyStr) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has a null label and replaces the current primary clip. The success toast is
        // always shown afterwards.
        cmb.setPrimaryClip(ClipData.newPlainText(null, copyStr));
        ToastUtil.showToast(context, "复制成功");
    }

    /**
     * 保存图片到外部路径
     *
     * @return 返回外部路径
     */
    public static String savePic2ExternalPath(Context context, File srcFile) {
        // Returns null when the directory is missing and can't be made, when the MediaStore insert
        // returns null, or when copying throws. Otherwise it returns an absolute file path below
        // Android 10, or the path part of the content Uri from Android 10 on. The file is always
        // named with the current milliseconds plus ".png", whatever the source format.
        String newFilePath = null;
        // Below Android 10 the file goes straight into the public Pictures directory, which
        // depends on the app holding external storage write permission on those versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {//Android 10以下版本
            String fileName = System.currentTimeMillis() + ".png";
            File storePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            // mkdir creates only the last directory level, so this fails if a parent directory is
            // missing.
            if (storePath.exists() || storePath.mkdir()) { // 确保目录存在
                File newFile = new File(storePath, fileName);
                FileOutputStream outputStream = null;
                try {
                    outputStream = new FileOutputStream(newFile);
                    FileInputStream inputStream = new FileInputStream(srcFile);
                    byte[] buf = new byte[8192];
                    int c;
                    // Copies in 8 KB chunks until read returns -1 at end of file.
                    while ((c = inputStream.read(buf)) > 0) { // 字节型数据小于等于0时为文件末尾
                        outputStream.write(buf, 0, c);
                    }
                    outputStream.flush();
                    newFilePath = newFile.getAbsolutePath();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        } else {//Android 10及以上版本
            // From Android 10 on, no file path is written. Instead a MediaStore row is inserted
            // under Pictures and the bytes are streamed into the returned Uri.
            String directory = Environment.DIRECTORY_PICTURES;
            String fileName = System.currentTimeMillis() + ".png";
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, directory);
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            OutputStream outputStream = null;
            if (uri != null) {
                try {
                    outputStream = context.getContentResolver().openOutputStream(uri);
                    FileInputStream inputStream = new FileInputStream(srcFile);
                    byte[] buf = new byte[8192];
                    int c;
                    while ((c = inputStream.read(buf)) > 0) { // 字节型数据小于等于0时为文件末尾
                        outputStream.write(buf, 0, c);
                    }
                    outputStream.flush();
                    // getPath gives only the Uri's path segment, such as
                    // "/external/images/media/123", not a file system path.
                    newFilePath = uri.getPath();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return newFilePath;
    }

    /**
     * The pair holds the current activity and the push message fields. Only a non-empty "url"
     * entry is acted on, and it is routed through homeSkip with that activity as the context.
     */
    public static void onMsgClickCallback(Pair<Activity, Map<String, String>> pair) {
        Map<String, String> message = pair.second;
        Activity activity = pair.first;
        if (activity != null && message != null) {
            if (message.containsKey("url")) {
                String url = message.get("url");
                if (url != null && !url.isEmpty()) {
                    SkipUtil.homeSkip(pair.first, url);
                }
            }
        }
    }

    /**
     * 统一埋点接口
     */
    public static void umengCommonEvent(Context context,String enterName,Map<String,String>map){
        // A null map is replaced. Otherwise the caller's own map is changed in place, and the
        // basic fields overwrite any caller entries with the same keys.
        if (null == map){
            map = new HashMap<>();
        }
        map.putAll(umengBasicInfo(context));
        MobclickAgent.onEvent(context, enterName,map);
    }

    /**
     * 添加基础数据
     */
    private static HashMap<String, String> umengBasicInfo(Context context) {
        HashMap<String, String> basicMap = new HashMap<>();
        basicMap.put("$app_version",SysUtil.getVersionName(context));
        // Stored as the text "true" or "false".
        basicMap.put("$is_first_day",MallApp.mallApp.isFirstStartAtToday()+"");
        basicMap.put("$manufacturer", Build.MANUFACTURER);
        basicMap.put("$model",Build.MODEL);
        basicMap.put("$os",Build.VERSION.BASE_OS);
        basicMap.put("$os_version",Build.VERSION.RELEASE);
        basicMap.put("$screen_height",NumberUtil.getScreenHeight()+"");
        basicMap.put("$screen_width",NumberUtil.getScreenWidth()+"");
        basicMap.put("$device_id",Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        basicMap.put("$app_id",SysUtil.getApplicationId(context));
        basicMap.put("distinct_id",MallApp.mallApp.getUserId_2());
        basicMap.put("time",getCurrentDateTime());
        return basicMap;
    }

    /**
     * 根据解析的商品详情 和选中的对象 获取商品详情页埋点数据
     */
    public static HashMap<String,String> getUmengGoodsInfo(GoodsDetailBean goodsBean, ProductBean productBean){
        HashMap<String,String> goodsMap = new HashMap<>();
        // Null beans or fields throw a NullPointerException. goods_sku takes the first
        // specification, so an empty specifications list throws IndexOutOfBoundsException.
        goodsMap.put("goods_name",goodsBean.info.name);
        goodsMap.put("goods_sku",productBean.specifications.get(0));
        goodsMap.put("goods_tag",goodsBean.info.keywords);
        goodsMap.put("goods_original_price",productBean.initialPrice+"");
        goodsMap.put("goods_present_price",productBean.buyPrice+"");
        goodsMap.put("goods_discount_price",productBean.price+"");
        return goodsMap;
    }

    public static HashMap<String,String> getUmengNewsInfo(HeadLinesBean bean){
        String postType = "图文";
        // Types 1 and 2 get their own labels, and every other value, including 0 and unknown
        // types, keeps the default label.
        if (bean.type == 1){
            postType = "视频";
        }else if (bean.type == 2){
            postType = "小视频";
        }
        HashMap<String,String> goodsMap = new HashMap<>();
        goodsMap.put("post_writer",bean.name);
        goodsMap.put("post_title",bean.title);
        goodsMap.put("post_type",postType);
        goodsMap.put("post_time",bean.releaseTime);
        goodsMap.put("post_like_count",bean.likeCount+"");
        goodsMap.put("post_share_count",bean.forwardCount+"");
        goodsMap.put("post_view_count",bean.readCount+"");
        goodsMap.put("post_id",bean.id);
        return goodsMap;
    }

    public static HashMap<String,String> getUmengOrderInfo(OrderInfoBean bean){
        HashMap<String,String> orderMap = new HashMap<>();
        orderMap.put("order_status",bean.orderStatusText);
        orderMap.put("order_ID",bean.id+"");
        orderMap.put("payment_ID",bean.payMethodText);
        orderMap.put("order_placed_time",bean.addTime);
        orderMap.put("delivery_address",bean.address);
        orderMap.put("order_name",bean.consignee);
        orderMap.put("order_phone_num",bean.mobile);
        orderMap.put("package_ID",bean.shipSn);

        // Amounts are written with two decimals in the default locale. For example, 12.5 becomes
        // "12.50", and some locales use a comma as the separator.
        orderMap.put("order_amount",String.format("%.2f",bean.goodsPrice));
        orderMap.put("coupon_amount",String.format("%.2f",bean.couponPrice));
        orderMap.put("credit_amount",String.format("%.2f",bean.integralPrice));
        orderMap.put("delivery_fee",String.format("%.2f",bean.freightPrice));
        orderMap.put("pay_amount",String.format("%.2f",bean.actualPrice));
        return orderMap;
    }

    public static String getCurrentDateTime(){
        Date date = new Date();
        return dateTimeFormat.format(date);
    }

    /**
     * 是否可以点击
     *
     */
    public static boolean canClick() {
        // Returns true only when at least 1000 ms have passed since the previous call, and every
        // call resets lastClickTime, including rejected ones. For example, taps at t=0, 600 and
        // 1500 give true (the first call compares against 0), then false (600 < 1000), then false
        // (1500 − 600 = 900).
        boolean canClick;
        long currentTime = System.currentTimeMillis();
        canClick = (currentTime - lastClickTime) >= MIN_CLICK_DELAY_TIME;
        lastClickTime = currentTime;
        return canClick;
    }
}
