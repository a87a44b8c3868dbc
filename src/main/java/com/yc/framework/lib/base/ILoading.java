/*
 * Dialog base with an empty initView and the default view model from WithoutViewModelDialog.
 */
package com.yc.framework.lib.base;

import androidx.viewbinding.ViewBinding;

public abstract class ILoading<VB extends ViewBinding> extends WithoutViewModelDialog<VB> {

    @Override
    protected void initView() {

    }
}
