/*
 * Lists the user's invoice titles and, in select mode, returns a chosen title to the caller.
 * initView sets up the header, the pull-to-refresh layout and an empty adapter, then queries the
 * list. Each list event refills the adapter, and the refresh-status event stops the refresh and
 * load-more animations. New or edited titles go through FaPiaoTitleEditorActivity via the HRouter
 * field, and the list is queried again when that screen reports success.
 */
package com.yc.photomall.function.mine.fapiao.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.framework.lib.router.HRouter;
import com.yc.framework.lib.router.bean.BooleanDto;
import com.yc.photomall.R;
import com.yc.photomall.databinding.ActivityFapiaoTitleBinding;
import com.yc.photomall.function.mine.fapiao.adapter.FaPiaoTitleAdapter;
import com.yc.photomall.function.mine.fapiao.bean.FaPiaoTitle;
import com.yc.photomall.function.mine.fapiao.viewmodel.FaPiaoViewModel;
import com.yc.photomall.widget.SwipeItemLayout;

import java.util.ArrayList;

@ImmersionBar(statusBarColor = "#00000000")
public class FaPiaoTitleManagerActivity extends BaseActivity<ActivityFapiaoTitleBinding, FaPiaoViewModel> implements OnRefreshListener, OnRefreshLoadMoreListener {

    /**
     * Always stores KEY_SELECT, so the default of true in initView applies only to intents built
     * some other way.
     */
    public static Intent newIntent(Context context,boolean isSelect){
        Intent intent = new Intent(context, FaPiaoTitleManagerActivity.class);
        intent.putExtra(KEY_SELECT, isSelect);
        return intent;
    }

    /**
     * Created in initView with an empty list and this activity; each list event replaces its data.
     */
    FaPiaoTitleAdapter adapter;

    /**
     * True when selectOneTitle should hand the chosen title back; when false, that method does
     * nothing.
     */
    private boolean isSelect = false;
    public static String KEY_SELECT = "key_select";

    @Override
    protected void initView() {
        // The router field is registered with this activity first, before the add button that
        // launches the editor through it gets its listener.
        edit.register(this);
        isSelect = getIntent().getBooleanExtra(KEY_SELECT, true);
        ((ActivityFapiaoTitleBinding)binding).title.btnBack.setOnClickListener(v -> finish());
        ((ActivityFapiaoTitleBinding)binding).title.tvOk.setVisibility(View.INVISIBLE);
        ((ActivityFapiaoTitleBinding)binding).btAddTitle.setOnClickListener(v -> startEditorActivity(null));

        if (isSelect){
            ((ActivityFapiaoTitleBinding)binding).title.tvTitleName.setText("请选择发票抬头");
        } else {
            ((ActivityFapiaoTitleBinding)binding).title.tvTitleName.setText(R.string.str_fapiao_title_manager);
        }

        ((ActivityFapiaoTitleBinding)binding).smartRefresh.init(true, false,
                true,
                viewModel.getApplication().appComponent.refreshHeader(),
                viewModel.getApplication().appComponent.refreshFooter(),
                this,
                this);
        ((ActivityFapiaoTitleBinding)binding).rvList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        ((ActivityFapiaoTitleBinding)binding).rvList.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getApplicationContext()));
        adapter = new FaPiaoTitleAdapter(new ArrayList<>(), this);
        ((ActivityFapiaoTitleBinding)binding).rvList.setAdapter(adapter);

        // The first load starts here; results arrive through getFaPiaoTitleListEvent, observed in
        // initObservables.
        tryLoadData();
    }

    protected void tryLoadData() {
        viewModel.queryFaPiaoTitleList();
    }

    @Override
    protected void initObservables() {
        super.initObservables();
        // The empty-view texts and image are set again on every list event before the adapter gets
        // the new list.
        viewModel.getFaPiaoTitleListEvent().observe(this, list -> {
            ((ActivityFapiaoTitleBinding)binding).emptyView.tvTitle.setText("暂无发票抬头");
            ((ActivityFapiaoTitleBinding)binding).emptyView.tvDesc.setText("还没有发票抬头哦，快去添加吧~");
            ((ActivityFapiaoTitleBinding)binding).emptyView.tvDesc.setVisibility(View.VISIBLE);
            ((ActivityFapiaoTitleBinding)binding).emptyView.ivImage.setImageResource(R.mipmap.icon_no_title);
            ((ActivityFapiaoTitleBinding)binding).rvList.setEmptyView(((ActivityFapiaoTitleBinding)binding).emptyView.getRoot());
            adapter.updateData(list);
        });

        // An add event from the view model triggers a fresh query of the whole list.
        viewModel.getAddFaPiaoTitleEvent().observe(this, aBoolean -> {
            viewModel.queryFaPiaoTitleList();
        });

        // Stops whichever animation is running; a non-null flag then turns load-more on or off,
        // and null leaves it unchanged.
        viewModel.getRefreshStatusEvent().observe(this, aBoolean -> {
            if (((ActivityFapiaoTitleBinding)binding).smartRefresh.isRefreshing()) {
                ((ActivityFapiaoTitleBinding)binding).smartRefresh.finishRefresh();
            }

            if (((ActivityFapiaoTitleBinding)binding).smartRefresh.isLoading()) {
                ((ActivityFapiaoTitleBinding)binding).smartRefresh.finishLoadMore();
            }

            if (aBoolean != null) {
                ((ActivityFapiaoTitleBinding)binding).smartRefresh.setEnableLoadMore(aBoolean);
            }
        });


    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the full list with the same query used for the first load.
        viewModel.queryFaPiaoTitleList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    /**
     * Launches the editor and carries its BooleanDto result back to the callback in
     * startEditorActivity.
     */
    HRouter<BooleanDto> edit = new HRouter<>();

    /**
     * Passing null opens the editor in add mode. The editor sets BooleanDto(true) after a save or
     * a delete, and only a result with non-null data and content true triggers a re-query.
     */
    public void startEditorActivity(FaPiaoTitle title){
        edit.startActivityForCallback(FaPiaoTitleEditorActivity.newIntent(FaPiaoTitleManagerActivity.this, title), res -> {
            if (res != null) {
                if (res.data != null) {
                    if (res.data.content) {
                        viewModel.queryFaPiaoTitleList();
                    }
                }
            }
        });
    }

    /**
     * In select mode the title itself becomes the result and the screen closes; otherwise the call
     * does nothing.
     */
    public void selectOneTitle(FaPiaoTitle title){
        if (isSelect) {
            setResult(title);
            finish();
        }
    }

}
