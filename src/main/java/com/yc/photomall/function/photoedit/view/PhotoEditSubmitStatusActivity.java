/*
 * Final submit page for one work, identified by the worksId extra and handed to
 * PhotoEditSubmitStatusViewModel. The view model's works info drives a preview built from the
 * first edit entry, placed in a frame that onGlobalLayout makes square. Confirming the finalize
 * dialog calls submit, and the submit status observer then posts close and order-refresh events
 * and finishes. WeChat sharing fetches share info on demand; the share-data observer downloads the
 * thumbnail, keeps it as shareBitmap and shares.
 */
package com.yc.photomall.function.photoedit.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.base.router.HDialogRouter;
import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.framework.lib.router.bean.BooleanDto;
import com.yc.photomall.R;
import com.yc.photomall.databinding.ActivityPhotoEditSubmitStatusBinding;
import com.yc.photomall.function.mine.order.view.OrderDetailActivity;
import com.yc.photomall.function.photoedit.bean.PicShareInfoDto;
import com.yc.photomall.function.photoedit.viewmodel.PhotoEditSubmitStatusViewModel;
import com.yc.photomall.function.photoedit.widget.PhotoBookPreView;
import com.yc.photomall.function.photoedit.widget.PhotoOtherPreView;
import com.yc.photomall.utils.share.WeChatShareUtil;

import java.util.Objects;

/** 制作-提交作品状态页 */
@ImmersionBar(statusBarColor = "#00000000", statusBarDarkFont = false)
public class PhotoEditSubmitStatusActivity extends BaseActivity<ActivityPhotoEditSubmitStatusBinding, PhotoEditSubmitStatusViewModel> implements ViewTreeObserver.OnGlobalLayoutListener {

	private static final String KEY_WORKS_ID = "key_works_id";

	public static Intent newIntent(Context context, int worksId) {
		Intent intent = new Intent(context, PhotoEditSubmitStatusActivity.class);
		intent.putExtra(KEY_WORKS_ID, worksId);
		return intent;
	}

	/**
	 * Decoded thumbnail from the last share-info download; it is null until that download
	 * completes and is passed to the share call as it is.
	 */
	private Bitmap shareBitmap;

	@Override
	protected void initView() {
		binding.layoutPhoto.getViewTreeObserver().addOnGlobalLayoutListener(this);
		binding.layoutAppBar.btnBack.setOnClickListener(v -> finish());
		binding.layoutAppBar.tvTitle.setText(R.string.str_submit_work);
		binding.layoutAppBar.btnProjection.setVisibility(View.GONE);
		// -1 is the fallback when the intent carries no worksId.
		int worksId = getIntent().getIntExtra(KEY_WORKS_ID, -1);
		viewModel.setupWorksId(worksId);
		binding.layoutReturnEdit.setOnClickListener(v -> finish());
		binding.layoutSubmit.setOnClickListener(v -> HDialogRouter.<BooleanDto>showDialogForCallback(PhotoEditNormalDialog.newInstance("定稿后作品将不能修改", "", "取消", "定稿保存"), this, dto -> {
			if (dto != null && dto.data != null && dto.data.content) {
				viewModel.submit();
			}
		}));
		// The first tap normally finds no share data, so it only triggers a fetch, and the share
		// itself then happens in the share-data observer. Later taps reuse the cached data and
		// bitmap directly.
		binding.tvShareWechat.setOnClickListener(v -> {
			final PicShareInfoDto infoDto = viewModel.getShareData().getValue();
			if (infoDto != null) {
				WeChatShareUtil.getInstance(getApplicationContext()).shareUrl(infoDto.link, infoDto.title, shareBitmap, infoDto.nickName, 0);
			} else {
				viewModel.fetchShareInfo();
			}
		});
		binding.tvSharePic.setOnClickListener(v -> {
			startActivity(PhotoEditPicShareActivity.newIntent(this, worksId));
		});
	}

	/** 控制预览界面长宽比相同 */
	@Override
	public void onGlobalLayout() {
		// Removed first so it runs once, since changing the height triggers another layout pass
		// that would call it again. Setting the height to the measured width, so 1080 px wide
		// gives 1080 px high, keeps the preview square.
		binding.layoutPhoto.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		binding.layoutPhoto.getLayoutParams().height = binding.layoutPhoto.getWidth();
		binding.layoutPhoto.requestLayout();
	}

	@Override
	protected void initObservables() {
		super.initObservables();
		// Each new share-info value triggers a fresh download followed by a share.
		viewModel.getShareData().observe(this, infoDto -> ImageUtil.downloadImage(infoDto.thumbnailUrl, this, file -> {
			shareBitmap = BitmapFactory.decodeFile(file.getPath());
			WeChatShareUtil.getInstance(getApplicationContext()).shareUrl(infoDto.link, infoDto.title, shareBitmap, infoDto.nickName, 0);
		}));
		viewModel.getSubmitStatus().observe(this, dto -> {
			LiveEventBus.get("key_close_photo_edit", Boolean.class).post(true);
			LiveEventBus.get(OrderDetailActivity.UPDATE_ORDER_DETAIL).post(true);
			finish();
		});
		viewModel.getWorksInfoData().observe(this, dto -> {
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			int margin = (int) NumberUtil.toPx(16);
			params.setMargins(margin, margin, margin, margin);
			params.gravity = Gravity.CENTER;
			// Category code "CL" gets the book preview and any other code gets the general
			// preview, both centred with 16 dp margins.
			if (Objects.equals(dto.categoryCode, "CL")) {
				if (dto.editList != null) {
					PhotoBookPreView photoBookPreView = new PhotoBookPreView(this, dto.editList.get(0));
					binding.layoutPhoto.addView(photoBookPreView, params);
				}
			} else {
				if (dto.editList != null) {
					PhotoOtherPreView photoOtherPreView = new PhotoOtherPreView(this, dto.editList.get(0));
					binding.layoutPhoto.addView(photoOtherPreView, params);
				}
			}
		});
	}
}
