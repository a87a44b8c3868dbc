/*
 * Shows one category's picture history as a three-column grid with full-width date and theme
 * headers, loaded through a pull-to-refresh layout. tryLoadData reads the ClassifyBean from the
 * arguments, fetches themes and starts a refresh. onRefresh and onLoadMore request photos, and the
 * getUserImageDto observer fills the adapter and works out hasNextPage. On the "all" page only,
 * that observer also posts the empty-view state to PicHistoryFrag. Bus events link this page with
 * the host and sibling pages: a filter result on this page's key, edit mode, and refresh
 * broadcasts after deletes. The adapter reports selection changes back through onSelectAll so the
 * select-all box stays in step.
 */
package com.yc.photomall.function.mine.picmanager.view;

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
import com.yc.framework.lib.base.router.HDialogRouter;
import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.base.util.Tools;
import com.yc.framework.lib.router.bean.BooleanDto;
import com.yc.photomall.R;
import com.yc.photomall.databinding.FragPicHistorySubBinding;
import com.yc.photomall.function.mine.picmanager.adapter.PicHistoryAdapter;
import com.yc.photomall.function.mine.picmanager.bean.ClassifyBean;
import com.yc.photomall.function.mine.picmanager.bean.FilterResultDto;
import com.yc.photomall.function.mine.picmanager.callback.SelectAllCallback;
import com.yc.photomall.function.mine.picmanager.viewmodel.PicManagementViewModel;
import com.yc.photomall.function.photoedit.bean.ImageItemDto;
import com.yc.photomall.widget.MediumBoldTextView;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PicHistorySubFrag extends BaseFragment<FragPicHistorySubBinding, PicManagementViewModel> implements OnRefreshListener, OnRefreshLoadMoreListener, SelectAllCallback {

    private static final String KEY_DATA = "key_data";

    private PicHistoryAdapter adapter;

    private ClassifyBean classifyData;

    /**
     * Whether the last response looked like a full page. It decides whether load-more is turned
     * back on after a response or when edit mode ends.
     */
    private boolean hasNextPage = false;

    /**
     * Set to false after this page's own delete that leaves pictures, so the KEY_REFRESH it posts
     * next is ignored here once. The next message sets it back to true.
     */
    private boolean isCanRefresh = true;

    /**
     * Filter from the host, null until one is posted for this page. When set, its time ranges and
     * photo type go into every photo request.
     */
    private FilterResultDto filterResultDto;

    public static PicHistorySubFrag newInstance(ClassifyBean data) {
        PicHistorySubFrag fragment = new PicHistorySubFrag();
        Bundle bundle = new Bundle();
        // The category travels in the arguments bundle and is read back in tryLoadData.
        bundle.putParcelable(KEY_DATA, data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        binding.layoutRefresh.rvList.setLayoutManager(layoutManager);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Before the adapter exists, every cell takes one column.
                if (adapter == null)
                    return 1;
                // Date and theme headers span all three columns; photos take one column each.
                if (adapter.getItemViewType(position) == PicHistoryAdapter.TYPE_DATE || adapter.getItemViewType(position) == PicHistoryAdapter.TYPE_THEME)
                    return 3;
                else return 1;
            }
        });
        adapter = new PicHistoryAdapter(getActivity(), new LinkedHashMap<>(), this);
        binding.layoutRefresh.rvList.setAdapter(adapter);
        binding.layoutRefresh.rvList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Header text views get toPx(28) above and toPx(8) below with no side inset. Every
                // other cell gets only toPx(4) on top.
                if (view instanceof MediumBoldTextView) {
                    outRect.top = (int) NumberUtil.toPx(28f);
                    outRect.bottom = (int) NumberUtil.toPx(8f);
                    outRect.left = 0;
                    outRect.right = 0;
                } else {
                    outRect.top = (int) NumberUtil.toPx(4f);
                    outRect.bottom = 0;
                }
            }
        });
        binding.layoutRefresh.smartRefresh.init(true, false, true,
                viewModel.getApplication().appComponent.refreshHeader(), viewModel.getApplication().appComponent.refreshFooter(), this, this);

        binding.cboxSelectAll.setOnClickListener(v -> {
            // The box has already toggled by the time the click listener runs, so its new state
            // decides between select all and unselect all.
            if (binding.cboxSelectAll.isChecked()) {
                adapter.selectAll();
            } else {
                adapter.unselectAll();
            }
        });

        binding.btnDelete.setOnClickListener(v -> {
            // Confirmation is asked only when something is selected. Deletion runs only if the
            // dialog returns a BooleanDto with content true, and the result comes back through
            // getDelEvent.
            if (adapter.selectedItems.size() > 0)
                HDialogRouter.showDialogForCallback(DeleteConfirmDialog.newInstance(true), this, (r) -> {
                    if (r != null && r.data != null && ((BooleanDto) r.data).content)
                        viewModel.deletePhoto(adapter.selectedItems);
                });
        });
    }


    @Override
    protected void tryLoadData() {
        classifyData = getArguments().getParcelable(KEY_DATA);
        if (classifyData != null) {
            // An empty category id is sent as "0" when fetching themes.
            viewModel.fetchThemesByFilter(Tools.isEmpty(classifyData.id) ? "0" : classifyData.id);
            adapter.setThemeName(classifyData.name);
        }
        // autoRefresh starts the first load through onRefresh.
        binding.layoutRefresh.smartRefresh.autoRefresh();
        // Subscribes to the same key PicHistoryFrag builds: the category id, or 0 when it is
        // empty. A new filter replaces the stored one, turns load-more off until the response
        // arrives, and reloads from page 1.
        LiveEventBus.get(PicHistoryFrag.KEY_UPDATE_FILTER + (classifyData != null && !Tools.isEmpty(classifyData.id) ? classifyData.id : "0"), FilterResultDto.class).observe(this, (resultDto) -> {
            filterResultDto = resultDto;
            binding.layoutRefresh.smartRefresh.setEnableLoadMore(false);
            binding.layoutRefresh.smartRefresh.autoRefresh();
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets the view model's page counter, then requests page 1 with the current filter, or
        // with all filter fields null when none is set.
        viewModel.currentPage = 1;
        if (filterResultDto != null) {
            viewModel.fetchUserPhoto(false, classifyData.id, 1, null, filterResultDto.shootStartTime, filterResultDto.shootEndTime,
                    filterResultDto.uploadStartTime, filterResultDto.uploadEndTime, filterResultDto.photoTypeName);
        } else {
            viewModel.fetchUserPhoto(false, classifyData.id, 1, null, null, null, null, null, null);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Sends the same request as onRefresh. Because the layout is loading rather than
        // refreshing, the observer appends the result with adapter.loadMore.
        if (filterResultDto != null) {
            viewModel.fetchUserPhoto(false, classifyData.id, 1, null, filterResultDto.shootStartTime, filterResultDto.shootEndTime,
                    filterResultDto.uploadStartTime, filterResultDto.uploadEndTime, filterResultDto.photoTypeName);
        } else {
            viewModel.fetchUserPhoto(false, classifyData.id, 1, null, null, null, null, null, null);
        }
    }


    @Override
    protected void initObservables() {
        super.initObservables();
        viewModel.getThemesEvent().observe(this, (themes) -> {
            adapter.updateThemes(themes);
        });

        viewModel.getDelEvent().observe(this, (result)->{
            if(result) {
                // On a successful delete the items are removed locally first. If no picture
                // remains, edit mode is ended for every listener and this page reloads too, so the
                // empty state is posted. Otherwise the refresh broadcast reloads the other pages,
                // while this one skips it.
                adapter.removeSelected();
                boolean hasPic=!adapter.isEmptyPic();
                if(!hasPic)
                    LiveEventBus.get("key_photo_edit_mode").post(false);
                else
                    isCanRefresh=false;
                LiveEventBus.get(PicHistoryFrag.KEY_REFRESH).post(true);
            }
        });

        //编辑模式
        LiveEventBus.get("key_photo_edit_mode", Boolean.class).observe(this, (b) -> {
            // Pull-to-refresh and load-more are both off while editing. Leaving edit mode turns
            // load-more back on only if the last response suggested another page.
            binding.layoutRefresh.smartRefresh.setEnableRefresh(!b);
            if (b) {
                binding.layoutRefresh.smartRefresh.setEnableLoadMore(false);
            } else {
                binding.layoutRefresh.smartRefresh.setEnableLoadMore(hasNextPage);
            }
            binding.rowDelete.setVisibility(b ? View.VISIBLE : View.GONE);
            adapter.updateEditState(b);
        });

        viewModel.getUserImageDto().observe(this, (data) -> {
            // A null response is treated as an empty map, so the adapter update and the counting
            // below still run.
            if (data == null)
                data = new HashMap<>();
            // The refresh layout's state tells a first page from a later one: while refreshing the
            // adapter content is replaced, otherwise it is appended.
            if (binding.layoutRefresh.smartRefresh.isRefreshing()) {
                adapter.refresh(data);
            } else {
                adapter.loadMore(data);
            }
            int num = 0;
            // Each photo is stamped with its map key as its date and counted; null or empty lists
            // are skipped.
            for (Map.Entry<String, List<ImageItemDto>> entry : data.entrySet()) {
                String date = entry.getKey();
                List<ImageItemDto> photos = entry.getValue();
                if (Tools.isEmpty(photos)) continue;
                for (int j = 0; j < photos.size(); j++) {
                    photos.get(j).date = date;
                }
                num = num + photos.size();
            }
            // 返回数量为16的整数倍时视为还有下一页
            hasNextPage = num % 16 == 0;
            if (binding.layoutRefresh.smartRefresh.isRefreshing()) {
                binding.layoutRefresh.smartRefresh.finishRefresh();
            }

            if (binding.layoutRefresh.smartRefresh.isLoading()) {
                binding.layoutRefresh.smartRefresh.finishLoadMore();
            }

            // Only the page titled str_all drives the host's empty view. With no pictures it shows
            // the empty view unless a non-reset filter is active, so an empty filtered result
            // keeps the list layout. Any pictures hide the empty view.
            if(classifyData.name.equals(viewModel.string(R.string.str_all))) {
                if(adapter.isEmptyPic()) {
                    if (filterResultDto==null || filterResultDto.isReset()){
                        LiveEventBus.get(PicHistoryFrag.KEY_PHOTO_EMPTY_VIEW).post(true);
                    }else {
                        LiveEventBus.get(PicHistoryFrag.KEY_PHOTO_EMPTY_VIEW).post(false);
                    }
                }
                else {
                    LiveEventBus.get(PicHistoryFrag.KEY_PHOTO_EMPTY_VIEW).post(false);
                }
            }
            // Load-more is set last, after the refresh or load has been finished.
            binding.layoutRefresh.smartRefresh.setEnableLoadMore(hasNextPage);
        });

        // 更新当前Tab内容
        LiveEventBus.get(PicHistoryFrag.KEY_REFRESH, Boolean.class).observe(this, (b) -> {
            // Reloads on a true refresh for a loaded category, unless this page has just deleted
            // and set isCanRefresh to false. A skipped message sets isCanRefresh back to true for
            // the next one.
            if (b && classifyData != null && isCanRefresh) {
                binding.layoutRefresh.smartRefresh.setEnableLoadMore(false);
                binding.layoutRefresh.smartRefresh.autoRefresh();
            }else {
                isCanRefresh = true;
            }
        });
    }

    @Override
    public void onSelectAll(boolean selectAll) {
        // The adapter reports whether everything is selected. The box is unchecked only if it was
        // checked, and checked when all items are selected.
        if(!selectAll && binding.cboxSelectAll.isChecked()) {
            binding.cboxSelectAll.setChecked(false);
        }
        else if(selectAll){
            binding.cboxSelectAll.setChecked(true);
        }
    }
}
