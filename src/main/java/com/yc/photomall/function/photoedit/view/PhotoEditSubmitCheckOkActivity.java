/*
 * Final-check confirmation screen. newIntent carries a PhotoEditCheckParamsDto as a parcelable
 * under "key_data", and initView reads it back. The continue button opens
 * PhotoEditSubmitStatusActivity with the dto's worksId and finishes this screen, so back
 * navigation from the status screen does not return here.
 */
package com.yc.photomall.function.photoedit.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.base.SimpleViewModel;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.photomall.R;
import com.yc.photomall.databinding.ActivityPhotoEditSubmitCheckOkBinding;
import com.yc.photomall.function.photoedit.bean.PhotoEditCheckParamsDto;

@ImmersionBar(statusBarColor = "#00000000" , statusBarDarkFont = false)
public class PhotoEditSubmitCheckOkActivity extends BaseActivity<ActivityPhotoEditSubmitCheckOkBinding , SimpleViewModel> {

    public static Intent newIntent(Context context , PhotoEditCheckParamsDto dto) {
        Intent intent = new Intent(context, PhotoEditSubmitCheckOkActivity.class);
        intent.putExtra("key_data" , dto);
        return intent;
    }

    @Override
    protected void initView() {
        binding.layoutAppBar.tvTitle.setText(R.string.str_final_check);
        binding.layoutAppBar.btnBack.setOnClickListener(v -> finish());
        binding.layoutAppBar.btnProjection.setVisibility(View.GONE);

        // Read once here and captured by the click lambda; if the extra is absent, data is null
        // when continue is tapped.
        PhotoEditCheckParamsDto data = getIntent().getParcelableExtra("key_data");

        // finish follows startActivity so this confirmation leaves the back stack once the status
        // screen is opened.
        binding.layoutContinue.setOnClickListener(v -> {
            startActivity(PhotoEditSubmitStatusActivity.newIntent(PhotoEditSubmitCheckOkActivity.this , data.worksId));
            finish();
        });
    }

}
