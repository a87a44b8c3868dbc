/*
 * Shows one user's works as a two-column list with pull-to-refresh and load-more, driven by a
 * WorkViewModel. The photographer id from the fragment arguments chooses the query: an empty id
 * loads the signed-in user's works, any other id loads that person's works. Refresh and load-more
 * callbacks only start queries. The results come back through two view model events: one rebuilds
 * the rows and the empty view, the other ends the refresh or load animation and sets whether more
 * pages can load.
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
import com.yc.framework.lib.base.util.Tools;
import com.yc.photomall.R;
import com.yc.photomall.databinding.FragmentUserhomeBinding;
import com.yc.photomall.function.mine.userhome.adapter.WorkAdapter;
import com.yc.photomall.function.mine.userhome.bean.WorkBean;
import com.yc.photomall.function.mine.work.viewmodel.WorkViewModel;
import com.yc.photomall.main.view.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class UserHomeWorkFragment extends BaseFragment<FragmentUserhomeBinding, WorkViewModel> implements OnRefreshListener, OnRefreshLoadMoreListener {
    private WorkAdapter workAdapter;
    /**
     * Argument key for the photographer id; newInstance writes it and initView reads it back.
     */
    private static final String KEY_PHOTOGRAPHER = "KEY_ID";

    /**
     * The fragment must be created through this factory, because initView calls getString on
     * getArguments() and would fail if no arguments were set.
     */
    public static UserHomeWorkFragment newInstance(String id) {
        UserHomeWorkFragment fragment = new UserHomeWorkFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PHOTOGRAPHER, id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        binding.smartRefresh.init(true, false, true, viewModel.getApplication().appComponent.refreshHeader(), viewModel.getApplication().appComponent.refreshFooter(), this, this);
        ArrayList<WorkBean> list = new ArrayList<>();
        // The adapter starts with an empty list, and the work-list observer later fills it through
        // updateData.
        workAdapter = new WorkAdapter(list, this);
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvList.setAdapter(workAdapter);
        // The id is copied into the view model, which uses it for the "other person" query.
        viewModel.photoGhrapher = getArguments().getString(KEY_PHOTOGRAPHER);
        // A null or empty id selects MINE and anything else selects OTHER; onRefresh and
        // onLoadMore branch on this value.
        viewModel.type= Tools.isEmpty(viewModel.photoGhrapher)?UserHomeActivity.MINE:UserHomeActivity.OTHER;
    }

    @Override
    protected void tryLoadData() {
        // autoRefresh starts the refresh animation and calls onRefresh, so the first page is
        // loaded through the same path as a manual pull.
        binding.smartRefresh.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // true asks the view model for the first page again; onLoadMore passes false to ask for
        // the next page.
        if(viewModel.type == UserHomeActivity.MINE){
            viewModel.queryMyWorks(true);
        }else {
            viewModel.queryPeopleWorks(true);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if(viewModel.type == UserHomeActivity.MINE){
            viewModel.queryMyWorks(false);
        }else {
            viewModel.queryPeopleWorks(false);
        }
    }

    @Override
    protected void initObservables() {
        super.initObservables();

        // Builds a new list of rows from each result; a null result or an empty worksList produces
        // an empty list, which lets the empty view appear on refresh.
        viewModel.getUseWorkVoEvent().observe(this, worksBean -> {
            List<WorkBean> list=new ArrayList<>();
            if (binding.smartRefresh.isRefreshing()){
                if (worksBean!=null&&worksBean.worksList!=null&&worksBean.worksList.size()>0){
                    WorkBean bean;
                    // Packs two works into each row: for example, 5 works give rows (0,1), (2,3)
                    // and (4), and the last row leaves its second slot unset.
                    for (int i = 0; i < worksBean.worksList.size(); i+=2) {
                        bean=new WorkBean();
                        bean.name1=worksBean.worksList.get(i).name;
                        bean.worksId1=worksBean.worksList.get(i).worksId;
                        bean.pic1=worksBean.worksList.get(i).thumbnailUrl;
                        if(i+1< worksBean.worksList.size()){
                            bean.name2=worksBean.worksList.get(i+1).name;
                            bean.worksId2=worksBean.worksList.get(i+1).worksId;
                            bean.pic2=worksBean.worksList.get(i+1).thumbnailUrl;
                        }
                        list.add(bean);
                    }
                }
            }else {
                // Same pairing as the refresh branch, applied to a load-more page.
                if (worksBean!=null&&worksBean.worksList!=null&&worksBean.worksList.size()>0){
                    WorkBean bean;
                    for (int i = 0; i < worksBean.worksList.size(); i+=2) {
                        bean=new WorkBean();
                        bean.name1=worksBean.worksList.get(i).name;
                        bean.worksId1=worksBean.worksList.get(i).worksId;
                        bean.pic1=worksBean.worksList.get(i).thumbnailUrl;
                        if(i+1< worksBean.worksList.size()){
                            bean.name2=worksBean.worksList.get(i+1).name;
                            bean.worksId2=worksBean.worksList.get(i+1).worksId;
                            bean.pic2=worksBean.worksList.get(i+1).thumbnailUrl;
                        }
                        list.add(bean);
                    }
                }
            }
            // The empty view is set up again on every result; only the signed-in user's page shows
            // the button.
            binding.ivImage.setImageResource(R.mipmap.icon_no_work);

            if(viewModel.type == UserHomeActivity.MINE){
                binding.tvDesc.setVisibility(View.GONE);
                binding.btRefresh.setVisibility(View.VISIBLE);
                // The button posts 0 on the "key_home" bus and then opens MainActivity.
                binding.btRefresh.setOnClickListener(v->{
                    LiveEventBus.get("key_home").post(0);
                    MainActivity.startActivity(getContext());
                });
            }else {
                binding.tvDesc.setVisibility(View.GONE);
                binding.btRefresh.setVisibility(View.GONE);
            }
            binding.rvList.setEmptyView(binding.emptyView);

            // isRefreshing() is read when the event arrives, so the adapter is told whether this
            // data came from a refresh; after finishRefresh has run it reads false. The next line
            // casts the host to UserHomeActivity, so this fragment may only be hosted there.
            workAdapter.updateData(binding.smartRefresh.isRefreshing(),list);
            ((UserHomeActivity) getActivity()).updateHeight(0);
        });

        viewModel.getRefreshStatusEvent().observe(this, status -> {
            // Both animations are ended on every status, including null, so a failed request still
            // stops the spinner.
            if (binding.smartRefresh.isRefreshing()) {
                binding.smartRefresh.finishRefresh();
            }

            if (binding.smartRefresh.isLoading()) {
                binding.smartRefresh.finishLoadMore();
            }

            // true or false turns load-more on or off; null leaves the current setting unchanged.
            if (null != status) {
                binding.smartRefresh.setEnableLoadMore(status);
            }
        });

        LiveEventBus.get(UserHomeActivity.UPDATE_EMPTY).observe(this, o -> {
            // Reacts only while the list is hidden, meaning the empty view is showing: it hides
            // the empty view and reloads the first page.
            if(binding.rvList.getVisibility() != View.VISIBLE){
                binding.emptyView.setVisibility(View.GONE);
                binding.smartRefresh.autoRefresh();
            }
        });
    }

}
