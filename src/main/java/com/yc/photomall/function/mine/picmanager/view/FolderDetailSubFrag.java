/*
 * Loads the folder's photos and shows them as a three-column grid grouped under full-width date
 * and theme headers, with pull-to-refresh and paged load-more. Refresh and load-more both call
 * viewModel.fetchFolderPhotoList, and one getFolderPhotoListEvent observer replaces or appends
 * depending on whether the layout is refreshing. Edit mode, driven by the activity's LiveEventBus
 * key, disables paging and shows a delete row. A delete goes through a confirmation dialog and
 * viewModel.deletePhoto; the delete event then removes the items locally and posts KEY_REFRESH.
 * After each load the fragment posts the empty flag that the parent fragment and the activity use.
 */
package com.yc.photomall.function.mine.picmanager.view;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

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
import com.yc.photomall.databinding.FragPicHistorySubBinding;
import com.yc.photomall.function.mine.picmanager.adapter.PicHistoryAdapter;
import com.yc.photomall.function.mine.picmanager.callback.SelectAllCallback;
import com.yc.photomall.function.mine.picmanager.viewmodel.PicManagementViewModel;
import com.yc.photomall.function.photoedit.bean.ImageItemDto;
import com.yc.photomall.widget.MediumBoldTextView;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 文件夹详情子碎片，将二级Tab隐藏后的第一个Tab
 */
public class FolderDetailSubFrag extends BaseFragment<FragPicHistorySubBinding, PicManagementViewModel> implements OnRefreshListener, OnRefreshLoadMoreListener, SelectAllCallback {
    private static final String KEY_FOLDER_ID = "key_folder_id";
    private static final String KEY_FOLDER_NAME = "key_folder_name";
    private PicHistoryAdapter adapter;
    /**
     * Set from the last loaded page, and used to restore load-more when edit mode ends.
     */
    private boolean hasNextPage = false;
    /**
     * A one-shot flag. A delete here that leaves items clears it before posting KEY_REFRESH, so that post
     * reloads nothing (the adapter already removed the items). Consuming the post sets the flag
     * back to true.
     */
    private boolean isCanRefresh = true;

