/*
 * Full-height loading dialog built on ILoading with its own layout binding; it sets up no views
 * and loads no data itself.
 */
package com.yc.photomall.function.photoedit.view;

import android.os.Bundle;
import android.view.ViewGroup;

import com.yc.framework.lib.base.ILoading;
import com.yc.photomall.databinding.FragmentPhotoEditLoadingBinding;

public class PhotoEditLoadingFragment extends ILoading<FragmentPhotoEditLoadingBinding> {

    public static PhotoEditLoadingFragment newInstance() {
        Bundle args = new Bundle();
        PhotoEditLoadingFragment fragment = new PhotoEditLoadingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {

    }

    /**
     * MATCH_PARENT makes the dialog as tall as its container.
     */
    @Override
    protected int dialogHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void tryLoadData() {

    }

}
