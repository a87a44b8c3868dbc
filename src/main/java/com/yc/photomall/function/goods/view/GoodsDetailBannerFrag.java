/*
 * Shows a single banner image whose URL comes through the fragment arguments set by newInstance,
 * and forwards taps on it to an optional VoidCallback.
 */
package com.yc.photomall.function.goods.view;

import android.os.Bundle;

import com.yc.framework.lib.api.ApiService;
import com.yc.framework.lib.base.BaseFragment;
import com.yc.framework.lib.base.BaseViewModel;
import com.yc.framework.lib.base.util.Tools;
import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.photomall.callback.VoidCallback;
import com.yc.photomall.databinding.FragThemeBannerBinding;

import java.util.Objects;

public class GoodsDetailBannerFrag extends BaseFragment<FragThemeBannerBinding, BaseViewModel<ApiService>> {

    private static final String KEY_DATA = "key_data";
    private String picUrl;
    private VoidCallback callback;

    public static GoodsDetailBannerFrag newInstance(String data) {
        GoodsDetailBannerFrag bannerFrag = new GoodsDetailBannerFrag();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_DATA, data);
        bannerFrag.setArguments(bundle);
        return bannerFrag;
    }

    /**
     * Optional. Until this is set, taps on the image do nothing.
     */
    public void setVoidCallback(VoidCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void initView() {
        Bundle arguments = getArguments();
        // Throws if the fragment was created without newInstance's arguments.
        Objects.requireNonNull(arguments);
        picUrl = arguments.getString(KEY_DATA);
        // An empty URL skips loading and leaves the view blank.
        if (!Tools.isEmpty(picUrl)) {
            ImageUtil.load(binding.ivThumb, picUrl);
        }
        binding.ivThumb.setOnClickListener(view -> {
            if (callback != null) {
                callback.voidCallback();
            }
        });
    }

    @Override
    protected void tryLoadData() {
    }
}
