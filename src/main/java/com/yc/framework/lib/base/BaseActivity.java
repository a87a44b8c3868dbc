/*
 * Generic activity base that inflates its ViewBinding and builds its ViewModel by reflection,
 * wires the ViewModel's toast and loading streams to the UI, and reports page start and end to
 * MobclickAgent. onCreate fixes the order: binding, ViewModel, content view, initView, then
 * observers, and finally the ViewModel is registered as a lifecycle observer until onDestroy. Lazy
 * work runs once, on the first main-looper idle after a resume.
 */
package com.yc.framework.lib.base;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.os.Parcelable;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.umeng.analytics.MobclickAgent;
import com.yc.framework.lib.base.util.ClassUtil;
import com.yc.framework.lib.common.utils.ToastUtil;
import com.yc.framework.lib.router.bean.ActivityResultDto;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;

public abstract class BaseActivity<VB extends ViewBinding, VM extends BaseViewModel<?>>
        extends AppCompatActivity
        implements MessageQueue.IdleHandler {

    public VB binding;

    protected VM viewModel;

    protected boolean isLoaded;


    private ILoading<? extends ViewBinding> loading;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding is created before the ViewModel and both before setContentView, because
        // binding.getRoot() and the observers in initObservables dereference them.
        binding = createViewBinding();
        viewModel = createViewModel();
        setContentView(binding.getRoot());
        initView();
        initObservables();

        getLifecycle().addObserver(viewModel);
    }

    public void toast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    protected void initObservables() {
        viewModel.getBaseUI().getToast().observe(this, this::toast);
        // Each emission first dismisses the tracked loading dialog; a new one is created and shown
        // only when tuple.first is true, with tuple.second as its message.
        viewModel.getBaseUI().getLoading().observe(this, tuple -> {
            if (loading != null) {
                loading.dismissAllowingStateLoss();
            }
            if (tuple.first) {
                loading = createLoading(tuple.second);
                showDialogCompat(loading);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-added on every resume; isLoaded in queueIdle keeps loadLazyView to a single call.
        Looper.myQueue().addIdleHandler(this);

        MobclickAgent.onPageStart(getPageTitle());
    }

    @Override
    protected void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd(getPageTitle());
    }

    protected String getPageTitle() {
        return getLocalClassName();
    }

    protected ILoading<? extends ViewBinding> createLoading(String msg) {
        // Requires the Application to be a BaseApp whose appComponent was built, otherwise the
        // cast or the field access fails.
        return ((BaseApp) viewModel.getApplication()).appComponent.createLoading.createLoadingDialog(msg);
    }

    protected VM createViewModel() {
        try {
            // The class returned for index 1 must declare a constructor taking Application; any
            // reflection failure is printed and null is returned.
            Class<VM> tClass = ClassUtil.getTClass(this, 1);
            Constructor<VM> constructor = tClass.getDeclaredConstructor(Application.class);
            constructor.setAccessible(true);
            return constructor.newInstance(getApplication());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    protected VB createViewBinding() {
        try {
            Class<VB> tClass = ClassUtil.getTClass(this, 0);
            // The binding class must expose a static inflate(LayoutInflater); on failure null is
            // returned and onCreate then fails at binding.getRoot().
            Method method = tClass.getDeclaredMethod("inflate", LayoutInflater.class);
            return (VB) method.invoke(null, getLayoutInflater());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean queueIdle() {
        if (!isLoaded) {
            isLoaded = true;
            loadLazyView();
        }
        // Returning false removes this handler from the queue after it runs.
        return false;
    }

    protected void loadLazyView() {

    }

    protected abstract void initView();

    public void setResult(Parcelable data) {
        Intent intent = new Intent();
        ActivityResultDto dto = new ActivityResultDto();
        dto.data = data;
        // The result is wrapped in ActivityResultDto under "key_data", then the activity finishes
        // immediately with RESULT_OK.
        intent.putExtra("key_data", dto);
        setResult(RESULT_OK, intent);
        finish();
    }


    public <T extends Parcelable> void setResult(ArrayList<T> data) {
        Intent intent = new Intent();
        ActivityResultDto dto = new ActivityResultDto();
        dto.dataArray = data;
        intent.putExtra("key_data", dto);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        getLifecycle().removeObserver(viewModel);
    }

    public final void showDialogCompat(@NonNull DialogFragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(fragment, getClass().getSimpleName());
        // commitAllowingStateLoss lets a dialog be shown even after state has been saved instead
        // of throwing; the dialog is tagged with this activity's simple class name.
        transaction.commitAllowingStateLoss();
    }
}
