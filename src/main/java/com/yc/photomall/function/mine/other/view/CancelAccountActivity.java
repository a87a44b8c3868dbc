/*
 * Runs the account-cancellation screen. The submit button reaches the view model only while the
 * agreement checkbox is ticked. A fixed character range of the agreement text opens a bundled HTML
 * notice in WebActivity. When the view model reports a successful cancellation, the activity
 * clears the user cache and token, broadcasts a logged-out status, opens MainActivity and closes
 * itself.
 */
package com.yc.photomall.function.mine.other.view;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.photomall.R;
import com.yc.photomall.databinding.ActivityCancelAccountBinding;
import com.yc.photomall.function.mine.other.viewmodel.OtherViewModel;
import com.yc.photomall.function.web.WebActivity;
import com.yc.photomall.main.view.MainActivity;

@ImmersionBar(statusBarColor = "#00000000")
public class CancelAccountActivity extends BaseActivity<ActivityCancelAccountBinding, OtherViewModel> {

    public static Intent newIntent(Context context) {
        return new Intent(context, CancelAccountActivity.class);
    }

    @Override
    protected void initView() {
        binding.title.tvTitleName.setText(R.string.str_cancel_account_title);
        binding.title.btnBack.setOnClickListener(v -> finish());
        binding.title.tvOk.setVisibility(View.INVISIBLE);

        binding.btSubmit.setOnClickListener(v -> {
            if (binding.cbPrivacy.isChecked()) {
                viewModel.cancelAccount();
            } else {
                toast("请勾选同意协议");
            }
        });

        //协议
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(viewModel.string(R.string.str_cancel_account_agreement));
        // Offsets 26 to 42 are fixed character positions in the string resource, and all three
        // spans share them. If that text is edited or translated, the offsets must move with it. A
        // string shorter than 42 characters makes setSpan throw IndexOutOfBoundsException.
        spannableStringBuilder.setSpan(new UnderlineSpan(), 26, 42, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(WebActivity.newIntent(CancelAccountActivity.this, "注销须知", "file:///android_asset/html/user_cancel.html"));
            }
        }, 26, 42, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(0xff007aff), 26, 42, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvPrivacy.setText(spannableStringBuilder);
        // LinkMovementMethod is what routes taps to the ClickableSpan; without it the highlighted
        // text cannot be clicked.
        binding.tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
    }


    @Override
    protected void initObservables() {
        super.initObservables();

        // This fires only after the server accepted the cancellation. Cache, bus status and token
        // are all reset before MainActivity starts, so local logout is complete before the next
        // screen opens.
        viewModel.getCancelAccountEvent().observe(this, s -> {
            viewModel.getApplication().appComponent.getCacheManager().clearUserCache();
            LiveEventBus.get("key_login_status").post(false);
            viewModel.getApplication().token = "";
            MainActivity.startActivity(CancelAccountActivity.this);
            finish();
        });
    }
}
