/*
 * Photo-editing variant of NormalDialog that keeps the base title, content and two button texts
 * but recolours both buttons, passes 0 for its animations and sizes itself to the screen width
 * less a margin.
 */
package com.yc.photomall.function.photoedit.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;

import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.photomall.R;
import com.yc.photomall.databinding.DialogNormalBinding;
import com.yc.photomall.widget.NormalDialog;

public class PhotoEditNormalDialog extends NormalDialog{

    /**
     * The four strings are stored under the base class's argument keys, so the base reads them as
     * usual.
     */
    public static PhotoEditNormalDialog newInstance(String text, String content, String leftText, String rightText) {
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, text);
        args.putString(KEY_CONTENT, content);
        args.putString(KEY_LEFT, leftText);
        args.putString(KEY_RIGHT, rightText);
        PhotoEditNormalDialog fragment = new PhotoEditNormalDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        // super.initView runs first so the colours set below replace the base ones; if the dialog
        // is no longer attached to an activity, the base styling is kept.
        super.initView();

        Activity activity = getActivity();
        if(activity == null) return;
        binding.tvCancel.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_2a2c44, activity.getTheme()));
        binding.tvOk.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_6dd1a1, activity.getTheme()));
    }

    @Override
    protected int dialogAnimations() {
        return 0;
    }

    @Override
    protected DialogNormalBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogNormalBinding.inflate(inflater, container, false);
    }

    @Override
    protected int dialogWidth() {
        // Width is the screen width minus toPx(40); if toPx(40) gives 120 on a 1080-pixel-wide
        // screen, the dialog is 960 pixels wide.
        return (int) (NumberUtil.getScreenWidth() - NumberUtil.toPx(40));
    }
}
