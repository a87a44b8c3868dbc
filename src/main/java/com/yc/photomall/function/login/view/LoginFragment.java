/*
 * Full-height login dialog with two routes: a phone number verified by a code in
 * LoginVerifyCodeFragment, or WeChat authorization. The WeChat route sends an SDK auth request. A
 * WxUserInfoBean arriving on key_wx_user_info is passed to loginByWechat, and its result event
 * decides between binding a phone, finishing the login, or showing a failure. The code dialog and
 * the WeChat handler post true to KEY_LOGIN_STATUS, and this dialog's observer on that key closes
 * it.
 */
package com.yc.photomall.function.login.view;

import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.base.BaseDialog;
import com.yc.framework.lib.base.router.HDialogRouter;
import com.yc.framework.lib.base.util.Tools;
import com.yc.framework.lib.common.utils.ToastUtil;
import com.yc.framework.lib.router.bean.ActivityResultDto;
import com.yc.photomall.R;
import com.yc.photomall.databinding.FragLoginBinding;
import com.yc.photomall.function.login.viewmodel.LoginViewModel;
import com.yc.photomall.function.mine.userinfo.view.UserIntoExtActivity;
import com.yc.photomall.function.web.WebActivity;
import com.yc.photomall.wxapi.ApiConstant;
import com.yc.photomall.wxapi.WXEntryActivity;
import com.yc.photomall.wxapi.WxUserInfoBean;

public class LoginFragment extends BaseDialog<FragLoginBinding, LoginViewModel> implements HDialogRouter.OnDialogDismiss {

