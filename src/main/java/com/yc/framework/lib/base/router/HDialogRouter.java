/*
 * Shows a dialog from an activity, a fragment or another dialog, and reports its result through a
 * callback on dismissal. The three overloads differ only in which host's showDialogCompat is
 * called. The callback gets the ActivityResultDto stored under key_data in the dismiss data. It
 * gets null when that data is null, has no such entry, or the dialog was already added.
 */
package com.yc.framework.lib.base.router;

import android.os.Parcelable;

import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.base.BaseDialog;
import com.yc.framework.lib.base.BaseFragment;
import com.yc.framework.lib.router.bean.ActivityResultDto;

public class HDialogRouter {

    public interface OnDialogDismiss<T extends Parcelable> {
        void onDialogDismiss(ActivityResultDto<T> data);
    }

    public static <T extends Parcelable> void showDialogForCallback(BaseDialog<?,?> dialog, BaseActivity<?,?> baseActivity, OnDialogDismiss<T> onDialogDismiss) {
        // A dialog that is already added is not shown again, and the callback fires at once with
        // null, so callers cannot tell this case apart from a dismissal without a result.
        if(dialog.isAdded()) {
            onDialogDismiss.onDialogDismiss(null);
            return;
        }
        // The callback is set before the dialog is shown, so it is in place for any dismissal that
        // follows.
        dialog.setOnDialogDismissCallback(data -> {
            if(data != null) {
                ActivityResultDto<T> resultDto = data.getParcelableExtra("key_data");
                if(resultDto != null) {
                    onDialogDismiss.onDialogDismiss(resultDto);
                    return;
                }
            }
            onDialogDismiss.onDialogDismiss(null);
        });
        baseActivity.showDialogCompat(dialog);
    }

    public static <T extends Parcelable> void showDialogForCallback(BaseDialog<?,?> dialog, BaseFragment<?,?> baseFragment, OnDialogDismiss<T> onDialogDismiss) {
        if(dialog.isAdded()) {
            onDialogDismiss.onDialogDismiss(null);
            return;
        }
        dialog.setOnDialogDismissCallback(data -> {
            if(data != null) {
                ActivityResultDto<T> resultDto = data.getParcelableExtra("key_data");
                if(resultDto != null) {
                    onDialogDismiss.onDialogDismiss(resultDto);
                    return;
                }
            }
            onDialogDismiss.onDialogDismiss(null);
        });
        baseFragment.showDialogCompat(dialog);
    }

    public static <T extends Parcelable> void showDialogForCallback(BaseDialog<?,?> dialog, BaseDialog<?,?> baseDialog, OnDialogDismiss<T> onDialogDismiss) {
        if(dialog.isAdded()) {
            onDialogDismiss.onDialogDismiss(null);
            return;
        }
        dialog.setOnDialogDismissCallback(data -> {
            if(data != null) {
                ActivityResultDto<T> resultDto = data.getParcelableExtra("key_data");
                if(resultDto != null) {
                    onDialogDismiss.onDialogDismiss(resultDto);
                    return;
                }
            }
            onDialogDismiss.onDialogDismiss(null);
        });
        baseDialog.showDialogCompat(dialog);
    }

}
