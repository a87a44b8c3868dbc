/*
 * Lays out editing pages as a vertical stack of rows, each row an inflated item binding that shows
 * two consecutive entries of data side by side: entry 2i goes left and 2i + 1 goes right in row i.
 * setup() builds every row once. For each page it fits a scale to parent's measured size and
 * stores it in the shared scale field, then places text and image views through mmPxToScreenPx, so
 * each page's children must be added before the next page overwrites scale. A tap on a row picks
 * its left or right page, updates selectedIndex, fires selectedIndexChangedCallback and repaints
 * the title highlights through setupIndex.
 */
package com.yc.photomall.function.photoedit.widget;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.common.callback.ValueChangedCallback;
import com.yc.photomall.R;
import com.yc.photomall.databinding.ItemPhotoDeskCalendarBinding;
import com.yc.photomall.function.photoedit.bean.EditInfoDto;
import com.yc.photomall.function.photoedit.bean.EditPicDto;
import com.yc.photomall.function.photoedit.bean.EditTextDto;
import com.yc.photomall.function.photoedit.bean.ImageItemDto;
import com.yc.photomall.function.photoedit.util.ListUtil;
import com.yc.photomall.function.photoedit.widget.book.PhotoBookTextView;
import com.yc.photomall.function.photoedit.widget.book.PhotoEditImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 台历竖向页面
 */
public class PhotoEditDeskCalendarVerticalView extends LinearLayout {
    /**
     * One binding per row, in row order, so index i here matches row i and pages 2i and 2i + 1;
     * setupIndex and refreshEditTextInfo walk this list instead of the child views.
     */
    private final ArrayList<ItemPhotoDeskCalendarBinding> bindingsList = new ArrayList<>();
    /**
     * 页面数据
     */
    private ArrayList<EditInfoDto> data;
    /**
     * 是否只显示不进行编辑
     */
    private boolean isJustShow;
    /**
     * 比例
     */
    private float scale;
    /**
     * 用于计算尺寸的父容器
     */
    private View parent;
    /**
     * 图片位置变化回调
     */
    public ValueChangedCallback<PhotoEditImageView.Position> positionValueChangedCallback;
    /**
     * Index of the selected page over the whole data list, computed as 2 * row plus 0 for left or
     * 1 for right; it starts at 0, so the first left title is highlighted unless a value is set
     * before setup().
     */
    public int selectedIndex;
    /**
     * Receives selectedIndex after a tap changes it, before setupIndex repaints the highlights; it
     * may be left null.
     */
    public ValueChangedCallback<Integer> selectedIndexChangedCallback;
    // 判断是不是点击
    private float clickTouchX;
    private float clickTouchY;
    /**
     * Movement allowed before a press stops counting as a tap; only the data constructor fills it,
     * so with the other constructors it stays 0 and any movement cancels the tap.
     */
    private int mTouchSlop;
    /**
     * Set on ACTION_DOWN and cleared by ACTION_MOVE once the finger leaves the slop; ACTION_UP
     * selects a page only while it is still true.
     */
    private boolean isClick;

