/*
 * Wraps the WeChat Open SDK to send text, images, web pages and mini-program cards. One shared
 * instance holds the IWXAPI handle, and getInstance swaps in the caller's context and registers a
 * fresh handle on each call, so it must run before any share method. Each public share method
 * builds an SDK media object. All except shareMiniProgram hand it to the five-argument share,
 * which wraps it in a WXMediaMessage with an optional title, description and JPEG thumbnail and
 * sends it as a SendMessageToWX request for the given scene.
 */
package com.yc.photomall.utils.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class WeChatShareUtil {
    /**
     * Lowest value of the installed WeChat's reported API support level that isSupportWX accepts.
     */
    private static final int TIMELINE_SUPPORTED_VERSION = 654314752;
    private IWXAPI api;
    private Context context;

    public static WeChatShareUtil weChatShareUtils;

    /**
     * Returns the single shared instance, creating it on the first call. Each call unregisters the
     * previous handle before registering a new one against the given context, so the latest
     * caller's context is the one used.
     */
    public static WeChatShareUtil getInstance(Context context) {
        if (weChatShareUtils == null) {
            weChatShareUtils = new WeChatShareUtil();
        }
        if (weChatShareUtils.api != null) {
            weChatShareUtils.api.unregisterApp();
        }
        weChatShareUtils.context = context;
        //将应用的appId注册到微信
        weChatShareUtils.regToWx();
        return weChatShareUtils;
    }

    //将应用的appId注册到微信
    private void regToWx() {
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);

        api.registerApp("YOUR_WECHAT_APP_ID");//将该app注册到微信
    }

    public boolean shareText(String text, int scene) {
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;
        // The text also goes in as the message description.
        return share(textObj, text, scene);
    }

    public boolean sharePic(Bitmap bmp, int scene) {
        WXImageObject imageObject = new WXImageObject();
        // The 300x300 thumbnail is scaled, not cropped, so a 600x400 photo is squeezed into a
        // square. Both it and the full-size JPEG must be made before bmp.recycle(), which frees
        // the source pixels.
        Bitmap bmpThumb = Bitmap.createScaledBitmap(bmp, 300, 300, true);
        imageObject.imageData = bmpToByteArray(bmp);
        bmp.recycle();
        return share(imageObject, bmpThumb, scene);
    }

    private static final String id = "YOUR_MINI_PROGRAM_ID";
    private static final String pageUrl = "xxxxxx";

    public boolean shareUrl(String url, String title, Bitmap bmp, String description, int scene) {
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = url;
        // The thumbnail is optional; without a bitmap the message carries none.
        return share(webpageObject, title, bmp == null ? null : Bitmap.createScaledBitmap(bmp, 150, 150, true), description, scene);
    }

    public boolean shareMiniProgram(String url, String title, Bitmap bmp, String description, int scene) {
        WXMiniProgramObject webpageObject = new WXMiniProgramObject();
        webpageObject.webpageUrl = "https://www.shop.example/";
        webpageObject.miniprogramType = 0;
        webpageObject.userName = id;
        webpageObject.path = url;
        WXMediaMessage object = new WXMediaMessage(webpageObject);
        object.title = title;
        object.description = description;
        // A null bitmap, such as a file that failed to decode, leaves the card without thumbnail
        // data instead of failing.
        object.thumbData = bmp == null ? null : bmpToByteArray(Bitmap.createScaledBitmap(bmp, 300, 300, true));

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = object;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        return api.sendReq(req);
    }

    private boolean share(WXMediaMessage.IMediaObject textObj, Bitmap bmp, int scene) {
        return share(textObj, null, bmp, null, scene);
    }

    private boolean share(WXMediaMessage.IMediaObject textObj, String description, int scene) {
        return share(textObj, null, null, description, scene);
    }

    /**
     * Title, description and thumbnail are set only when non-null, so each of the two shorter
     * overloads can leave out what it does not have.
     */
    private boolean share(WXMediaMessage.IMediaObject textObj, String title, Bitmap bmp, String description, int scene) {
        //用媒体对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(textObj);
        if (title != null) {
            msg.title = title;
        }
        if (description != null) {
            msg.description = description;
        }
        if (bmp != null) {
            msg.thumbData = bmpToByteArray(bmp);  //设置缩略图
        }

        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction =String.valueOf(System.currentTimeMillis());  //transaction字段用与唯一标示一个请求
        req.message = msg;
        req.scene = scene;

        //调用api接口发送数据到微信
        return api.sendReq(req);
    }

    public boolean isSupportWX(){
        return api.getWXAppSupportAPI() >= TIMELINE_SUPPORTED_VERSION;
    }
    /**
     * Encodes the whole bitmap as JPEG at quality 100 with no crop or resize. The caller keeps
     * ownership, and the bitmap is not recycled here.
     */
    public byte[] bmpToByteArray(Bitmap bmp) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] result = baos.toByteArray();
        return result;
    }

    // 从左上角裁出正方形后压缩为JPEG
    private byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        int width;
        int height;
        // The square's side is the shorter edge, taken from the top-left corner. A 400x300 bitmap
        // yields the 300x300 region starting at (0,0), losing the right 100 columns.
        if (bmp.getHeight() > bmp.getWidth()) {
            width = bmp.getWidth();
            height = bmp.getWidth();
        } else {
            width = bmp.getHeight();
            height = bmp.getHeight();
        }

        // RGB_565 drops any alpha channel, which JPEG could not keep anyway.
        Bitmap localBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas localCanvas = new Canvas(localBitmap);

        while (true) {
            localCanvas.drawBitmap(bmp, new Rect(0, 0, width, height), new Rect(0, 0, width, height), null);
            if (needRecycle) {
                bmp.recycle();
            }
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            localBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            localBitmap.recycle();
            byte[] result = stream.toByteArray();
            try {
                stream.close();
                return result;
            } catch (Exception e) {
                width = bmp.getHeight();
                height = bmp.getHeight();
            }
        }
    }
}
