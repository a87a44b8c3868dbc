/*
 * Bottom-sheet dialog for one product. It either shares the product to a WeChat chat as a
 * mini-program card or reports a post choice back to its opener, and the product arrives in the
 * arguments bundle built by newInstance.
 */
package com.yc.photomall.utils.share.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.yc.framework.lib.api.ApiService;
import com.yc.framework.lib.base.BaseDialog;
import com.yc.framework.lib.base.BaseViewModel;
import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.framework.lib.router.bean.BooleanDto;
import com.yc.photomall.R;
import com.yc.photomall.databinding.DialogShareBinding;
import com.yc.photomall.function.goods.bean.GoodsDetailBean;
import com.yc.photomall.utils.share.WeChatShareUtil;

public class ShareDialog extends BaseDialog<DialogShareBinding, BaseViewModel<ApiService>> {
    private static final String KEY_DATA = "key_data";

    public static ShareDialog newInstance(GoodsDetailBean data) {
        ShareDialog dialog = new ShareDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_DATA, data);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void initView() {
        GoodsDetailBean data = getArguments().getParcelable(KEY_DATA);

        binding.btnClose.setOnClickListener(v -> dismiss());
        binding.btnWechat.setOnClickListener(v -> {
            // Needs a non-empty gallery; its first image is downloaded and becomes the card
            // thumbnail.
            ImageUtil.downloadImage(data.info.gallery.get(0), getContext(), file -> {
                // The download finishes later, and by then the dialog may be detached, leaving no
                // context to share with.
                if (getContext() == null) {
                    return;
                }
                // decodeFile returns null for an unreadable file, and shareMiniProgram then sends
                // the card without a thumbnail. The page path carries the product id, so id 42
                // opens pagesA/commodityDetails/commodityDetails?id=42.
                Bitmap bmp = BitmapFactory.decodeFile(file.getAbsolutePath());
                WeChatShareUtil.getInstance(getContext()).shareMiniProgram(
                        "pagesA/commodityDetails/commodityDetails?id=" + data.info.id, data.info.name,
                        bmp, data.info.name, SendMessageToWX.Req.WXSceneSession);
                dismiss();
            });
        });
        binding.btnPost.setOnClickListener(v -> {
            // Closes with a true BooleanDto result for the opener to act on.
            setResult(new BooleanDto(true));
            dismiss();
        });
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