    /**
     * The inflation constructors leave data and parent null and mTouchSlop at 0, so setup() adds
     * no rows when one of them is used.
     */
    public PhotoEditDeskCalendarVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoEditDeskCalendarVerticalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PhotoEditDeskCalendarVerticalView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * parent is kept only for its measured width and height, read in setupLeft and setupRight, so
     * setup() must run after parent has been laid out.
     */
    public PhotoEditDeskCalendarVerticalView(Context context, ArrayList<EditInfoDto> data, boolean isJustShow, View parent) {
        super(context);
        this.data = data;
        this.isJustShow = isJustShow;
        this.parent = parent;
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * 设置内容
     */
    public void setup() {
        // data.size() / 2 uses integer division, so 5 pages give 2 rows and the fifth page gets no
        // row.
        setOrientation(LinearLayout.VERTICAL);
        if (data != null) {
            for (int i = 0; i < data.size() / 2; i++) {
                // Inflated with attachToRoot false so that addView below attaches it with
                // MATCH_PARENT width and WRAP_CONTENT height.
                ItemPhotoDeskCalendarBinding layout = ItemPhotoDeskCalendarBinding.inflate(LayoutInflater.from(getContext()), this, false);
                setup(data.get(i * 2), data.get(i * 2 + 1), layout, i);
                bindingsList.add(layout);
                addView(layout.getRoot(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    private void setupSelectIndex() {
    }


    /**
     * 内容设置
     *
     * @param left  左内容
     * @param right 右内容
     */
    private void setup(EditInfoDto left, EditInfoDto right, ItemPhotoDeskCalendarBinding binding, int i) {
        // 只显示时隐藏警告和底部栏
        if (isJustShow) {
            binding.layoutPhotoWarning.getRoot().setVisibility(GONE);
            // INVISIBLE, unlike GONE, keeps the bottom bar's space in the layout.
            binding.layoutBottom.getRoot().setVisibility(View.INVISIBLE);
        }
        // The listener covers the whole row; its lambda captures this row's i and binding, while
        // the click-tracking fields are shared by all rows.
        binding.getRoot().setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    clickTouchX = event.getX();
                    clickTouchY = event.getY();
                    isClick = true;
                    // Consuming ACTION_DOWN is what makes the later MOVE and UP events of this
                    // gesture reach this listener.
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // Moving further than mTouchSlop on either axis from the press point turns the
                    // gesture into a drag until it ends.
                    if (Math.abs(event.getX() - clickTouchX) > mTouchSlop || Math.abs(event.getY() - clickTouchY) > mTouchSlop) {
                        isClick = false;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (isClick) {
                        // The side is judged from the press position, not the release; with a 1000
                        // px wide row, a press at x = 499 selects page 2i and one at x = 500
                        // selects 2i + 1.
                        if (clickTouchX < binding.getRoot().getWidth() / 2) {
                            selectedIndex = i * 2;
                        } else {
                            selectedIndex = i * 2 + 1;
                        }
                        if (selectedIndexChangedCallback != null) {
                            selectedIndexChangedCallback.valueChanged(selectedIndex);
                        }
                        // All rows are repainted because the previous selection may sit in another
                        // row.
                        setupIndex();
                    }
                    break;
            }
            // Returning false for MOVE and UP lets the row's own onTouchEvent handle them as well.
            return false;
        });
        // setupLeft runs first because it sets the row content height; each side then leaves its
        // own value in scale while adding its children.
        setupLeft(left, i, binding);
        setupRight(right, i, binding);
        // The content width is the sum of the two page widths the calls above just set, so this
        // must follow both of them.
        binding.layoutContent.getRoot().getLayoutParams().width = binding.layoutContent.layoutContentParent.getLayoutParams().width
                + binding.layoutContent.layoutRightContentParent.getLayoutParams().width;
        binding.layoutContent.getRoot().requestLayout();
    }

    /**
     * 内容设置
     *
     * @param left 左内容
     */
    private void setupLeft(final EditInfoDto left,final int i, ItemPhotoDeskCalendarBinding binding) {
        // 出血线(直接画出来显示就可以)
        int bleedLine = left.bleedLine;
        // 折页线
        int grooveWidth = left.grooveWidth;
        // bordure and bleedLine widen and heighten the page on both sides, while grooveWidth only
        // adds width.
        int groove = left.bordure;

        // 产品尺寸
        int mWidth = left.pageWidth + groove * 2 + bleedLine * 2 + grooveWidth * 2;
        int mHeight = left.pageHeight + groove * 2 + bleedLine * 2;

        // Each page gets at most half of parent's width less NumberUtil.toPx(3). Example:
        // pageWidth 200, bordure 5, bleedLine 3 and grooveWidth 10 give mWidth 236, and with
        // maxWidth 540 the scale is about 2.29.
        int maxWidth = (int) ((parent.getWidth() - NumberUtil.toPx(3)) / 2.0f);
        int calculateWidth = maxWidth;
        scale = calculateWidth / (float) mWidth;
        int calculateHeight = (int) (scale * mHeight);
        // If fitting the width makes the page taller than parent, scale is refit to the height and
        // the width shrinks by the same ratio. Example: mHeight 300 gives calculateHeight 686, and
        // with parent height 600, scale becomes 2.0 and calculateWidth becomes 540 * 600 / 686 =
        // 472 in integer arithmetic.
        if (calculateHeight > parent.getHeight()) {
            int outHeight = parent.getHeight();
            scale = outHeight / (float) mHeight;
            calculateWidth = calculateWidth * outHeight / calculateHeight;
            calculateHeight = outHeight;
        }

        // 左边的parent设置
        ViewGroup.LayoutParams lp = binding.layoutContent.layoutContentParent.getLayoutParams();
        lp.height = calculateHeight;
        lp.width = calculateWidth;
        // Only the left side sets layoutContent's height, adding NumberUtil.toPx(2); setupRight
        // sizes its own parent but leaves this height alone.
        binding.layoutContent.getRoot().getLayoutParams().height = (int)(calculateHeight + NumberUtil.toPx(2));
        binding.layoutContent.layoutContentParent.requestLayout();

        // 出血线(直接画出来显示就可以)
        int top = (int) (bleedLine * scale);

        // top is the bleed line in screen pixels, truncated, and it is used as the outer margin of
        // all four dotted guides so they sit that far inside the page box.
        ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) binding.layoutContent.viewStartDotted.getLayoutParams();
        layoutParams1.leftMargin = top;
        binding.layoutContent.viewStartDotted.requestLayout();

        ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) binding.layoutContent.viewTopDotted.getLayoutParams();
        layoutParams2.topMargin = top;
        binding.layoutContent.viewTopDotted.requestLayout();

        ViewGroup.MarginLayoutParams layoutParams3 = (ViewGroup.MarginLayoutParams) binding.layoutContent.viewEndDotted.getLayoutParams();
        layoutParams3.rightMargin = top;
        binding.layoutContent.viewEndDotted.requestLayout();

        ViewGroup.MarginLayoutParams layoutParams4 = (ViewGroup.MarginLayoutParams) binding.layoutContent.viewBottomDotted.getLayoutParams();
        layoutParams4.bottomMargin = top;
        binding.layoutContent.viewBottomDotted.requestLayout();

        // Texts are added before images, and addImage inserts at index 0, so the images end up
        // below the texts in drawing order.
        if (left.editTextList != null && left.editTextList.size() > 0) {
            addEditText(left.editTextList, left, binding.layoutContent.layoutLeftContent, binding.layoutPhotoWarning.ivWarningLeft);
        }
        if (left.editPicList != null && left.editPicList.size() > 0) {
            addImage(left.editPicList, binding. layoutContent.layoutLeftContent, binding.layoutPhotoWarning.ivWarningLeft);
        }
        binding.layoutBottom.tvLeft.setText(left.title);
        // This page's title is highlighted when it is the selected page; setupIndex repeats the
        // same test after later taps.
        if (i * 2 == selectedIndex) {
            binding.layoutBottom.tvLeft.setBackgroundResource(R.drawable.shape_0dc599_round_radius_4);
        } else {
            binding.layoutBottom.tvLeft.setBackground(null);
        }
    }

    /**
     * 内容设置
     */
    private void setupRight(final EditInfoDto right,final int i, ItemPhotoDeskCalendarBinding binding) {

        // 出血线(直接画出来显示就可以)
        int bleedLine = right.bleedLine;
        // 折页线
        int grooveWidth = right.grooveWidth;
        // Sizing matches setupLeft, but this overwrites scale with the right page's value and
        // leaves the row height as setupLeft set it.
        int groove = right.bordure;

        // 产品尺寸
        int mWidth = right.pageWidth + groove * 2 + bleedLine * 2 + grooveWidth * 2;
        int mHeight = right.pageHeight + groove * 2 + bleedLine * 2;

        int maxWidth = (int) ((parent.getWidth() - NumberUtil.toPx(3)) / 2.0f);
        int calculateWidth = maxWidth;
        scale = calculateWidth / (float) mWidth;
        int calculateHeight = (int) (scale * mHeight);
        if (calculateHeight > parent.getHeight()) {
            int outHeight = parent.getHeight();
            scale = outHeight / (float) mHeight;
            calculateWidth = calculateWidth * outHeight / calculateHeight;
            calculateHeight = outHeight;
        }

        // 右边的parent设置
        ViewGroup.LayoutParams lp = binding.layoutContent.layoutRightContentParent.getLayoutParams();
        lp.height = calculateHeight;
        lp.width = calculateWidth;
        binding.layoutContent.layoutRightContentParent.requestLayout();

        // 出血线(直接画出来显示就可以)
        int top = (int) (bleedLine * scale);

        // The same bleed inset as on the left, applied to the right page's four dotted guides.
        ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) binding.layoutContent.viewRightStartDotted.getLayoutParams();
        layoutParams1.leftMargin = top;
        binding.layoutContent.viewRightStartDotted.requestLayout();

        ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) binding.layoutContent.viewRightTopDotted.getLayoutParams();
        layoutParams2.topMargin = top;
        binding.layoutContent.viewRightTopDotted.requestLayout();

        ViewGroup.MarginLayoutParams layoutParams3 = (ViewGroup.MarginLayoutParams) binding.layoutContent.viewRightEndDotted.getLayoutParams();
        layoutParams3.rightMargin = top;
        binding.layoutContent.viewRightEndDotted.requestLayout();

        ViewGroup.MarginLayoutParams layoutParams4 = (ViewGroup.MarginLayoutParams) binding.layoutContent.viewRightBottomDotted.getLayoutParams();
        layoutParams4.bottomMargin = top;
        binding.layoutContent.viewRightBottomDotted.requestLayout();

        // These children are placed with the right page's scale, so the sizing above must finish
        // before they are added.
        if (right.editTextList != null && right.editTextList.size() > 0) {
            addEditText(right.editTextList, right, binding.layoutContent.layoutRightContent, binding.layoutPhotoWarning.ivWarningRight);
        }
        if (right.editPicList != null && right.editPicList.size() > 0) {
            addImage(right.editPicList, binding. layoutContent.layoutRightContent, binding.layoutPhotoWarning.ivWarningRight);
        }
        binding.layoutBottom.tvRight.setText(right.title);
        // The right page of row i has the overall index 2i + 1.
        if (i * 2 + 1 == selectedIndex) {
            binding.layoutBottom.tvRight.setBackgroundResource(R.drawable.shape_0dc599_round_radius_4);
        } else {
            binding.layoutBottom.tvRight.setBackground(null);
        }
    }


