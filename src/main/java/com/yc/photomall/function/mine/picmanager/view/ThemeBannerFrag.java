/*
 * Shows the image of one recommended theme and opens its page in H5StandardPageActivity when
 * tapped. The ThemesDto comes in through the arguments bundle, and both the image load and the
 * click handler first check that the dto and its dtsThemeRecommend exist.
 */
package com.yc.photomall.function.mine.picmanager.view;

import android.os.Bundle;

import com.yc.framework.lib.api.ApiService;
import com.yc.framework.lib.base.BaseFragment;
import com.yc.framework.lib.base.BaseViewModel;
import com.yc.framework.lib.base.util.Tools;
import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.photomall.databinding.FragThemeBannerBinding;
import com.yc.photomall.function.main.h5.activity.H5StandardPageActivity;
import com.yc.photomall.function.mine.picmanager.bean.ThemesDto;

/**
 * 描述:主题推荐横幅
 */
public class ThemeBannerFrag extends BaseFragment<FragThemeBannerBinding, BaseViewModel<ApiService>> {

    private final static String KEY_DATA = "key_data";

    private ThemesDto themesDto;

    /**
     * The theme travels in the arguments bundle so it is still there when the FragmentManager
     * re-creates the fragment.
     */
    public static ThemeBannerFrag newInstance(ThemesDto themesDto) {

        Bundle args = new Bundle();
        args.putParcelable(KEY_DATA, themesDto);

        ThemeBannerFrag fragment = new ThemeBannerFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        themesDto = getArguments().getParcelable(KEY_DATA);
        // The image loads only when the dto, its recommendation and a non-empty pcPicUrl are all
        // present; otherwise the view keeps whatever its layout shows.
        if (themesDto != null && themesDto.dtsThemeRecommend != null && !Tools.isEmpty(themesDto.dtsThemeRecommend.pcPicUrl)) {
            ImageUtil.load(binding.ivThumb, themesDto.dtsThemeRecommend.pcPicUrl);
        }

        // The handler is attached even when no image was loaded; it returns early without a
        // recommendation and otherwise passes wxUrl as it is.
        binding.ivThumb.setOnClickListener(v -> {
            if (themesDto == null || themesDto.dtsThemeRecommend == null) {
                return;
            }
            startActivity(H5StandardPageActivity.newIntent(getContext(),themesDto.dtsThemeRecommend.wxUrl));
        });
    }

    @Override
    protected void tryLoadData() {

    }
}
