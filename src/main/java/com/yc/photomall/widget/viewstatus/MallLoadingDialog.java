/*
 * Creates the dialog only through newInstance, which stores the message and the cancel flag in the
 * arguments Bundle. initView reads both back, fills dialog_loading and applies the flag. The width
 * wraps the content and the background is transparent, so only the small box shows.
 */
package com.yc.photomall.widget.viewstatus;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.yc.framework.lib.base.ILoading;
import com.yc.photomall.databinding.DialogLoadingBinding;

/**
 * The app's loading dialog: the dialog_loading box with an optional message, centred over an
 * undimmed screen. MallApp hands newInstance(String) to every screen.
 */
public class MallLoadingDialog extends ILoading<DialogLoadingBinding> {
    private static final String KEY_TIPS = "key_tips";
    private static final String KEY_CANCELABLE = "key_cancelable";

    public static MallLoadingDialog newInstance(String tips) {
        // The one-argument form always gives a dialog that Back can close.
        return newInstance(tips, true);
    }

    /**
     * @param cancelable whether Back closes the dialog before the work is done
     */
    public static MallLoadingDialog newInstance(String tips, boolean cancelable) {
        Bundle args = new Bundle();
        args.putString(KEY_TIPS, tips);
        args.putBoolean(KEY_CANCELABLE, cancelable);
        MallLoadingDialog dialog = new MallLoadingDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected void initView() {
        // Expects an instance made by newInstance, which is what sets the arguments read here.
        String tips = getArguments().getString(KEY_TIPS);
        binding.tvContent.setText(tips);
        // A null or empty message hides the text view, leaving only the loading box.
        binding.tvContent.setVisibility(TextUtils.isEmpty(tips) ? View.GONE : View.VISIBLE);
        // Falls back to true when the key is missing, matching the one-argument factory.
        setCancelable(getArguments().getBoolean(KEY_CANCELABLE, true));
    }

    @Override
    protected int dialogWidth() {
        // The dialog is as wide as its content rather than a fixed width.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected boolean isTransparent() {
        return true;
    }

    @Override
    protected void tryLoadData() {

    }
}
