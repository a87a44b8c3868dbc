/*
 * Shows a second confirmation dialog when the user declines the privacy agreement. Agreeing here
 * posts true on HomePrivacyAgreementFragment.KEY_AGREE_STATUS, which makes the parent dialog set
 * its true result and close, and this dialog dismisses itself. Declining again finishes the
 * hosting activity. One TextView gets links to the bundled agreement and privacy pages, built the
 * same way as in the parent dialog.
 */
package com.yc.photomall.function.main.main.view;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yc.framework.lib.base.BaseDialog;
import com.yc.photomall.R;
import com.yc.photomall.databinding.FragmentHomePrivacyAgreementHintBinding;
import com.yc.photomall.function.main.main.viewmodel.HomeViewModel;
import com.yc.photomall.function.web.WebActivity;

public class HomePrivacyAgreementHintFragment extends BaseDialog<FragmentHomePrivacyAgreementHintBinding, HomeViewModel> {


    /**
     * Takes no arguments; the Bundle is empty.
     */
    public static HomePrivacyAgreementHintFragment newInstance() {
        Bundle args = new Bundle();
        HomePrivacyAgreementHintFragment fragment = new HomePrivacyAgreementHintFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void tryLoadData() {

    }

    @Override
    protected void initView() {
        binding.tvAgree.setOnClickListener(v -> {
            // The outcome goes to the parent dialog over the bus, not through setResult. The
            // parent's observer closes it with a true result.
            LiveEventBus.get(HomePrivacyAgreementFragment.KEY_AGREE_STATUS).post(true);
            dismiss();
        });

        binding.tvDisagree.setOnClickListener(v -> {
            // A second refusal ends the host activity, not just the dialogs. getActivity() is
            // dereferenced directly, so this assumes the fragment is still attached.
            getActivity().finish();
        });

        banClosed();
        setText();
    }

    /**
     * Same targets as the parent dialog's links: user_register.html here and user_privacy.html in
     * startYs.
     */
    private void startYh() {
        startActivity(WebActivity.newIntent(getActivity(), "用户协议", "file:///android_asset/html/user_register.html"));
    }

    private void startYs() {
        startActivity(WebActivity.newIntent(getActivity(), "用户隐私政策", "file:///android_asset/html/user_privacy.html"));
    }

    private void setText() {
        SpannableStringBuilder ssb = new SpannableStringBuilder(binding.tvAgreement.getText().toString());
        // Offsets 8–14 and 15–23 are fixed positions in tvAgreement's layout text and must be kept
        // in step with that string and with the ClickableSpan ranges below. The colour comes from
        // this span because the overridden updateDrawState skips the default link styling.
        ssb.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(getResources(), R.color.color_007aff, requireContext().getTheme())), 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(getResources(), R.color.color_007aff, requireContext().getTheme())), 15, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startYh();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // No underline here, unlike the parent dialog's second text.
                ds.setUnderlineText(false);
            }
        }, 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startYs();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 15, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // Needed for the ClickableSpans to receive taps at all.
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());//监听link

        binding.tvAgreement.setHighlightColor(ResourcesCompat.getColor(getResources(), R.color.color_transparent, requireContext().getTheme())); //去掉点击的背景色
        binding.tvAgreement.setText(ssb);
    }


    @Override
    protected int dialogHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int dialogAnimations() {
        return R.style.anim_center_to_center;
    }

    @Override
    protected int dialogGravity() {
        return Gravity.CENTER;
    }
}
