/*
 * Stands in for a data load by posting a random view status, which ExampleActivity observes.
 */
package com.yc.photomall.function.example.viewmodel;

import android.app.Application;

import androidx.core.util.Pair;

import com.yc.framework.lib.base.BaseViewModel;
import com.yc.photomall.function.example.api.ExampleApiService;

/**
 * 示例类。
 */
public class ExampleViewModel extends BaseViewModel<ExampleApiService> {
    public ExampleViewModel(Application app) {
        super(app);
    }

    @Override
    protected void tryLoadData() {
        fetchData(false);
    }

    /**
     * When state is true, a loading pair is posted before the status. Math.random gives a value in
     * [0,1): above 0.7 gives content (about 30%), above 0.4 up to 0.7 gives error (about 30%), and
     * the rest gives empty. For example, 0.55 gives error.
     */
    public void fetchData(boolean state) {
        if (state) {
            getBaseUI().getLoading().postValue(Pair.create(true, "二次加载中"));
        }

        // 随机切换视图状态：1 内容，3 错误，2 空
        double abs = Math.random();
        if (abs > 0.7) {
            getBaseUI().getViewStatus().postValue(BaseViewModel.UI.STATUS_CONTENT);
        } else if (abs > 0.4) {
            getBaseUI().getViewStatus().postValue(BaseViewModel.UI.STATUS_ERROR);
        } else {
            getBaseUI().getViewStatus().postValue(BaseViewModel.UI.STATUS_EMPTY);
        }
    }
}
