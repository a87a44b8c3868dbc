/*
 * Shows every local image in a three-column grid with full-width title rows, lets the user switch
 * folders through a bottom dialog, and uploads the chosen images. The grid and the folder dialog
 * both read the same Pair from the view model's image LiveData: first holds the map handed to the
 * adapter, and second maps folder names to per-folder maps. The view model must be injected
 * through setupViewModel before the views are built. The adapter exists only after the first
 * emission, so folder switching and the OK button depend on data having arrived.
 */
package com.yc.photomall.function.photoedit.view;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.framework.lib.base.BaseFragment;
import com.yc.framework.lib.base.router.HDialogRouter;
import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.router.bean.StringDto;
import com.yc.photomall.R;
import com.yc.photomall.databinding.FragmentPhotoEditImagePickerAllBinding;
import com.yc.photomall.function.photoedit.adapter.ImageSelectAdapter;
import com.yc.photomall.function.photoedit.api.APhotoEditApiService;
import com.yc.photomall.function.photoedit.viewmodel.PhotoEditImagePickerViewModel;
import com.yc.photomall.widget.MediumBoldTextView;

import java.util.Map;

public class PhotoEditImagePickerAllFragment extends BaseFragment<FragmentPhotoEditImagePickerAllBinding, PhotoEditImagePickerViewModel<APhotoEditApiService>> {

    private ImageSelectAdapter adapter;

    public static PhotoEditImagePickerAllFragment newInstance() {
        Bundle args = new Bundle();
        PhotoEditImagePickerAllFragment fragment = new PhotoEditImagePickerAllFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void tryLoadData() {

    }

    @Override
    protected void initView() {
        final GridLayoutManager layoutManager = new GridLayoutManager(binding.rvContent.getContext(), 3);
        // Items whose view type is 0 take all three spans and so fill a row on their own; any
        // other item takes one column, and every position gets one span until an adapter is
        // attached.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                ImageSelectAdapter adapter = (ImageSelectAdapter) binding.rvContent.getAdapter();
                if (adapter == null) return 1;
                if (adapter.getItemViewType(position) == 0) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        binding.rvContent.setLayoutManager(layoutManager);
        binding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Titles get toPx(28) above and toPx(8) below with no side inset; images get only
                // toPx(4) above and keep whatever left and right offsets they already had.
                if (view instanceof MediumBoldTextView) {
                    //  标题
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
        binding.tvFolderName.setOnClickListener(v -> {
            // 文件夹列表
            PhotoEditImagePickerFolderSelectFragment fragment = PhotoEditImagePickerFolderSelectFragment.newInstance();
            // The dialog gets this fragment's view model, so it lists folders from the same Pair
            // the grid was built from.
            fragment.setupViewModel(viewModel);
            HDialogRouter.showDialogForCallback(fragment, PhotoEditImagePickerAllFragment.this, result -> {
                // Each guard returns silently, so the title and grid change only when the returned
                // name is a key of the folder map with a non-null entry and an adapter already
                // exists; a name missing from the map changes nothing.
                if (result == null || result.data == null) return;
                Pair value = (Pair) viewModel.getImageData().getValue();
                if (value == null) return;
                Map listMap = (Map) value.second;
                if (listMap == null) return;
                if (!listMap.containsKey(((StringDto) result.data).content)) return;
                Map dtoMap = (Map) listMap.get(((StringDto) result.data).content);
                if (adapter == null || dtoMap == null) return;
                binding.tvFolderName.setText(((StringDto) result.data).content);
                adapter.refresh(dtoMap);
            });
        });

        // Stays disabled until the adapter callback sees at least one selected item.
        binding.layoutOk.setEnabled(false);
        binding.layoutOk.setOnClickListener(v -> {
            // 完成上传
            viewModel.uploadImage(adapter.selectedItems, null);
        });
    }

    /**
     * Must be called before the fragment builds its views, since initView and initObservables read
     * this field.
     */
    public void setupViewModel(PhotoEditImagePickerViewModel<APhotoEditApiService> viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void initObservables() {
        super.initObservables();
        viewModel.getImageData().observe(this, listOrigin -> {
            // Each emission builds a fresh adapter from the Pair's first map and swaps it in, so
            // later folder switches refresh this newest adapter.
            adapter = new ImageSelectAdapter((Map) listOrigin.first, 999);
            // The adapter invokes this callback; it re-reads selectedItems and keeps the OK button
            // enabled and green only while something is selected, and grey and disabled otherwise.
            adapter.voidCallback = () -> {
                if (!adapter.selectedItems.isEmpty()) {
                    binding.layoutOk.setEnabled(true);
                    binding.tvOk.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_0dc599, binding.tvOk.getContext().getTheme()));
                } else {
                    binding.layoutOk.setEnabled(false);
                    binding.tvOk.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_a5aab8, binding.tvOk.getContext().getTheme()));
                }
            };
            binding.rvContent.setAdapter(adapter);
        });
    }
}
