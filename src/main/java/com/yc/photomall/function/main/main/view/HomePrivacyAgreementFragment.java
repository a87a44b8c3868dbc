/*
 * Shows the full-screen privacy-agreement dialog and reports the user's choice back to the code
 * that opened it. Tapping agree sets a BooleanDto(true) result and dismisses. Tapping disagree
 * opens HomePrivacyAgreementHintFragment on top and leaves this dialog open. The hint dialog
 * answers through the LiveEventBus key KEY_AGREE_STATUS, and initObservables here listens on that
 * key, so agreeing in the hint also closes this dialog with a true result. Two TextViews get
 * tappable links that open the bundled agreement and privacy pages.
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
import com.yc.framework.lib.base.router.HDialogRouter;
import com.yc.framework.lib.router.bean.BooleanDto;
import com.yc.photomall.R;
import com.yc.photomall.databinding.FragmentHomePrivacyAgreementBinding;
import com.yc.photomall.function.main.main.viewmodel.HomeViewModel;
import com.yc.photomall.function.web.WebActivity;

public class HomePrivacyAgreementFragment extends BaseDialog<FragmentHomePrivacyAgreementBinding, HomeViewModel> {

    /**
     * Channel shared with HomePrivacyAgreementHintFragment, which posts true on it. Both classes
     * must use this exact key, or agreeing in the hint no longer closes this dialog.
     */
    public static final String KEY_AGREE_STATUS = "key_agree_status";

    /**
     * Attaches an empty Bundle; the dialog takes no arguments.
     */
    public static HomePrivacyAgreementFragment newInstance() {
        Bundle args = new Bundle();
        HomePrivacyAgreementFragment fragment = new HomePrivacyAgreementFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Opens WebActivity on the bundled user_register.html asset. Both links in both TextViews
     * route here or to startYs.
     */
    private void startYh() {
        startActivity(WebActivity.newIntent(getActivity(), "用户协议", "file:///android_asset/html/user_register.html"));
    }

    private void startYs() {
        startActivity(WebActivity.newIntent(getActivity(), "用户隐私政策", "file:///android_asset/html/user_privacy.html"));
    }

    @Override
    protected void tryLoadData() {

    }

    @Override
    protected void initView() {
        // The result is set before dismiss(), so the caller receives true whenever the dialog
        // closes by this path.
        binding.tvAgree.setOnClickListener(v -> {
            setResult(new BooleanDto(true));
            dismiss();
        });

        // This dialog stays open under the hint. The empty callback is deliberate: the hint
        // reports its outcome over KEY_AGREE_STATUS, not through a router result.
        binding.tvDisagree.setOnClickListener(v -> {
            HDialogRouter.showDialogForCallback(HomePrivacyAgreementHintFragment.newInstance(), this, result -> {

            });
        });

        banClosed();
        // Both text setups rebuild spans from the TextView's current text, so they depend on
        // binding already being inflated.
        setOneText();
        setTwoText();
    }

    private void setOneText() {
        SpannableStringBuilder ssb = new SpannableStringBuilder(binding.tvAgreementOne.getText().toString());
        // Offsets 58–64 and 65–73 are hard-coded character positions in tvAgreementOne's layout
        // text. Changing that string means updating them here and in both ClickableSpans below.
        // The ForegroundColorSpan supplies the colour because the overridden updateDrawState below
        // does not call super, so the ClickableSpan applies no link colour of its own.
        ssb.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(getResources(), R.color.color_007aff, requireContext().getTheme())), 58, 64, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(getResources(), R.color.color_007aff, requireContext().getTheme())), 65, 73, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startYh();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Links in this text are coloured only, with no underline; setTwoText underlines
                // its links.
                ds.setUnderlineText(false);
            }
        }, 58, 64, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startYs();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 65, 73, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // A TextView only routes taps to ClickableSpans when LinkMovementMethod is set; without
        // it, the spans render but do nothing.
        binding.tvAgreementOne.setMovementMethod(LinkMovementMethod.getInstance());//监听link

        binding.tvAgreementOne.setHighlightColor(ResourcesCompat.getColor(getResources(), R.color.color_transparent, requireContext().getTheme())); //去掉点击的背景色
        binding.tvAgreementOne.setText(ssb);
    }

    /**
     * Same pattern as setOneText, applied to tvAgreementTwo with offsets 8–14 (agreement) and
     * 15–23 (privacy). Here the links are underlined.
     */
    private void setTwoText() {
        SpannableStringBuilder ssb = new SpannableStringBuilder(binding.tvAgreementTwo.getText().toString());
        ssb.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(getResources(), R.color.color_007aff, requireContext().getTheme())), 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(getResources(), R.color.color_007aff, requireContext().getTheme())), 15, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startYh();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(true);
            }
        }, 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startYs();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(true);
            }
        }, 15, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.tvAgreementTwo.setMovementMethod(LinkMovementMethod.getInstance());//监听link
        binding.tvAgreementTwo.setHighlightColor(ResourcesCompat.getColor(getResources(), R.color.color_transparent, requireContext().getTheme())); //去掉点击的背景色

        binding.tvAgreementTwo.setText(ssb);
    }

    @Override
    protected void initObservables() {
        super.initObservables();

        // The observer is bound to this fragment's lifecycle, so posts made after it is destroyed
        // are not delivered here. Only true closes the dialog; a false value is ignored.
        LiveEventBus.get(KEY_AGREE_STATUS, Boolean.class).observe(this, isAgree -> {
            if (isAgree) {
                setResult(new BooleanDto(true));
                dismiss();
            }
        });
    }


    /**
     * Fills the height and stays centred, matching the hint dialog's layout settings.
     */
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
