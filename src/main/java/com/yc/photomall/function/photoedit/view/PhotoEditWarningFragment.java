/*
 * Small warning popup placed at caller-given coordinates, reporting duplicate or blurry images and
 * text that overflows its area. newInstance packs the flags into arguments; initView unpacks them,
 * picks the image message and shows or hides the text section. The dialog overrides supply
 * position, width and gravity, and isLeft only chooses which background image is used.
 */
package com.yc.photomall.function.photoedit.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.yc.framework.lib.base.BaseDialog;
import com.yc.framework.lib.base.SimpleViewModel;
import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.photomall.R;
import com.yc.photomall.databinding.FragmentPhotoEditWarningBinding;

/** 优化提示弹窗-图片模糊、重复 */
public class PhotoEditWarningFragment extends BaseDialog<FragmentPhotoEditWarningBinding, SimpleViewModel> {

	private static final String KEY_IS_LEFT = "key_is_left";
	private static final String KEY_IS_TEXT_OVER = "key_is_text_over";
	private static final String KEY_REPEAT_COUNT = "key_repeat_count";
	private static final String KEY_IS_VAGUE = "key_is_vague";
	private static final String KEY_X = "key_x";
	private static final String KEY_Y = "key_y";
	/**
	 * Filled from the arguments in initView; dialogX and dialogY return x and y, which stay 0
	 * until initView has run.
	 */
	private int repeatCount;
	private boolean isPicDipVague;
	private boolean isTextOver;
	private int x;
	private int y;

	public static PhotoEditWarningFragment newInstance(final int x, final int y, final int repeatCount, final boolean isDipVague, final boolean isTextOver, final boolean isLeft) {
		Bundle args = new Bundle();
		args.putInt(KEY_X, x);
		args.putInt(KEY_Y, y);
		args.putInt(KEY_REPEAT_COUNT, repeatCount);
		args.putBoolean(KEY_IS_VAGUE, isDipVague);
		args.putBoolean(KEY_IS_LEFT, isLeft);
		args.putBoolean(KEY_IS_TEXT_OVER, isTextOver);
		PhotoEditWarningFragment fragment = new PhotoEditWarningFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected void initView() {
		boolean isLeft = false;
		Bundle bundle = getArguments();
		if (bundle != null) {
			x = bundle.getInt(KEY_X);
			y = bundle.getInt(KEY_Y);
			repeatCount = bundle.getInt(KEY_REPEAT_COUNT);
			isPicDipVague = bundle.getBoolean(KEY_IS_VAGUE);
			isTextOver = bundle.getBoolean(KEY_IS_TEXT_OVER);
			isLeft = bundle.getBoolean(KEY_IS_LEFT);
		}
		// Repetition is reported only when repeatCount is above 1, and together with blur it shows
		// the joint message. For example, repeatCount 1 with blur true falls to the blur-only
		// branch, and repeatCount 0 with no blur hides the whole image section.
		if (repeatCount > 1 && isPicDipVague) {
			binding.tvTitle.setText("图片不清晰、重复");
			binding.tvContent.setText("建议更换其他图片");
		} else if (repeatCount > 1) {
			binding.tvTitle.setText("图片重复");
			binding.tvContent.setText("建议更换其他图片");
		} else if (isPicDipVague){
			binding.tvTitle.setText("图片不清晰");
			binding.tvContent.setText("影响制作效果，建议更换图片");
		} else {
			binding.tvTitle.setVisibility(View.GONE);
			binding.tvContent.setVisibility(View.GONE);
			binding.viewImage.setVisibility(View.GONE);
		}
		// The text warning is independent of the image branch, so both sections can show at once,
		// or neither.
		if (isTextOver) {
			binding.tvContentText.setText("文字超出区域");
			binding.viewText.setVisibility(View.VISIBLE);
			binding.tvContentText.setVisibility(View.VISIBLE);
		} else {
			binding.viewText.setVisibility(View.GONE);
			binding.tvContentText.setVisibility(View.GONE);
		}
		if (isLeft) {
			binding.viewBg.setBackgroundResource(R.mipmap.bg_photo_warning_left);
		} else {
			binding.viewBg.setBackgroundResource(R.mipmap.bg_photo_warning);
		}
		binding.tvGotIt.setOnClickListener(v -> {
			dismissAllowingStateLoss();
		});
	}

	@Override
	protected void tryLoadData() {

	}

	@Override
	protected int dialogX() {
		return x;
	}

	@Override
	protected int dialogY() {
		return y;
	}

	@Override
	protected int dialogWidth() {
		return (int) NumberUtil.toPx(200);
	}

	@Override
	protected int dialogGravity() {
		// Anchors at the start and top, while the popup's coordinates come from dialogX and
		// dialogY.
		return Gravity.START | Gravity.TOP;
	}
}
