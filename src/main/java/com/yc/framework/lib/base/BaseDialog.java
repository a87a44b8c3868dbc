/*
 * DialogFragment base that inflates its ViewBinding and builds its ViewModel by reflection, lays
 * out its window from overridable size, position, gravity, dim and animation hooks, and shows
 * loading dialogs driven by the ViewModel. A result stored with setResult is handed to the dismiss
 * callback when the dialog closes, so setResult must come before dismissal. tryLoadData runs once,
 * on the first idle of the looper after a resume.
 */
package com.yc.framework.lib.base;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.yc.framework.lib.base.util.ClassUtil;
import com.yc.framework.lib.common.utils.ToastUtil;
import com.yc.framework.lib.router.bean.ActivityResultDto;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;

public abstract class BaseDialog<VB extends ViewBinding, VM extends BaseViewModel<?>> extends DialogFragment implements MessageQueue.IdleHandler {

    protected VB binding;
    protected VM viewModel;
    protected boolean isLoaded;

    /**
     * Same values as Activity.RESULT_CANCELED and Activity.RESULT_OK.
     */
    public static final int RESULT_CANCELED = 0;

    public static final int RESULT_OK = -1;


    private int mResultCode = RESULT_CANCELED;
    private Intent mResultData;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The dialog already exists when the view is created, and the title feature must be
            // removed before its content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        binding = createViewBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Created only when absent, so the ViewModel survives view recreation within the same
        // fragment instance.
        if (viewModel == null) {
            viewModel = createViewModel();
        }
        initView();
        initObservables();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-added on each resume; isLoaded limits tryLoadData to one call.
        Looper.myQueue().addIdleHandler(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }

        // No window means none of the layout hooks are applied.
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        setupWindow(window);

        // Zero decor padding plus a transparent background lets the content fill the size from
        // dialogWidth, by default full width and wrapped height.
        window.getDecorView().setPadding(0, 0, 0, 0);
        ColorDrawable colorDrawable = new ColorDrawable();
        window.setBackgroundDrawable(colorDrawable);
        window.getAttributes().width = dialogWidth();
        window.getAttributes().height = dialogHeight();
        window.getAttributes().gravity = dialogGravity();
        window.getAttributes().x = dialogX();
        window.getAttributes().y = dialogY();
        // Attributes are edited in place and then written back, because setAttributes is what
        // makes the window apply them.
        window.setAttributes(window.getAttributes());
        if (isTransparent()) {
            // A second write is needed because dimAmount is changed after the first apply.
            window.getAttributes().dimAmount = 0f;
            window.setAttributes(window.getAttributes());
        }
        window.setWindowAnimations(dialogAnimations());
    }

    protected void setupWindow(Window window) {

    }

    protected int dialogAnimations() {
        return 0;
    }

    protected int dialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    protected int dialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected int dialogX() {
        return 0;
    }

    protected int dialogY() {
        return 0;
    }

    protected int dialogGravity() {
        return Gravity.CENTER;
    }

    protected boolean isTransparent() {
        return false;
    }

    private OnDialogDismissCallback onDialogDismissCallback;

    public void setOnDialogDismissCallback(OnDialogDismissCallback onDialogDismissCallback) {
        this.onDialogDismissCallback = onDialogDismissCallback;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // With RESULT_OK and a callback, the stored Intent is delivered and the result reset;
        // without a callback the OK result is kept. Otherwise the callback receives null.
        if (mResultCode == RESULT_OK) {
            if (onDialogDismissCallback != null) {
                onDialogDismissCallback.dismiss(mResultData);
                mResultCode = RESULT_CANCELED;
                mResultData = null;
            }
        } else {
            if (onDialogDismissCallback != null) {
                onDialogDismissCallback.dismiss(null);
            }
        }
        // Cleared after every dismiss, so a callback must be set again before each showing.
        onDialogDismissCallback = null;
    }

    protected void setResult(Parcelable data) {
        Intent intent = new Intent();
        ActivityResultDto dto = new ActivityResultDto();
        dto.data = data;
        intent.putExtra("key_data", dto);
        mResultCode = RESULT_OK;
        // Marks the result OK; nothing is delivered until onDismiss.
        mResultData = intent;
    }

    protected void setResult(ArrayList<Parcelable> data) {
        Intent intent = new Intent();
        ActivityResultDto dto = new ActivityResultDto();
        dto.dataArray = data;
        intent.putExtra("key_data", dto);
        mResultCode = RESULT_OK;
        mResultData = intent;
    }

    protected void banClosed() {
        // Focus is requested so the root view receives key events; the listener returns true for a
        // back-key release, consuming it before the dialog can act on it.
        binding.getRoot().setFocusableInTouchMode(true);
        binding.getRoot().requestFocus();
        binding.getRoot().setOnKeyListener((v, keyCode, event) -> event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK);
    }

    protected void initObservables() {
        viewModel.getBaseUI().getToast().observe(this, s -> ToastUtil.showToast(viewModel.getApplication(), s));
        // Each emission dismisses the tracked loading dialog first and shows a new one only when
        // tuple.first is true, using tuple.second as its message.
        viewModel.getBaseUI().getLoading().observe(this, tuple -> {
            // Requires the Application to be a BaseApp with a built appComponent.
            BaseApp app = (BaseApp) viewModel.getApplication();

            if (null != loading) {
                loading.dismissAllowingStateLoss();
            }
            if (tuple.first) {
                loading = app.appComponent.createLoading.createLoadingDialog(tuple.second);
                showDialogCompat(loading);
            }
        });
    }

    private ILoading<? extends ViewBinding> loading;

    protected VM createViewModel() {
        try {
            Class<VM> tClass = ClassUtil.getTClass(this, 1);
            Constructor<VM> constructor = tClass.getDeclaredConstructor(Application.class);
            constructor.setAccessible(true);
            // Uses getActivity(), so it needs the fragment to be attached; reflection failures are
            // printed and null is returned.
            return constructor.newInstance(getActivity().getApplication());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    protected VB createViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        try {
            Class<VB> tClass = ClassUtil.getTClass(this, 0);
            // The binding class must expose a static inflate(LayoutInflater, ViewGroup, boolean);
            // false leaves attaching to the fragment machinery.
            Method method = tClass.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            return (VB) method.invoke(null, inflater, container, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean queueIdle() {
        if (!isLoaded) {
            isLoaded = true;
            tryLoadData();
        }
        // Returning false unregisters the handler after one run.
        return false;
    }

    protected abstract void tryLoadData();

    protected abstract void initView();

    public final void showDialogCompat(@NonNull DialogFragment fragment) {
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(fragment, getClass().getSimpleName());
        // Added through the child fragment manager with commitAllowingStateLoss, so showing after
        // state is saved does not throw.
        transaction.commitAllowingStateLoss();
    }

    //创建Dialog的Loading
    public interface LoadingDialogCreate {
        ILoading<? extends ViewBinding> createLoadingDialog(String msg);
    }

    //弹窗关闭时的回调
    public interface OnDialogDismissCallback {
        void dismiss(Intent data);
    }
}
