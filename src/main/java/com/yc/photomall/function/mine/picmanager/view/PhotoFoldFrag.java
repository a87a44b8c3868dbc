/*
 * Shows the user's photo folders in a two-column, paged pull-to-refresh grid, with an empty state
 * and an edit mode for deleting several folders. Refresh and load-more ask the view model for the
 * first or next page. The folder-list observer switches between the empty and filled layouts,
 * decides whether another page exists, and passes the data to the adapter's refresh or loadMore
 * depending on which gesture is running. Edit mode is driven by the "key_folder_edit_mode" bus
 * event, kept in isEdit and posted again on resume. Folder events and the upload event from
 * LocalPicActivity all end in a new autoRefresh with load-more switched off until a page arrives.
 */
package com.yc.photomall.function.mine.picmanager.view;

import android.graphics.Rect;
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
import com.yc.framework.lib.router.bean.StringDto;
import com.yc.photomall.databinding.FragPhotoFileBinding;
import com.yc.photomall.function.mine.picmanager.adapter.PhotoFoldAdapter;
import com.yc.photomall.function.mine.picmanager.bean.UpdateFolderBean;
import com.yc.photomall.function.mine.picmanager.callback.SelectAllCallback;
import com.yc.photomall.function.mine.picmanager.viewmodel.PicManagementViewModel;

public class PhotoFoldFrag extends BaseFragment<FragPhotoFileBinding, PicManagementViewModel> implements OnRefreshListener, OnRefreshLoadMoreListener, SelectAllCallback {

    public static PhotoFoldFrag newInstance() {
        return new PhotoFoldFrag();
    }

    @Override
    protected void initView() {
        binding.layoutEmpty.btnCopy.setOnClickListener(v -> viewModel.copyToClipboard());

        binding.layoutRefresh.rvList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new PhotoFoldAdapter(this);
        binding.layoutRefresh.rvList.setAdapter(adapter);
        // Positions 0 and 1 form the first row and get a top gap of 20. Even positions form the
        // left column and get no right gap, odd positions get 20, and every cell gets a bottom gap
        // of 20. For example, position 3 gets a right gap and a bottom gap but no top gap.
        binding.layoutRefresh.rvList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position == 0 || position == 1) {
                    outRect.top = (int) NumberUtil.toPx(20);
                }

                if (position % 2 == 0) {
                    outRect.right = 0;
                } else {
                    outRect.right = (int) NumberUtil.toPx(20);
                }

