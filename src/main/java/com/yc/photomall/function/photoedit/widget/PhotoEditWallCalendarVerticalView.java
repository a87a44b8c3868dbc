/*
 * Stacks one inflated page item per EditInfoDto vertically, scaling each page to fit the parent
 * view and laying out its text and picture frames at scaled positions. setup builds every page
 * through setup(binding, item, position), which sets the per-page scale that addEditText, addImage
 * and mmPxToScreenPx then rely on. Each page's PhotoEditWarningView is cleared and then fed
 * overflow, picture and repeat-count flags by callbacks on the frame views and by an event-bus
 * observer. selectedIndex drives the highlighted index label; clicks change it and report it
 * through selectedIndexChangedCallback.
 */
package com.yc.photomall.function.photoedit.widget;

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

import androidx.lifecycle.LifecycleOwner;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.common.callback.ValueChangedCallback;
import com.yc.photomall.R;
import com.yc.photomall.databinding.ItemPhotoWallCalendarVerticalBinding;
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

public class PhotoEditWallCalendarVerticalView extends LinearLayout {

    /**
     * Invoked on each page click without a null check, so it must be assigned before pages can be
     * clicked.
     */
    public ValueChangedCallback<Integer> selectedIndexChangedCallback;
    /**
     * Handed to every picture frame view created in addImage.
     */
    public ValueChangedCallback<PhotoEditImageView.Position> positionValueChangedCallback;
    /**
     * Page whose index label is highlighted. setup reads it while building, and setupIndex
     * reapplies it after it is changed from outside.
     */
    public int selectedIndex;
    private ArrayList<EditInfoDto> data;
    private boolean isJustShow;
    /**
     * Screen pixels per page unit for the page being built. setup overwrites it for each page, so
     * frame positions are computed with the scale of the page they belong to.
     */
    private float scale;
    /**
     * Supplies the space each page is scaled to fit, so it needs its final size before setup runs.
     */
    private View parent;

    public PhotoEditWallCalendarVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoEditWallCalendarVerticalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PhotoEditWallCalendarVerticalView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * One binding per page, in the same order as data, so an index in this list is a page index.
     */
    private final ArrayList<ItemPhotoWallCalendarVerticalBinding> bindingsList = new ArrayList<>();

    /**
     * Only this constructor supplies data. With the other constructors data stays null and setup
     * adds no pages.
     */
    public PhotoEditWallCalendarVerticalView(Context context, ArrayList<EditInfoDto> editInfoList, boolean isJustShow, View parent) {
        super(context);
        this.data = editInfoList;
        this.isJustShow = isJustShow;
        this.parent = parent;
    }

