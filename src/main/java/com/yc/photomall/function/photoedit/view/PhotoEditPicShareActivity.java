/*
 * Shows the share image for a works id and saves it to the device gallery. newIntent puts the id
 * in the intent, and initView hands it to the view model. The view model's data LiveData then
 * delivers a dto whose shareImageUrl is loaded into ivShareContent. Tapping save goes through the
 * permissions dispatcher, which calls saveBitmap once the storage permissions are held. saveBitmap
 * reads the bitmap back from the image view and writes it through MediaStore, by one of two paths
 * chosen by API level. onRequestPermissionsResult forwards grant results to the dispatcher, so a
 * save that had to wait for permission runs after the user grants it.
 */
package com.yc.photomall.function.photoedit.view;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.photomall.R;
import com.yc.photomall.databinding.ActivityPhotoEditPicShareBinding;
import com.yc.photomall.function.photoedit.viewmodel.PhotoEditPicShareViewModel;

import java.io.IOException;
import java.io.OutputStream;

@ImmersionBar(statusBarColor = "#00000000" , statusBarDarkFont = false)
public class PhotoEditPicShareActivity extends BaseActivity<ActivityPhotoEditPicShareBinding , PhotoEditPicShareViewModel> {

    /**
     * Key under which newIntent stores the works id and initView reads it back.
     */
    private static final String KEY_WORKS_ID = "key_works_id";

    public static Intent newIntent(Context context , int worksId) {
        Intent intent = new Intent(context, PhotoEditPicShareActivity.class);
        intent.putExtra(KEY_WORKS_ID , worksId);
        return intent;
    }

    @Override
    protected void initView() {
        binding.layoutAppBar.btnBack.setOnClickListener(v -> finish());
        binding.layoutAppBar.tvTitle.setText(R.string.str_create_share_pic);
        binding.layoutAppBar.btnProjection.setVisibility(View.GONE);

        // getIntExtra falls back to 0 when the extra is missing, so an activity started without
        // newIntent passes works id 0 to the view model.
        viewModel.setupWorksId(getIntent().getIntExtra(KEY_WORKS_ID , 0));
        // The click does not save directly: the dispatcher either calls saveBitmap now or requests
        // storage permissions, and the save then resumes from onRequestPermissionsResult.
        binding.layoutSave.setOnClickListener(v -> PhotoEditPicShareActivityPermissionsDispatcher.saveBitmapWithPermissionCheck(this));
    }

    @Override
    protected void initObservables() {
        super.initObservables();
        // Each emitted dto reloads the image, and saving can only work once this load has put a
        // BitmapDrawable into ivShareContent.
        viewModel.getData().observe(this, dto -> {
            ImageUtil.loadFit(binding.ivShareContent , dto.shareImageUrl);
        });
    }

    public void saveBitmap() {
        // Nothing is saved until ivShareContent shows the loaded share image as a BitmapDrawable.
        if (!(binding.ivShareContent.getDrawable() instanceof BitmapDrawable)) {
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) binding.ivShareContent.getDrawable()).getBitmap();
        // On API 29 (Q) and above the bitmap is written through a ContentResolver insert plus an
        // output stream; older versions use the insertImage helper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveImage29(bitmap);
        } else {
            saveImage(bitmap);
        }
        toast("图片已保存");
    }

    /**
     * Passes the bitmap to MediaStore.Images.Media.insertImage with a fixed title and description;
     * the returned URI string is not kept.
     */
    private void saveImage(Bitmap toBitmap) {
        MediaStore.Images.Media.insertImage(getContentResolver(), toBitmap, "分享", "APhoto海报");
    }

    private void saveImage29(Bitmap toBitmap) {
        // Inserts a row with empty ContentValues into the external images collection, and the
        // returned Uri is the target the bitmap is streamed into.
        Uri insert = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        // try-with-resources closes the stream after the JPEG (quality 100) is written; an
        // IOException is only printed, so the caller continues either way.
        try (OutputStream outputStream = getContentResolver().openOutputStream(insert, "rw")) {
            toBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private Bitmap createBitmapFromView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth() , view.getHeight() , Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Results for the request made by the dispatcher's ActivityCompat.requestPermissions call
     * arrive here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to the dispatcher
        PhotoEditPicShareActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
