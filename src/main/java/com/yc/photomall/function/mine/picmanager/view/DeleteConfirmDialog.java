/*
 * Confirmation dialog for a delete action whose prompt depends on whether a file or a directory is
 * being deleted. newInstance stores that flag in the arguments, and initView reads it back to pick
 * the tip string. Confirm posts a BooleanDto of true through setResult and then dismisses; Cancel
 * only dismisses, so the caller receives no result in that case.
 */
package com.yc.photomall.function.mine.picmanager.view;

import android.os.Bundle;
import android.view.Gravity;

import com.yc.framework.lib.api.ApiService;
import com.yc.framework.lib.base.BaseDialog;
import com.yc.framework.lib.base.BaseViewModel;
import com.yc.framework.lib.base.router.HDialogRouter;
import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.router.bean.ActivityResultDto;
import com.yc.framework.lib.router.bean.BooleanDto;
import com.yc.photomall.R;
import com.yc.photomall.databinding.DialogDeleteConfirmBinding;

public class DeleteConfirmDialog extends BaseDialog<DialogDeleteConfirmBinding, BaseViewModel<ApiService>>
        implements HDialogRouter.OnDialogDismiss {
    private final static String KEY_IS_PHOTO = "key_is_photo";
    private boolean isPhoto = false;

    public static DeleteConfirmDialog newInstance(boolean isPhoto) {
        DeleteConfirmDialog deleteConfirmDialog = new DeleteConfirmDialog();
        Bundle args = new Bundle();
        args.putBoolean(KEY_IS_PHOTO, isPhoto);
        deleteConfirmDialog.setArguments(args);
        return deleteConfirmDialog;
    }

    @Override
    protected void tryLoadData() {

    }

    @Override
    protected void initView() {
        // Defaults to false, which selects the directory wording, when the key is absent.
        isPhoto = getArguments().getBoolean(KEY_IS_PHOTO, false);
        binding.tvTips.setText(viewModel.string(isPhoto ? R.string.str_delete_file_tips : R.string.str_delete_directory_tips));
        binding.btnCancel.setOnClickListener(v -> dismiss());
        binding.btnConfirm.setOnClickListener(v -> {
            setResult(new BooleanDto(true));
            dismiss();
        });
    }

    @Override
    protected int dialogHeight() {
        // Fixed height: the value 165 passed through NumberUtil.toPx and truncated to an int.
        return (int) NumberUtil.toPx(165);
    }

    @Override
    protected int dialogAnimations() {
        return R.style.anim_bottom_to_bottom;
    }

    @Override
    protected int dialogGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void onDialogDismiss(ActivityResultDto result) {

    }
}