    public static final String KEY_LOGIN_STATUS = "key_login_status";
    /**
     * Starts true and is overwritten from the saved user whenever the WeChat result is not false.
     * It decides whether profile setup opens, and it is passed to BindPhoneFragment.
     */
    private boolean isFirstLogin = true;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    protected void initView() {
        binding.btnFetchVerifyCode.setOnClickListener((v) -> {
            if (Tools.isCorrectPhoneNumber(binding.etPhone.getText().toString())) {
                // Both flags false select login mode. The code dialog then reads isFirst from the
                // saved user itself.
                HDialogRouter.showDialogForCallback(LoginVerifyCodeFragment.newInstance(binding.etPhone.getText().toString(), false, false), this, this::onDialogDismiss);
            } else {
                binding.tvWarning.setVisibility(View.VISIBLE);
            }
        });

        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.tvWarning.setVisibility(View.GONE);
                if (s != null) {
                    // Same input rules as BindPhoneFragment: 11 characters enable the fetch
                    // button, and the click does the format check.
                    if (s.toString().length() >= 11)
                        binding.btnFetchVerifyCode.setEnabled(true);
                    if (s.toString().length() > 0) {
                        binding.btnClear.setVisibility(View.VISIBLE);
                    } else {
                        binding.btnClear.setVisibility(View.INVISIBLE);
                    }
                } else {
                    binding.btnFetchVerifyCode.setEnabled(false);
                    binding.btnClear.setVisibility(View.INVISIBLE);
                }
            }
        });

        binding.btnClear.setOnClickListener(view -> binding.etPhone.setText(""));

        binding.btnClose.setOnClickListener((v) -> dismiss());

        binding.btnWechat.setOnClickListener((v) -> wxLogin());
        // The spans cover fixed character ranges, 11 to 17 and 18 to 26, of the str_login_protocol
        // text. Changing that text means moving them, and a string shorter than 26 characters
        // makes setSpan throw IndexOutOfBoundsException.
        SpannableString protocolSpan = new SpannableString(viewModel.string(R.string.str_login_protocol));
        protocolSpan.setSpan(new ClickSpan(viewModel.color(R.color.color_007aff), "用户协议", "file:///android_asset/html/user_register.html"), 11, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        protocolSpan.setSpan(new ClickSpan(viewModel.color(R.color.color_007aff), "用户隐私政策", "file:///android_asset/html/user_privacy.html"), 18, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvProtocol.setText(protocolSpan);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        binding.tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onResume() {
        super.onResume();
        // This check runs on every resume, so the WeChat row follows installs or removals made
        // while the app was in the background.
        if (!ApiConstant.wx_api.isWXAppInstalled()) {
            binding.rowThirdLogin.setVisibility(View.INVISIBLE);
            binding.btnWechat.setVisibility(View.INVISIBLE);
        } else {
            binding.rowThirdLogin.setVisibility(View.VISIBLE);
            binding.btnWechat.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void tryLoadData() {

    }

    public void wxLogin() {
        if (!ApiConstant.wx_api.isWXAppInstalled()) {
            ToastUtil.showToast(getContext(), getString(R.string.str_not_installed_wechat));
        } else {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            WXEntryActivity.bindWechat = false;
            ApiConstant.wx_api.sendReq(req);
        }
    }

    @Override
    protected void initObservables() {
        super.initObservables();
        // Posts from the code dialog after a phone login, and from the WeChat handler below,
        // arrive here; a true value closes this dialog.
        LiveEventBus.get(KEY_LOGIN_STATUS, Boolean.class).observe(this, (b) -> {
            if (b)
                dismiss();
        });

        // Each WxUserInfoBean posted on this key starts a new loginByWechat call.
        LiveEventBus.get("key_wx_user_info", WxUserInfoBean.class).observe(this, (bean) -> {
            viewModel.loginByWechat(bean);
        });
        // null means the WeChat account still has to be bound to a phone number
        viewModel.getWxLoginEvent().observe(this, (isSuccess) -> {
            // isFirst == 0 marks a first login. The flag is handed on to BindPhoneFragment. A failed
            // login (false) saved no user to read it from.
            if (!Boolean.FALSE.equals(isSuccess))
                isFirstLogin = viewModel.getApplication().getUserInfo().userInfo.isFirst == 0;
            // BindPhoneFragment is hosted by the activity, not by this dialog, because this dialog
            // dismisses right after. The cast requires the host activity to be a BaseActivity.
            if (isSuccess == null) {
                // This post also reaches this dialog's own KEY_LOGIN_STATUS observer, which
                // dismisses it as well.
                LiveEventBus.get(KEY_LOGIN_STATUS).post(true);
                HDialogRouter.showDialogForCallback(BindPhoneFragment.newInstance(isFirstLogin), (BaseActivity) getActivity(), (dto) -> {
                });
                dismiss();
            } else if (isSuccess) {
                // Example: a saved user with isFirst 0 set isFirstLogin to true above, so profile
                // setup opens here before the success toast.
                if (isFirstLogin)
                    getContext().startActivity(UserIntoExtActivity.newIntent(getContext()));
                ToastUtil.showToast(getContext(), getString(R.string.str_login_success));
                LiveEventBus.get(KEY_LOGIN_STATUS).post(true);
                dismiss();
            } else {
                // On failure the dialog stays open so the user can try again.
                ToastUtil.showToast(getContext(), getString(R.string.str_login_fail));
            }
        });
    }

    @Override
    protected int dialogAnimations() {
        return R.style.anim_bottom_to_bottom;
    }

    @Override
    protected int dialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int dialogHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void onDialogDismiss(ActivityResultDto dto) {

    }

    /**
     * Link span for the protocol text: it colors and underlines its range, and opens the given URL
     * in WebActivity under the given title.
     */
    class ClickSpan extends ClickableSpan {
        private int textColor;
        private String title;
        private String linkUrl;

        public ClickSpan(int textColor, String title, String linkUrl) {
            this.textColor = textColor;
            this.title = title;
            this.linkUrl = linkUrl;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super applies the default link style first; the underline and color set after it
            // override that style.
            super.updateDrawState(ds);
            ds.setUnderlineText(true);
            ds.setColor(textColor);
        }

        @Override
        public void onClick(@NonNull View view) {
            // This is the enclosing fragment's startActivity, reachable because ClickSpan is an
            // inner, non-static class.
            startActivity(WebActivity.newIntent(view.getContext(), title, linkUrl));
        }
    }
}