    public void setup() {
        setOrientation(VERTICAL);
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                // Inflated with this as parent but not attached, so the root gets LayoutParams
                // from the item layout that setup can edit before addView.
                ItemPhotoWallCalendarVerticalBinding binding = ItemPhotoWallCalendarVerticalBinding.inflate(LayoutInflater.from(getContext()), this, false);
                setup(binding, data.get(i), i);
                bindingsList.add(binding);
                addView(binding.getRoot(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }
    }

    private void setup(ItemPhotoWallCalendarVerticalBinding binding, EditInfoDto item, int position) {
        // Display-only mode hides the warning icon and index label but keeps their space
        // (INVISIBLE, not GONE).
        if (isJustShow) {
            binding.layoutPhotoWarning.getRoot().setVisibility(INVISIBLE);
            binding.tvIndex.setVisibility(INVISIBLE);
        }

        // Clears earlier frame views so rebuilding a page doesn't stack duplicate frames.
        binding.layoutContent.layoutContent2.removeAllViews();
        // Full page size in page units: content plus border and bleed on both sides, with the
        // groove counted only in the width.
        int totalWidthPx = item.pageWidth + (item.bordure * 2) + (item.bleedLine * 2) + (item.grooveWidth * 2);
        int totalHeightPx = item.pageHeight + (item.bordure * 2) + (item.bleedLine * 2);
        // Width-first fit. E.g. a page width of 1000 with bleed 10 gives a total of 1020; with a
        // 1080 px parent and toPx(40) = 120, w = 960 and scale is about 0.941. A height of 1400
        // plus bleed then gives 1420 * 0.941, about 1336.
        int w = (int) (parent.getWidth() - NumberUtil.toPx(40));
        scale = (w) / (float) (totalWidthPx);
        int h = (int) (scale * totalHeightPx);

        // If the scaled height exceeds the parent height minus 120 dp, the height is fitted
        // instead. The scale is recomputed from the height.
        int maxh = (int) (parent.getHeight() - NumberUtil.toPx(120));
        if (h > maxh) {
            scale = (maxh) / (float) (totalHeightPx);
            // The width shrinks by the same factor; w * maxh is multiplied before the integer
            // division, so little precision is lost.
            w = (int) (w * maxh / h);
            h = maxh;
        }
        ViewGroup.LayoutParams layoutParams = binding.layoutContent.layoutContent2.getLayoutParams();
        layoutParams.height = h;
        layoutParams.width = w;
        binding.layoutContent.getRoot().getLayoutParams().width = w;
        binding.getRoot().getLayoutParams().width = w;
        binding.getRoot().requestLayout();
        binding.layoutContent.layoutContent2.requestLayout();
        // Bleed converted to screen px. The four dotted guides are inset from their edges by this
        // amount.
        int mm3px = (int) (item.bleedLine * scale);
        ((MarginLayoutParams) binding.layoutContent.viewStartDotted.getLayoutParams()).leftMargin = mm3px;
        binding.layoutContent.viewStartDotted.requestLayout();
        ((MarginLayoutParams) binding.layoutContent.viewTopDotted.getLayoutParams()).topMargin = mm3px;
        binding.layoutContent.viewTopDotted.requestLayout();
        ((MarginLayoutParams) binding.layoutContent.viewEndDotted.getLayoutParams()).rightMargin = mm3px;
        binding.layoutContent.viewEndDotted.requestLayout();
        ((MarginLayoutParams) binding.layoutContent.viewBottomDotted.getLayoutParams()).bottomMargin = mm3px;
        binding.layoutContent.viewBottomDotted.requestLayout();
        // Warning state is reset for each page before the frames below report into it.
        binding.layoutPhotoWarning.ivWarningLeft.clear();
        if (item.editTextList != null && item.editTextList.size() > 0) {
            addEditText(item.editTextList, item, binding.layoutPhotoWarning.ivWarningLeft, binding.layoutContent.layoutContent2);
        }
        if (item.editPicList != null && item.editPicList.size() > 0) {
            addImage(item.editPicList, binding.layoutPhotoWarning.ivWarningLeft, binding.layoutContent.layoutContent2);
        }

        binding.tvIndex.setText(item.title);
        // Initial highlight from selectedIndex at build time. Later changes go through the click
        // handler or setupIndex.
        if (selectedIndex == position) {
            binding.tvIndex.setBackgroundResource(R.drawable.shape_0dc599_round_radius_4);
        } else {
            binding.tvIndex.setBackground(null);
        }
        // A click makes this page selected, rehighlights every label so only this one stays
        // marked, and then notifies the callback.
        binding.getRoot().setOnClickListener(v -> {
            selectedIndex = position;
            for (int i = 0; i < bindingsList.size(); i++) {
                ItemPhotoWallCalendarVerticalBinding temp = bindingsList.get(i);
                if (selectedIndex == i) {
                    temp.tvIndex.setBackgroundResource(R.drawable.shape_0dc599_round_radius_4);
                } else {
                    temp.tvIndex.setBackground(null);
                }
            }
            selectedIndexChangedCallback.valueChanged(selectedIndex);
        });
    }

    private void addEditText(ArrayList<EditTextDto> list, EditInfoDto item, PhotoEditWarningView ivWarningLeft, ViewGroup layoutContent2) {
        // Counts texts already flagged as overflowing, so the warning reflects saved state before
        // any view reports.
        int textOver = 0;
        for (EditTextDto editTextDto : list) {
            ViewGroup.LayoutParams textLayoutParams = new FrameLayout.LayoutParams(0, 0);
            int x = mmPxToScreenPx(editTextDto.frameX);
            int y = mmPxToScreenPx(editTextDto.frameY);
            int width = mmPxToScreenPx(editTextDto.frameWidth);
            int height = mmPxToScreenPx(editTextDto.frameHeight);

            PhotoBookTextView frag = new PhotoBookTextView(getContext(), item, scale, 0, editTextDto, false);
            // An overflow report turns the warning on at once. A cleared report rescans the list,
            // so the warning stays on while any other text in this page still overflows.
            frag.setTextOverChange(aBoolean -> {
                editTextDto.isTextOver = aBoolean;
                if (!aBoolean) {
                    boolean over = false;
                    for (EditTextDto editPicDto : list) {
                        if (editPicDto.isTextOver) {
                            over = true;
                            break;
                        }
                    }
                    ivWarningLeft.setTextOver(over);
                } else {
                    ivWarningLeft.setTextOver(true);
                }
            });
            float rotation = editTextDto.frameRotationAngle;
            // The stored angle is applied in the opposite direction: 360 - a rotates like -a under
            // View.setRotation.
            frag.setRotation(360 - rotation);

            ((FrameLayout.LayoutParams) textLayoutParams).width = width;
            ((FrameLayout.LayoutParams) textLayoutParams).height = height;
            ((FrameLayout.LayoutParams) textLayoutParams).leftMargin = x;
            ((FrameLayout.LayoutParams) textLayoutParams).topMargin = y;

            if (editTextDto.isTextOver) {
                textOver++;
            }
            ivWarningLeft.setTextOver(textOver > 0);
            if (isJustShow) {
                frag.setEnabled(false);
            }
            // Inserted at index 0, beneath the views already there, so the first text in the list
            // ends up on top. Pictures added later, also at index 0, go below all texts.
            layoutContent2.addView(frag, 0, textLayoutParams);
        }
    }

    private void addImage(ArrayList<EditPicDto> editPicList, PhotoEditWarningView ivWarningLeft, ViewGroup layoutContent2) {
        // Sorts a copy, so the caller's list keeps its order.
        List<EditPicDto> picDtoList = new ArrayList<>(editPicList);
        ListUtil.sort(picDtoList, (o1, o2) -> {
            if (o1.frameNumber > o2.frameNumber) {
                return 1;
            } else if (o1.frameNumber < o2.frameNumber) {
                return -1;
            } else {
                return 0;
            }
        });
        int index = 0;
        // Walks from the highest frameNumber down, inserting each at index 0. Frames therefore
        // stack in ascending frameNumber from bottom to top, so a higher number covers a lower
        // one.
        for (int i = picDtoList.size() - 1; i >= 0; i--) {
            EditPicDto editPicDto = picDtoList.get(i);
            ViewGroup.LayoutParams imgLayoutParams = new FrameLayout.LayoutParams(0, 0);
            int x = mmPxToScreenPx(editPicDto.frameX);
            int y = mmPxToScreenPx(editPicDto.frameY);
            int width = mmPxToScreenPx(editPicDto.frameWidth);
            int height = mmPxToScreenPx(editPicDto.frameHeight);

            PhotoEditImageView editImageView = new PhotoEditImageView(getContext(), editPicDto);
            editImageView.parentScrollV = true;
            editImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            editImageView.setRadio(scale / 2.83f);
            editImageView.setMinimumScale(0.003f);
            editImageView.setMaximumScale(10.0f);
            editImageView.setRotation(360 - editPicDto.frameRotationAngle);
            editImageView.setPositionChanged(positionValueChangedCallback);

            ((FrameLayout.LayoutParams) imgLayoutParams).width = width;
            ((FrameLayout.LayoutParams) imgLayoutParams).height = height;
            ((FrameLayout.LayoutParams) imgLayoutParams).leftMargin = x;
            ((FrameLayout.LayoutParams) imgLayoutParams).topMargin = y;

            // Same pattern as text overflow: a true report shows the warning, and a false one
            // rescans this page's pictures.
            editImageView.setVagueChange(aBoolean -> {
                editPicDto.isPicDipVague = aBoolean;
                if (!aBoolean) {
                    boolean vague = false;
                    for (EditPicDto editPicDto1 : picDtoList) {
                        if (editPicDto1.isPicDipVague) {
                            vague = true;
                            break;
                        }
                    }
                    ivWarningLeft.setPicDipVague(vague);
                } else {
                    ivWarningLeft.setPicDipVague(true);
                }
            });

            // Registers one observer per picture, tied to the context's lifecycle, so the context
            // must be a LifecycleOwner. The event is a (thumbnail URL, count) pair: the matching
            // picture takes the count, a type-1 picture without a thumbnail drops to 0, and the
            // page total is recomputed.
            LiveEventBus.get("key_notify_image_change", Pair.class).observe(((LifecycleOwner) getContext()), event -> {
                int repeat = 0;
                String imgUrl = ((String) event.first);
                int imgCount = (int) event.second;
                if (Objects.equals(editPicDto.thumbnailUrl, imgUrl)) {
                    editPicDto.imageCount = imgCount;
                } else if (editPicDto.thumbnailUrl == null && editPicDto.imgType == 1) {
                    editPicDto.imageCount = 0;
                }
                // Only pictures used more than once and having a thumbnail add to the total. E.g.
                // counts 2, 3 and 1 give 5, and the icon shows because 5 > 1.
                for (int i1 = picDtoList.size() - 1; i1 >= 0; i1--) {
                    EditPicDto editPicDto1 = picDtoList.get(i1);
                    if (editPicDto1.imageCount > 1 && editPicDto1.thumbnailUrl != null) {
                        repeat += editPicDto1.imageCount;
                    }
                }
                ivWarningLeft.setRepeatCount(repeat);
            });
            // Initial repeat total before any event arrives. It sums counts above 1 without the
            // thumbnail check used in the observer.
            if (editPicDto.imageCount > 1) {
                index += editPicDto.imageCount;
            }
            if (isJustShow) {
                editImageView.setEnabled(false);
            }
            // Type-1 frames use loadWithNoEdit with their on-screen rectangle. Other frames
            // replace the earlier CENTER_CROP with FIT_XY and load from the thumbnail URL and
            // image path.
            if (editPicDto.imgType == 1) {
                editImageView.loadWithNoEdit(new RectF(x, y, x + width, y + height));
            } else {
                editImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                editImageView.load(new ImageItemDto(editPicDto.thumbnailUrl, editPicDto.imgPath), true, true);
            }
            layoutContent2.addView(editImageView, 0, imgLayoutParams);
        }
        ivWarningLeft.setRepeatCount(index);
    }

    public void refreshEditTextInfo(EditInfoDto editInfoDto) {
        // A null text list means nothing to refresh. Every page is scanned, not only the selected
        // one.
        if (editInfoDto.editTextList == null) {
            return;
        }
        for (int i = 0; i < bindingsList.size(); i++) {
            ItemPhotoWallCalendarVerticalBinding binding = bindingsList.get(i);
            int childCount = binding.layoutContent.layoutContent2.getChildCount();
            for (int j = 0; j < childCount; j++) {
                View childAt = binding.layoutContent.layoutContent2.getChildAt(j);
                if (childAt instanceof PhotoBookTextView) {
                    for (int k = 0; k < editInfoDto.editTextList.size(); k++) {
                        EditTextDto editTextDto = editInfoDto.editTextList.get(k);
                        PhotoBookTextView photoBookTextView = (PhotoBookTextView) childAt;
                        // A text frame is matched by both id and pageNumber, then takes the new
                        // EditTextDto and redraws through setup.
                        if (photoBookTextView.item.id == editTextDto.id && photoBookTextView.item.pageNumber == editTextDto.pageNumber) {
                            photoBookTextView.item = editTextDto;
                            photoBookTextView.setup();
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the top offset of page position as the first page's height times position, which
     * holds while all pages share that height. Positions at or past the end give the whole view
     * height.
     */
    public int getScroll(int position) {
        if (position >= getChildCount()) {
            return getHeight();
        }
        return getChildAt(0).getHeight() * position;
    }

    /**
     * Reapplies the label highlight after selectedIndex is assigned directly. No callback fires.
     */
    public void setupIndex() {
        for (int i = 0; i < bindingsList.size(); i++) {
            ItemPhotoWallCalendarVerticalBinding temp = bindingsList.get(i);
            if (selectedIndex == i) {
                temp.tvIndex.setBackgroundResource(R.drawable.shape_0dc599_round_radius_4);
            } else {
                temp.tvIndex.setBackground(null);
            }
        }
    }


    /**
     * The frame value goes through NumberUtil.pxToMm, then the current page scale, and is rounded
     * to the nearest pixel.
     */
    private int mmPxToScreenPx(float mmPx) {
        float screenPx = (NumberUtil.pxToMm(mmPx) * scale);
        return Math.round(screenPx);
    }
}
