/*
 * Shows a paginated list of comments for one goods item, whose id arrives in the launching Intent.
 * initView puts that id and a page size of 10 on the view model, attaches the adapter and starts
 * an automatic refresh. The refresh and load-more listeners then ask the view model for the first
 * or the next page. Results come back through two observed events: the comment event replaces or
 * extends the adapter's list, and the refresh event sets paging and closes whichever indicator is
 * spinning. The comment observer checks whether the layout is still refreshing, so the comment
 * event must arrive before the refresh event finishes the refresh.
 */
package com.yc.photomall.function.goods.view;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.photomall.R;
import com.yc.photomall.databinding.ActivityGoodsCommentListBinding;
import com.yc.photomall.function.goods.adapter.GoodsCommentAdapter;
import com.yc.photomall.function.goods.viewmodel.GoodsDetailViewModel;

@ImmersionBar(fitsSystemWindows = true)
public class GoodsCommentListActivity extends BaseActivity<ActivityGoodsCommentListBinding, GoodsDetailViewModel>
        implements OnRefreshListener, OnRefreshLoadMoreListener {

    /**
     * Intent extra key shared by startActivity and initView.
     */
    private static final String KEY_ID = "key_id";

    public static void startActivity(Context context, String goods_id) {
        Intent intent = new Intent(context, GoodsCommentListActivity.class);
        intent.putExtra(KEY_ID, goods_id);
        context.startActivity(intent);
    }

    private GoodsCommentAdapter adapter;

    @Override
    protected void initView() {
        // Assigned before autoRefresh below triggers the first fetch.
        viewModel.goodsId = getIntent().getStringExtra(KEY_ID);
        viewModel.pageSize = 10;

        binding.layoutTitle.tvTitle.setText(viewModel.string(R.string.str_goods_comment));
        binding.layoutTitle.btnBack.setOnClickListener(v -> onBackPressed());

        this.adapter = new GoodsCommentAdapter();
        binding.layoutRefresh.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.layoutRefresh.rvList.setAdapter(adapter);

        binding.layoutRefresh.smartRefresh.init(true, false,
                true, viewModel.getApplication().appComponent.refreshHeader(),
                viewModel.getApplication().appComponent.refreshFooter(), this, this);
        // Shows the header and calls onRefresh, which requests the first page.
        binding.layoutRefresh.smartRefresh.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        viewModel.fetchGoodsCommentsList(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        viewModel.fetchGoodsCommentsList(false);
    }

    @Override
    protected void initObservables() {
        super.initObservables();

        viewModel.getGoodsCommentEvent().observe(this, dto -> {
            // While refreshing, the results replace the list; otherwise they are appended as the
            // next page.
            if (binding.layoutRefresh.smartRefresh.isRefreshing()) {
                adapter.refresh(dto.list);
            } else {
                adapter.loadMore(dto.list);
            }
        });

        viewModel.getRefreshEvent().observe(this, b -> {
            // A null value leaves load-more unchanged.
            if (null != b) binding.layoutRefresh.smartRefresh.setEnableLoadMore(b);
            if (binding.layoutRefresh.smartRefresh.isRefreshing())
                binding.layoutRefresh.smartRefresh.finishRefresh();
            if (binding.layoutRefresh.smartRefresh.isLoading())
                binding.layoutRefresh.smartRefresh.finishLoadMore();
        });

    }

}
