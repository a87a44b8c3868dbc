/*
 * Full-height dialog that asks for a phone number to bind; LoginFragment shows it when a WeChat
 * login comes back needing a phone. A valid number opens LoginVerifyCodeFragment in bind mode,
 * passing on the first-login flag. That dialog does the binding and posts true to the login-status
 * key, which closes this one. The skip button closes it without binding.
 */
package com.yc.photomall.function.login.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yc.framework.lib.base.BaseDialog;
import com.yc.framework.lib.base.router.HDialogRouter;
import com.yc.framework.lib.base.util.Tools;
import com.yc.framework.lib.router.bean.ActivityResultDto;
import com.yc.photomall.R;
import com.yc.photomall.databinding.FragBindPhoneBinding;
import com.yc.photomall.function.login.viewmodel.LoginViewModel;
import com.yc.photomall.function.mine.userinfo.view.UserIntoExtActivity;

public class BindPhoneFragment extends BaseDialog<FragBindPhoneBinding, LoginViewModel> implements HDialogRouter.OnDialogDismiss {

    public static final String KEY_LOGIN_STATUS = "key_login_status";
    public static final String KEY_FIRST_LOGIN = "key_first_login";

    /**
     * Read from the arguments in initView. It decides whether skipping, or a later successful
     * bind, opens profile setup.
     */
    private boolean isFirstLogin = false;

    /**
     * Arguments must come from this factory, because initView reads KEY_FIRST_LOGIN from
     * getArguments() without a null check.
     */
    public static BindPhoneFragment newInstance(boolean isFirstLogin) {
        BindPhoneFragment fragment = new BindPhoneFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_FIRST_LOGIN, isFirstLogin);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        isFirstLogin = getArguments().getBoolean(KEY_FIRST_LOGIN, false);
        binding.btnFetchVerifyCode.setOnClickListener((v) -> {
            // Only a number that passes Tools.isCorrectPhoneNumber moves on; otherwise the warning
            // shows until the next edit hides it.
            if (Tools.isCorrectPhoneNumber(binding.etPhone.getText().toString())) {
                // true selects bind mode, so the code dialog calls bindPhone instead of login. The
                // outcome comes back through the KEY_LOGIN_STATUS observer, not through
                // onDialogDismiss, which is empty.
                HDialogRouter.showDialogForCallback(LoginVerifyCodeFragment.newInstance(binding.etPhone.getText().toString(), true, isFirstLogin), this, this::onDialogDismiss);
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
                // Any edit clears an earlier warning. At 11 or more characters the fetch button is
                // enabled, and the real format check waits for the click.
                binding.tvWarning.setVisibility(View.GONE);
                if (s != null) {
                    if (s.toString().length() >= 11)
                        binding.btnFetchVerifyCode.setEnabled(true);
                    if (s.toString().length() > 0) {
                        binding.btnClear.setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE hides the clear button but keeps its space in the layout.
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
        binding.btnJump.setOnClickListener((v) -> {
            // Skipping leaves the phone unbound, but a first login still goes to profile setup
            // before the dialog closes.
            if (isFirstLogin)
                getContext().startActivity(UserIntoExtActivity.newIntent(getContext()));
            dismiss();
        });
    }

    @Override
    protected void tryLoadData() {

    }

    @Override
    protected void initObservables() {
        super.initObservables();
        // LoginVerifyCodeFragment posts true here after a successful bind, having opened profile
        // setup itself. The key string equals LoginFragment.KEY_LOGIN_STATUS, so posts from either
        // class reach both observers.
        LiveEventBus.get(KEY_LOGIN_STATUS, Boolean.class).observe(this, (b) -> {
            // Only true dismisses; a posted false is ignored.
            if (b) {
                dismiss();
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
}
