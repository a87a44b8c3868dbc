/*
 * Shows a photo book cover spread for text editing. It inflates a layout, scales the spread to the
 * available width and height, positions guide lines, and then places the cover's text frames and
 * pictures. Each text frame becomes a PhotoBookEditText. Vertical frames are shown through a
 * PhotoBookTextView that swaps to the edit view when tapped, and valueChanged swaps back once the
 * text fits. Pictures are added disabled, ordered by frame number and behind the text. Fields such
 * as data, scale, index and maxHeight come from PhotoBookChildView.
 */
package com.yc.photomall.function.photoedit.widget.book;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yc.framework.lib.common.callback.ValueChangedCallback;
import com.yc.photomall.callback.VoidCallback;
import com.yc.photomall.databinding.LayoutPhotoBookTextEditCoverBinding;
import com.yc.photomall.function.photoedit.bean.EditInfoDto;
import com.yc.photomall.function.photoedit.bean.EditPicDto;
import com.yc.photomall.function.photoedit.bean.EditTextDto;
import com.yc.photomall.function.photoedit.bean.ImageItemDto;
import com.yc.photomall.function.photoedit.util.ListUtil;
import com.yc.photomall.function.photoedit.util.PhotoBookFormatUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PhotoBookTextEditCoverView extends PhotoBookChildView implements ValueChangedCallback<Boolean> {
    private LayoutPhotoBookTextEditCoverBinding binding;
    private ValueChangedCallback<Pair<PhotoBookEditText, Boolean>> onFocusChanged;
    private VoidCallback voidCallback;
    /**
     * The text frame being edited; addEditText reports focus for the frame with the same id.
     */
    private EditTextDto item;
    /**
     * The vertical frame whose edit view was last opened by a tap; valueChanged hides it again.
     */
    private PhotoBookEditText lastShowEditText;

    /**
     * Passes null and false for the remaining parent options; only this constructor inflates the
     * layout.
     */
    public PhotoBookTextEditCoverView(Context context, EditInfoDto data, int index, EditTextDto item, ValueChangedCallback<Pair<PhotoBookEditText, Boolean>> onFocusChanged, VoidCallback voidCallback) {
        super(context, index, data, null, null, false, false);
        this.onFocusChanged = onFocusChanged;
        this.item = item;
        this.voidCallback = voidCallback;
        init(context);
    }

    /**
     * The XML constructors skip init(), so binding stays null.
     */
    public PhotoBookTextEditCoverView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoBookTextEditCoverView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init(Context context) {
        binding = LayoutPhotoBookTextEditCoverBinding.inflate(LayoutInflater.from(context), this, true);
        // The spread background comes from data.backgroundColor, with "#ffffff" given as the
        // default.
        binding.layoutContent.setBackgroundColor(PhotoBookFormatUtil.formatColor(data.backgroundColor, "#ffffff"));
    }

    @Override
    protected View getContentView() {
        return binding.layoutContent;
    }

    @Override
    public void onGlobalLayout() {
        super.onGlobalLayout();
        // Spread size in source units: two pages, plus border, bleed and groove counted on both
        // sides, plus the ridge. With pageWidth 100, bordure 10, bleedLine 5, grooveWidth 3 and
        // bookRidgeWidth 4 the width is 240; with pageHeight 150 the height is 180.
        int allWidth = (int) (data.pageWidth * 2 + data.bordure * 2 + data.bleedLine * 2 + data.grooveWidth * 2 + data.bookRidgeWidth);
        int allHeight = (int) (data.pageHeight + data.bordure * 2 + data.bleedLine * 2);
        int w = binding.layoutContent.getWidth();
        // The spread is first fitted to the content width: 480 px wide gives scale 2 and a height
        // of 360.
        scale = w * 1.f / allWidth;
        int h = (int) (scale * allHeight);
        // If that height exceeds maxHeight, the spread is fitted by height instead; with maxHeight
        // 300 the scale becomes 300/180 ≈ 1.67 and the width 480*300/360 = 400.
        if (h > maxHeight) {
            scale = maxHeight * 1.f / allHeight;
            w = w * maxHeight / h;
            h = maxHeight;
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.layoutContent.getLayoutParams();
        layoutParams.height = h;
        layoutParams.width = w;
        binding.layoutContent.requestLayout();
        // Outer guides are inset by the bleed, and inner guides by the bleed plus the border, in
        // screen pixels; with the numbers above at scale 2 these are 10 and 30.
        int allLeft = (int) (data.bleedLine * scale);
        int allInnerLeft = (int) (data.bordure * scale + allLeft);
        ((ViewGroup.MarginLayoutParams) binding.viewStartDotted.getLayoutParams()).leftMargin = allLeft;
        binding.viewStartDotted.requestLayout();
        ((ViewGroup.MarginLayoutParams) binding.viewTopDotted.getLayoutParams()).topMargin = allLeft;
        binding.viewTopDotted.requestLayout();
        ((ViewGroup.MarginLayoutParams) binding.viewEndDotted.getLayoutParams()).rightMargin = allLeft;
        binding.viewEndDotted.requestLayout();
        ((ViewGroup.MarginLayoutParams) binding.viewBottomDotted.getLayoutParams()).bottomMargin = allLeft;
        binding.viewBottomDotted.requestLayout();
        // Each inner guide is inset on its own side and at both ends, so the four meet at the
        // corners of the border.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.viewStartDottedBordure.getLayoutParams();
        params.leftMargin = allInnerLeft;
        params.topMargin = allInnerLeft;
        params.bottomMargin = allInnerLeft;
        binding.viewStartDottedBordure.requestLayout();
        params = (ViewGroup.MarginLayoutParams) binding.viewTopDottedBordure.getLayoutParams();
        params.leftMargin = allInnerLeft;
        params.topMargin = allInnerLeft;
        params.rightMargin = allInnerLeft;
        binding.viewTopDottedBordure.requestLayout();
        params = (ViewGroup.MarginLayoutParams) binding.viewEndDottedBordure.getLayoutParams();
        params.topMargin = allInnerLeft;
        params.rightMargin = allInnerLeft;
        params.bottomMargin = allInnerLeft;
        binding.viewEndDottedBordure.requestLayout();
        params = (ViewGroup.MarginLayoutParams) binding.viewBottomDottedBordure.getLayoutParams();
        params.leftMargin = allInnerLeft;
        params.rightMargin = allInnerLeft;
        params.bottomMargin = allInnerLeft;
        binding.viewBottomDottedBordure.requestLayout();
        // Texts are added before images, and both insert at child index 0, so the images end up
        // behind all the text frames.
        if (data.editTextList != null && !data.editTextList.isEmpty()) {
            addEditText(data.editTextList);
        }
        if (data.editPicList != null && !data.editPicList.isEmpty()) {
            addImage(data.editPicList);
        }
    }

    /**
     * For each frame, converts its position and size with mmPxToScreenPx and places an editable
     * text view there.
     */
    @Override
    protected void addEditText(List<EditTextDto> list) {
        super.addEditText(list);
        for (EditTextDto item : list) {
            FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(0, 0);
            int left = mmPxToScreenPx(item.frameX);
            int top = mmPxToScreenPx(item.frameY);
            int width = mmPxToScreenPx(item.frameWidth);
            int height = mmPxToScreenPx(item.frameHeight);
            // A rowledgeScale of 0 is treated as unset and is derived from rowledge divided by
            // fontSize.
            if (item.rowledgeScale == 0) {
                item.rowledgeScale = item.rowledge / item.fontSize;
            }
            PhotoBookEditText photoBookEditText = new PhotoBookEditText(getContext(), data, scale, index, item, true, onFocusChanged, voidCallback);
            // Rotation is set to 360 minus the frame angle, so an angle of 30 gives 330, a turn
            // the other way.
            photoBookEditText.setRotation(360 - item.frameRotationAngle);
            textParams.width = width;
            textParams.height = height;
            textParams.leftMargin = left;
            textParams.topMargin = top;
            // Inserting at index 0 puts each new frame behind those added before it, so the first
            // frame in the list is drawn on top.
            binding.layoutContent.addView(photoBookEditText, 0, textParams);
            // For vertical frames, the edit view starts hidden and a PhotoBookTextView in the same
            // spot is shown instead. A tap hides it, shows and focuses the edit view, and records
            // that view in lastShowEditText.
            if (Objects.equals(item.orientationCode, "vertical")) {
                photoBookEditText.setVisibility(INVISIBLE);
                PhotoBookTextView photoBookTextView = new PhotoBookTextView(getContext(), data, scale, index, item, true);
                photoBookTextView.setRotation(360 - item.frameRotationAngle);
                photoBookEditText.bindTextView(photoBookTextView);
                binding.layoutContent.addView(photoBookTextView, 0, textParams);
                photoBookTextView.setOnClickListener(v -> {
                    photoBookTextView.setVisibility(INVISIBLE);
                    photoBookEditText.setVisibility(VISIBLE);
                    photoBookEditText.requestFocus();
                    lastShowEditText = photoBookEditText;
                });
            }
            if (item.id == this.item.id) {
                //通知光标聚焦到对应文本
                onFocusChanged.valueChanged(Pair.create(photoBookEditText, true));
            }
        }
    }

    @Override
    public void valueChanged(Boolean isOver) {
        if (!isOver) {
            if (lastShowEditText != null) {
                lastShowEditText.setVisibility(INVISIBLE);
                lastShowEditText.setupTextView();
            }
        }
    }

    @Override
    protected void addImage(List<EditPicDto> list) {
        super.addImage(list);
        // Sorts a copy, so the caller's list keeps its order.
        List<EditPicDto> photoAlbumEditPicAbstractList = new ArrayList<>(list);
        ListUtil.sort(photoAlbumEditPicAbstractList, (o1, o2) -> {
            if (o1.frameNumber > o2.frameNumber) {
                return 1;
            } else if (o1.frameNumber < o2.frameNumber) {
                return -1;
            }
            return 0;
        });
        // Walking the ascending list backwards and inserting each picture at index 0 puts the
        // lowest frame number at the very back: frame numbers 1, 2 and 3 end up ordered 1, 2, 3
        // from back to front.
        for (int i = photoAlbumEditPicAbstractList.size() - 1; i >= 0; i--) {
            EditPicDto item = photoAlbumEditPicAbstractList.get(i);
            FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(0, 0);
            int left = mmPxToScreenPx(item.frameX);
            int top = mmPxToScreenPx(item.frameY);
            int width = mmPxToScreenPx(item.frameWidth);
            int height = mmPxToScreenPx(item.frameHeight);
            PhotoEditImageView photoBookImageView;
            photoBookImageView = new PhotoEditImageView(getContext(), item);
            // Pictures are disabled, so they do not respond to touches in this view.
            photoBookImageView.setEnabled(false);
            imageParams.width = width;
            imageParams.height = height;
            imageParams.leftMargin = left;
            imageParams.topMargin = top;
            // Pictures with imgType 1 are rotated, center-cropped, given radio scale/2.83 and a
            // zoom range of 0.003 to 10, and placed with loadWithNoEdit using the frame rectangle.
            // Other pictures just stretch their image to the frame with FIT_XY.
            if (item.imgType == 1) {
                photoBookImageView.setRotation(360 - item.frameRotationAngle);
                photoBookImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                photoBookImageView.setRadio(scale / 2.83f);
                photoBookImageView.setMinimumScale(0.003f);
                photoBookImageView.setMaximumScale(10);
                photoBookImageView.loadWithNoEdit(new RectF(left, top, left + width, top + height));
            } else {
                photoBookImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                photoBookImageView.load(new ImageItemDto(item.thumbnailUrl, item.imgPath), true, true);
            }
            binding.layoutContent.addView(photoBookImageView, 0, imageParams);
        }
    }

    @Override
    protected boolean needHandleIntercept() {
        return false;
    }
}
