/*
 * Small help menu dialog fixed near the top end corner with two entries: one calls
 * Utils.openServiceIM, the other starts the example video screen, and each closes the dialog after
 * acting.
 */
package com.yc.photomall.function.photoedit.view;

import android.os.Bundle;
import android.view.Gravity;

import androidx.fragment.app.FragmentActivity;

import com.yc.framework.lib.base.BaseDialog;
import com.yc.framework.lib.base.SimpleViewModel;
import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.photomall.databinding.FragmentPhotoEditHelpBinding;
import com.yc.photomall.utils.Utils;

public class PhotoEditHelpFragment extends BaseDialog<FragmentPhotoEditHelpBinding, SimpleViewModel> {
    public static PhotoEditHelpFragment newInstance() {
        Bundle args = new Bundle();
        PhotoEditHelpFragment fragment = new PhotoEditHelpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        binding.tvKefu.setOnClickListener(v -> {
            Utils.openServiceIM(getContext());
            // Dismissed after the call, so the menu closes as the next screen opens.
            dismissAllowingStateLoss();
        });

        binding.tvVideo.setOnClickListener(v -> {
            FragmentActivity activity = getActivity();
            // getActivity returns null once the fragment is detached, so the click is then ignored
            // and the dialog stays open.
            if (activity == null) {
                return;
            }
            ExampleVideoPlayActivity.start(activity);
            dismissAllowingStateLoss();
        });
    }

    @Override
    protected int dialogWidth() {
        // Fixed 108 by 117 size and 12, 146 offsets, all converted by NumberUtil.toPx and placed
        // with the top-end gravity.
        return (int) NumberUtil.toPx(108);
    }

    @Override
    protected int dialogHeight() {
        return (int) NumberUtil.toPx(117);
    }

    @Override
    protected int dialogX() {
        return (int) NumberUtil.toPx(12);
    }

    @Override
    protected int dialogY() {
        return (int) NumberUtil.toPx(146);
    }

    @Override
    protected int dialogGravity() {
        return Gravity.TOP | Gravity.END;
    }

    @Override
    protected void tryLoadData() {

    }
}
