/*
 * Dialog base that supplies a plain BaseViewModel built from the host activity's application.
 */
package com.yc.framework.lib.base;

import androidx.viewbinding.ViewBinding;

public abstract class WithoutViewModelDialog<VB extends ViewBinding> extends BaseDialog<VB,BaseViewModel<?>>{

    @Override
    protected BaseViewModel<?> createViewModel() {
        return new BaseViewModel<>(getActivity().getApplication());
    }
}
