/*
 * Shows the user's photo history in a paged three-column grid, sortable by camera time or upload
 * time in either direction, and returns the chosen images to the host activity. Sorting and paging
 * both go through the view model, whose user-image LiveData drives the grid. The first emission
 * creates the adapter; later ones refresh it and decide whether scrolling fetches more.
 * currentIndex marks the active key and sortStatus its direction: a tap on the active key flips
 * the direction, and a tap on the other key switches to that key ascending. The view model is
 * injected by setupViewModel and also served from createViewModel, so it must be set before the
 * base class asks for it.
 */
package com.yc.photomall.function.photoedit.view;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.framework.lib.base.BaseFragment;
import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.photomall.R;
import com.yc.photomall.databinding.FragmentPhotoEditImagePickerHistoryBinding;
import com.yc.photomall.function.photoedit.adapter.ImageSelectAdapter;
import com.yc.photomall.function.photoedit.api.APhotoEditApiService;
import com.yc.photomall.function.photoedit.bean.ImageItemDto;
import com.yc.photomall.function.photoedit.viewmodel.PhotoEditImagePickerViewModel;
import com.yc.photomall.widget.MediumBoldTextView;

import java.util.ArrayList;

public class PhotoEditImagePickerHistoryFragment extends BaseFragment<FragmentPhotoEditImagePickerHistoryBinding, PhotoEditImagePickerViewModel<APhotoEditApiService>> {

    private ImageSelectAdapter adapter;
    // 1 正序，0 倒序
    private int sortStatus = 1;
    /**
     * Starts true and is recomputed only when a later emission refreshes the adapter; while it is
     * false, reaching the bottom fetches nothing.
     */
    private boolean canLoadMore = true;
    /**
     * 0 while camera time is the active sort key and 1 for upload time; the default 0 matches the
     * camera-time selection made in initView.
     */
    private int currentIndex;


