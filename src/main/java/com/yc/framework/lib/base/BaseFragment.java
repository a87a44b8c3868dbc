/*
 * Fragment base that inflates its ViewBinding and builds its ViewModel by reflection, then
 * connects the ViewModel's toast and loading streams to the UI. onViewCreated keeps a set order:
 * ViewModel if absent, initView, then observers. Data loading goes through tryLoadData, called
 * once on the first idle of the looper after a resume.
 */
package com.yc.framework.lib.base;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.yc.framework.lib.base.util.ClassUtil;
import com.yc.framework.lib.common.utils.ToastUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public abstract class BaseFragment<VB extends ViewBinding, VM extends BaseViewModel<?>> extends Fragment implements MessageQueue.IdleHandler {

    public VB binding;
    public VM viewModel;

    protected boolean isLoaded;

    /**
     * Dialogs go through the child fragment manager, tagged with this fragment's simple class
     * name; commitAllowingStateLoss avoids an exception after state is saved.
     */
    public final void showDialogCompat(@NonNull DialogFragment fragment) {
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(fragment, getClass().getSimpleName());
        transaction.commitAllowingStateLoss();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = createViewBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Kept across view recreation of the same fragment instance, so state held in the
        // ViewModel is not rebuilt.
        if (viewModel == null) {
            viewModel = createViewModel();
        }
        initView();
        initObservables();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Added on every resume; the isLoaded flag keeps tryLoadData to one call.
        Looper.myQueue().addIdleHandler(this);
    }

    protected void initObservables() {
        viewModel.getBaseUI().getToast().observe(this, s -> ToastUtil.showToast(viewModel.getApplication(), s));
        // The previous loading dialog is always dismissed first; a new one is shown only when
        // tuple.first is true, with tuple.second as its message, built by the BaseApp component's
        // factory.
        viewModel.getBaseUI().getLoading().observe(this, tuple -> {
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
            // The class returned for index 1 must have a constructor taking Application; the
            // fragment must be attached for getActivity().
            return constructor.newInstance(getActivity().getApplication());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    protected VB createViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        try {
            Class<VB> tClass = ClassUtil.getTClass(this, 0);
            // Expects a static inflate(LayoutInflater, ViewGroup, boolean) on the binding class;
            // on failure null is returned and onCreateView fails at getRoot().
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
        // Returning false removes the handler after it runs.
        return false;
    }

    protected abstract void tryLoadData();

    protected abstract void initView();
}
