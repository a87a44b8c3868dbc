/*
 * Bottom dialog whose continue button stays disabled until the agreement checkbox is ticked; once
 * pressed, it reports true to its caller and dismisses itself. The button's background and text
 * colours follow the checkbox state, and unticking disables the button again.
 */
package com.yc.photomall.function.photoedit.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.yc.framework.lib.base.BaseDialog;
import com.yc.framework.lib.base.SimpleViewModel;
import com.yc.framework.lib.router.bean.BooleanDto;
import com.yc.photomall.R;
import com.yc.photomall.databinding.FragmentPhotoEditSubmitCheckTipsBinding;

/** 制作-提交作品-检查结果页-继续提示弹窗 */
public class PhotoEditSubmitCheckTipsFragment extends BaseDialog<FragmentPhotoEditSubmitCheckTipsBinding, SimpleViewModel> {

	public static PhotoEditSubmitCheckTipsFragment newInstance() {
		Bundle args = new Bundle();
		PhotoEditSubmitCheckTipsFragment fragment = new PhotoEditSubmitCheckTipsFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected void initView() {
		binding.layoutContinue.setEnabled(false);
		binding.cbAgreement.setOnCheckedChangeListener((compoundButton, checked) -> {
			// Colours are resolved against the host activity's theme, so nothing changes while the
			// dialog has no activity.
			if (getActivity() != null) {
				if (checked) {
					// The tip icon is hidden on the first tick and is not shown again when the box
					// is unticked.
					binding.ivTips.setVisibility(View.GONE);
					binding.layoutContinue.setLayoutBackground(ResourcesCompat.getColor(getResources(), R.color.white, getActivity().getTheme()));
					binding.tvContinue.setTextColor(ResourcesCompat.getColor(getResources(), R.color.black, getActivity().getTheme()));
					binding.layoutContinue.setEnabled(true);
				} else {
					binding.layoutContinue.setLayoutBackground(ResourcesCompat.getColor(getResources(), R.color.color_767a8b, getActivity().getTheme()));
					binding.tvContinue.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_a5aab8, getActivity().getTheme()));
					binding.layoutContinue.setEnabled(false);
				}
			}
		});
		binding.layoutContinue.setOnClickListener(v -> {
			// The result carries true; PhotoEditSubmitCheckResultActivity moves on only when the
			// content it receives is true.
			setResult(new BooleanDto(true));
			dismissAllowingStateLoss();
		});
	}

	@Override
	protected void tryLoadData() {

	}

	@Override
	protected int dialogAnimations() {
		return R.style.anim_bottom_to_bottom;
	}

	@Override
	protected int dialogGravity() {
		return Gravity.BOTTOM;
	}
}
