/*
 * Dialog that requests a verification code for a phone number and submits the typed code, either
 * to log in or to bind the number. tryLoadData copies the phone, mode and first-login flag from
 * the arguments and sends the first request; the countdown event drives the resend button. When
 * input completes, the mode picks login or bindPhone. The matching result event then posts true on
 * the login-status key and closes, or shows a failure toast and stays open.
 */
package com.yc.photomall.function.login.view;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yc.framework.lib.base.BaseDialog;
import com.yc.framework.lib.common.utils.ToastUtil;
import com.yc.photomall.R;
import com.yc.photomall.databinding.FragLoginVerifyCodeBinding;
import com.yc.photomall.function.login.viewmodel.LoginViewModel;
import com.yc.photomall.function.mine.userinfo.view.UserIntoExtActivity;
import com.yc.photomall.widget.viewverify.VerifyCodeView;

import java.util.Timer;
import java.util.TimerTask;

public class LoginVerifyCodeFragment extends BaseDialog<FragLoginVerifyCodeBinding, LoginViewModel> implements VerifyCodeView.InputCompleteListener {

    public static final String KEY_PHONE = "key_phone";
    public static final String KEY_BIND = "key_bind";
    public static final String KEY_FIRST = "key_first";

    /**
     * Set from KEY_BIND in tryLoadData. true routes the entered code to bindPhone, false routes it
     * to login.
     */
    private boolean isBindPhoneMode = false;

    /**
     * Read only by the bind-result observer; login mode takes isFirst from the saved user instead.
     */
    private boolean isFirstLogin = false;

    /**
     * 新建一个实例
     */
    public static LoginVerifyCodeFragment newInstance(String phoneNumber, boolean isBindPhone, boolean isFirstLogin) {
        LoginVerifyCodeFragment fragment = new LoginVerifyCodeFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PHONE, phoneNumber);
        bundle.putBoolean(KEY_BIND, isBindPhone);
        bundle.putBoolean(KEY_FIRST, isFirstLogin);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        binding.btnBack.setOnClickListener((view) -> dismiss());
        // Resend reuses the phone number stored on the view model in tryLoadData.
        binding.btnResend.setOnClickListener((view) -> viewModel.fetchVerifyCode());

        binding.verifyCodeView.setInputCompleteListener(this);

        // 弹出软键盘
        binding.verifyCodeView.getEditText().setFocusable(true);
        binding.verifyCodeView.getEditText().setFocusableInTouchMode(true);
        binding.verifyCodeView.getEditText().requestFocus();
        InputMethodManager inputManager = (InputMethodManager) binding.verifyCodeView.getEditText().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(binding.verifyCodeView.getEditText(), 0);
        // A second showSoftInput request follows 500 ms later from a one-shot Timer task.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager) binding.verifyCodeView.getEditText().getContext().
                                getSystemService(Context.INPUT_METHOD_SERVICE);

                inputManager.showSoftInput(binding.verifyCodeView.getEditText(), 0);
            }

        }, 500);//延迟500豪秒
    }

    @Override
    protected void tryLoadData() {
        // fetchVerifyCode takes no number of its own, so the phone is stored on the view model
        // first; the resend button relies on the same field.
        viewModel.phoneNumber = getArguments().getString(KEY_PHONE);
        isBindPhoneMode = getArguments().getBoolean(KEY_BIND, false);
        isFirstLogin = getArguments().getBoolean(KEY_FIRST, false);
        binding.tvPhone.setText(viewModel.phoneNumber);
        viewModel.fetchVerifyCode();
    }

    @Override
    protected void initObservables() {
        super.initObservables();
        // The body is empty; the keyboard is handled in initView instead.
        viewModel.getShowSoftInputEvent().observe(this, (show) -> {
        });

        viewModel.getCountdown().observe(this, (bean) -> {
            // While isComplete is false, resend stays disabled and shows the countdown label. Once
            // isComplete is true, the button can be tapped again.
            binding.btnResend.setText(bean.tips);
            binding.btnResend.setEnabled(bean.isComplete);
        });

        viewModel.getLoginEvent().observe(this, (isSuccess) -> {
            if (isSuccess) {
                // Login mode decides on profile setup from the saved user's isFirst, not from the
                // arguments.
                if (viewModel.getApplication().getUserInfo().userInfo.isFirst == 0)
                    getContext().startActivity(UserIntoExtActivity.newIntent(getContext()));
                // The key string is shared by LoginFragment and BindPhoneFragment, so whichever of
                // them is open closes.
                LiveEventBus.get(LoginFragment.KEY_LOGIN_STATUS).post(true);
                dismiss();
            } else {
                // Failure keeps the dialog open for another try or a resend.
                ToastUtil.showToast(getContext(), getString(R.string.str_login_fail));
            }
        });
        viewModel.getBindPhoneEvent().observe(this, (isSuccess) -> {
            if (isSuccess) {
                if (isFirstLogin)
                    getContext().startActivity(UserIntoExtActivity.newIntent(getContext()));
                LiveEventBus.get(BindPhoneFragment.KEY_LOGIN_STATUS).post(true);
                dismiss();
            } else {
                ToastUtil.showToast(getContext(), getString(R.string.str_bind_phone_failed));
            }
        });
    }

    @Override
    protected int dialogAnimations() {
        return R.style.anim_right_to_right;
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
    public void invalidContent() {

    }

    @Override
    public void inputComplete() {
        // VerifyCodeView calls this once input is complete, and the mode fixed at creation decides
        // which request is sent.
        if (isBindPhoneMode)
            viewModel.bindPhone(binding.verifyCodeView.getEditContent());
        else
            viewModel.login(binding.verifyCodeView.getEditContent());
    }
}
