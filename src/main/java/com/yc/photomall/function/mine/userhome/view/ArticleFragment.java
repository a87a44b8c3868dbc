/*
 * Shows one photographer's posts as a vertical list with pull-to-refresh and load-more, for the
 * image-text or video type chosen at creation. newInstance stores the type and the photographer id
 * in the arguments, and tryLoadData copies them into UserHomeViewModel before starting a refresh.
 * The refresh listener then calls getCommonNewsList(true), and load-more calls it with false.
 * Results return through view-model events: the list event feeds the adapter, and the status event
 * closes the spinner, toggles load-more and asks the host UserHomeActivity to adjust its height.
 */
package com.yc.photomall.function.mine.userhome.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.yc.framework.lib.base.BaseFragment;
import com.yc.photomall.R;
import com.yc.photomall.databinding.FragmentUserhomeBinding;
import com.yc.photomall.function.headlines.details.bean.UpdateReadCountBean;
import com.yc.photomall.function.headlines.main.adapter.HeadLinesCommonAdapter;
import com.yc.photomall.function.mine.userhome.viewmodel.UserHomeViewModel;

public class ArticleFragment extends BaseFragment<FragmentUserhomeBinding, UserHomeViewModel>
        implements OnRefreshListener, OnRefreshLoadMoreListener {

    private static final String KEY_TYPE = "key_type";
    private static final String KEY_PHOTOGRAPHERID = "key_id";
    public static final int TYPE_IMG_TEXT = 0;
    public static final int TYPE_VIDEO = 1;
    String photogragherId = "";

    public static ArticleFragment newInstance(int type, String photoGrapherId) {
        ArticleFragment fragment = new ArticleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        bundle.putString(KEY_PHOTOGRAPHERID,photoGrapherId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private HeadLinesCommonAdapter adapter;
    private int type;

    @Override
    protected void initView() {
        adapter=new HeadLinesCommonAdapter();
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvList.setAdapter(adapter);
        binding.smartRefresh.init(true, false, true,
                viewModel.getApplication().appComponent.refreshHeader(),
                viewModel.getApplication().appComponent.refreshFooter(), this, this);
    }

    @Override
    protected void tryLoadData() {
        // A missing type falls back to image-text. The id and the type must reach the view model
        // before autoRefresh fires onRefresh, because the fetch reads them.
        type = getArguments().getInt(KEY_TYPE, TYPE_IMG_TEXT);
        viewModel.photoGrapherId=getArguments().getString(KEY_PHOTOGRAPHERID);
        viewModel.type=type;
        binding.smartRefresh.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Only the two known types fetch, so any other type value makes this callback do nothing.
        switch (type) {
            case TYPE_IMG_TEXT:
            case TYPE_VIDEO:
                viewModel.getCommonNewsList(true);
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        switch (type) {
            case TYPE_IMG_TEXT:
            case TYPE_VIDEO:
                viewModel.getCommonNewsList(false);
                break;
        }
    }

    @Override
    protected void initObservables() {
        super.initObservables();

        LiveEventBus.get("key_update_photographerDetail")
                .observe(this, o -> {
                    binding.smartRefresh.autoRefresh();
                });

        viewModel.getDataListEvent().observe(this, it -> {
            // The empty placeholder is configured on every list event. A null or empty list skips
            // updateData, so the adapter keeps whatever items it already shows.
            binding.ivImage.setImageResource(R.mipmap.icon_no_work);
            binding.tvTitle.setText("暂无内容");
            binding.rvList.setEmptyView(binding.emptyView);
            if (it != null && it.size() > 0) {
                // isRefreshing() tells the adapter whether this batch came from a refresh, so this
                // relies on the list event arriving before the status event calls finishRefresh.
                adapter.updateData(binding.smartRefresh.isRefreshing(), it);
            }

        });
        LiveEventBus.get("key_update_read_count", UpdateReadCountBean.class).observe(this, it -> {
            adapter.updateReadCount(it);
        });

        viewModel.getRefreshStatusEvent().observe(this, it -> {
            if (binding.smartRefresh.isRefreshing()) {
                binding.smartRefresh.finishRefresh();
            }
            if (binding.smartRefresh.isLoading()) {
                binding.smartRefresh.finishLoadMore();
            }
            // A null status leaves load-more enablement as it was; otherwise load-more is switched
            // to the received value.
            if (it != null) {
                binding.smartRefresh.setEnableLoadMore(it);
            }
            // The cast requires the host to be UserHomeActivity. The video type (1) passes 2 and
            // every other type passes 1.
            UserHomeActivity activity = (UserHomeActivity) getActivity();
            if (viewModel.type == 1) {
                activity.updateHeight(2);
            } else {
                activity.updateHeight(1);
            }
        });
        // Reloads only while the list is hidden, clearing the empty view first so the refresh does
        // not run under it.
        LiveEventBus.get(UserHomeActivity.UPDATE_EMPTY).observe(this, o -> {
            if (binding.rvList.getVisibility() != View.VISIBLE) {
                binding.emptyView.setVisibility(View.GONE);
                binding.smartRefresh.autoRefresh();
            }
        });
    }

}
