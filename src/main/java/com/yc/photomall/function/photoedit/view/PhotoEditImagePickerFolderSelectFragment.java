/*
 * Bottom dialog, toPx(300) tall, that lists the folders of the shared view model's image map and
 * hands the tapped folder name back to its caller. The caller injects the view model through
 * setupViewModel before showing the dialog. initView reads the Pair's second map at once, and if
 * no data has arrived the list is left without an adapter.
 */
package com.yc.photomall.function.photoedit.view;

import android.os.Bundle;
import android.util.Pair;
import android.view.Gravity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.yc.framework.lib.base.BaseDialog;
import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.router.bean.StringDto;
import com.yc.photomall.databinding.FragmentPhotoEditImagePickerFolderSelectBinding;
import com.yc.photomall.function.photoedit.adapter.ImagePickerFolderAdapter;
import com.yc.photomall.function.photoedit.api.APhotoEditApiService;
import com.yc.photomall.function.photoedit.viewmodel.PhotoEditImagePickerViewModel;

import java.util.Map;

public class PhotoEditImagePickerFolderSelectFragment extends BaseDialog<FragmentPhotoEditImagePickerFolderSelectBinding, PhotoEditImagePickerViewModel<APhotoEditApiService>> {

    public static PhotoEditImagePickerFolderSelectFragment newInstance() {
        Bundle args = new Bundle();
        PhotoEditImagePickerFolderSelectFragment fragment = new PhotoEditImagePickerFolderSelectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void tryLoadData() {

    }

    @Override
    protected void initView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.rvContent.setLayoutManager(layoutManager);
        Pair value = (Pair) viewModel.getImageData().getValue();
        if (value == null) return;
        Map listOrigin = (Map) value.second;
        // The adapter reports a tapped folder name through onItemSelected.
        ImagePickerFolderAdapter adapter = new ImagePickerFolderAdapter(listOrigin, this::onItemSelected);
        binding.rvContent.setAdapter(adapter);
    }

    @Override
    protected int dialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int dialogHeight() {
        return (int) NumberUtil.toPx(300);
    }

    public void setupViewModel(PhotoEditImagePickerViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * The name is wrapped in a StringDto whose content the caller uses as a key into the same
     * folder map, and then the dialog closes.
     */
    private void onItemSelected(final String folderName) {
        setResult(new StringDto(folderName));
        dismiss();
    }
}
