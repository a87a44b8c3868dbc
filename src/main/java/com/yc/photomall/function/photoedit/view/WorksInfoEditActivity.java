/*
 * Activity whose screen is the ActivityWorksInfoBinding layout, opened with the intent from
 * newIntent; its initView adds no behaviour.
 */
package com.yc.photomall.function.photoedit.view;

import android.content.Context;
import android.content.Intent;

import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.base.SimpleViewModel;
import com.yc.photomall.databinding.ActivityWorksInfoBinding;

/**
 * 作品信息编辑
 */
public class WorksInfoEditActivity extends BaseActivity<ActivityWorksInfoBinding, SimpleViewModel> {

    /**
     * Explicit intent that carries no extras, so the screen gets no input data.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, WorksInfoEditActivity.class);
    }


    @Override
    protected void initView() {

    }


}
