/*
 * Abstract activity layer over BaseActivity that keeps the same binding and view-model type
 * parameters and adds protected loading, error and empty status views for subclasses to set and
 * use.
 */
package com.yc.photomall.base;

import androidx.viewbinding.ViewBinding;

import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.base.BaseViewModel;
import com.yc.photomall.widget.viewstatus.MallEmptyView;
import com.yc.photomall.widget.viewstatus.MallErrorView;
import com.yc.photomall.widget.viewstatus.MallLoadingView;

/**
 * 做一层处理
 */
public abstract class MallBaseActivity<VB extends ViewBinding, VM extends BaseViewModel<?>> extends BaseActivity<VB, VM> {

    protected MallLoadingView loadingView;
    protected MallErrorView errorView;
    protected MallEmptyView emptyView;

}
