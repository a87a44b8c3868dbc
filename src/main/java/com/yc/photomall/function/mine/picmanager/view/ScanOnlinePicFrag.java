/*
 * Shows one online image, received as a Parcelable ImageItemDto in the arguments bundle, scaled
 * into the view through ImageUtil.loadFit; tryLoadData does nothing.
 */
package com.yc.photomall.function.mine.picmanager.view;

import android.os.Bundle;

import com.yc.framework.lib.base.BaseFragment;
import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.photomall.databinding.FragScanOnlinePicBinding;
import com.yc.photomall.function.mine.picmanager.viewmodel.ScanOnlinePicViewModel;
import com.yc.photomall.function.photoedit.bean.ImageItemDto;

import java.util.Objects;

/**
 * 描述:预览线上图片
 */
public class ScanOnlinePicFrag extends BaseFragment<FragScanOnlinePicBinding, ScanOnlinePicViewModel> {

    private final static String KEY_DATA = "key_data";

    /**
     * The dto travels in the arguments bundle so it is still there when the FragmentManager
     * re-creates the fragment.
     */
    public static ScanOnlinePicFrag newInstance(ImageItemDto imgDto) {

        Bundle args = new Bundle();
        args.putParcelable(KEY_DATA, imgDto);

        ScanOnlinePicFrag fragment = new ScanOnlinePicFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        // requireNonNull makes a fragment built without newInstance fail here with a
        // NullPointerException instead of later.
        ImageItemDto imgDto = Objects.requireNonNull(getArguments()).getParcelable(KEY_DATA);
        ImageUtil.loadFit(binding.ivContent, imgDto.imagePath);
    }

    @Override
    protected void tryLoadData() {

    }
}
