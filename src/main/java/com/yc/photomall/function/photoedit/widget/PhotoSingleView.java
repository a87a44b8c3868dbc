/*
 * A FrameLayout that previews one page of a work. It can also flag problems on that page:
 * overflowing text, blurry images and a repeat count taken from an event bus. Children are built
 * only once both setupData has given data and tvContent has had its first global layout, whichever
 * comes second. The isShowedView flag tracks which of the two came first. A scale factor fitted to
 * the available space converts frame units to pixels for the page, the bleed lines, the text
 * frames and the image frames. Per-view maps keep the text-overflow and blur counters from
 * counting the same view twice, and refreshWarning pushes those counters to the warning widget.
 */
package com.yc.photomall.function.photoedit.widget;

import android.content.Context;
import android.graphics.RectF;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;
import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.common.callback.ValueChangedCallback;
import com.yc.photomall.R;
import com.yc.photomall.databinding.LayoutPhotoSingleBinding;
import com.yc.photomall.function.photoedit.bean.EditInfoDto;
import com.yc.photomall.function.photoedit.bean.EditPicDto;
import com.yc.photomall.function.photoedit.bean.EditTextDto;
import com.yc.photomall.function.photoedit.bean.ImageItemDto;
import com.yc.photomall.function.photoedit.bean.WorksInfoDto;
import com.yc.photomall.function.photoedit.util.ListUtil;
import com.yc.photomall.function.photoedit.widget.book.PhotoBookTextView;
import com.yc.photomall.function.photoedit.widget.book.PhotoEditImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 单页预览
 */
