/*
 * Runs the picture edit screen: rotating, mirroring, fitting and optionally enhancing one picture
 * inside a frame, given as an EditPicDto in the "key_data" extra. onGlobalLayout waits for the
 * views to be measured, then shrinks the background to the frame's aspect ratio and loads the
 * picture into that rect. The tool buttons and the rotation seek bar change the ivContent
 * transform and set isNeedBackTips. submit writes rotation, mirror flag and transform back into
 * the dto and returns it. finish asks whether to save while edits are pending, and a Handler
 * counts down a hint banner.
 */
package com.yc.photomall.function.photoedit.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;
import androidx.viewbinding.ViewBinding;

import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.base.ILoading;
import com.yc.framework.lib.base.router.HDialogRouter;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.framework.lib.router.bean.BooleanDto;
import com.yc.photomall.R;
import com.yc.photomall.databinding.ActivityPhotoImageEditBinding;
import com.yc.photomall.function.photoedit.bean.EditPicDto;
import com.yc.photomall.function.photoedit.viewmodel.PhotoImageEditViewModel;
import com.yc.photomall.widget.viewstatus.MallLoadingDialog;

import java.lang.ref.WeakReference;

@ImmersionBar(statusBarColor = "#00000000", statusBarDarkFont = false)
public class PhotoImageEditActivity extends BaseActivity<ActivityPhotoImageEditBinding, PhotoImageEditViewModel>
		implements ViewTreeObserver.OnGlobalLayoutListener {

	/**
	 * The dto goes under "key_data", the same key initView reads it back from.
	 */
	public static Intent newIntent(Context activity, EditPicDto imageItemDto) {
		Intent intent = new Intent(activity, PhotoImageEditActivity.class);
		intent.putExtra("key_data", imageItemDto);
		return intent;
	}

	/**
	 * Pixels per frame unit, computed in onGlobalLayout and handed to ivContent.
	 */
	private float radio;
	/**
	 * Tool icon that is currently highlighted; each tool click deselects it before taking its
	 * place.
	 */
	private ImageView lastSelectIv;
	/**
	 * Set by every edit and cleared by submit; finish reads it to decide whether to show the save
	 * dialog.
	 */
	private boolean isNeedBackTips;
	private EditPicDto imageItemDto;
	/**
	 * Current horizontal flip state; while it is set, every angle given to ivContent is negated.
	 */
	private boolean isMirrored;
	/**
	 * Holds the activity only weakly, so messages still queued do not keep a finished activity
	 * reachable.
	 */
	private final ImageEditHandler handler = new ImageEditHandler(this);

	@Override
	protected void initView() {
		// Starts the hint countdown at 4: the banner shows 4, 3, 2, 1 one second apart and is
		// hidden when the count reaches 0.
		handler.sendEmptyMessage(4);

		// Must be read before setupCheckStatus and the seek bar setup, which both dereference it.
		imageItemDto = getIntent().getParcelableExtra("key_data");
		binding.layoutAppBar.btnBack.setOnClickListener(v -> {
			finish();
		});
		binding.layoutAppBar.tvTitle.setText(R.string.str_image_edit);
		binding.layoutAppBar.btnProjection.setVisibility(View.GONE);

		// 设置美化修图CheckBox状态
		setupCheckStatus();

		binding.seekBarRotation.setRotationBy(imageItemDto.imageRotate);

		binding.ivContent.setMinimumScale(0.003f);
		binding.ivContent.setMaximumScale(10f);
		// View sizes are still zero here, so the frame sizing waits for the first layout pass.
		binding.ivBackground.getViewTreeObserver().addOnGlobalLayoutListener(this);

		binding.layoutTurnLeft.setOnClickListener(v -> {
			isNeedBackTips = true;
			binding.ivTurnLeft.setSelected(true);
			if (lastSelectIv != null && lastSelectIv != binding.ivTurnLeft) {
				lastSelectIv.setSelected(false);
			}
			lastSelectIv = binding.ivTurnLeft;

			// Snaps to a quarter turn to the left. Example: 30 becomes -60 and falls to 0; 0
			// becomes -90 and stays -90; -180 becomes -270 and wraps to 90.
			int selectedPosition = binding.seekBarRotation.selectedPosition;
			int staticAngle = selectedPosition;
			selectedPosition -= 90;
			if (selectedPosition > 90) {
				selectedPosition = 180;
			} else if (selectedPosition > 0) {
				selectedPosition = 90;
			} else if (selectedPosition <= -90) {
				if (selectedPosition > -180) {
					selectedPosition = -90;
				} else if (selectedPosition < -180) {
					selectedPosition = 90;
				}
			} else {
				selectedPosition = 0;
			}

			//假如镜像了，旋转角度就是负数
			if (isMirrored) {
				binding.ivContent.setRotationTo(-selectedPosition);
			} else {
				binding.ivContent.setRotationTo(selectedPosition);
			}

			// The seek bar takes a relative change, so the difference between old and new angle is
			// passed in.
			binding.seekBarRotation.setRotationBy(selectedPosition - staticAngle);
		});

		binding.layoutTurnRight.setOnClickListener(v -> {
			isNeedBackTips = true;
			binding.ivTurnRight.setSelected(true);
			if (lastSelectIv != null && lastSelectIv != binding.ivTurnRight) {
				lastSelectIv.setSelected(false);
			}
			lastSelectIv = binding.ivTurnRight;

			// Snaps to a quarter turn to the right. Example: -45 becomes 45 and goes up to 90; 90
			// becomes 180 and stays; 180 becomes 270 and wraps to -90; -100 becomes -10 and drops
			// to 0.
			int selectedPosition = binding.seekBarRotation.selectedPosition;
			int staticAngle = selectedPosition;
			selectedPosition += 90;

			if (selectedPosition > 90 && selectedPosition <= 180) {
				selectedPosition = 180;
			} else if (selectedPosition > 0 && selectedPosition <= 90) {
				selectedPosition = 90;
			} else if (selectedPosition > -180 && selectedPosition <= -90) {
				selectedPosition = -90;
			} else if (selectedPosition > 180) {
				// 跨越边界时，直接过渡到对称边界
				selectedPosition = -90;
			} else if (selectedPosition > -90) {
				selectedPosition = 0;
			}

			//假如镜像了，旋转角度就是负数
			if (isMirrored) {
				binding.ivContent.setRotationTo(-selectedPosition);
			} else {
				binding.ivContent.setRotationTo(selectedPosition);
			}
			binding.seekBarRotation.setRotationBy(selectedPosition - staticAngle);
		});

		binding.layoutMirror.setOnClickListener(v -> {
			isNeedBackTips = true;
			// 设置镜像图标
			binding.ivMirror.setSelected(true);
			//恢复上一次的状态
			if (!(isMirrored = !isMirrored)) {
				binding.tvMirror.setText(R.string.str_mirror);
			} else {
				binding.tvMirror.setText(R.string.str_front);
			}
			// 设置其他图标未选择
			if (lastSelectIv != null && lastSelectIv != binding.ivMirror) {
				lastSelectIv.setSelected(false);
			}
			lastSelectIv = binding.ivMirror;
			binding.ivContent.horizontalMirror();
		});

		// Resets rotation to 0 on the view, the dto and the seek bar, then rescales. Each axis
		// ratio is frame size times current scale over displayed size, and the larger one is used.
		// Example: frame 1000x800, scale 1, display 500x800 gives 2 and 1, so the scale becomes 2.
		binding.layoutLinear.setOnClickListener(v -> {
			isNeedBackTips = true;
			binding.ivLinear.setSelected(true);
			// 设置其他图标未选择
			if (lastSelectIv != null && lastSelectIv != binding.ivLinear) {
				lastSelectIv.setSelected(false);
			}
			lastSelectIv = binding.ivLinear;
			binding.ivContent.setRotationTo(0f);
			imageItemDto.imageRotate = 0f;
			binding.seekBarRotation.setRotationBy(-binding.seekBarRotation.selectedPosition);
			RectF displayRect = binding.ivContent.getDisplayRect();
			float height = binding.ivBackground.getHeight() * binding.ivContent.getScale();
			float width = binding.ivBackground.getWidth() * binding.ivContent.getScale();
			float radio = height / displayRect.height();
			float radio1 = width / displayRect.width();
			binding.ivContent.setScale(Math.max(radio, radio1));

			if (isMirrored) {
				binding.ivContent.horizontalMirror();
			}
		});

		// Same reset as the button above, but it takes the smaller ratio; with the same numbers
		// the scale becomes 1.
		binding.layoutWrap.setOnClickListener(v -> {
			isNeedBackTips = true;
			binding.ivWrap.setSelected(true);
			// 设置其他图标未选择
			if (lastSelectIv != null && lastSelectIv != binding.ivWrap) {
				lastSelectIv.setSelected(false);
			}
			lastSelectIv = binding.ivWrap;
			binding.ivContent.setRotationTo(0f);
			binding.seekBarRotation.setRotationBy(-binding.seekBarRotation.selectedPosition);
			imageItemDto.imageRotate = 0f;
			RectF displayRect = binding.ivContent.getDisplayRect();
			float height = binding.ivBackground.getHeight() * binding.ivContent.getScale();
			float width = binding.ivBackground.getWidth() * binding.ivContent.getScale();
			float radio = height / displayRect.height();
			float radio1 = width / displayRect.width();
			binding.ivContent.setScale(Math.min(radio, radio1));

			if (isMirrored) {
				binding.ivContent.horizontalMirror();
			}
		});

		// Applies the seek bar angle directly, negated while mirrored.
		binding.seekBarRotation.setSelectPositionChangedCallback(position -> {
			isNeedBackTips = true;
			if (!isMirrored) {
				binding.ivContent.setRotationTo(position);
			} else {
				binding.ivContent.setRotationTo(-position);
			}
		});

		// 美化修图
		binding.layoutPicOptimization.setOnClickListener(v -> {
			// improve value 2 means the enhanced picture is in use. From 2 it switches back to 1,
			// and with a thumbnail already stored it switches to 2 without a request. Otherwise it
			// asks the view model, whose result arrives in the observer in initObservables.
			if (imageItemDto.improve == 2) {
				imageItemDto.improve = 1;
				handlePicOptimization();
			} else if (imageItemDto.improveImgThumbnailUrl != null) {
				imageItemDto.improve = 2;
				handlePicOptimization();
			} else {
				viewModel.improveTimes = 1;
				viewModel.improveImg(imageItemDto.imgPath, true);
			}
		});

		binding.tvSubmit.setOnClickListener(v -> {
			submit();
		});
	}

	/**
	 * Enables the submit button; called from the matrix change listener set up in onGlobalLayout.
	 */
	private void handleSubmit() {
		binding.tvSubmit.setEnabled(true);
		binding.tvSubmit.setTextColor(getColor(R.color.color_0dc599));
	}

	/**
	 * Copies the seek bar angle and mirror flag into the dto. It lets ivContent save its transform
	 * against the frame rect, centred in layoutContentParent the same way as in onGlobalLayout.
	 * Example: a parent 1080 wide and a frame 900 wide give a left margin of 90.
	 */
	private void submit() {
		imageItemDto.imageRotate = binding.seekBarRotation.selectedPosition;
		int leftMargin = (binding.layoutContentParent.getWidth() - binding.ivBackground.getWidth()) / 2;
		int topMargin = (binding.layoutContentParent.getHeight() - binding.ivBackground.getHeight()) / 2;
		RectF rectF = new RectF(
				leftMargin,
				topMargin,
				leftMargin + binding.ivBackground.getWidth(),
				topMargin + binding.ivBackground.getHeight()
		);
		binding.ivContent.saveData(rectF);

		// 保存镜像
		if (isMirrored) {
			imageItemDto.imageFlop = 1; // 已经反转过了
		} else {
			imageItemDto.imageFlop = 0;
		}
		// Cleared before returning the result, so any later finish goes straight to super.finish
		// without the dialog.
		isNeedBackTips = false;
		setResult(imageItemDto);
	}

	// 设置美化修图状态
	private void setupCheckStatus() {
		// 美化修图
		if (imageItemDto.improve == 2) {
			binding.cbPicOptimization.setChecked(true);
			binding.tvPicOptimization.setTextColor(
					ResourcesCompat.getColor(getResources(), R.color.color_0dc599, getTheme()));
			binding.ivPicOptimization.setImageResource(R.mipmap.icon_image_optimize_high);
		} else {
			binding.cbPicOptimization.setChecked(false);
			binding.tvPicOptimization.setTextColor(
					ResourcesCompat.getColor(getResources(), R.color.color_777b87, getTheme()));
			binding.ivPicOptimization.setImageResource(R.mipmap.icon_image_optimize);
		}
	}

	@Override
	protected void initObservables() {
		super.initObservables();
		// 美化修图完成 结果
		viewModel.getImproveStatus().observe(this, imgUrlDto -> {
			imageItemDto.improve = 2;
			imageItemDto.improveImgThumbnailUrl = imgUrlDto.improveImgThumbnailUrl;
			imageItemDto.improveImgUrl = imgUrlDto.improveImgUrl;
			handlePicOptimization();
		});
		// 美化修图 重试
		viewModel.getImproveRetryStatus().observe(this, aBoolean -> binding.getRoot().postDelayed(() -> viewModel.improveImg(imageItemDto.imgPath, false), 1000L));
	}

	@Override
	public void onGlobalLayout() {
		binding.ivBackground.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		float ratio = imageItemDto.frameHeight / imageItemDto.frameWidth;
		ViewGroup.LayoutParams ivBgLayoutParams = binding.ivBackground.getLayoutParams();
		ViewGroup.LayoutParams layoutParams = binding.viewBackground.getLayoutParams();

		int width;
		int height = (int) (binding.ivBackground.getWidth() * ratio);
		if (height < binding.ivBackground.getHeight()) {
			ivBgLayoutParams.height = height;
			layoutParams.height = height;
			width = (int) (height / ratio);
			radio = ivBgLayoutParams.height / imageItemDto.frameHeight;
		} else {
			ivBgLayoutParams.width = (int) (binding.ivBackground.getHeight() / ratio);
			layoutParams.width = ivBgLayoutParams.width;
			width = ivBgLayoutParams.width;
			height = binding.ivBackground.getHeight();
			radio = ivBgLayoutParams.width / imageItemDto.frameWidth;
		}
		binding.ivContent.setRadio(radio);
		int leftMargin = (binding.layoutContentParent.getWidth() - width) / 2;
		int topMargin = (binding.layoutContentParent.getHeight() - height) / 2;
		RectF rectF = new RectF(leftMargin, topMargin,leftMargin + width,topMargin + height);
		// Restores the flip state from the dto before loading, so the label and later rotations
		// match what load shows.
		isMirrored = imageItemDto.imageFlop == 1; // 记录反转缓存
		if (!isMirrored) {
			binding.tvMirror.setText(R.string.str_mirror);
		} else {
			binding.tvMirror.setText(R.string.str_front);
		}
		binding.ivContent.load(imageItemDto, rectF);
		binding.viewBackground.requestLayout();
		binding.ivBackground.requestLayout();
		// The listener is attached only after 300 ms, so matrix changes made by the initial load
		// do not enable submit.
		binding.ivContent.postDelayed(() -> binding.ivContent.setOnMatrixChangeListener(rect -> {
			handleSubmit();
		}), 300L);
	}

	// 处理美化修图
	private void handlePicOptimization() {
		// 恢复CheckBox状态
		setupCheckStatus();
		// 保存之前的数据
		int leftMargin = (binding.layoutContentParent.getWidth() - binding.ivBackground.getWidth()) / 2;
		int topMargin = (binding.layoutContentParent.getHeight() - binding.ivBackground.getHeight()) / 2;
		RectF rectF = new RectF(
				leftMargin,
				topMargin,
				leftMargin + binding.ivBackground.getWidth(),
				topMargin + binding.ivBackground.getHeight()
		);
		binding.ivContent.saveData(rectF);
		// 保存镜像数据
		if (isMirrored) {
			imageItemDto.imageFlop = 1; // 已经反转过了
		} else {
			imageItemDto.imageFlop = 0;
		}
		isMirrored = (imageItemDto.imageFlop == 1);
		
		// 利用刷新机制来刷新图片
		binding.ivContent.isPicOptimization = true;

		binding.ivContent.data.imageRotate = binding.seekBarRotation.selectedPosition;
		binding.ivContent.load(imageItemDto, rectF);
	}

	@Override
	public void finish() {
		if (isNeedBackTips) {
			HDialogRouter.showDialogForCallback(
					PhotoEditNormalDialog.newInstance("是否保存您在当前页面的操作", "", "不保存", "保存")
					, this
					, dto -> {
						if (dto == null || dto.data == null || !((BooleanDto) dto.data).content) {
							super.finish();
						} else {
							submit();
						}
					});
		}else {
			super.finish();
		}
	}

	@Override
	protected ILoading<? extends ViewBinding> createLoading(String tips) {
		return MallLoadingDialog.newInstance(tips, false);
	}

	/**
	 * Each message with what above 0 shows the hint with that count and reposts what minus 1 after
	 * one second; 0 hides the banner. Messages are dropped once the activity has been collected.
	 */
	private static class ImageEditHandler extends Handler {
		private final WeakReference<PhotoImageEditActivity> activityRef;

		public ImageEditHandler(PhotoImageEditActivity activity) {
			activityRef = new WeakReference<>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			PhotoImageEditActivity activity = activityRef.get();
			if (activity != null) {
				if (msg.what > 0) {
					activity.binding.tvTips.setText(activity.getString(R.string.str_photo_edit_hint, msg.what));
					sendEmptyMessageDelayed(msg.what - 1, 1000);
				} else {
					activity.binding.layoutTips.setVisibility(View.GONE);
				}
			}
		}
	}
}
