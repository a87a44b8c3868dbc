/*
 * Shows one tab of the user's works as a two-column grid with pull-to-refresh and load-more, and
 * forwards card actions from UserWorkAdapter to WorkViewModel. The tab's type goes from the
 * arguments into viewModel.type before the first load, which tryLoadData starts by
 * auto-refreshing. Refresh and load-more both call queryMineWorks. Results come back through
 * observed view-model events: a page of works, copy and delete completions, and a refresh status
 * that stops the spinner and turns load-more on or off. A successful copy posts on a shared bus
 * key, so every WorkFragment observing that key reloads.
 */
package com.yc.photomall.function.mine.work.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.yc.framework.lib.base.BaseFragment;
import com.yc.framework.lib.base.router.HDialogRouter;
import com.yc.framework.lib.router.bean.BooleanDto;
import com.yc.photomall.R;
import com.yc.photomall.databinding.FragmentSingleRecyclerWhiteBinding;
import com.yc.photomall.function.mine.work.adapter.UserWorkAdapter;
import com.yc.photomall.function.mine.work.bean.UserWork;
import com.yc.photomall.function.mine.work.viewmodel.WorkViewModel;
import com.yc.photomall.function.photoedit.view.APhotoEditActivity;
import com.yc.photomall.main.view.MainActivity;
import com.yc.photomall.widget.NormalDialog;

import java.util.ArrayList;

public class WorkFragment extends BaseFragment<FragmentSingleRecyclerWhiteBinding , WorkViewModel> implements OnRefreshListener, OnRefreshLoadMoreListener {

    private static final String KEY_TYPE = "KEY_TYPE" ;
    private UserWorkAdapter adapter;
    /**
     * The copy observer posts to this same key by literal, so a copy in one tab triggers a refresh
     * in every live WorkFragment.
     */
    private static final String UPDATE_WORK = "update_works" ;

    public static WorkFragment newInstance(int type){
        WorkFragment macPhotoFragment = new WorkFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE , type);
        macPhotoFragment.setArguments(bundle);
        return macPhotoFragment;
    }

    @Override
    protected void initView() {
        binding.smartRefresh.init(true ,  false,  true, viewModel.getApplication().appComponent.refreshHeader(), viewModel.getApplication().appComponent.refreshFooter(),  this ,  this);
        ArrayList<UserWork> userWorks = new ArrayList<>() ;
        adapter = new UserWorkAdapter(userWorks , this);
        binding.rvList.setLayoutManager(new GridLayoutManager(getContext() , 2));
        binding.rvList.setAdapter(adapter);
        // Read into the view model here, before tryLoadData triggers the first query; a missing
        // argument gives 0.
        viewModel.type = getArguments().getInt(KEY_TYPE , 0);
    }

    @Override
    protected void tryLoadData() {
        binding.smartRefresh.autoRefresh();
    }

    /**
     * saveType 3 opens the editor with the flag set to true, and any other value opens it with
     * false.
     */
    public void toEdit(UserWork userWork){
        if(userWork.saveType == 3){
            this.startActivity(APhotoEditActivity.newIntent(getContext() ,
                    userWork.worksId, true));
        }else {
            this.startActivity(APhotoEditActivity.newIntent(getContext() , userWork.worksId, false));
        }
    }

    public void copyWork(UserWork userWork){
        // The copy is always requested with saveType 2, whatever the source work's saveType is.
        viewModel.copyWork(userWork.worksId , 2);
    }

    public void delWork(UserWork userWork){
        HDialogRouter.showDialogForCallback(NormalDialog.newInstance(getContext() ,
                "温馨提示" , "确定要删除这个草稿吗？" ,
                "取消" , "确定" , true )
                , this , (dto) -> {
            // The dialog result carries a BooleanDto; only a non-null result whose content is true
            // sends the delete.
            if (dto != null && ((BooleanDto)dto.data).content) {
                viewModel.delWork(userWork.worksId);
            }
        });
    }

    public void shareWork(UserWork userWork){
        HDialogRouter.showDialogForCallback(
                WorkShareFragment.newInstance(userWork.worksId) , this ,
                (dto) -> {

                }
        );
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Passes true for a refresh, while onLoadMore below passes false.
        viewModel.queryMineWorks(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        viewModel.queryMineWorks(false);
    }

    @Override
    protected void initObservables() {
        super.initObservables();
        viewModel.getUseWorkVoEvent().observe(this , (userWorkVo) -> {
            binding.emptyView.ivImage.setImageResource(R.mipmap.icon_no_work);
            binding.emptyView.tvDesc.setVisibility(View.VISIBLE);
            binding.emptyView.btRefresh.setVisibility(View.VISIBLE);
            binding.emptyView.btRefresh.setOnClickListener((view)->{
                LiveEventBus.get("key_home").post(0);
                MainActivity.startActivity(getContext()) ;
            });

            binding.rvList.setEmptyView(binding.emptyView.getRoot());
            // isRefreshing decides between replacing and appending. This event must therefore
            // arrive before the refresh-status event ends the refresh, or refreshed results would
            // be appended to the old list.
            if(userWorkVo.worksList != null){
                adapter.updateData(binding.smartRefresh.isRefreshing() , userWorkVo.worksList);
            }
        });

        viewModel.getCopyWorkEvent().observe(this , (integer -> {
            // Posts to the same key as UPDATE_WORK, so every observing fragment auto-refreshes.
            LiveEventBus.get("update_works").post(true);
            Toast.makeText(getContext() , "作品已复制到草稿作品，请前往编辑" , Toast.LENGTH_SHORT).show();
        }));

        viewModel.getDelWorkEvent().observe(this , (s -> {
            // Reloads the list so the deleted work disappears from it.
            binding.smartRefresh.autoRefresh();
            Toast.makeText(getContext() , "已删除" , Toast.LENGTH_SHORT).show();
        }));

        viewModel.getShareWorkEvent().observe(this , (shareWorkVo -> {
        }));

        viewModel.getRefreshStatusEvent().observe(this , (hasMore) -> {
            //刷新状态
            if (binding.smartRefresh.isRefreshing()) binding.smartRefresh.finishRefresh();
            if (binding.smartRefresh.isLoading()) binding.smartRefresh.finishLoadMore();
            // A null hasMore leaves the load-more setting as it was.
            if (hasMore != null)  binding.smartRefresh.setEnableLoadMore(hasMore);
        });

        LiveEventBus.get(UPDATE_WORK , Boolean.class).observe(this , b -> {
            //自动刷新
            binding.smartRefresh.autoRefresh();
        });
    }
}
