/*
 * A confirm dialog whose texts come only from the fragment arguments bundle, written by one of
 * three factory methods and read back in initView. Pressing the right button reports
 * BooleanDto(true) through setResult, and pressing the left one reports BooleanDto(false). The
 * dialog dismisses itself after either button. Empty text hides the title or content view, one
 * flag moves the content into a highlighted view, and another flag hides the left button and its
 * divider. The dialog is centred, sized to its content, and uses the anim_bottom_to_bottom style.
 */
package com.yc.photomall.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.yc.framework.lib.base.BaseDialog;
import com.yc.framework.lib.base.BaseViewModel;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.framework.lib.router.bean.BooleanDto;
import com.yc.photomall.R;
import com.yc.photomall.databinding.DialogNormalBinding;

@ImmersionBar(statusBarColor = "#00000000")
public class NormalDialog extends BaseDialog<DialogNormalBinding, BaseViewModel<?>> {

    /**
     * These keys link the factories to initView, so a renamed key must change on both sides or the
     * value is read as its default.
     */
    public static String KEY_TITLE = "key_title";
    public static String KEY_CONTENT = "key_content";
    public static String KEY_LEFT = "key_left";
    public static String KEY_RIGHT = "key_right";
    public static String KEY_HIGHT_CONTENT = "key_highlight_content";
    public static String KEY_HIDE_LEFT = "hide_left";

    public static NormalDialog newInstance(Context context, String title, String content, String left, String right) {
        NormalDialog infoDialog = new NormalDialog();

        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_CONTENT, content);
        args.putString(KEY_LEFT, left);
        args.putString(KEY_RIGHT, right);

        infoDialog.setArguments(args);
        return infoDialog;
    }

    public static NormalDialog newInstance(Context context, String title, String content, String left, String right, boolean highlightContent) {
        NormalDialog infoDialog = new NormalDialog();

        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_CONTENT, content);
        args.putString(KEY_LEFT, left);
        args.putString(KEY_RIGHT, right);
        args.putBoolean(KEY_HIGHT_CONTENT, highlightContent);

        infoDialog.setArguments(args);
        return infoDialog;
    }

    /**
     * This single-button form stores no content or left label, so initView reads the content as
     * empty and hides tvContent.
     */
    public static NormalDialog newInstance(Context context, String title, String right, boolean hideLeft) {
        NormalDialog infoDialog = new NormalDialog();

        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_RIGHT, right);
        args.putBoolean(KEY_HIDE_LEFT, hideLeft);

        infoDialog.setArguments(args);
        return infoDialog;
    }

    /**
     * Left empty because everything the dialog shows comes from its arguments, with no view model
     * to watch and no data to load.
     */
    @Override
    protected void initObservables() {

    }

    @Override
    protected void tryLoadData() {

    }

    @Override
    protected void initView() {
        // A missing key gives "", which isEmpty treats like a blank title, so the title view is
        // hidden.
        String title = getArguments().getString(KEY_TITLE, "");
        if (TextUtils.isEmpty(title)) binding.tvTitle.setVisibility(View.GONE);
        else binding.tvTitle.setText(title);

        String content = getArguments().getString(KEY_CONTENT, "");
        if (TextUtils.isEmpty(content)) binding.tvContent.setVisibility(View.GONE);
        else binding.tvContent.setText(content);

        // This runs after the plain-content branch and overrides it, showing the text only in
        // tvContentHighlight. The flag is false when absent, which is the case for the first and
        // third factories. If content is empty the highlighted view still becomes visible, with
        // empty text.
        if (getArguments().getBoolean(KEY_HIGHT_CONTENT)) {
            binding.tvContentHighlight.setText(content);
            binding.tvContentHighlight.setVisibility(View.VISIBLE);
            binding.tvContent.setVisibility(View.GONE);
        }

        binding.tvOk.setText(getArguments().getString(KEY_RIGHT, ""));

        boolean hideLeft = getArguments().getBoolean(KEY_HIDE_LEFT, false);
        // When the left side is hidden, no cancel listener is attached, so OK is the only button
        // that sets a result.
        if (hideLeft) {
            binding.tvCancel.setVisibility(View.GONE);
            binding.ivMiddle.setVisibility(View.GONE);
        } else {
            binding.tvCancel.setOnClickListener(v -> {
                // The result is stored before dismiss so it is in place when the dialog closes.
                setResult(new BooleanDto(false));
                dismiss();
            });
            binding.tvCancel.setText(getArguments().getString(KEY_LEFT, ""));
        }

        binding.tvOk.setOnClickListener(v -> {
            setResult(new BooleanDto(true));
            dismiss();
        });
    }

    @Override
    protected int dialogGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int dialogWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int dialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int dialogAnimations() {
        return R.style.anim_bottom_to_bottom;
    }
}
