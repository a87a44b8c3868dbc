/*
 * Shows the result of the final pre-submit check: a highlighted count of flagged items and a list
 * of them, read from the parcelable passed in by newIntent. Tapping an item broadcasts its page
 * number on the event bus and closes this page. The continue button opens
 * PhotoEditSubmitCheckTipsFragment; only when its callback reports true does it start
 * PhotoEditSubmitStatusActivity for the work's worksId and close this page.
 */
package com.yc.photomall.function.photoedit.view;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.base.SimpleViewModel;
import com.yc.framework.lib.base.router.HDialogRouter;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.framework.lib.router.bean.BooleanDto;
import com.yc.photomall.R;
import com.yc.photomall.databinding.ActivityPhotoEditSubmitCheckResultBinding;
import com.yc.photomall.function.photoedit.adapter.PhotoCheckResultAdapter;
import com.yc.photomall.function.photoedit.bean.PhotoEditCheckParamsDto;

import java.util.ArrayList;

/** 制作-提交作品-检查结果页 */
@ImmersionBar(statusBarColor = "#00000000", statusBarDarkFont = false)
public class PhotoEditSubmitCheckResultActivity extends BaseActivity<ActivityPhotoEditSubmitCheckResultBinding, SimpleViewModel> {

	/**
	 * Builds the launch intent; initView reads the dto back under the same "key_data" extra name.
	 */
	public static Intent newIntent(Context context, PhotoEditCheckParamsDto dto) {
		Intent intent = new Intent(context, PhotoEditSubmitCheckResultActivity.class);
		intent.putExtra("key_data", dto);
		return intent;
	}

	@Override
	protected void initView() {
		binding.layoutAppBar.tvTitle.setText(R.string.str_final_check);
		binding.layoutAppBar.btnBack.setOnClickListener(v -> {
			finish();
		});
		binding.layoutAppBar.btnProjection.setVisibility(View.GONE);
		PhotoEditCheckParamsDto data = getIntent().getParcelableExtra("key_data");
		// A null list is replaced with an empty one, so the count below reads 0 and the adapter
		// still gets a list.
		if (data.checkList == null) {
			data.checkList = new ArrayList<>();
		}
		SpannableString ss = new SpannableString(getString(R.string.str_check_result_content, data.checkList.size()));
		// Colours characters from index 5 up to, but not including, 6 plus the digit count. For 12
		// items the end is 6 + 2 = 8, so indexes 5 to 7 take the colour.
		ss.setSpan(new CharacterStyle() {
			@Override
			public void updateDrawState(TextPaint textPaint) {
				textPaint.
						setColor(ResourcesCompat.getColor(
								binding.getRoot().getResources(),
								R.color.color_d95258,
								binding.getRoot().getContext().getTheme()
						));
			}
		}, 5, 6 + String.valueOf(data.checkList.size()).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		binding.tvContent.setText(ss);
		binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
		final PhotoCheckResultAdapter adapter = new PhotoCheckResultAdapter();
		adapter.setItemClick(contentsDto -> {
			// Subscribers to "key_photo_edit_page" receive the tapped item's page before this page
			// finishes.
			LiveEventBus.get("key_photo_edit_page", Integer.class).post(contentsDto.page);
			finish();
		});
		binding.rvContent.setAdapter(adapter);
		adapter.refresh(data.checkList);
		binding.layoutContinue.setOnClickListener(v -> HDialogRouter.<BooleanDto>showDialogForCallback(PhotoEditSubmitCheckTipsFragment.newInstance(), this, dto -> {
			if (dto != null && dto.data != null && dto.data.content) {
				startActivity(PhotoEditSubmitStatusActivity.newIntent(this, data.worksId));
				finish();
			}
		}));
	}
}