                outRect.bottom = (int) NumberUtil.toPx(20);
            }
        });

        // This fragment is passed as both the refresh and the load-more listener, and the
        // autoRefresh below makes the first page load, since tryLoadData is empty.
        binding.layoutRefresh.smartRefresh.init(true, false, true,
                viewModel.getApplication().appComponent.refreshHeader(),
                viewModel.getApplication().appComponent.refreshFooter(),
                this, this);
        binding.layoutRefresh.smartRefresh.autoRefresh();

        binding.layoutEmpty.btnCreate.setOnClickListener(v -> {
            // A folder is created only when the dialog returns a dto carrying data; cancelling
            // does nothing.
            HDialogRouter.<StringDto>showDialogForCallback(CreateFolderDialog.newInstance(null), this, dto -> {
                if (dto != null && dto.data != null) {
                    viewModel.createFolder(dto.data.content);
                }
            });
        });

        // Same flow as the empty-state create button, for when folders already exist.
        binding.btnAddFolderFloat.setOnClickListener(v -> {
            HDialogRouter.<StringDto>showDialogForCallback(CreateFolderDialog.newInstance(null), this, dto -> {
                if (dto != null && dto.data != null) {
                    viewModel.createFolder(dto.data.content);
                }
            });
        });

        // isChecked is read after the click has already toggled the box, so it holds the new
        // state.
        binding.cboxSelectAll.setOnClickListener(v -> {
            if (binding.cboxSelectAll.isChecked()) {
                adapter.selectAll();
            } else {
                adapter.unselectAll();
            }
        });

        binding.btnDelete.setOnClickListener(v -> {
            // With nothing selected, no dialog opens, and folders are deleted only when the dialog
            // returns true.
            if (adapter.selectedItems.size() > 0) {
                HDialogRouter.<BooleanDto>showDialogForCallback(DeleteConfirmDialog.newInstance(false), this, dto -> {
                    if (dto != null && dto.data != null && dto.data.content) {
                        viewModel.deleteFolder(adapter.selectedItems);
                    }
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // isEdit stays null until the first edit-mode event, so nothing is posted before then.
        // Otherwise the last state is broadcast again to every observer, including this fragment's
        // own, which reapplies it.
        if (isEdit != null) {
            //唤醒底部编辑栏
            LiveEventBus.get("key_folder_edit_mode").post(isEdit);
        }
    }

    private PhotoFoldAdapter adapter;

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        viewModel.fetchFolderList(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        viewModel.fetchFolderList(false);
    }

    @Override
    protected void initObservables() {
        super.initObservables();

        LiveEventBus.get(KEY_UPDATE_FOLDER_NAME, UpdateFolderBean.class).observe(this, updateFolderBean -> {
            if (updateFolderBean != null) {
                // The event's position indexes adapter.folderList directly, and the new name is
                // written into that entry in place.
                adapter.folderList.get(updateFolderBean.position).folderName = updateFolderBean.folderName;
                adapter.notifyDataSetChanged();
            }
        });

        LiveEventBus.get("key_refresh_history_picture", Boolean.class).observe(this, aBoolean -> {
            if (aBoolean) {
                binding.layoutRefresh.smartRefresh.setEnableLoadMore(false);
                binding.layoutRefresh.smartRefresh.autoRefresh();
            }
        });

        // Pull-to-refresh is off while editing. On leaving edit mode, load-more is restored from
        // hasNextPage rather than simply enabled.
        LiveEventBus.get("key_folder_edit_mode", Boolean.class).observe(this, isEdit -> {
            binding.layoutRefresh.smartRefresh.setEnableRefresh(!isEdit);

            this.isEdit = isEdit;
            if (isEdit) {
                // 处于编辑状态，不能加载更多
                binding.layoutRefresh.smartRefresh.setEnableLoadMore(false);
            } else {
                binding.layoutRefresh.smartRefresh.setEnableLoadMore(hasNextPage);
            }

            binding.btnAddFolderFloat.setVisibility(isEdit ? View.GONE : View.VISIBLE);
            binding.rowDelete.setVisibility(isEdit ? View.VISIBLE : View.GONE);

            adapter.updateEditState(isEdit);
        });

        // Load-more is switched off before reloading from the first page, and the folder-list
        // observer turns it back on once a page arrives.
        viewModel.getFolderEvent().observe(this, aBoolean -> {
            binding.layoutRefresh.smartRefresh.setEnableLoadMore(false);
            binding.layoutRefresh.smartRefresh.autoRefresh();
        });

        viewModel.getFolderListEvent().observe(this, dto -> {

            // The empty state appears only when the returned list is empty and the adapter already
            // holds no items, so an empty later page keeps the filled layout.
            if (dto != null && Tools.isEmpty(dto.folderList) && adapter.getItemCount() == 0) {
                binding.layoutEmpty.getRoot().setVisibility(View.VISIBLE);
                binding.layoutFill.setVisibility(View.GONE);
                LiveEventBus.get(KEY_FOLDER_EMPTY_VIEW).post(true);

                hasNextPage = false;
            } else {
                LiveEventBus.get(KEY_FOLDER_EMPTY_VIEW).post(false);
                binding.layoutEmpty.getRoot().setVisibility(View.GONE);
                binding.layoutFill.setVisibility(View.VISIBLE);

                if (dto != null) {
                    // a full page means more may follow
                    hasNextPage = !Tools.isEmpty(dto.folderList) && dto.folderList.size() == 20;
                    // Boolean.TRUE.equals treats a null isEdit as not editing. For example, a page
                    // of 20 folders sets hasNextPage true, while a page of 7 sets it false.
                    binding.layoutRefresh.smartRefresh.setEnableLoadMore(hasNextPage && !Boolean.TRUE.equals(isEdit));
                }
            }


            // Whichever gesture is still running decides whether the page replaces the list or is
            // appended. If neither is running, the data is not shown.
            if (binding.layoutRefresh.smartRefresh.isRefreshing()) {
                if (dto != null) {
                    adapter.refresh(dto.folderList);
                }

                binding.layoutRefresh.smartRefresh.finishRefresh();
            }

            if (binding.layoutRefresh.smartRefresh.isLoading()) {
                if (dto != null) {
                    adapter.loadMore(dto.folderList);
                }

                binding.layoutRefresh.smartRefresh.finishLoadMore();
            }
        });

        viewModel.getDelEvent().observe(this, aBoolean -> {
            if (aBoolean) {
                // When removeSelected returns false, edit mode is turned off for every observer by
                // posting false.
                if (!adapter.removeSelected()) {
                    LiveEventBus.get("key_folder_edit_mode").post(false);
                }
            }
        });
    }

    /**
     * Intentionally empty: loading starts from the autoRefresh in initView.
     */
    @Override
    protected void tryLoadData() {

    }

    @Override
    public void onSelectAll(boolean selectAll) {
        // The box is unchecked only when it is currently checked, and checked whenever the adapter
        // reports that everything is selected.
        if (!selectAll && binding.cboxSelectAll.isChecked()) {
            binding.cboxSelectAll.setChecked(false);
        } else if (selectAll) {
            binding.cboxSelectAll.setChecked(true);
        }
    }

    /**
     * Posted with true while the empty layout is shown and false otherwise.
     */
    public static final String KEY_FOLDER_EMPTY_VIEW = "key_folder_empty_view";
    public static final String KEY_UPDATE_FOLDER_NAME = "key_update_folder_name";

    /**
     * Kept so that leaving edit mode can restore load-more as it was.
     */
    private boolean hasNextPage = false;

    /**
     * Null until the first edit-mode event, then the last state received.
     */
    private Boolean isEdit;
}