    /**
     * The initially selected images travel in the arguments under key_data and are copied into the
     * view model when the views are built.
     */
    public static PhotoEditImagePickerHistoryFragment newInstance(ArrayList<ImageItemDto> selectImages) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("key_data", selectImages);
        PhotoEditImagePickerHistoryFragment fragment = new PhotoEditImagePickerHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void tryLoadData() {

    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Replaces whatever selection the view model held; if the key is absent this stores
            // null.
            viewModel.selectedImages = bundle.getParcelableArrayList("key_data");
        }
        final GridLayoutManager layoutManager = new GridLayoutManager(binding.rvContent.getContext(), 3);
        // Same layout rule as the all-images grid: view type 0 spans the full row of three, and
        // everything else takes one column.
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
        binding.rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Extent plus offset reaching the range means the list is at its end, for example
                // a 900-pixel viewport at offset 2100 of a 3000 range. Each scroll event at the
                // end calls the no-argument fetch again while canLoadMore is true.
                if (canLoadMore && recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()) {
                    viewModel.fetchUserPhoto();
                }
            }
        });

        binding.rvContent.setLayoutManager(layoutManager);
        binding.rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Titles get toPx(28) above and toPx(8) below with no side inset; images get only
                // toPx(4) above.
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

        // Camera time starts selected, matching currentIndex 0 and ascending sortStatus 1.
        binding.tvSortCameraTime.setSelected(true);
        binding.layoutSortCameraTime.setOnClickListener(v -> {
            // On the active key, 1 - sortStatus flips 1 to 0 and back, and the new direction goes
            // in the camera-time argument with upload time null; for example, tapping an ascending
            // camera sort again fetches (null, 0).
            if (currentIndex == 0) {
                // 切换正序/倒序
                sortStatus = 1 - sortStatus;

                // 修改UI
                if (sortStatus == 1) {
                    // 正序
                    binding.ivSortCameraTime.setImageResource(R.mipmap.icon_sort_up);
                    fetchUserPhoto(null, 1);
                } else {
                    // 倒序
                    binding.ivSortCameraTime.setImageResource(R.mipmap.icon_sort_down);
                    fetchUserPhoto(null, 0);
                }
            } else {
                // Switching over from upload time always starts ascending, so the fetch passes 1
                // and sortStatus is reset to match the up arrow.
                currentIndex = 0;
                // 按拍摄时间排序
                fetchUserPhoto(null, 1);

                // 修改UI
                binding.tvSortUploadTime.setSelected(false);
                // The deselected key gets the neutral icon, a transparent background and its own
                // stroke value, while the chosen key gets the grey stroke and a white background.
                binding.ivSortUploadTime.setImageResource(R.mipmap.icon_sort_normal);
                binding.layoutSortUploadTime.setLayoutBackground(ResourcesCompat.getColor(getResources(), R.color.color_transparent, requireContext().getTheme()));
                binding.layoutSortUploadTime.setStrokeColor(-101);

                binding.tvSortCameraTime.setSelected(true);
                binding.ivSortCameraTime.setImageResource(R.mipmap.icon_sort_up);
                sortStatus = 1;
                binding.layoutSortCameraTime.setStrokeColor(ResourcesCompat.getColor(getResources(), R.color.color_a5aab8, requireContext().getTheme()));
                binding.layoutSortCameraTime.setLayoutBackground(ResourcesCompat.getColor(getResources(), R.color.white, requireContext().getTheme()));
            }
        });
        binding.layoutSortUploadTime.setOnClickListener(v -> {
            // Mirrors the camera-time handler with the arguments swapped: the direction goes in
            // the first, upload-time argument, so tapping an ascending upload sort fetches (0,
            // null).
            if (currentIndex == 1) {
                // 切换正序/倒序
                sortStatus = 1 - sortStatus;

                // 修改UI
                if (sortStatus == 1) {
                    // 正序
                    binding.ivSortUploadTime.setImageResource(R.mipmap.icon_sort_up);
                    fetchUserPhoto(1, null);
                } else {
                    // 倒序
                    binding.ivSortUploadTime.setImageResource(R.mipmap.icon_sort_down);
                    fetchUserPhoto(0, null);
                }
            } else {
                // Switching over from camera time starts upload time ascending and resets
                // sortStatus to 1.
                currentIndex = 1;
                // 按上传时间排序
                fetchUserPhoto(1, null);

                // 修改UI
                binding.tvSortCameraTime.setSelected(false);
                binding.ivSortCameraTime.setImageResource(R.mipmap.icon_sort_normal);
                binding.layoutSortCameraTime.setLayoutBackground(ResourcesCompat.getColor(getResources(), R.color.color_transparent, requireContext().getTheme()));
                binding.layoutSortCameraTime.setStrokeColor(-101);

                binding.tvSortUploadTime.setSelected(true);
                binding.ivSortUploadTime.setImageResource(R.mipmap.icon_sort_up);
                sortStatus = 1;
                binding.layoutSortUploadTime.setStrokeColor(ResourcesCompat.getColor(getResources(), R.color.color_a5aab8, requireContext().getTheme()));
                binding.layoutSortUploadTime.setLayoutBackground(ResourcesCompat.getColor(getResources(), R.color.white, requireContext().getTheme()));
            }
        });

        // Enabled only while the adapter callback sees a selection.
        binding.layoutOk.setEnabled(false);
        binding.layoutOk.setOnClickListener(v -> {
            // 返回已选图片
            ArrayList<ImageItemDto> dtoList = new ArrayList<>(adapter.selectedItems);
            // The selection is copied into a new list and handed to the host only when the host is
            // a PhotoEditImagePickerActivity; under any other host the tap does nothing.
            FragmentActivity activity = getActivity();
            if (activity instanceof PhotoEditImagePickerActivity) {
                ((PhotoEditImagePickerActivity) activity).setResult(dtoList);
            }
        });
    }

    /**
     * Each call from the sort handlers passes exactly one non-null argument, naming the active key
     * and carrying 1 for ascending or 0 for descending.
     */
    private void fetchUserPhoto(Integer sortUploadTime, Integer sortCameraTime) {
        viewModel.fetchUserPhoto(sortUploadTime, sortCameraTime);
    }

    public void setupViewModel(PhotoEditImagePickerViewModel<APhotoEditApiService> viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Returns the injected instance instead of building one, so this fragment shares the caller's
     * view model; without an earlier setupViewModel it returns null.
     */
    @Override
    protected PhotoEditImagePickerViewModel<APhotoEditApiService> createViewModel() {
        return viewModel;
    }

    @Override
    protected void initObservables() {
        super.initObservables();
        // Null emissions are ignored.
        viewModel.getUserImageDto().observe(this, listOrigin -> {
            if (listOrigin == null) return;
            if (adapter == null) {
                // The first emission creates the adapter, with 20 as its second argument, and ties
                // the OK button state to its selection.
                adapter = new ImageSelectAdapter(listOrigin, 20);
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
            } else {
                // Later emissions refresh the adapter, and canLoadMore stays true only while
                // picSize is a multiple of 16: 32 keeps scroll paging on, 40 turns it off, and 0
                // also counts as a multiple.
                adapter.refresh(listOrigin);
                canLoadMore = adapter.picSize % 16 == 0;
                adapter.notifyDataSetChanged();
            }

        });
    }
}
