/*
 * Shows one local image, received as a Parcelable ImageItemDto in the arguments bundle, through
 * ImageUtil.load and keeps the dto in a field; tryLoadData does nothing.
 */
package com.yc.photomall.function.mine.picmanager.view;

import android.os.Bundle;

import com.yc.framework.lib.base.BaseFragment;
import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.photomall.databinding.FragScanPicBinding;
import com.yc.photomall.function.mine.picmanager.viewmodel.ScanPicViewModel;
import com.yc.photomall.function.photoedit.bean.ImageItemDto;

/**
 * 描述:预览设备上的图片
 *
 */
public class ScanPicFrag extends BaseFragment<FragScanPicBinding, ScanPicViewModel> {
    private final static String KEY_DATA = "key_data";
    private ImageItemDto imgDto;

    /**
     * The dto travels in the arguments bundle so it is still there when the FragmentManager
     * re-creates the fragment.
     */
    public static ScanPicFrag newInstance(ImageItemDto imgDto) {

        Bundle args = new Bundle();
        args.putParcelable(KEY_DATA, imgDto);

        ScanPicFrag fragment = new ScanPicFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        // getArguments is not null-checked here, so the fragment has to be created through
        // newInstance.
        imgDto = getArguments().getParcelable(KEY_DATA);
        ImageUtil.load(binding.ivContent, imgDto.imagePath);
    }

    @Override
    protected void tryLoadData() {

    }
}
