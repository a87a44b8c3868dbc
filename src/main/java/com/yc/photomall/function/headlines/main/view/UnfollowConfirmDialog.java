/*
 * Asks the user to confirm an unfollow in a centred dialog. Confirm hands BooleanDto(true) to
 * setResult and then dismisses; cancel dismisses without setting any result.
 */
package com.yc.photomall.function.headlines.main.view;

import android.view.Gravity;

import com.yc.framework.lib.api.ApiService;
import com.yc.framework.lib.base.BaseDialog;
import com.yc.framework.lib.base.BaseViewModel;
import com.yc.framework.lib.base.router.HDialogRouter;
import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.router.bean.ActivityResultDto;
import com.yc.framework.lib.router.bean.BooleanDto;
import com.yc.photomall.R;
import com.yc.photomall.databinding.DialogUnfollowBinding;

/**
 * 取关确认dialog
 */
public class UnfollowConfirmDialog extends BaseDialog<DialogUnfollowBinding, BaseViewModel<ApiService>> implements HDialogRouter.OnDialogDismiss {

    private static final String KEY_IS_PHOTO = "key_is_photo";

    public UnfollowConfirmDialog() {

    }

    @Override
    protected void tryLoadData() {

    }

    @Override
    protected void initView() {
        binding.btnCancel.setOnClickListener(v -> dismiss());

        binding.btnConfirm.setOnClickListener(v -> {
            // The result is set before dismiss, so it is already in place when the dialog closes.
            setResult(new BooleanDto(true));
            dismiss();
        });
    }

    @Override
    public void onDialogDismiss(ActivityResultDto resultDto) {

    }

    public static UnfollowConfirmDialog newInstance() {
        UnfollowConfirmDialog dialog = new UnfollowConfirmDialog();

        return dialog;
    }

    @Override
    protected int dialogHeight() {
        // The height is 122 passed through NumberUtil.toPx and truncated to an int.
        return (int) NumberUtil.toPx(122.0F);
    }

    @Override
    protected int dialogAnimations() {
        return R.style.anim_bottom_to_bottom;
    }

    @Override
    protected int dialogGravity() {
        return Gravity.CENTER;
    }
}
