/*
 * Lists orders that can be invoiced, lets the user select some or all, and opens the invoice
 * editor for the selection. Pages come from FaPiaoViewModel through pull-to-refresh and load-more,
 * and arrive via the order-list observer. That observer clears every selection after each update.
 * The fragment keeps running totals in selectCount and sumPrice, changed by the all-select button,
 * by updateSelectInfo deltas and by that reset. A bus event under FaPiaoFragment.UPDATE_FAPIAO
 * forces a reload.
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
import com.yc.framework.lib.common.utils.ToastUtil;
import com.yc.photomall.R;
import com.yc.photomall.databinding.FragmentFapiaoApplyBinding;
import com.yc.photomall.function.mine.fapiao.adapter.FaPiaoOrderApplyAdapter;
import com.yc.photomall.function.mine.fapiao.bean.OrderSum;
import com.yc.photomall.function.mine.fapiao.viewmodel.FaPiaoViewModel;

import java.util.ArrayList;
import java.util.List;

public class ApplyFragment extends BaseFragment<FragmentFapiaoApplyBinding, FaPiaoViewModel> implements OnRefreshListener, OnRefreshLoadMoreListener {

    private final static String KEY_TYPE = "KEY_TYPE";

    private FaPiaoOrderApplyAdapter adapter;

    /**
     * The type is stored in the arguments bundle under KEY_TYPE; the code here does not read it
     * back.
     */
    public static ApplyFragment newInstance(int type) {
        ApplyFragment fragment = new ApplyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // Passes this fragment as both the refresh listener and the load-more listener, so
        // onRefresh and onLoadMore below drive the view model.
        binding.smartRefresh.init(true, false, true, viewModel.getApplication().appComponent.refreshHeader(), viewModel.getApplication().appComponent.refreshFooter(), this, this);
        adapter = new FaPiaoOrderApplyAdapter(new ArrayList<>(), this);
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvList.setAdapter(adapter);

        // Submit relies on selectCount rather than rescanning the list, so the counter must stay
        // in step with the isSelect flags.
        binding.btSubmit.setOnClickListener(v -> {
            if (selectCount < 1) {
                ToastUtil.showToast(getContext(), "请至少选择一个订单");
                return;
            }
            // Builds the id list with a trailing comma, e.g. orders 12 and 15 selected give
            // "12,15,".
            String s = "";
            for (OrderSum app : adapter.getData()) {
                if (app.isSelect) {
                    s = s + app.orderId + ",";
                }
            }
            // sumPrice is handed on as the amount to invoice, so it must match the selected
            // orders' actualPrice total.
            getActivity().startActivity(FaPiaoEditorActivity.newIntent(getContext(), s, sumPrice));
        });

        // Toggles between selecting every loaded order and clearing all, rebuilding the adapter
        // list from the same row objects.
        binding.ivAllSelect.setOnClickListener(v -> {
            double temp = 0;
            if (!allSelect) {
                List<OrderSum> data = adapter.getData();
                List<OrderSum> d = new ArrayList<>();
                OrderSum app;
                for (int i = 0; i < data.size(); i++) {
                    app = data.get(i);
                    app.isSelect = true;
                    d.add(app);
                    // The total sums actualPrice, e.g. 10.5 and 4.25 give 14.75, displayed as
                    // "14.75".
                    temp += app.actualPrice;
                }
                selectCount = data.size();
                adapter.setData(d);
                sumPrice = temp;

                binding.tvSelectCount.setText("所有订单已选中");
                binding.tvAmout.setText(String.format("%.2f", temp));
                binding.ivAllSelect.setImageResource(R.mipmap.icon_selected);
            } else {
                List<OrderSum> data = adapter.getData();
                List<OrderSum> d = new ArrayList<>();
                OrderSum app;
                for (int i = 0; i < data.size(); i++) {
                    app = data.get(i);
                    app.isSelect = false;
                    d.add(app);
                }
                selectCount = 0;
                // temp is still 0 here, so this clears the amount.
                sumPrice = temp;
                adapter.setData(d);

                binding.tvSelectCount.setText(String.format(viewModel.string(R.string.str_count_select), selectCount));
                binding.tvAmout.setText(String.format("%.2f", sumPrice));
                binding.ivAllSelect.setImageResource(R.mipmap.icon_unselect_gray);
            }
            // allSelect changes only here; the other paths that alter selection leave it as it is.
            allSelect = !allSelect;
        });
    }

    /**
     * Selection state shared by the click handlers, updateSelectInfo and the list observer.
     */
    private boolean allSelect = false;
    double sumPrice = 0;
    int selectCount = 0;

    /**
     * Applies deltas rather than absolute values: count may be negative, e.g. (-1, -10.5) when one
     * row worth 10.5 is deselected. The label and icon then show either "all selected" or the
     * formatted count.
     */
    public void updateSelectInfo(int count, double amount) {
        selectCount += count;
        sumPrice += amount;
        List<OrderSum> data = adapter.getData();
        // With an empty list and nothing selected, 0 equals 0, so this branch still shows the
        // all-selected text and icon.
        if (selectCount == data.size()) {
            binding.tvSelectCount.setText("所有订单已选中");
            binding.ivAllSelect.setImageResource(R.mipmap.icon_selected);
        } else {
            binding.tvSelectCount.setText(String.format(viewModel.string(R.string.str_count_select), selectCount));
            binding.ivAllSelect.setImageResource(R.mipmap.icon_unselect_gray);
        }
        binding.tvAmout.setText(String.format("%.2f", sumPrice));
    }

    @Override
    protected void tryLoadData() {
        binding.smartRefresh.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // true requests a fresh first page; onLoadMore passes false for the next page.
        viewModel.fetchApplyOrder(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        viewModel.fetchApplyOrder(false);
    }

    @Override
    protected void initObservables() {
        super.initObservables();
        // Runs for every list update. A null list leaves the adapter untouched, but selections and
        // totals are still reset below.
        viewModel.getOrderApplyListEvent().observe(this, list -> {
            binding.emptyView.tvTitle.setText("暂无可申请开票的订单");
            binding.emptyView.ivImage.setImageResource(R.mipmap.icon_no_fapiao);
            binding.rvList.setEmptyView(binding.emptyView.getRoot());
            if (list != null) {
                adapter.updateData(binding.smartRefresh.isRefreshing(), list);
                // The bottom bar is hidden with INVISIBLE, so it keeps its layout space.
                if (adapter.getData().size() > 0) {
                    binding.llBottom.setVisibility(View.VISIBLE);
                } else {
                    binding.llBottom.setVisibility(View.INVISIBLE);
                }
            }
            //每次刷新后 选中内容重置
            List<OrderSum> d = new ArrayList<>();
            for (OrderSum app : adapter.getData()) {
                app.isSelect = false;
                d.add(app);
            }
            adapter.setData(d);
            selectCount = 0;
            sumPrice = 0;
            binding.tvSelectCount.setText(String.format(viewModel.string(R.string.str_count_select), selectCount));
            binding.tvAmout.setText(String.format("%.2f", sumPrice));
            binding.ivAllSelect.setImageResource(R.mipmap.icon_unselect_gray);

        });
        // Ends whichever animation is active. A null hasMore leaves the load-more setting
        // unchanged.
        viewModel.getRefreshStatusEvent().observe(this, hasMore -> {
            if (binding.smartRefresh.isRefreshing()) {
                binding.smartRefresh.finishRefresh();
            }
            if (binding.smartRefresh.isLoading()) {
                binding.smartRefresh.finishLoadMore();
            }
            if (hasMore != null) {
                binding.smartRefresh.setEnableLoadMore(hasMore);
            }
        });

        // Any post on this key triggers a reload; the posted value is ignored.
        LiveEventBus.get(FaPiaoFragment.UPDATE_FAPIAO, Boolean.class).observe(this, hasNew -> {
            binding.smartRefresh.autoRefresh();
        });
    }

}