public class PhotoSingleView extends FrameLayout implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Both constructors inflate the layout and subscribe to events, so the view works when
     * declared in XML.
     */
    public PhotoSingleView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PhotoSingleView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 缩小比例
     */
    private float scale;

    private LayoutPhotoSingleBinding binding;

    /**
     * 是否显示 预览 和只读
     */
    private boolean isJustShow;

    /**
     * textOverCount and vagueCount count the views currently flagged. repeatCount comes from the
     * bus. The maps store 1 or 0 per view, so only a change of state moves a counter.
     */
    private int textOverCount;
    private int vagueCount;
    private int repeatCount;
    private final HashMap<PhotoBookTextView, Integer> overTextMap = new HashMap<>();
    private final HashMap<PhotoEditImageView, Integer> vagueMap = new HashMap<>();

    private WorksInfoDto data;

    // 图片变化
    private ValueChangedCallback<PhotoEditImageView.Position> positionValueChangedCallback;

    /**
     * Each image view receives this callback when it is created, so it must be set before the
     * children are built. Views that already exist keep the old callback.
     */
    public void setPositionValueChangedCallback(ValueChangedCallback<PhotoEditImageView.Position> positionValueChangedCallback) {
        this.positionValueChangedCallback = positionValueChangedCallback;
    }

    private void init() {
        // Inflated with attachToParent true, so the layout's views become children of this view.
        binding = LayoutPhotoSingleBinding.inflate(LayoutInflater.from(getContext()), this, true);

        Context context = getContext();

        // The listener goes on tvContent, and onGlobalLayout removes it from the same view.
        binding.tvContent.getViewTreeObserver().addOnGlobalLayoutListener(this);

        // The bus subscriptions need a lifecycle owner, so with any other kind of context the
        // count text and repeat warnings never update.
        if (context instanceof AppCompatActivity) {
            // 显示 图片数量 - 总图片数量
            // 总图片数量改变
            Observable<Pair> observable1 = LiveEventBus.get("key_notify_image_count_change", Pair.class);
            // This cast holds because AppCompatActivity implements LifecycleOwner, which ties both
            // subscriptions to the activity's lifecycle.
            LifecycleOwner owner = (LifecycleOwner) context;
            // 图片数量 总图片数量
            observable1.observeSticky(owner, (Observer<Pair>) objects -> {
                // The Pair must carry Integers here, or the cast throws. Sticky observation also
                // delivers the last value posted before subscribing.
                int count = (Integer) objects.first;
                int total = (Integer) objects.second;
                // The span colours the characters from offset 3 for as many characters as count
                // has digits. For count 12 that is offsets 3 to 4. This relies on the formatted
                // string placing count at offset 3.
                SpannableStringBuilder textCharSequence = new SpannableStringBuilder(getContext().getString(R.string.str_pic_count_tips, count, total));
                // 设置照片的数量 颜色为白色
                textCharSequence.setSpan(new CharacterStyle() {
                    @Override
                    public void updateDrawState(TextPaint tp) {
                        tp.setColor(ResourcesCompat.getColor(getResources(), R.color.white, context.getTheme()));
                    }
                }, 3, String.valueOf(count).length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                binding.tvContent.setText(textCharSequence);
            });

            // 重复图片改变时回调
            Observable<Pair> observable2 = LiveEventBus.get("key_notify_image_change", Pair.class);
            // Only the second element is used, as the number of repeated images.
            observable2.observeSticky(owner, objects -> {
                repeatCount = (Integer) objects.second;
                refreshWarning();
            });
        }
    }

    /**
     * 刷新警告
     */
    private void refreshWarning() {
        // The warning widget gets booleans for text and blur, but the raw repeat count.
        binding.ivSingleWarning.setTextOver(textOverCount > 0);
        binding.ivSingleWarning.setRepeatCount(repeatCount);
        binding.ivSingleWarning.setPicDipVague(vagueCount > 0);
    }

    /**
     * isJustShow hides the three overlay views. A later call with false does not make them visible
     * again.
     */
    public void setupData(WorksInfoDto data, boolean isJustShow) {
        this.data = data;

        this.isJustShow = isJustShow;
        if (isJustShow) {
            binding.ivSingleWarning.setVisibility(GONE);
            binding.tvContent.setVisibility(GONE);
            binding.tvIndex.setVisibility(GONE);
        }

        // On the first of setupData or onGlobalLayout only the flag is set. On the second,
        // setupChild runs. Later calls remove the old text and image children, reset the counters
        // and build again, while keeping the inflated views.
        if (isShowedView) {
            // The loop runs backwards so that removeViewAt does not shift the indices still to
            // visit.
            for (int i = binding.layoutContent.getChildCount() - 1; i >= 0; i--) {
                View child = binding.layoutContent.getChildAt(i);
                if (child instanceof PhotoBookTextView || child instanceof PhotoEditImageView) {
                    binding.layoutContent.removeViewAt(i);
                }
            }
            overTextMap.clear();
            vagueMap.clear();
            textOverCount = 0;
            vagueCount = 0;
            refreshWarning();
            setupChild();
        } else {
            isShowedView = true;
        }
    }

    /**
     * 更新文字
     */
    public void refreshEditTextInfo(EditInfoDto item) {
        if (item.editTextList == null) {
            return;
        }

        // Each text child takes every list entry whose id matches its item's id and rebuilds
        // itself from it. Children with no match are left alone.
        int childCount = binding.layoutContent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = binding.layoutContent.getChildAt(i);
            if (childAt instanceof PhotoBookTextView) {
                for (int j = 0; j < item.editTextList.size(); j++) {
                    EditTextDto editTextDto = item.editTextList.get(j);
                    PhotoBookTextView pv = (PhotoBookTextView) childAt;
                    if (pv.item.id == editTextDto.id) {
                        pv.item = editTextDto;
                        pv.setup();
                    }
                }
            }
        }
    }

    // 第一次作用
    private boolean isShowedView;

    private void setupChild() {
        // Set here as well, so a later setupData takes the rebuild path.
        isShowedView = true;

        if (data.editList == null || data.editList.size() <= 0) {
            return;
        }

        // Only the first page in editList is shown.
        EditInfoDto editInfoDto = data.editList.get(0);

        // Here the bordure, bleedLine and grooveWidth widths are all doubled. With 200, 5, 3 and 2
        // that gives 220 units, so a 1100 px wide content area gives scale 5.
        int perPageWidthMm = editInfoDto.pageWidth + editInfoDto.bordure * 2 + editInfoDto.bleedLine * 2 + editInfoDto.grooveWidth * 2;
        int perPageHeightMm = editInfoDto.pageHeight + editInfoDto.bordure * 2 + editInfoDto.bleedLine * 2;

        int width = binding.layoutContent.getWidth();
        scale = (float) width / perPageWidthMm;

        int height = (int) (scale * perPageHeightMm);

        View parent = (View) this.getParent();
        // Available height is the parent's height minus tvIndex's height, minus
        // NumberUtil.toPx(40) while tvContent is visible, minus NumberUtil.toPx(36) and
        // NumberUtil.toPx(20).
        int myHeight = (int) (parent.getHeight() - (binding.tvContent.getVisibility() == VISIBLE ? (int) NumberUtil.toPx(40) : 0) - binding.tvIndex.getHeight() - NumberUtil.toPx(36) - NumberUtil.toPx(20));
        // If the page is too tall it is fitted to myHeight instead. The scale becomes myHeight
        // divided by the height units, and width shrinks by the same ratio.
        if (height > myHeight) {
            int s = myHeight;
            scale = (float) s / perPageHeightMm;
            width = width * s / height;
            height = s;
        }

        // 调整界面大小
        ViewGroup.LayoutParams layoutParams = binding.layoutContent.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        binding.layoutContent.requestLayout();

        // 设置出血线
        int expectValue = (int) (editInfoDto.bleedLine * scale);
        {
            // The bleed offset is bleedLine times scale, truncated. This uses the same units that
            // sized the page, not mmPxToScreenPx. All four dotted lines get it as their margin.
            ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) binding.viewStartDotted.getLayoutParams();
            layoutParams1.leftMargin = expectValue;
        }
        binding.viewStartDotted.requestLayout();
        {
            ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) binding.viewTopDotted.getLayoutParams();
            layoutParams2.topMargin = expectValue;
        }
        binding.viewTopDotted.requestLayout();
        {
            ViewGroup.MarginLayoutParams layoutParams3 = (ViewGroup.MarginLayoutParams) binding.viewEndDotted.getLayoutParams();
            layoutParams3.rightMargin = expectValue;
        }
        binding.viewEndDotted.requestLayout();
        {
            ViewGroup.MarginLayoutParams layoutParams4 = (ViewGroup.MarginLayoutParams) binding.viewBottomDotted.getLayoutParams();
            layoutParams4.bottomMargin = expectValue;
        }
        binding.viewBottomDotted.requestLayout();

        // Text is added before images. Both are inserted at index 0, so images end up beneath the
        // text and every new child sits below the inflated views.
        if (editInfoDto.editTextList != null && editInfoDto.editTextList.size() > 0) {
            addEditText(editInfoDto.editTextList, editInfoDto);
        }
        if (editInfoDto.editPicList != null && editInfoDto.editPicList.size() > 0) {
            addImage(editInfoDto.editPicList);
        }
    }

    /**
     * 添加文字
     */
    private void addEditText(ArrayList<EditTextDto> list, EditInfoDto data) {
        for (EditTextDto item : list) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(0, 0);

            // 设置位置
            int leftMargin = mmPxToScreenPx(item.frameX);
            int topMargin = mmPxToScreenPx(item.frameY);

            int width = mmPxToScreenPx(item.frameWidth);
            int height = mmPxToScreenPx(item.frameHeight);

            PhotoBookTextView childView = new PhotoBookTextView(this.getContext(), data, scale, 0, item, false);
            childView.setRotation(360 - item.frameRotationAngle);

            params.width = width;
            params.height = height;
            params.leftMargin = leftMargin;
            params.topMargin = topMargin;

            // The count goes up only when a view moves from absent or 0 to 1, and down only when
            // it moves from 1 to 0, so repeated reports of the same state are ignored.
            childView.setTextOverChange(aBoolean -> {
                Integer integer = overTextMap.get(childView);

                if (aBoolean) {
                    if (integer == null || integer == 0) {
                        textOverCount++;
                    }
                    overTextMap.put(childView, 1);
                    item.isTextOver = true;
                } else {
                    if (integer != null && integer == 1) {
                        // The item stays flagged while other views still overflow. With
                        // textOverCount 2 and this view clearing, 2 - 1 = 1 > 0, so it stays true.
                        // With 1 it becomes false.
                        item.isTextOver = !((textOverCount - integer) <= 0);
                        textOverCount--;
                    }
                    overTextMap.put(childView, 0);
                }

                refreshWarning();
            });
            // The starting flag reflects overflow counted so far on the page, before this view has
            // reported.
            item.isTextOver = textOverCount > 0;

            // A disabled view stays visible but cannot be edited.
            if (isJustShow) {
                childView.setEnabled(false);
            }

            binding.layoutContent.addView(childView, 0, params);
        }
    }

    /**
     * 添加图片
     */
    private void addImage(ArrayList<EditPicDto> list) {
        // Sorting a copy leaves the page's list in place. The reverse loop with insertion at index
        // 0 leaves images in ascending frameNumber order, so higher numbers draw above lower ones.
        List<EditPicDto> picDtoList = new ArrayList<>(list);
        ListUtil.sort(picDtoList, (o1, o2) -> {
            if (o1.frameNumber > o2.frameNumber) {
                return 1;
            }
            if (o1.frameNumber < o2.frameNumber) {
                return -1;
            }
            return 0;
        });

        // 设置图片的时候 从frameNumber大的开始加入
        for (int i = picDtoList.size() - 1; i >= 0; i--) {
            EditPicDto photoItem = picDtoList.get(i);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(0, 0);

            // 设置位置
            int leftMargin = mmPxToScreenPx(photoItem.frameX);
            int topMargin = mmPxToScreenPx(photoItem.frameY);

            int width = mmPxToScreenPx(photoItem.frameWidth);
            int height = mmPxToScreenPx(photoItem.frameHeight);

            PhotoEditImageView childView = new PhotoEditImageView(getContext(), photoItem);
            childView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            childView.setRadio(scale / 2.83f);
            childView.setMinimumScale(0.003f);
            childView.setMaximumScale(10f);
            childView.setRotation(360 - photoItem.frameRotationAngle);
            childView.setPositionChanged(positionValueChangedCallback);

            params.width = width;
            params.height = height;
            params.leftMargin = leftMargin;
            params.topMargin = topMargin;

            // In preview mode the blur callback is never set, so vagueCount stays 0.
            if (isJustShow) {
                childView.setEnabled(false);
            } else {
                childView.setVagueChange(aBoolean -> {
                    Integer integer = vagueMap.get(childView);
                    if (aBoolean) {
                        if (integer == null || integer == 0) {
                            vagueCount++;
                        }
                        vagueMap.put(childView, 1);
                        photoItem.isPicDipVague = true;
                    } else {
                        // This mirrors the text case. The flag stays true only if another view is
                        // still counted as blurry after this one clears.
                        if (integer != null && integer == 1) {
                            photoItem.isPicDipVague = !((vagueCount - integer) <= 0);
                            vagueCount--;
                        }
                        vagueMap.put(childView, 0);
                    }

                    refreshWarning();
                });
            }

            if (photoItem.imgType == 1) {
                childView.loadWithNoEdit(new RectF(leftMargin, topMargin, leftMargin + width, topMargin + height));
            } else {
                ImageItemDto path = new ImageItemDto(photoItem.thumbnailUrl, photoItem.imgPath);
                // FIT_XY replaces the CENTER_CROP set above for images of types other than 1.
                childView.setScaleType(ImageView.ScaleType.FIT_XY);
                childView.load(path, true, true);
            }

            binding.layoutContent.addView(childView, 0, params);
        }
    }

    /**
     * The value goes through NumberUtil.pxToMm, is scaled and then rounded. Its result depends on
     * scale, which setupChild sets before placing any child.
     */
    private int mmPxToScreenPx(float mmPx) {
        return Math.round(NumberUtil.pxToMm(mmPx) * scale);
    }

    @Override
    public void onGlobalLayout() {
        // This runs only once, because the listener is removed at once. Later size changes do not
        // rebuild the page.
        binding.tvContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        if (isShowedView) {
            setupChild();
        } else {
            isShowedView = true;
        }
    }
}
