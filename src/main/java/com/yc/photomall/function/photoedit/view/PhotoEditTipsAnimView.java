/*
 * Overlay that, once made visible, slides a tip image from the right edge to the left edge five
 * times and then hides itself. Visibility drives everything: setVisibility(VISIBLE) adds the image
 * on first use and starts the animator, and any other visibility cancels it. A touch hides the
 * overlay while letting the event pass through.
 */
package com.yc.photomall.function.photoedit.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.photomall.R;

/** 制作-编辑-内容-卖点-提示动画 */
public class PhotoEditTipsAnimView extends FrameLayout implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {

	/**
	 * The animated value runs from 1 to 0 and scales the image's left margin, so the image moves
	 * leftward.
	 */
	private final ValueAnimator valueAnimator = ValueAnimator.ofFloat(1, 0);
	private final int tipsWidth = (int) NumberUtil.toPx(105);
	private ImageView animView;

	public PhotoEditTipsAnimView(Context context) {
		super(context);
		init();
	}

	public PhotoEditTipsAnimView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public PhotoEditTipsAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		// Four repeats after the first run give five passes of 1500 ms, 7.5 s in total.
		valueAnimator.setRepeatCount(4);
		valueAnimator.setRepeatMode(ValueAnimator.RESTART);
		valueAnimator.addUpdateListener(this);
		valueAnimator.addListener(this);
		valueAnimator.setDuration(1500);
		setOnTouchListener((view, motionEvent) -> {
			setVisibility(View.INVISIBLE);
			return false;
		});
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		if (visibility == View.VISIBLE) {
			setup();
		} else {
			valueAnimator.cancel();
		}
	}

	private void setup() {
		if (animView == null) {
			animView = new ImageView(getContext());
			animView.setImageResource(R.mipmap.icon_aphoto_tips_1);
			LayoutParams animParams = new LayoutParams(
					tipsWidth,
					(int) NumberUtil.toPx(93)
			);
			animParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
			animParams.leftMargin = getWidth() - tipsWidth;
			addView(animView, animParams);
		}
		valueAnimator.start();
	}

	@Override
	public void onAnimationUpdate(ValueAnimator valueAnimator) {
		float alphaValue = (float) valueAnimator.getAnimatedValue();
		LayoutParams animParams = (LayoutParams) animView.getLayoutParams();
		// With a 600 px wide view and a 200 px tip, the margin goes from 400 at value 1 through
		// 200 at 0.5 to 0 at value 0.
		animParams.leftMargin = (int)((getWidth() - tipsWidth) * alphaValue);
		animView.requestLayout();
	}

	@Override
	public void onAnimationStart(Animator animator) {

	}

	@Override
	public void onAnimationEnd(Animator animator) {
		// Hiding here also cancels the animator through setVisibility.
		setVisibility(INVISIBLE);
	}

	@Override
	public void onAnimationCancel(Animator animator) {

	}

	@Override
	public void onAnimationRepeat(Animator animator) {

	}
}
