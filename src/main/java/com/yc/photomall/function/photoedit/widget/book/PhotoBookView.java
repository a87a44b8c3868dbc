/*
 * Builds a paged photo book from a works record and animates turning between its pages. setupData
 * stores the works data and index callback, then initChildView turns the edit list into a cover,
 * paired or single inner pages and a back cover, all stacked in this FrameLayout. Each child calls
 * turnPage. turnPage hands the leaving and arriving pages to startAnim, which sizes and fills
 * three overlay views and runs a two-half 3D rotation. When the second half ends,
 * animationComplete swaps page visibility and reports a page index. isAnimRunning blocks new turns
 * until the running one finishes.
 */
package com.yc.photomall.function.photoedit.widget.book;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.common.callback.ValueChangedCallback;
import com.yc.photomall.function.photoedit.bean.EditInfoDto;
import com.yc.photomall.function.photoedit.bean.WorksInfoDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 处理书的翻页
 */
public class PhotoBookView extends FrameLayout implements PhotoBookChildView.TurnPagesCallback {
    /**
     * The two pages of the turn in progress. startAnim sets them, and the rotation callbacks and
     * animationComplete read them later, so they must not change while isAnimRunning is true.
     */
    private PhotoBookChildView currentView, targetView;

    /**
     * Overlay that shows the leaving page's drawable while it rotates through the first half of
     * the turn.
     */
    private PhotoBookAnimView currentAnimView;
    /**
     * Overlay that shows the arriving page's drawable. It stays hidden until the first half ends,
     * then rotates through the second half.
     */
    private PhotoBookAnimView targetAnimView;
    /**
     * Static overlay made visible at the start of a turn. Among the overlays it is added first, so
     * it sits beneath the two rotating ones.
     */
    private PhotoBookAnimView targetShowView;

    /**
     * Set in startAnim and cleared only when the second half-rotation ends. turnPage drops any
     * request while it is true.
     */
    private boolean isAnimRunning;
    /**
     * True when moving to a higher child index. This picks leftAnim (0 to -90) over rightAnim (0
     * to 90) and decides which drawables the overlays get.
     */
    private boolean isToNext;
    /**
     * Depth value passed to every PhotoBookAnim this view creates.
     */
    private final float depthZ = 0.0f;

    /**
     * Milliseconds for each half-rotation, so a full page turn takes 500 ms.
     */
    private static final int DURATION = 250;

    /**
     * Pivot of the first half-rotation: half the width and height of currentAnimView's layout
     * params. The values are cached so startAnim can tell when the animations must be rebuilt.
     */
    private int centerX, centerY;
    /**
     * Pivot of the second half-rotation, taken from targetAnimView's layout params. It is read
     * when each second half is created.
     */
    private int rightCenterX, rightCenterY;
    /**
     * Built by initAnim. They are rebuilt only when the overlay sizes change, so the pivots baked
     * into them match the current layout.
     */
    private PhotoBookAnim leftAnim;
    private PhotoBookAnim rightAnim;
    private WorksInfoDto data;
    /**
     * Read while the children are built and passed into every child constructor. It must be set
     * before setupData, because changing it afterwards does not reach pages that already exist.
     */
    public boolean isJustShow;
    /**
     * Handed to each child at construction, so it must be assigned before setupData to have any
     * effect.
     */
    private ValueChangedCallback<PhotoEditImageView.Position> positionValueChangedCallback;
    private ValueChangedCallback<Integer> selectIndexChangedCallback;

    public PhotoBookView(@NonNull Context context) {
        super(context);
    }

    public PhotoBookView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoBookView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only stores the callback. Pages created before this call keep whatever value was current
     * when they were built.
     */
    public void setPositionValueChangedCallback(ValueChangedCallback<PhotoEditImageView.Position> positionValueChangedCallback) {
        this.positionValueChangedCallback = positionValueChangedCallback;
    }

    /**
     * 设置作品信息进来
     */
    public void setupData(WorksInfoDto data, ValueChangedCallback<Integer> selectIndexChangedCallback) {
        this.data = data;
        this.selectIndexChangedCallback = selectIndexChangedCallback;
        // Appends new children to childList and to the layout. It does not remove ones that
        // already exist.
        initChildView();
    }

