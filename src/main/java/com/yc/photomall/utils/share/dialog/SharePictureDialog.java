package com.yc.photomall.utils.share.dialog;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.yc.framework.lib.api.ApiService;
import com.yc.framework.lib.base.BaseDialog;
import com.yc.framework.lib.base.BaseViewModel;
import com.yc.framework.lib.base.util.Tools;
import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.framework.lib.common.utils.ToastUtil;
import com.yc.photomall.R;
import com.yc.photomall.databinding.DialogShareGoodsBinding;
import com.yc.photomall.utils.Utils;
import com.yc.photomall.utils.share.WeChatShareUtil;

import java.io.File;
import java.util.Objects;

public class SharePictureDialog extends BaseDialog<DialogShareGoodsBinding, BaseViewModel<ApiService>> {
    private static final String KEY_DATA = "key_data";

    public static SharePictureDialog newInstance(String data) {
        SharePictureDialog dialog = new SharePictureDialog();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_DATA, data);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void initView() {
        // data is the image location, used both for the preview and for the download behind every
        // button.
        String data = getArguments().getString(KEY_DATA);
        ImageUtil.loadFit(binding.ivPic, data);

        binding.btnClose.setOnClickListener(v -> dismiss());
        binding.btnWechat.setOnClickListener(v -> {
            // The two WeChat buttons differ only in scene: a chat session here, the timeline
            // below. The dialog is dismissed as soon as the download starts, not when it ends, so the
            // share uses the context taken before. The file must decode, as a null bitmap cannot be
            // scaled.
            Context context = getContext();
            ImageUtil.downloadImage(data, context, file -> {
                WeChatShareUtil.getInstance(context).sharePic(BitmapFactory.decodeFile(file
                                .getAbsolutePath()),
                        SendMessageToWX.Req.WXSceneSession);
            });
            dismiss();
        });
        binding.btnTimeline.setOnClickListener(v -> {
            Context context = getContext();
            ImageUtil.downloadImage(data, context, file -> {
                WeChatShareUtil.getInstance(context).sharePic(BitmapFactory.decodeFile(file
                                .getAbsolutePath()),
                        SendMessageToWX.Req.WXSceneTimeline);
            });
            dismiss();
        });
        binding.btnPost.setOnClickListener(v -> {
            // Saving goes through the permission dispatcher. It saves at once when storage write
            // permission is held, otherwise after the user grants it. The dialog stays until then
            // (savePicture closes it), since the dispatcher needs it attached.
            ImageUtil.downloadImage(data, getContext(), file -> {
                SharePictureDialogPermissionsDispatcher.savePictureWithPermissionCheck(this, file);
            });
        });
    }

    /**
     * An empty path means nothing was saved, so no toast is shown and the dialog stays.
     */
    public void savePicture(File file) {
        String path = Utils.savePic2ExternalPath(getContext(), file);
        if (!Tools.isEmpty(path)) {
            ToastUtil.showLongToast(Objects.requireNonNull(getContext()), String.format(getString(R.string.str_save_picture_to_path), path));
            dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets a save that was waiting on permission run.
        SharePictureDialogPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected int dialogAnimations() {
        return R.style.anim_bottom_to_bottom;
    }

    @Override
    protected int dialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void tryLoadData() {

    }
}
