/*
 * One page of the goods image pager: it takes a single image URL from its arguments and loads it
 * into one image view.
 */
package com.yc.photomall.function.goods.view;

import android.os.Bundle;

import com.yc.framework.lib.base.BaseFragment;
import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.photomall.databinding.FragScanPicBinding;
import com.yc.photomall.function.mine.picmanager.viewmodel.ScanPicViewModel;

/**
 * Description: 预览商品大图
 */
public class ScanGoodsPicFrag extends BaseFragment<FragScanPicBinding, ScanPicViewModel> {

    private static final String KEY_DATA = "key_data";

    private String imgUrl;

    public static ScanGoodsPicFrag newInstance(String imgUrl) {
        ScanGoodsPicFrag frag = new ScanGoodsPicFrag();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_DATA, imgUrl);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    protected void tryLoadData() {

    }

    @Override
    protected void initView() {
        imgUrl = getArguments().getString(KEY_DATA);
        // The URL is read back under the same key newInstance stored it with and is passed to
        // ImageUtil.loadFit.
        ImageUtil.loadFit(binding.ivContent, imgUrl);
    }
}