    /**
     * 添加文本
     *
     * @param datas 文本内容
     */
    private void addEditText(final ArrayList<EditTextDto> datas, EditInfoDto editInfoDto, ViewGroup parent, PhotoEditWarningView warningView) {
        // Counts the texts in this list that were already flagged isTextOver when they were built.
        int overIndex = 0;
        for (EditTextDto data : datas) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(0, 0);
            // 创建文本View
            final int x = mmPxToScreenPx(data.frameX);
            final int y = mmPxToScreenPx(data.frameY);
            final int width = mmPxToScreenPx(data.frameWidth);
            final int height = mmPxToScreenPx(data.frameHeight);
            final PhotoBookTextView text = new PhotoBookTextView(getContext(), editInfoDto, scale, 1, data, false);
            // 360 - angle is the same turn as -angle, so the stored angle is applied
            // counter-clockwise.
            text.setRotation(360 - data.frameRotationAngle);
            // Runs when the text's overflow state changes and stores the flag on its dto. When
            // overflow clears, the warning stays on if any other text in datas still overflows: if
            // texts A and B overflow and A clears, the warning stays on for B.
            text.setTextOverChange(aBoolean -> {
                data.isTextOver = aBoolean;
                if (!aBoolean) {
                    boolean canNext = false;
                    for (EditTextDto editTextDto : datas) {
                        if (editTextDto.isTextOver) {
                            canNext = true;
                            break;
                        }
                    }
                    warningView.setTextOver(canNext);
                } else {
                    warningView.setTextOver(true);
                }
            });
            params.width = width;
            params.height = height;
            params.leftMargin = x;
            params.topMargin = y;
            // overIndex only grows. From the first overflowing text onward the warning stays on.
            if (data.isTextOver) {
                overIndex++;
            }
            warningView.setTextOver(overIndex > 0);
            // In show-only mode the text is still shown but disabled.
            if (isJustShow) {
                text.setEnabled(false);
            }
            // Each text is inserted at index 0, so later texts in the list end up below earlier
            // ones.
            parent.addView(text, 0, params);
        }

    }

    /**
     * 添加图片
     *
     * @param datas 图片内容
     */
    private void addImage(final ArrayList<EditPicDto> datas, ViewGroup parent,  PhotoEditWarningView warningView) {
        // Sorting a copy leaves the caller's list order unchanged; the callbacks below scan this
        // copy, which holds the same dto objects.
        List<EditPicDto> temp = new ArrayList<>(datas);
        ListUtil.sort(temp, (o1, o2) -> {
            if (o1.frameNumber > o2.frameNumber) {
                return 1;
            } else if (o1.frameNumber < o2.frameNumber) {
                return -1;
            } else {
                return 0;
            }
        });
        int repeatCount = 0;
        // Walking the ascending list backwards while inserting at index 0 leaves the images in
        // ascending frameNumber order ahead of the texts: frames 1, 2, 3 give [3], then [2, 3],
        // then [1, 2, 3], so frame 3 draws on top of the other images.
        for (int i = temp.size() - 1; i >= 0; i--) {
            EditPicDto editInfoDto = temp.get(i);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(0, 0);
            // 创建imageView
            final int x = mmPxToScreenPx(editInfoDto.frameX);
            final int y = mmPxToScreenPx(editInfoDto.frameY);
            final int width = mmPxToScreenPx(editInfoDto.frameWidth);
            final int height = mmPxToScreenPx(editInfoDto.frameHeight);
            PhotoEditImageView image = new PhotoEditImageView(getContext(), editInfoDto);
            image.parentScrollV = true;
            // CENTER_CROP applies only to imgType 1; the other branch below replaces it with
            // FIT_XY.
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setRadio(scale / 2.83f);
            image.setMinimumScale(0.003f);
            image.setMaximumScale(10);
            image.setRotation(360 - editInfoDto.frameRotationAngle);
            image.setPositionChanged(positionValueChangedCallback);
            params.width = width;
            params.height = height;
            params.leftMargin = x;
            params.topMargin = y;
            // Only images used more than once add to the count, so imageCount values 2, 3 and 1
            // give a repeat count of 5.
            if (editInfoDto.imageCount > 1) {
                repeatCount += editInfoDto.imageCount;
            }
            // Mirrors the text overflow handling: when one image's blur clears, the warning stays
            // on while any image in temp is still flagged isPicDipVague.
            image.setVagueChange(aBoolean -> {
                editInfoDto.isPicDipVague = aBoolean;
                if (!aBoolean) {
                    boolean canNext = false;
                    for (EditPicDto temp1 : temp) {
                        if (temp1.isPicDipVague) {
                            canNext = true;
                            break;
                        }
                    }
                    warningView.setPicDipVague(canNext);
                } else {
                    warningView.setPicDipVague(true);
                }
            });
            if (isJustShow) {
                image.setEnabled(false);
            }
            // Each image registers its own sticky observer bound to the context, which must be a
            // LifecycleOwner or the cast fails. Because it is sticky, the last posted pair is also
            // delivered to this new observer. The pair carries an image URL and its new use count.
            LiveEventBus.get("key_notify_image_change", Pair.class).observeSticky((LifecycleOwner) getContext(), pair -> {
                int repeatCount2 = 0;
                String imageUrl = (String) pair.first;
                Integer count = (Integer) pair.second;
                // A matching URL takes the new count; an imgType 1 frame with no thumbnailUrl is
                // reset to 0.
                if (Objects.equals(editInfoDto.thumbnailUrl, imageUrl)) {
                    editInfoDto.imageCount = count;
                } else if (editInfoDto.thumbnailUrl == null && editInfoDto.imgType == 1) {
                    editInfoDto.imageCount = 0;
                }
                // The total is recounted over all frames of this page and replaces the warning's
                // repeat count; unlike the first count, it skips frames without a thumbnailUrl.
                for (int j = temp.size() -1; j >= 0; j--) {
                    EditPicDto editInfoDto2 = temp.get(j);
                    if (editInfoDto2.imageCount > 1 && editInfoDto2.thumbnailUrl != null) {
                        repeatCount2 += editInfoDto2.imageCount;
                    }
                }
                warningView.setRepeatCount(repeatCount2);
            });
            // imgType 1 loads into the frame rectangle in this page's screen pixels; other types
            // load from thumbnailUrl and imgPath.
            if (editInfoDto.imgType == 1) {
                image.loadWithNoEdit(new RectF(x, y, x + width, y + height));
            } else {
                image.setScaleType(ImageView.ScaleType.FIT_XY);
                image.load(new ImageItemDto(editInfoDto.thumbnailUrl, editInfoDto.imgPath), true, true);
            }
            parent.addView(image, 0, params);
        }

        // Sets the repeat total from the counts the frames had when they were built.
        warningView.setRepeatCount(repeatCount);
    }

    /**
     * 更新文本
     *
     * @param editInfo 编辑页面信息
     */
    public void refreshEditTextInfo(EditInfoDto editInfo) {
        // Without a text list there is nothing to match, so no view is changed.
        if (editInfo.editTextList == null) {
            return;
        }
        for (int i = 0; i < bindingsList.size(); i++) {
            ItemPhotoDeskCalendarBinding binding = bindingsList.get(i);
            // 左侧
            final int childCount = binding.layoutContent.layoutLeftContent.getChildCount();
            for (int j = 0; j < childCount; j++) {
                View childAt = binding.layoutContent.layoutLeftContent.getChildAt(j);
                if (childAt instanceof PhotoBookTextView) {
                    for (int k = 0; k < editInfo.editTextList.size(); k++) {
                        EditTextDto editTextDto = editInfo.editTextList.get(k);
                        // On a match the view takes the new dto, then its setup() is called.
                        if (((PhotoBookTextView) childAt).item.id == editTextDto.id && ((PhotoBookTextView) childAt).item.pageNumber == editTextDto.pageNumber) {
                            ((PhotoBookTextView) childAt).item = editTextDto;
                            ((PhotoBookTextView) childAt).setup();
                        }
                    }
                }
            }

            //右侧
            final int childCount2 = binding.layoutContent.layoutRightContent.getChildCount();
            // The same search over the right page's container.
            for (int j = 0; j < childCount2; j++) {
                View childAt = binding.layoutContent.layoutRightContent.getChildAt(j);
                if (childAt instanceof PhotoBookTextView) {
                    for (int k = 0; k < editInfo.editTextList.size(); k++) {
                        EditTextDto editTextDto = editInfo.editTextList.get(k);
                        if (((PhotoBookTextView) childAt).item.id == editTextDto.id && ((PhotoBookTextView) childAt).item.pageNumber == editTextDto.pageNumber) {
                            ((PhotoBookTextView) childAt).item = editTextDto;
                            ((PhotoBookTextView) childAt).setup();
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the vertical offset of the row holding page index, using the first row's height for
     * every row: index 5 is row 2, giving twice that height, and a row past the end returns the
     * whole view's height.
     */
    public int getScroll(int index) {
        int edit1 = index / 2;
        if (edit1 >= getChildCount()) {
            return getHeight();
        }
        return getChildAt(0).getHeight() * edit1;
    }

    /**
     * Highlights only the title whose page index 2i or 2i + 1 equals selectedIndex and clears all
     * the others, so it can be called after any change to selectedIndex.
     */
    public void setupIndex() {
        for (int i = 0; i < bindingsList.size(); i++) {
            ItemPhotoDeskCalendarBinding binding = bindingsList.get(i);
            if (i * 2 + 1 == selectedIndex) {
                binding.layoutBottom.tvRight.setBackgroundResource(R.drawable.shape_0dc599_round_radius_4);
            } else {
                binding.layoutBottom.tvRight.setBackground(null);
            }
            if (i * 2 == selectedIndex) {
                binding.layoutBottom.tvLeft.setBackgroundResource(R.drawable.shape_0dc599_round_radius_4);
            } else {
                binding.layoutBottom.tvLeft.setBackground(null);
            }
        }
    }

    /**
     * 毫米转屏幕像素度
     *
     * @param mmPx 原始尺寸
     * @return 屏幕像素度
     */
    private int mmPxToScreenPx(float mmPx) {
        // Converts through NumberUtil.pxToMm, then multiplies by the scale of the page being set
        // up and rounds, so it must be called only after that page's scale is computed.
        return Math.round(NumberUtil.pxToMm(mmPx) * scale);
    }
}
