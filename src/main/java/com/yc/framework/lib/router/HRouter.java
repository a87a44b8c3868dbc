/*
 * Wraps an Activity Result API launcher so a caller can start an Activity and get its Parcelable
 * result through a one-shot callback. The contract passes the Intent through unchanged and reads
 * an ActivityResultDto from the RouterConstant.KEY_DATA extra.
 */
package com.yc.framework.lib.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;

import com.yc.framework.lib.router.bean.ActivityResultDto;

public class HRouter<T extends Parcelable> {
    private ActivityResultLauncher<Intent> launcher;
    private OnActivityResult<T> onActivityResult;

    /**
     * Must run before startActivityForCallback, and early enough that AndroidX still allows result
     * registration, which means before the activity is started.
     */
    public void register(AppCompatActivity activity) {
        launcher = activity.registerForActivityResult(new AnyResultContract<T>(), dto -> {
            if (onActivityResult != null) {
                onActivityResult.onResult(dto);
                // Clearing makes each callback fire once, and a result that arrives with no
                // callback set is dropped.
                onActivityResult = null;
            }
        });
    }

    public void startActivityForCallback(Intent intent, OnActivityResult<T> onActivityResult) {
        launcher.launch(intent);
        // Only one callback is held, so a second call before a result arrives replaces the first.
        this.onActivityResult = onActivityResult;
    }

    private static class AnyResultContract<T extends Parcelable> extends ActivityResultContract<Intent, ActivityResultDto<T>> {

        @Override
        public Intent createIntent(Context context, Intent intent) {
            return intent;
        }

        @Override
        public ActivityResultDto<T> parseResult(int resultCode, Intent intent) {
            // Cancelled results, or results without data, reach the callback as null.
            if (resultCode == Activity.RESULT_OK && intent != null) {
                return intent.getParcelableExtra(RouterConstant.KEY_DATA);
            } else {
                return null;
            }
        }
    }

    public interface OnActivityResult<T extends Parcelable> {
        void onResult(ActivityResultDto<T> result);
    }
}
