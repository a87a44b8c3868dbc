/*
 * Lists the user's membership card opening records. initView sets up the title bar, the refresh
 * layout and an adapter with an empty list, then asks VipViewModel to fetch the records. The
 * observed list event later hands the server list to the adapter. The refresh and load-more
 * callbacks are registered but empty, so the list loads once each time the activity is created.
 */
package com.yc.photomall.function.mine.vip.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.photomall.R;
import com.yc.photomall.databinding.ActivityOpenCardRecordBinding;
import com.yc.photomall.function.mine.vip.adapter.OpenRecordAdapter;
import com.yc.photomall.function.mine.vip.bean.OpenCardRecord;
import com.yc.photomall.function.mine.vip.viewmodel.VipViewModel;

import java.util.ArrayList;

@ImmersionBar(statusBarColor = "#00000000")
public class VipOpenRecordActivity extends BaseActivity<ActivityOpenCardRecordBinding, VipViewModel> implements OnRefreshListener, OnRefreshLoadMoreListener {
    private OpenRecordAdapter adapter;

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, VipOpenRecordActivity.class);
        return intent;
    }

    @Override
    protected void initView() {
        binding.title.tvTitleName.setText(R.string.str_open_record_flat);
        binding.title.btnBack.setOnClickListener(v -> finish());
        binding.title.tvOk.setVisibility(View.INVISIBLE);
        // The activity passes itself as both the refresh listener and the load-more listener. The
        // header and footer views come from the application's appComponent.
        binding.smartRefresh.init(true, false, true, viewModel.getApplication().appComponent.refreshHeader(), viewModel.getApplication().appComponent.refreshFooter(), this, this);
        // Starting with an empty list lets the RecyclerView attach its adapter before any data
        // arrives.
        ArrayList<OpenCardRecord> openCardRecordArrayList = new ArrayList<>();
        adapter = new OpenRecordAdapter(openCardRecordArrayList);
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(adapter);
        // Called last, so the adapter already exists when a result is handed to it.
        tryLoadData();
    }

    private void tryLoadData() {
        viewModel.getOpenCardRecord();
    }

    @Override
    protected void initObservables() {
        // The ViewModel posts only when the response has data, so a failed or empty response
        // leaves the current list unchanged.
        viewModel.getOpenRecordListEvent().observe(this, new Observer<ArrayList<OpenCardRecord>>() {
            @Override
            public void onChanged(ArrayList<OpenCardRecord> openCardRecords) {
                adapter.updateData(openCardRecords);
            }
        });
    }

    /**
     * Both callbacks are empty: pulling to refresh or load more sends no new request.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }
}
