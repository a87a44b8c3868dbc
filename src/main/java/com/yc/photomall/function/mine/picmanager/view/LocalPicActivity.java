/*
 * Shows device images in a three-column grid for picking, then uploads the picked images,
 * optionally into a given folder. Loading waits for loadLazyView, which has the permission
 * dispatcher run fetchImage at once or after read-storage access is granted. Each image-data
 * emission builds a fresh adapter that reports every selection change to voidCallback, which
 * updates the preview and confirm buttons. Preview sends the selection to ScanPicActivity and
 * takes back an edited selection. Confirm uploads it, and the upload response posts a refresh
 * event and closes the screen.
 */
package com.yc.photomall.function.mine.picmanager.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.base.util.Tools;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.framework.lib.router.HRouter;
import com.yc.photomall.R;
import com.yc.photomall.callback.VoidCallback;
import com.yc.photomall.databinding.ActivityLocalPicBinding;
import com.yc.photomall.function.mine.picmanager.adapter.LocalImageSelectAdapter;
import com.yc.photomall.function.mine.picmanager.viewmodel.PicManagementViewModel;
import com.yc.photomall.function.photoedit.bean.ImageItemDto;

import java.util.LinkedList;

@ImmersionBar(fitsSystemWindows = true, statusBarColor = "#000000", statusBarDarkFont = false)
public class LocalPicActivity extends BaseActivity<ActivityLocalPicBinding, PicManagementViewModel> implements VoidCallback {

    private static final String KEY_FOLDER_ID = "key_folder_id";

    public static void startActivity(Context context) {
        startActivity(context, null);
    }

    /**
     * A null folderId is still put as an extra, so getStringExtra later returns null and the
     * upload receives null.
     */
    public static void startActivity(Context context, String folderId) {
        Intent intent = new Intent(context, LocalPicActivity.class);
        intent.putExtra(KEY_FOLDER_ID, folderId);
        context.startActivity(intent);
    }

    /**
     * Registered with this activity in initView, before any preview click can start a screen
     * through it, so that screen's result reaches the lambda given to startActivityForCallback.
     */
    private HRouter<ImageItemDto> selectedItemsRouter = new HRouter();

    @Override
    protected void initView() {

        selectedItemsRouter.register(this);

        folderId = getIntent().getStringExtra(KEY_FOLDER_ID);

        binding.layoutTitle.topDividerLine.setVisibility(View.GONE);
        binding.layoutTitle.btnBack.setOnClickListener(v -> onBackPressed());
        binding.layoutTitle.btnProjection.setVisibility(View.INVISIBLE);
        binding.layoutTitle.tvTitle.setText(viewModel.string(R.string.str_recent_project));

        GridLayoutManager gridLayoutManager = new GridLayoutManager(binding.rvList.getContext(), 3);

        binding.rvList.setLayoutManager(gridLayoutManager);
        // Every cell gets a top gap of 2 units converted by NumberUtil.toPx and no bottom gap, so
        // rows are separated only from above.
        binding.rvList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.top = (int) NumberUtil.toPx(2);
                outRect.bottom = 0;
            }
        });

        binding.btnPreview.setOnClickListener(v -> {
            Intent intent = ScanPicActivity.newIntent(this, adapter.selectedItems);
            selectedItemsRouter.startActivityForCallback(intent, dto -> {
                // The selection is replaced only when a non-empty list comes back; a null result
                // or an empty list keeps the current selection.
                if (adapter != null && dto != null && !Tools.isEmpty(dto.dataArray)) {
                    adapter.updateSelectedList(new LinkedList<>(dto.dataArray));
                }
            });
        });

        binding.btnConfirm.setOnClickListener(v -> {
            // folderId is whatever the launching intent carried, which is null when the
            // one-argument startActivity was used.
            viewModel.uploadImage(adapter.selectedItems, folderId);
        });
    }

    /**
     * Called only by the permission dispatcher, either right away when access is held or after the
     * user grants it.
     */
    public void fetchImage() {
        viewModel.fetchAllImage();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding is needed so a grant from the system dialog leads on to fetchImage; without
        // it the first run after a grant would show nothing.
        LocalPicActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void loadLazyView() {
        super.loadLazyView();
        // Image loading starts here rather than in initView, and a denial leaves the grid without
        // an adapter.
        LocalPicActivityPermissionsDispatcher.fetchImageWithPermissionCheck(this);
    }

    /**
     * Null until the first image-data emission, and replaced on each later one, which discards the
     * previous selection.
     */
    private LocalImageSelectAdapter adapter;

    private String folderId;

    @Override
    protected void initObservables() {
        super.initObservables();

        viewModel.getUploadImageResponseData().observe(this, httpResponseDtos -> {
            // PhotoFoldFrag listens on this key and reloads its folder list from the first page
            // when it receives true.
            LiveEventBus.get("key_refresh_history_picture").post(true);
            finish();
        });

        viewModel.getImageData().observe(this, stringLinkedListPair -> {
            // Only the pair's first element is displayed; the second is not used here.
            adapter = new LocalImageSelectAdapter(stringLinkedListPair.first, 20);
            adapter.setVoiceCallback(this);
            binding.rvList.setAdapter(adapter);
        });
    }

    @Override
    public void voidCallback() {
        // With three images picked, the confirm text is formatted with 3 and both buttons are
        // enabled; with none, the plain text returns and both are disabled. notifyDataSetChanged
        // then rebinds every cell so the selection marks match.
        int selectedSize = adapter.getSelectedSize();
        if (selectedSize > 0) {
            binding.btnConfirm.setText(String.format(viewModel.string(R.string.str_confirm_endwith), selectedSize));
            binding.btnConfirm.setEnabled(true);
            binding.btnPreview.setEnabled(true);
        } else {
            binding.btnConfirm.setText(viewModel.string(R.string.str_confirm));
            binding.btnConfirm.setEnabled(false);
            binding.btnPreview.setEnabled(false);
        }
        adapter.notifyDataSetChanged();
    }
}
