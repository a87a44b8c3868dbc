/*
 * Demonstrates switching a content widget between loading, content, empty and error views.
 * initView installs a loading view as the default and starts a camera permission check through the
 * dispatcher. initObservables watches the view model's status. A loading status is shown at once,
 * while any other status is applied only after a three-second background wait, back on the UI
 * thread. Empty and error views are rebuilt on each switch, and their retry calls fetchData(true).
 */
package com.yc.photomall.function.example.view;

import androidx.annotation.NonNull;

import com.yc.framework.lib.base.BaseViewModel;
import com.yc.photomall.base.MallBaseActivity;
import com.yc.photomall.databinding.ActivityExampleBinding;
import com.yc.photomall.function.example.viewmodel.ExampleViewModel;
import com.yc.photomall.widget.viewstatus.MallEmptyView;
import com.yc.photomall.widget.viewstatus.MallErrorView;
import com.yc.photomall.widget.viewstatus.MallLoadingView;

/**
 * 示例类
 */
public class ExampleActivity extends MallBaseActivity<ActivityExampleBinding, ExampleViewModel> {

    @Override
    protected void initView() {
        loadingView = new MallLoadingView(this);
        // The loading view is assigned as the default view before showDefaultView is called, so
        // that call has this view to display.
        binding.contentWidget.defaultView = loadingView;
        binding.contentWidget.showDefaultView();

        // If the camera permission is already held, camera() runs right away; otherwise the system
        // request is made, and its answer arrives in onRequestPermissionsResult.
        ExampleActivityPermissionsDispatcher.cameraWithPermissionCheck(this);
    }

    public void camera() {
        System.out.println();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the dispatcher, which calls camera() only for its own request code
        // and only when the grant results pass its check.
        ExampleActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void initObservables() {
        super.initObservables();//必须调用
        //当viewModel改变数据时修改视图
        viewModel.getBaseUI().getViewStatus().observe(this, integer -> {
            // 0：默认视图，1：内容，2：空，3：错误
            if (integer == BaseViewModel.UI.STATUS_LOADING) {
                binding.contentWidget.showDefaultView();
                // Returning here skips the delay, so the loading view appears immediately.
                return;
            }

            // The sleep runs on a separate thread so the main thread is not blocked, and views are
            // touched only inside runOnUiThread. If interrupted, the stack trace is printed and
            // the switch still happens.
            new Thread(() -> {
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                runOnUiThread(() -> {
                    // Only the three listed statuses change the widget; any other value leaves it
                    // as it is.
                    switch (integer) {
                        case BaseViewModel.UI.STATUS_CONTENT:
                            binding.contentWidget.showContentView();
                            break;
                        case BaseViewModel.UI.STATUS_EMPTY:
                            emptyView = new MallEmptyView(this);
                            emptyView.setShowText("啥也没有");
                            emptyView.setOnRetryListener(() -> viewModel.fetchData(true));
                            binding.contentWidget.emptyView = emptyView;
                            binding.contentWidget.showEmptyView();
                            break;
                        case BaseViewModel.UI.STATUS_ERROR:
                            errorView = new MallErrorView(this);
                            errorView.setShowText("溜了溜了");
                            errorView.setOnRetryListener(() -> viewModel.fetchData(true));
                            binding.contentWidget.errorView = errorView;
                            binding.contentWidget.showErrorView();
                            break;
                    }
                });
            }).start();
        });
    }
}