    public static FolderDetailSubFrag newInstance(String folderId, String folderName) {
        FolderDetailSubFrag fragment = new FolderDetailSubFrag();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FOLDER_ID, folderId);
        bundle.putString(KEY_FOLDER_NAME, folderName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // Three columns; getSpanSize below decides how many each item takes.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        binding.layoutRefresh.rvList.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The lookup is installed before adapter is created below, so a null adapter falls
                // back to one column.
                if (adapter == null) {
                    return 1;
                }
                if (adapter.getItemViewType(position) == PicHistoryAdapter.TYPE_DATE || adapter.getItemViewType(position) == PicHistoryAdapter.TYPE_THEME) {
                    // Date and theme headers take all 3 spans, a full row, while each photo takes
                    // 1, so three photos fit in a row.
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        adapter = new PicHistoryAdapter(getActivity(), new LinkedHashMap<>(), this);
        binding.layoutRefresh.rvList.setAdapter(adapter);
        binding.layoutRefresh.rvList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // MediumBoldTextView rows get 28 above and 8 below after toPx conversion, with
                // side insets zeroed; any other view gets 4 above and nothing below.
                if (view instanceof MediumBoldTextView) {
                    outRect.top = (int) NumberUtil.toPx(28);
                    outRect.bottom = (int) NumberUtil.toPx(8);
                    outRect.left = 0;
                    outRect.right = 0;
                } else {
                    outRect.top = (int) NumberUtil.toPx(4);
                    outRect.bottom = 0;
                }
            }
        });
        binding.layoutRefresh.smartRefresh.init(true, false, true, viewModel.getApplication().appComponent.refreshHeader(), viewModel.getApplication().appComponent.refreshFooter(), this, this);
        // The checkbox state after the click decides between select and unselect; onSelectAll
        // keeps the box in step when the adapter changes the selection.
        binding.cboxSelectAll.setOnClickListener(view -> {
            if (binding.cboxSelectAll.isChecked()) {
                adapter.selectAll();
            } else {
                adapter.unselectAll();
            }
        });
        binding.btnDelete.setOnClickListener(view -> {
            // Nothing happens with no selection, and deletePhoto runs only when the dialog returns
            // a BooleanDto whose content is true.
            if (adapter.selectedItems.size() > 0) {
                HDialogRouter.showDialogForCallback(DeleteConfirmDialog.newInstance(true), FolderDetailSubFrag.this, data -> {
                    if (data != null && data.data != null && ((BooleanDto) data.data).content){
                        viewModel.deletePhoto(adapter.selectedItems);
                    }
                });
            }
        });
    }

    @Override
    protected void tryLoadData() {
        // folderId must be set before autoRefresh, which triggers onRefresh and the fetch.
        viewModel.folderId = getArguments().getString(KEY_FOLDER_ID);
        binding.layoutRefresh.smartRefresh.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // true asks for the first page and false for the next one, matching adapter.refresh versus
        // adapter.loadMore in the list observer.
        viewModel.fetchFolderPhotoList(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        viewModel.fetchFolderPhotoList(false);
    }

    @Override
    protected void initObservables() {
        super.initObservables();
        viewModel.getDelEvent().observe(this, del -> {
            if (del) {
                // When items remain, isCanRefresh is cleared so the KEY_REFRESH post below skips
                // the reload; when none remain, that post reloads the folder.
                if (!adapter.removeSelected()) {
                    // 当删除的是当前全部的数据，直接退出编辑模式
                    LiveEventBus.get(FolderDetailActivity.KEY_FOLDER_DETAIL_EDIT_MODE).post(false);
                } else {
                    isCanRefresh = false;
                }
                LiveEventBus.get(FolderDetailFrag.KEY_REFRESH).post(true);
            }
        });
        // 编辑模式和非编辑模式两种UI
        LiveEventBus.get(FolderDetailActivity.KEY_FOLDER_DETAIL_EDIT_MODE, Boolean.class).observe(this, editMode -> {
            // Pull-to-refresh is off while editing, and load-more goes back to hasNextPage only
            // when editing ends.
            binding.layoutRefresh.smartRefresh.setEnableRefresh(!editMode);
            if (editMode) {
                binding.layoutRefresh.smartRefresh.setEnableLoadMore(false);
            } else {
                binding.layoutRefresh.smartRefresh.setEnableLoadMore(hasNextPage);
            }
            binding.rowDelete.setVisibility(editMode ? View.VISIBLE : View.GONE);
            adapter.updateEditState(editMode);
        });
        viewModel.getFolderPhotoListEvent().observe(this, result -> {
            // A null result is handled as an empty map, so the adapter update and the count below
            // still run.
            if (result == null) {
                result = new HashMap<>();
            }
            // This must be read before finishRefresh below clears the refreshing state.
            if (binding.layoutRefresh.smartRefresh.isRefreshing()) {
                adapter.refresh(result);
            } else {
                adapter.loadMore(result);
            }
            int size = 0;
            // Stamps each photo with its group's date key and counts every photo in the page.
            for (Map.Entry<String, List<ImageItemDto>> entry : result.entrySet()) {
                final String key = entry.getKey();
                List<ImageItemDto> value = entry.getValue();
                if (!Tools.isEmpty(value)) {
                    for (int i = 0; i < value.size(); i++) {
                        value.get(i).date = key;
                    }
                    size += value.size();
                }
            }
            // A page counts as full, meaning more may follow, when its photo count is a multiple
            // of 16: 16 gives true, 10 gives false, and 0 gives 0 % 16 == 0, so also true.
            hasNextPage = size % 16 == 0;
            if (binding.layoutRefresh.smartRefresh.isRefreshing()) {
                binding.layoutRefresh.smartRefresh.finishRefresh();
            }
            if (binding.layoutRefresh.smartRefresh.isLoading()) {
                binding.layoutRefresh.smartRefresh.finishLoadMore();
            }
            binding.layoutRefresh.smartRefresh.setEnableLoadMore(hasNextPage);
            // Emptiness is judged from the adapter's whole content, not from this page alone.
            if (adapter.isEmptyPic()) {
                LiveEventBus.get(FolderDetailFrag.KEY_FOLDER_DETAIL_EMPTY_VIEW).post(true);
            } else {
                LiveEventBus.get(FolderDetailFrag.KEY_FOLDER_DETAIL_EMPTY_VIEW).post(false);
            }
        });
        LiveEventBus.get(FolderDetailFrag.KEY_REFRESH, Boolean.class).observe(this, refresh -> {
            // Needs folderId from tryLoadData. Load-more is switched off first and stays off until
            // the reload's result sets it again from hasNextPage.
            if (refresh && viewModel.folderId != null && isCanRefresh) {
                binding.layoutRefresh.smartRefresh.setEnableLoadMore(false);
                binding.layoutRefresh.smartRefresh.autoRefresh();
            } else {
                // Consumes the one-time skip set by the delete observer and rearms the flag; a
                // false refresh value lands here too.
                isCanRefresh = true;
            }
        });
    }


    @Override
    public void onSelectAll(boolean selectAll) {
        // Unchecks the box only when it is checked and checks it on true, so it follows the
        // adapter; setChecked does not fire the box's click listener.
        if (!selectAll && binding.cboxSelectAll.isChecked()) {
            binding.cboxSelectAll.setChecked(false);
        } else if (selectAll) {
            binding.cboxSelectAll.setChecked(true);
        }
    }
}
