/*
 * Shows one paged list of invoices, filtered by a type index given at creation, with loading
 * driven through the pull-to-refresh layout. Refresh and load-more call fetchFaPiaoList with true
 * or false. Results come back through the list event, while the refresh-status event ends the
 * spinners and toggles load-more. Deletions, reapplications and bus posts from other screens all
 * call autoRefresh, which leads back into onRefresh through the listener.
 */
package com.yc.photomall.function.mine.fapiao.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.yc.framework.lib.base.BaseFragment;
import com.yc.photomall.R;
import com.yc.photomall.databinding.FragmentSingleRecyclerBinding;
import com.yc.photomall.function.mine.fapiao.adapter.FaPiaoAdapter;
import com.yc.photomall.function.mine.fapiao.bean.FaPiaoBean;
import com.yc.photomall.function.mine.fapiao.viewmodel.FaPiaoViewModel;

import java.util.ArrayList;

public class FaPiaoFragment extends BaseFragment<FragmentSingleRecyclerBinding, FaPiaoViewModel> implements OnRefreshListener, OnRefreshLoadMoreListener {

    private FaPiaoAdapter adapter;

    private static final String KEY_TYPE = "KEY_TYPE";

    /**
     * Types 0 to 3 each get their own empty-list text in initObservables; any other value leaves
     * that text unchanged.
     */
    public static FaPiaoFragment newInstance(int type) {
        FaPiaoFragment fragment = new FaPiaoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The editor posts on this key after a successful submit, which makes each observing fragment
     * reload.
     */
    public static String UPDATE_FAPIAO = "update_fapiao";

    @Override
    protected void initView() {
        // This fragment is passed as both the refresh listener and the load-more listener.
        binding.smartRefresh.init(true, false, true,
                viewModel.getApplication().appComponent.refreshHeader(),
                viewModel.getApplication().appComponent.refreshFooter(),
                this, this);
        ArrayList<FaPiaoBean> list = new ArrayList<>();
        // The adapter starts empty; rows only arrive through the list event.
        adapter = new FaPiaoAdapter(list, this);
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvList.setAdapter(adapter);
        // Falls back to 0 when the argument is missing.
        viewModel.type = getArguments().getInt(KEY_TYPE, 0);
    }

    @Override
    protected void tryLoadData() {
        // autoRefresh goes through the layout, which then calls onRefresh, which fetches with
        // true.
        binding.smartRefresh.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        viewModel.fetchFaPiaoList(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        viewModel.fetchFaPiaoList(false);
    }

    @Override
    protected void initObservables() {
        super.initObservables();
        viewModel.getFaPiaoListEvent().observe(this, list -> {
            // The empty text is chosen by type each time a list arrives, before the empty view is
            // attached.
            if (viewModel.type == 0) {
                binding.emptyView.tvTitle.setText("暂无申请中的发票");
            } else if (viewModel.type == 1) {
                binding.emptyView.tvTitle.setText("暂无开票中的发票");
            } else if (viewModel.type == 2) {
                binding.emptyView.tvTitle.setText("暂无已开票的发票");
            } else if (viewModel.type == 3) {
                binding.emptyView.tvTitle.setText("暂无已驳回的发票");
            }
            binding.emptyView.ivImage.setImageResource(R.mipmap.icon_no_fapiao);
            binding.rvList.setEmptyView(binding.emptyView.getRoot());
            // A null list is skipped and the current rows stay. The refreshing flag is passed so
            // the adapter knows whether this result came from a refresh.
            if (list != null) {
                adapter.updateData(binding.smartRefresh.isRefreshing(), list);
            }
        });
        viewModel.getDelFapiaoEvent().observe(this, integer -> {
            binding.smartRefresh.autoRefresh();
        });
        viewModel.getReApplyEvent().observe(this, integer -> {
            binding.smartRefresh.autoRefresh();
        });
        // Always ends whichever of refresh and load-more is running. A non-null value sets whether
        // more pages can load, while null leaves that setting unchanged.
        viewModel.getRefreshStatusEvent().observe(this, b -> {
            if (binding.smartRefresh.isRefreshing()) {
                binding.smartRefresh.finishRefresh();
            }
            if (binding.smartRefresh.isLoading()) {
                binding.smartRefresh.finishLoadMore();
            }
            if (b != null) {
                binding.smartRefresh.setEnableLoadMore(b);
            }
        });
        LiveEventBus.get(UPDATE_FAPIAO, Boolean.class)
                .observe(this, b -> {
                    binding.smartRefresh.autoRefresh();
                });
        // Acts only when the list is not visible: it hides the empty view and reloads, while a
        // visible list ignores the signal.
        LiveEventBus.get(FaPiaoActivity.UPDATE_FAPIAO_EMPTY, Boolean.class)
                .observe(this, b -> {
                    if (binding.rvList.getVisibility()!=View.VISIBLE) {
                        binding.emptyView.getRoot().setVisibility(View.GONE);
                        binding.smartRefresh.autoRefresh();
                    }
                });

    }

    /**
     * Deletes by the bean's id; when the delete event fires, the observer above reloads the list.
     */
    public void delFapiao(FaPiaoBean faPiaoBean) {
        viewModel.delInvoice(faPiaoBean.id);
    }
}