    /**
     * 获取所有子View
     */
    public List<PhotoBookChildView> getChildList() {
        // Returns the internal list itself, not a copy. turnPage indexes and bounds-checks against
        // this same list.
        return childList;
    }

    private void initChildView() {
        {
            // The overlays are created hidden even when editList is empty, but they are added to
            // the layout only inside the branch below.
            currentAnimView = new PhotoBookAnimView(getContext());
            currentAnimView.setVisibility(GONE);
            targetAnimView = new PhotoBookAnimView(getContext());
            targetAnimView.setVisibility(GONE);
            targetShowView = new PhotoBookAnimView(getContext());
            targetShowView.setVisibility(GONE);
        }

        // With a null or empty edit list, no pages or overlays are added, so childList stays empty
        // and turnPage rejects every target.
        if (data.editList != null && data.editList.size() > 0) {
            // One params object is shared by every page: full width minus 20 dp on each side,
            // centred in this view.
            LayoutParams params0 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params0.leftMargin = (int) NumberUtil.toPx(20);
            params0.rightMargin = params0.leftMargin;
            params0.gravity = Gravity.CENTER;
            // The cover takes editList[0] and child index 0. It is appended, so it is drawn above
            // every page inserted later at index 0.
            PhotoBookCoverView photoBookCoverView = new PhotoBookCoverView(getContext(), 0, data.editList.get(0), positionValueChangedCallback, isJustShow);
            photoBookCoverView.setTurnPagesCallback(this);
            photoBookCoverView.setSelectIndexChangedCallback(selectIndexChangedCallback);
            childList.add(photoBookCoverView);
            addView(photoBookCoverView, params0);
            // Records whether editList[1] is a cross-page spread. When it is, the last page is
            // later paired with editList[1].
            boolean firstIsCross = false;
            // Worked example for a list of 7 with no cross pages: i=1 is a single first page, i=2
            // pairs entries 2 and 3, i=4 pairs 4 and 5, and i=6 is the single last page. The child
            // indexes are 0 (cover), 1 to 4 (pages) and 5 (back cover).
            for (int i = 1; i < data.editList.size(); i++) {
                PhotoBookItemView photoBookItemView;
                EditInfoDto editInfoDto = data.editList.get(i);
                boolean isFirst = false;
                boolean isLast = false;
                // isLast is only evaluated when i is not 1, so the first inner page is never
                // marked last.
                if (i == 1) {
                    if (editInfoDto.acrossPage == 2) {
                        firstIsCross = true;
                        isFirst = true;
                    } else {
                        isFirst = true;
                    }
                } else {
                    if (i == data.editList.size() - 1) {
                        isLast = true;
                    }
                }
                // An acrossPage value of 2 makes the entry a spread. When it is also the first
                // inner page, it is paired with the next entry.
                if (editInfoDto.acrossPage == 2) {
                    if (isFirst) {
                        // The pre-increment consumes the next edit entry, so the loop skips it on
                        // the next pass.
                        photoBookItemView = new PhotoBookItemView(getContext(), childList.size(), data.editList.get(i), data.editList.get(++i), positionValueChangedCallback, true, true, false, isJustShow);
                    } else {
                        photoBookItemView = new PhotoBookItemView(getContext(), childList.size(), data.editList.get(i), null, positionValueChangedCallback, true, false, isLast, isJustShow);
                    }
                } else {
                    if (isFirst) {
                        photoBookItemView = new PhotoBookItemView(getContext(), childList.size(), data.editList.get(i), null, positionValueChangedCallback, !isJustShow, isFirst, isLast, isJustShow);
                    } else {
                        if (isLast) {
                            // The last single page takes editList[1] as its second entry only when
                            // that first entry was a spread.
                            if (firstIsCross) {
                                photoBookItemView = new PhotoBookItemView(getContext(), childList.size(), data.editList.get(i), data.editList.get(1), positionValueChangedCallback, !isJustShow, isFirst, isLast, isJustShow);
                            } else {
                                photoBookItemView = new PhotoBookItemView(getContext(), childList.size(), data.editList.get(i), null, positionValueChangedCallback, !isJustShow, isFirst, isLast, isJustShow);
                            }
                        } else {
                            // A middle, non-spread entry is paired with the following one, and ++i
                            // skips that entry. The example above shows how the loop then steps by
                            // two.
                            photoBookItemView = new PhotoBookItemView(getContext(), childList.size(), data.editList.get(i), data.editList.get(++i), positionValueChangedCallback, true, false, false, isJustShow);
                        }
                    }
                }
                // Pages start invisible behind the cover. The index passed to the constructor is
                // childList.size() at that moment, so it equals the page's position in childList.
                photoBookItemView.setVisibility(INVISIBLE);
                photoBookItemView.setTurnPagesCallback(this);
                photoBookItemView.setSelectIndexChangedCallback(selectIndexChangedCallback);
                childList.add(photoBookItemView);
                // Inserting at layout index 0 puts each new page beneath all earlier ones, which
                // keeps the cover on top.
                addView(photoBookItemView, 0, params0);
            }

            // The back cover reuses editList[0], adds the works id, and takes the final child
            // index.
            PhotoBookBackCoverView photoBookBackCoverView = new PhotoBookBackCoverView(getContext(), childList.size(), data.editList.get(0), data.worksId, positionValueChangedCallback, isJustShow);
            photoBookBackCoverView.setVisibility(INVISIBLE);
            photoBookBackCoverView.setSelectIndexChangedCallback(selectIndexChangedCallback);
            photoBookBackCoverView.setTurnPagesCallback(this);
            childList.add(photoBookBackCoverView);
            addView(photoBookBackCoverView, 0, params0);

            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            LayoutParams paramsRight = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            LayoutParams paramsShow = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            paramsRight.gravity = Gravity.CENTER;
            paramsShow.gravity = Gravity.CENTER;
            // The overlays are added last, so they draw above every page. Of the three,
            // targetAnimView ends up topmost.
            addView(targetShowView, paramsShow);
            addView(currentAnimView, params);
            addView(targetAnimView, paramsRight);
        }
    }

