/*
 * Tip dialog anchored to the bottom start corner with wrap-content width; tapping anywhere on its
 * root closes it, and it loads no data.
 */
package com.yc.photomall.function.photoedit.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;

import com.yc.framework.lib.base.BaseDialog;
import com.yc.framework.lib.base.SimpleViewModel;
import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.photomall.databinding.FragmentAphotoTipsBinding;

public class APhotoTipsFragment extends BaseDialog<FragmentAphotoTipsBinding, SimpleViewModel> {
    public static APhotoTipsFragment newInstance() {
        Bundle args = new Bundle();
        APhotoTipsFragment fragment = new APhotoTipsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        // dismissAllowingStateLoss avoids the state-loss exception if the tap lands after the host
        // has saved its state.
        binding.getRoot().setOnClickListener(v -> dismissAllowingStateLoss());
    }

    @Override
    protected int dialogX() {
        // Offsets 50 and 145 are converted by NumberUtil.toPx and paired with the bottom-start
        // gravity below.
        return (int) NumberUtil.toPx(50);
    }

    @Override
    protected int dialogY() {
        return (int) NumberUtil.toPx(145);
    }

    @Override
    protected int dialogGravity() {
        return Gravity.BOTTOM | Gravity.START;
    }

    @Override
    protected int dialogWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void tryLoadData() {

    }
}
