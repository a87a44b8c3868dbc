/*
 * Thin wrappers over Glide: three display loads that differ only in scaling and placeholder, and a
 * download that reports the cached file through a callback.
 */
package com.yc.framework.lib.common.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.yc.framework.lib.common.callback.ValueChangedCallback;

import java.io.File;

/**
 * 图片加载，统一走 Glide
 */
public class ImageUtil {

    /**
     * Glide.with(imageView) ties the request to the view's lifecycle, and a new load into the same
     * view replaces the pending one.
     */
    public static void load(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }

    /**
     * 整张图缩放进控件，不裁剪
     */
    public static void loadFit(ImageView imageView, String url) {
        Glide.with(imageView).load(url).fitCenter().into(imageView);
    }

    /**
     * 加载中和加载失败都显示 placeholder
     */
    public static void loadPlaceholder(ImageView imageView, String url, int placeholder) {
        Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /**
     * 下载到 Glide 的磁盘缓存，成功回调文件，失败回调 failed()
     */
    public static void downloadImage(String url, Context context, ValueChangedCallback<File> callback) {
        // Callbacks run on the main thread. Nothing is displayed or held by this target, so
        // onLoadCleared has nothing to release.
        Glide.with(context).asFile().load(url).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                callback.valueChanged(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                callback.failed();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