    private final List<PhotoBookChildView> childList = new ArrayList<>();

    @Override
    public void turnPage(int from, int target) {
        if (data.editList == null) {
            return;
        }
        // Only target is range-checked. An out-of-range target, for example -1 from the cover or
        // childList.size() from the back cover, ends the call with no animation.
        if (target < 0 || target >= childList.size()) {
            return;
        }

        // Requests made during a turn are dropped, not queued.
        if (isAnimRunning) {
            return;
        }
        isToNext = from < target;
        startAnim(childList.get(from), childList.get(target));
    }

    /**
     * 开始动画
     */
    private void startAnim(PhotoBookChildView from, PhotoBookChildView target) {
        currentView = from;
        targetView = target;

        Drawable fromBackgroundDrawable;
        Drawable toBackgroundDrawable;
        Drawable showBackgroundDrawable;
        // Going forward, the leaving overlay gets from's right-right drawable and the arriving one
        // gets target's left-right drawable. Going back, they use from's left-left and target's
        // right-left drawables.
        if (isToNext) {
            fromBackgroundDrawable = from.getRightRightDrawable();
            toBackgroundDrawable = target.getLeftRightDrawable();
            // When turning onto the back cover, the static overlay shows from's left-left drawable
            // instead of one of the target's.
            if (target instanceof PhotoBookBackCoverView) {
                showBackgroundDrawable = from.getLeftLeftDrawable();
            } else {
                showBackgroundDrawable = target.getRightRightDrawable();
            }
        } else {
            fromBackgroundDrawable = from.getLeftLeftDrawable();
            toBackgroundDrawable = target.getRightLeftDrawable();
            // When turning back onto the cover, the static overlay shows from's right-right
            // drawable.
            if (target instanceof PhotoBookCoverView) {
                showBackgroundDrawable = from.getRightRightDrawable();
            } else {
                showBackgroundDrawable = target.getLeftLeftDrawable();
            }
        }

        ViewGroup.MarginLayoutParams params0 = (ViewGroup.MarginLayoutParams) currentAnimView.getLayoutParams();
        ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams) targetAnimView.getLayoutParams();
        ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) targetShowView.getLayoutParams();
        // Sizes are copied from the page's content view only when the height differs. The width is
        // doubled for non-item pages, so a cover whose content is 300 px wide gets a 600 px
        // overlay.
        if (params0.height != from.getContentView().getHeight()) {
            params0.height = from.getContentView().getHeight();
            if (from instanceof PhotoBookItemView) {
                params0.width = from.getContentView().getWidth();
            } else {
                params0.width = from.getContentView().getWidth() * 2;
            }
        }
        if (params1.height != target.getContentView().getHeight()) {
            params1.height = target.getContentView().getHeight();
            if (target instanceof PhotoBookItemView) {
                params1.width = target.getContentView().getWidth();
            } else {
                params1.width = target.getContentView().getWidth() * 2;
            }
        }
        // The static overlay matches the target when the target is an inner page, and otherwise
        // the doubled size of the leaving page.
        boolean targetIsItem = target instanceof PhotoBookItemView;
        if (targetIsItem) {
            if (params2.height != target.getContentView().getHeight()) {
                params2.height = target.getContentView().getHeight();
                params2.width = target.getContentView().getWidth();
            }
        } else {
            if (params2.height != from.getContentView().getHeight()) {
                params2.height = from.getContentView().getHeight();
                params2.width = from.getContentView().getWidth() * 2;
            }
        }
        // Inner pages get 4 dp on top and 6 dp on the bottom. Cover and back cover get 0 on top
        // and 6.5 dp on the bottom.
        int marginBottom = (int) NumberUtil.toPx(6);
        int marginTop = (int) NumberUtil.toPx(4);
        if (targetIsItem) {
            params1.topMargin = marginTop;
            params1.bottomMargin = marginBottom;
        } else {
            if (target instanceof PhotoBookCoverView) {
                params1.topMargin = 0;
                params1.bottomMargin = (int) NumberUtil.toPx(6.5f);
            } else {
                params1.topMargin = 0;
                params1.bottomMargin = (int) NumberUtil.toPx(6.5f);
            }
        }
        params2.topMargin = marginTop;
        params2.bottomMargin = marginBottom;

        if (from instanceof PhotoBookItemView) {
            params0.topMargin = marginTop;
            params0.bottomMargin = marginBottom;
        } else {
            if (from instanceof PhotoBookCoverView) {
                params0.topMargin = 0;
                params0.bottomMargin = (int) NumberUtil.toPx(6.5f);
            } else {
                params0.topMargin = 0;
                params0.bottomMargin = (int) NumberUtil.toPx(6.5f);
            }
        }

        // Adds half the height of a page's bottom bar or warning bar to the matching margin. With
        // CENTER gravity, a larger bottom margin moves the overlay up and a larger top margin
        // moves it down.
        if (from.bookBottomBinding != null) {
            params0.bottomMargin += from.bookBottomBinding.getRoot().getHeight() / 2;
        }
        if (from.warningBinding != null) {
            params0.topMargin += from.warningBinding.getRoot().getHeight() / 2;
        }
        if (target.bookBottomBinding != null) {
            params1.bottomMargin += target.bookBottomBinding.getRoot().getHeight() / 2;
        }
        if (target.warningBinding != null) {
            params1.topMargin += target.warningBinding.getRoot().getHeight() / 2;
        }
        if (target.bookBottomBinding != null) {
            params2.bottomMargin += target.bookBottomBinding.getRoot().getHeight() / 2;
        }
        if (target.warningBinding != null) {
            params2.topMargin += target.warningBinding.getRoot().getHeight() / 2;
        }

        // targetAnimView gets its background now, but it stays hidden until the first half ends.
        currentAnimView.setVisibility(VISIBLE);
        targetShowView.setVisibility(VISIBLE);
        currentAnimView.setBackground(fromBackgroundDrawable);
        targetAnimView.setBackground(toBackgroundDrawable);
        targetShowView.setBackground(showBackgroundDrawable);

        // Pivots are recomputed from the layout params just set. For example, a 600 by 400 overlay
        // gives centerX 300 and centerY 200. The animations are rebuilt only when any pivot
        // changed.
        if (centerX != currentAnimView.getLayoutParams().width / 2 || centerY != currentAnimView.getLayoutParams().height / 2
                || rightCenterX != targetAnimView.getLayoutParams().width / 2 || rightCenterY != targetAnimView.getLayoutParams().height / 2) {
            centerX = currentAnimView.getLayoutParams().width / 2;
            centerY = currentAnimView.getLayoutParams().height / 2;
            rightCenterX = targetAnimView.getLayoutParams().width / 2;
            rightCenterY = targetAnimView.getLayoutParams().height / 2;
            initAnim();
        }

        // When turning to the cover or back cover, the leaving page is hidden at once. When
        // turning to an inner page, it stays visible until animationComplete.
        if (!targetIsItem) {
            from.setVisibility(INVISIBLE);
        }
        isAnimRunning = true;
        // Only the first half is started here. Its end listener, set up in initAnim, starts the
        // second half on targetAnimView.
        currentAnimView.startAnimation(isToNext ? leftAnim : rightAnim);
    }

    /**
     * 初始化动画
     */
    private void initAnim() {
        // The forward first half rotates from 0 to -90 degrees around the current pivot, speeding
        // up as it goes.
        leftAnim = new PhotoBookAnim(getContext(), 0, -90, centerX, centerY, depthZ, true);
        leftAnim.setDuration(DURATION);
        leftAnim.setInterpolator(new AccelerateInterpolator());
        // The cover is hidden once the rotation passes 30 degrees in magnitude.
        leftAnim.degreesChangeCallback = d -> {
            if (Math.abs(d) > 30) {
                if (currentView instanceof PhotoBookCoverView) {
                    currentView.setVisibility(INVISIBLE);
                }
            }
        };
        leftAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // At the midpoint the overlays swap, so the arriving drawable continues the turn.
                targetAnimView.setVisibility(View.VISIBLE);
                currentAnimView.setVisibility(View.GONE);

                if (currentView instanceof PhotoBookCoverView) {
                    currentView.setVisibility(INVISIBLE);
                }
                // The second half rotates from -90 to -180 around the rightCenter values current
                // at this moment, slowing down as it goes. It is created fresh for each turn.
                PhotoBookAnim rotation3DAnimation = new PhotoBookAnim(getContext(), -90, -180, rightCenterX, rightCenterY, depthZ, false);
                rotation3DAnimation.setDuration(DURATION);
                rotation3DAnimation.setInterpolator(new DecelerateInterpolator());
                targetAnimView.startAnimation(rotation3DAnimation);
                rotation3DAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The flag is cleared before the completion work, so a turn requested from
                        // the index callback is accepted.
                        isAnimRunning = false;
                        animationComplete();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The backward first half mirrors leftAnim with positive angles, 0 to 90 degrees.
        rightAnim = new PhotoBookAnim(getContext(), 0, 90, centerX, centerY, depthZ, true);
        rightAnim.setDuration(DURATION);
        rightAnim.setInterpolator(new AccelerateInterpolator());
        // Unlike leftAnim, this tests d itself, matching this animation's positive range. Past 30
        // degrees a leaving back cover is hidden.
        rightAnim.degreesChangeCallback = d -> {
            if (d > 30) {
                if (currentView instanceof PhotoBookBackCoverView) {
                    currentView.setVisibility(INVISIBLE);
                }
            }
        };
        rightAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                targetAnimView.setVisibility(View.VISIBLE);
                currentAnimView.setVisibility(View.GONE);

                if (currentView instanceof PhotoBookBackCoverView) {
                    currentView.setVisibility(INVISIBLE);
                }

                // The backward second half runs from 90 to 180 degrees, otherwise the same as the
                // forward one.
                PhotoBookAnim rotation3DAnimation = new PhotoBookAnim(getContext(), 90, 180, rightCenterX, rightCenterY, depthZ, false);
                rotation3DAnimation.setDuration(DURATION);
                rotation3DAnimation.setInterpolator(new DecelerateInterpolator());
                targetAnimView.startAnimation(rotation3DAnimation);
                rotation3DAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        isAnimRunning = false;
                        animationComplete();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 动画完成
     */
    private void animationComplete() {
        // Only the arriving page stays visible, and all three overlays are removed from the layout
        // pass.
        currentView.setVisibility(INVISIBLE);
        targetView.setVisibility(VISIBLE);
        currentAnimView.setVisibility(GONE);
        targetAnimView.setVisibility(GONE);
        targetShowView.setVisibility(GONE);
        // An inner page reports (index - 1) * 2, so child 3 reports 4. The cover reports -1, and
        // any other child, such as the back cover, reports -2.
        if (selectIndexChangedCallback != null) {
            if (targetView instanceof PhotoBookItemView) {
                selectIndexChangedCallback.valueChanged((targetView.getIndex() - 1) * 2);
            } else if (targetView instanceof PhotoBookCoverView) {
                selectIndexChangedCallback.valueChanged(-1);
            } else {
                selectIndexChangedCallback.valueChanged(-2);
            }
        }
    }
}
