/*
 * Shows one photo book page as a preview whose text boxes can be edited, with images shown but
 * disabled. The constructor only inflates the layout. When onGlobalLayout runs, it fits the
 * content area to the page's full size including border and bleed, sets the inset of the four
 * dotted guide views, then adds text boxes and images placed from their stored frames. Vertical
 * text is drawn by a PhotoBookTextView until it is tapped, which shows its PhotoBookEditText and
 * records it in lastShowEditText. valueChanged(false) later hides that editor again. The entry
 * whose id matches item is reported focused through onFocusChanged as soon as its editor is added.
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

import com.yc.framework.lib.common.callback.ValueChangedCallback;
import com.yc.photomall.callback.VoidCallback;
import com.yc.photomall.databinding.LayoutPhotoBookTextEditItemBinding;
import com.yc.photomall.function.photoedit.bean.EditInfoDto;
import com.yc.photomall.function.photoedit.bean.EditPicDto;
import com.yc.photomall.function.photoedit.bean.EditTextDto;
import com.yc.photomall.function.photoedit.bean.ImageItemDto;
import com.yc.photomall.function.photoedit.util.ListUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PhotoBookTextEditItemView extends PhotoBookChildView implements ValueChangedCallback<Boolean> {
    private LayoutPhotoBookTextEditItemBinding binding;
    private VoidCallback voidCallback;
    /**
     * The vertical-text editor most recently opened by a tap. It is never cleared, so a later
     * valueChanged(false) acts on it again.
     */
    private PhotoBookEditText lastShowEditText;
    /**
     * The text entry to focus. It must be non-null, because addEditText compares each entry's id
     * with it.
     */
    private EditTextDto item;
    private ValueChangedCallback<Pair<PhotoBookEditText, Boolean>> onFocusChanged;

    /**
     * The callbacks and item are stored here but first read in addEditText, which runs from
     * onGlobalLayout after inflation.
     */
    public PhotoBookTextEditItemView(Context context, EditInfoDto data, int index, EditTextDto item, ValueChangedCallback<Pair<PhotoBookEditText, Boolean>> onFocusChanged, VoidCallback callback) {
        super(context, index, data, null, null, false, false);
        this.onFocusChanged = onFocusChanged;
        this.item = item;
        this.voidCallback = callback;
        init(context);
    }

    public PhotoBookTextEditItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoBookTextEditItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init(Context context) {
        binding = LayoutPhotoBookTextEditItemBinding.inflate(LayoutInflater.from(context), this, true);
    }

    @Override
    protected View getContentView() {
        return binding.layoutContent;
    }

    @Override
    public void onGlobalLayout() {
        super.onGlobalLayout();
        // Full page width and height in the data's units: two pages side by side when acrossPage
        // is 2, plus border and bleed on both sides. For example, pageWidth 210, bordure 3 and
        // bleedLine 3 give 432 across two pages or 222 for one.
        int width = data.acrossPage == 2 ? (data.pageWidth * 2 + data.bordure * 2) + data.bleedLine * 2 :
                (data.pageWidth + data.bordure * 2) + data.bleedLine * 2;
        int height = data.pageHeight + data.bordure * 2 + data.bleedLine * 2;
        int maxWidth = binding.layoutContent.getWidth();
        // The scale first fits the width. With a layout width of 1080 and a page width of 432,
        // scale is 2.5.
        scale = maxWidth * 1.0f / width;
        int maxHeight = (int) (scale * height);
        // If the fitted height exceeds the inherited maxHeight, the height is fitted instead and
        // the width shrinks in the same ratio. With a page height of 309, the fitted height is
        // 772; if maxHeight is 600, scale becomes about 1.94 and the width 1080*600/772 = 839.
        if (maxHeight > this.maxHeight) {
            scale = this.maxHeight * 1.0f / height;
            maxWidth = maxWidth * this.maxHeight / maxHeight;
            maxHeight = this.maxHeight;
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.layoutContent.getLayoutParams();
        params.height = maxHeight;
        params.width = maxWidth;
        binding.layoutContent.requestLayout();
        // The bleed converted with the final scale, so each dotted guide sits inset from its edge
        // by the bleed.
        int margin = (int) (data.bleedLine * scale);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.viewStartDotted.getLayoutParams();
        layoutParams.leftMargin = margin;
        binding.viewStartDotted.requestLayout();

        layoutParams = (ViewGroup.MarginLayoutParams) binding.viewTopDotted.getLayoutParams();
        layoutParams.topMargin = margin;
        binding.viewTopDotted.requestLayout();

        layoutParams = (ViewGroup.MarginLayoutParams) binding.viewEndDotted.getLayoutParams();
        layoutParams.rightMargin = margin;
        binding.viewEndDotted.requestLayout();

        layoutParams = (ViewGroup.MarginLayoutParams) binding.viewBottomDotted.getLayoutParams();
        layoutParams.bottomMargin = margin;
        binding.viewBottomDotted.requestLayout();
        // Children are added only after scale has been settled above.
        if (data.editTextList != null && !data.editTextList.isEmpty()) {
            addEditText(data.editTextList);
        }
        if (data.editPicList != null && !data.editPicList.isEmpty()) {
            addImage(data.editPicList);
        }
    }

    @Override
    protected void addEditText(List<EditTextDto> data) {
        super.addEditText(data);
        for (EditTextDto dto : data) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(0, 0);
            int x = mmPxToScreenPx(dto.frameX);
            int y = mmPxToScreenPx(dto.frameY);
            int width = mmPxToScreenPx(dto.frameWidth);
            int height = mmPxToScreenPx(dto.frameHeight);
            // The ratio of line spacing to font size is derived only when it is still 0. A stored
            // value is kept.
            if (dto.rowledgeScale == 0) {
                dto.rowledgeScale = dto.rowledge / dto.fontSize;
            }
            PhotoBookEditText editText = new PhotoBookEditText(getContext(), this.data, scale, index, dto, true, onFocusChanged, voidCallback);
            // The stored angle is applied in the opposite direction: 30 gives 330, which is 30
            // degrees counter-clockwise.
            editText.setRotation(360f - dto.frameRotationAngle);
            params.width = width;
            params.height = height;
            params.leftMargin = x;
            params.topMargin = y;
            // Inserting at index 0 puts each new view beneath those added before it, so earlier
            // list entries end up on top.
            binding.layoutContent.addView(editText, 0, params);
            // Vertical text keeps its editor hidden and shows a PhotoBookTextView in the same
            // frame, sharing the same params object. A tap swaps the two and remembers the editor.
            if (Objects.equals(dto.orientationCode, "vertical")) {
                editText.setVisibility(View.INVISIBLE);
                PhotoBookTextView textView = new PhotoBookTextView(getContext(), this.data, scale, index, dto, true);
                textView.setRotation(360f - dto.frameRotationAngle);
                editText.bindTextView(textView);
                binding.layoutContent.addView(textView, 0, params);
                textView.setOnClickListener(view -> {
                    textView.setVisibility(View.INVISIBLE);
                    editText.setVisibility(View.VISIBLE);

                    editText.requestFocus();
                    lastShowEditText = editText;
                });
            }
            // The entry matching the target item is reported as focused right after its editor is
            // created.
            if (dto.id == item.id) {
                onFocusChanged.valueChanged(Pair.create(editText, true));
            }
        }
    }

    @Override
    public void valueChanged(Boolean aBoolean) {
        if (!aBoolean) {
            if (lastShowEditText != null) {
                lastShowEditText.setVisibility(View.INVISIBLE);
                lastShowEditText.setupTextView();
            }
        }
    }

    @Override
    protected void addImage(List<EditPicDto> data) {
        super.addImage(data);
        // Sorting a copy leaves the caller's list order untouched.
        List<EditPicDto> copy = new ArrayList<>(data);
        ListUtil.sort(copy, (first, second) -> {
            if (first.frameNumber > second.frameNumber) {
                return 1;
            } else if (first.frameNumber < second.frameNumber) {
                return -1;
            }
            return 0;
        });
        // Walking from the highest frameNumber down and inserting each at index 0 leaves frames in
        // ascending order. For frames 1, 2 and 3, frame 1 is drawn first and frame 3 last. All
        // images end up below the text views added earlier.
        for (int i = copy.size() - 1; i >= 0; i--) {
            EditPicDto dto = copy.get(i);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(0, 0);
            int x = mmPxToScreenPx(dto.frameX);
            int y = mmPxToScreenPx(dto.frameY);
            int width = mmPxToScreenPx(dto.frameWidth);
            int height = mmPxToScreenPx(dto.frameHeight);
            params.width = width;
            params.height = height;
            params.leftMargin = x;
            params.topMargin = y;
            PhotoEditImageView imageView = new PhotoEditImageView(getContext(), dto);
            // Images are shown only and cannot be edited in this view.
            imageView.setEnabled(false);
            if (dto.imgType == 1) {
                imageView.setRotation(360f - dto.frameRotationAngle);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Uses the same 2.83 divisor and scale that PhotoBookTextView applies in
                // pxToScreenPx.
                imageView.setRadio(scale / 2.83f);
                imageView.setMinimumScale(0.003f);
                imageView.setMaximumScale(10f);
                // The load is given the frame's on-screen rectangle, computed from the converted
                // position and size.
                imageView.loadWithNoEdit(new RectF(x, y, x + width, y + height));
            } else {
                // Other image types load from the thumbnail URL and path, with no rotation or
                // cropping set.
                ImageItemDto itemDto = new ImageItemDto(dto.thumbnailUrl, dto.imgPath);
                imageView.load(itemDto, true, true);
            }
            binding.layoutContent.addView(imageView, 0, params);
        }
    }

    @Override
    protected boolean needHandleIntercept() {
        return false;
    }
}
