/*
 * Shows one photographer's short videos in a two-column grid with pull-to-refresh and load-more,
 * using the same UserHomeViewModel calls as ArticleFragment. initView reads the photographer id,
 * and tryLoadData fixes the type at 2 before autoRefresh, so both are set when onRefresh calls
 * getCommonNewsList(true). Load-more passes false. The view model's list event feeds the adapter
 * together with getCurrent(), and its status event closes the spinner, toggles load-more and asks
 * UserHomeActivity to adjust its height with 3.
 */
package com.yc.photomall.function.mine.userhome.view;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.yc.framework.lib.base.BaseFragment;
import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.photomall.R;
import com.yc.photomall.databinding.FragmentUserhomeBinding;
import com.yc.photomall.function.headlines.main.adapter.HeadLinesShortVideoAdapter;
import com.yc.photomall.function.mine.userhome.viewmodel.UserHomeViewModel;

public class SmallVideoFragment extends BaseFragment<FragmentUserhomeBinding, UserHomeViewModel>
        implements OnRefreshListener, OnRefreshLoadMoreListener {
    private static String KEY_PHOTGRAPHER_ID="key_id";
    public static SmallVideoFragment newInstance(String photoGrapherId) {
        SmallVideoFragment fragment = new SmallVideoFragment();
        Bundle bundle=new Bundle();
        bundle.putString(KEY_PHOTGRAPHER_ID,photoGrapherId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private HeadLinesShortVideoAdapter adapter;


    @Override
    protected void initView() {
        // The id is read here rather than in tryLoadData, so it is already in the view model
        // before any refresh is triggered.
        viewModel.photoGrapherId=getArguments().getString(KEY_PHOTGRAPHER_ID);
        adapter=new HeadLinesShortVideoAdapter();
        binding.rvList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.rvList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // In the two-span grid, even positions form the left column: they get an outer
                // left offset of toPx(12) and no right offset. Odd positions get toPx(4) on the
                // left and toPx(12) on the outer right, so position 3 gets left 4 and right 12
                // before conversion. Every cell gets a bottom offset of toPx(12).
                if (parent.getChildAdapterPosition(view) % 2 == 0) {
                    outRect.left = (int) NumberUtil.toPx(12);
                    outRect.right = 0;
                } else {
                    outRect.left = (int) NumberUtil.toPx(4);
                    outRect.right = (int) NumberUtil.toPx(12);
                }
                outRect.bottom = (int) NumberUtil.toPx(12);
            }
        });
        binding.rvList.setAdapter(adapter);
        binding.smartRefresh.init(true, false, true,
                viewModel.getApplication().appComponent.refreshHeader(),
                viewModel.getApplication().appComponent.refreshFooter(), this, this);
    }


    @Override
    protected void tryLoadData() {
        // Fixes the view model's type at 2, distinct from ArticleFragment's 0 and 1, before
        // autoRefresh fires onRefresh.
        viewModel.type = 2;
        binding.smartRefresh.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        viewModel.getCommonNewsList(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        viewModel.getCommonNewsList(false);
    }

    @Override
    protected void initObservables() {
        super.initObservables();
        LiveEventBus.get("key_update_photographerDetail")
                .observe(this, o -> {
                    binding.smartRefresh.autoRefresh();
                });
        viewModel.getDataListEvent().observe(this, it -> {
            // The empty placeholder is configured on every list event. A null or empty list leaves
            // the adapter's current items in place.
            binding.ivImage.setImageResource(R.mipmap.icon_no_work);
            binding.tvTitle.setText("暂无内容");
            binding.rvList.setEmptyView(binding.emptyView);
            if (it != null && it.size() > 0) {
                // isRefreshing() marks whether this batch came from a refresh, so it depends on
                // the list event arriving before the status observer calls finishRefresh.
                // getCurrent() is passed along with the items.
                adapter.updateData(binding.smartRefresh.isRefreshing(), it, viewModel.getCurrent());
            }
        });

        viewModel.getRefreshStatusEvent().observe(this, it -> {
            if (binding.smartRefresh.isRefreshing()) {
                binding.smartRefresh.finishRefresh();
            }
            if (binding.smartRefresh.isLoading()) {
                binding.smartRefresh.finishLoadMore();
            }
            // A null status keeps the current load-more setting.
            if (it != null) {
                binding.smartRefresh.setEnableLoadMore(it);
            }
            // The cast requires the host to be UserHomeActivity, and this fragment always reports
            // 3 to it.
            UserHomeActivity activity = (UserHomeActivity) getActivity();
            activity.updateHeight(3);
        });
        // Reloads only while the grid is hidden, hiding the empty view before the refresh starts.
        LiveEventBus.get(UserHomeActivity.UPDATE_EMPTY).observe(this, o -> {
            if (binding.rvList.getVisibility() != View.VISIBLE) {
                binding.emptyView.setVisibility(View.GONE);
                binding.smartRefresh.autoRefresh();
            }
        });
    }
}
