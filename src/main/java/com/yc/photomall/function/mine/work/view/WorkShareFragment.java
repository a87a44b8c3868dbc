/*
 * Shows a full-screen share dialog for one work. newInstance stores the work id in the arguments,
 * initView reads it into worksId and wires the buttons, and tryLoadData asks
 * WorkViewModel.shareWork for the share data. The observer in initObservables fills the card from
 * the ShareWorkVo that arrives, and each button handler later reads that same latest value back
 * from the event. Two buttons pass a link, title, nickname and thumbnail bitmap to WeChatShareUtil
 * and close the dialog. The poster button renders the card into a bitmap and hands it to the
 * hosting activity.
 */
package com.yc.photomall.function.mine.work.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.yc.framework.lib.base.BaseDialog;
import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.framework.lib.router.bean.BooleanDto;
import com.yc.photomall.R;
import com.yc.photomall.databinding.DialogWorkShareBinding;
import com.yc.photomall.function.mine.work.bean.ShareWorkVo;
import com.yc.photomall.function.mine.work.viewmodel.WorkViewModel;
import com.yc.photomall.utils.Utils;
import com.yc.photomall.utils.share.WeChatShareUtil;

import java.util.HashMap;

@ImmersionBar(statusBarColor = "#00000000")
public class WorkShareFragment extends BaseDialog<DialogWorkShareBinding, WorkViewModel> {
    /**
     * Argument key used by both newInstance and initView, so the id only round-trips while both
     * use this same key.
     */
    public static String KEY_WORKID = "key_work_id";
    public int worksId;

    /**
     * Puts the work id in the arguments bundle rather than a field, so it is still there for
     * initView when Android recreates the fragment.
     */
    public static WorkShareFragment newInstance(int worksId) {
        WorkShareFragment userNameInputFragment = new WorkShareFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_WORKID, worksId);
        userNameInputFragment.setArguments(bundle);
        return userNameInputFragment;
    }

    @Override
    protected int dialogGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int dialogAnimations() {
        return R.style.anim_right_to_right;
    }

    @Override
    protected int dialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int dialogHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }


    @Override
    protected void initView() {
        // Needs the arguments set by newInstance; getInt returns 0 if the key is absent.
        worksId = getArguments().getInt(KEY_WORKID);

        binding.ivClose.setOnClickListener(v -> {
            setResult(new BooleanDto(true));
            dismiss();
        });

        binding.tvWeixin.setOnClickListener(v -> {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("share_type", "微信");
            Utils.umengCommonEvent(getContext(), "composition_share", hashMap);

            // Reads the last share data posted by the view model. If the request has not answered
            // yet, or answered with no data, the click does nothing and the dialog stays open.
            ShareWorkVo shareWorkVo = viewModel.getShareWorkEvent().getValue();
            if (shareWorkVo == null) {
                return;
            }
            // The image currently in ivContent becomes the share thumbnail; the cast needs a
            // BitmapDrawable, and with no drawable null is passed instead.
            Bitmap bitmap = null;
            if (binding.ivContent.getDrawable() != null) {
                bitmap = ((BitmapDrawable) binding.ivContent.getDrawable()).getBitmap();
            }
            WeChatShareUtil.getInstance(getContext()).shareUrl(shareWorkVo.link, shareWorkVo.title, bitmap, shareWorkVo.nickName, 0);

            setResult(new BooleanDto(true));
            dismiss();
        });

        binding.tvFriends.setOnClickListener(v -> {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("share_type", "朋友圈");
            Utils.umengCommonEvent(getContext(), "composition_share", hashMap);

            ShareWorkVo shareWorkVo = viewModel.getShareWorkEvent().getValue();
            if (shareWorkVo == null) {
                return;
            }
            Bitmap bitmap = null;
            if (binding.ivContent.getDrawable() != null) {
                bitmap = ((BitmapDrawable) binding.ivContent.getDrawable()).getBitmap();
            }
            // Differs from the other share handler only in its share_type label and the final
            // argument, 1 instead of 0.
            WeChatShareUtil.getInstance(getContext()).shareUrl(shareWorkVo.link, shareWorkVo.title, bitmap, shareWorkVo.nickName, 1);

            setResult(new BooleanDto(true));
            dismiss();
        });

        binding.tvPoster.setOnClickListener(v -> {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("share_type", "海报");
            Utils.umengCommonEvent(getContext(), "composition_share", hashMap);

            ShareWorkVo shareWorkVo = viewModel.getShareWorkEvent().getValue();
            if (shareWorkVo == null) {
                return;
            }

            // The host activity must be a WorkActivity. The poster is stored on it before
            // WorkPermissDispatcher.saveBitmapWithPermissionCheck is called with it, and unlike
            // the other buttons this path sets no result and leaves the dialog open.
            WorkActivity context = (WorkActivity) getActivity();
            // hide the close button so it is not captured in the poster
            binding.ivClose.setVisibility(View.GONE);
            context.setBitmap(createBitmapFromView(binding.layoutContent));
            // createBitmapFromView draws synchronously, so the button can be shown again at once
            // without appearing in the captured bitmap.
            binding.ivClose.setVisibility(View.VISIBLE);
            WorkPermissDispatcher.saveBitmapWithPermissionCheck(context);
        });
    }

    @Override
    protected void tryLoadData() {
        // Uses the worksId read in initView and sends a fixed 1 as the channelCode.
        viewModel.shareWork(worksId, 1);
    }

    @Override
    protected void initObservables() {
        super.initObservables();
        // A null value, posted when the share request returns no data, leaves the card unchanged.
        viewModel.getShareWorkEvent().observe(this, shareWorkVo -> {
            if (shareWorkVo == null) {
                return;
            }
            binding.tvWorksName.setText(shareWorkVo.title);
            binding.tvNickname.setText(shareWorkVo.nickName);
            ImageUtil.loadFit(binding.ivContent, shareWorkVo.thumbnailUrl);
            ImageUtil.loadFit(binding.ivAppLogo, shareWorkVo.aphotoUrl);
            ImageUtil.loadFit(binding.ivLogo, shareWorkVo.secAphotoUrl);
            ImageUtil.loadFit(binding.ivQrCode, shareWorkVo.qrcodeUrl);
        });
    }

    /**
     * Draws the view's current look, at its laid-out size, into a new ARGB_8888 bitmap at 4 bytes
     * per pixel, so a 1080 by 1920 card takes 8,294,400 bytes, about 8.3 MB. The view must already
     * be laid out, because createBitmap rejects a zero width or height.
     */
    private Bitmap createBitmapFromView(View view) {
        Bitmap bm = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        view.draw(canvas);
        return bm;
    }

}
