/*
 * Renders each wall calendar page of an EditInfoDto list as a scaled preview inside a
 * RecyclerView. onBindViewHolder hands the item and the adapter's public display fields to
 * ViewHolder.setup, which fits the page into the parent view, stores a scale factor, and then
 * places the text and picture frames in the content layout by converting their frame coordinates
 * through that scale. Text and picture views report overflow, blur and repeated-image state
 * through callbacks and a sticky LiveEventBus channel, and the holder combines these into the
 * page's warning view. The public fields are read at bind time, so a change shows only after the
 * affected items are bound again.
 */
package com.yc.photomall.function.photoedit.adapter;

import android.graphics.RectF;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.common.callback.ValueChangedCallback;
import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.photomall.R;
import com.yc.photomall.databinding.ItemPhotoWallCalendarHorizontalBinding;
import com.yc.photomall.function.photoedit.bean.EditInfoDto;
import com.yc.photomall.function.photoedit.bean.EditPicDto;
import com.yc.photomall.function.photoedit.bean.EditTextDto;
import com.yc.photomall.function.photoedit.util.ListUtil;
import com.yc.photomall.function.photoedit.widget.PhotoEditWarningView;
import com.yc.photomall.function.photoedit.widget.book.PhotoBookTextView;
import com.yc.photomall.function.photoedit.widget.book.PhotoEditImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class WallCalendarAdapter extends RecyclerView.Adapter<WallCalendarAdapter.ViewHolder> {

    public int selectedIndex = 0;
    /**
     * When true, setup hides the warning, count and title views and disables every text view, and
     * the page may use the parent's full height instead of leaving 120 units of room.
     */
    public boolean isJustShow = false;
    /**
     * picCount and allPicCount are formatted into each page's count tip; the number of digits in
     * picCount also sets the length of the white span.
     */
    public int picCount = 0;
    public int allPicCount = 0;
    /**
     * The constructor keeps the caller's list rather than copying it, so getItemCount and
     * onBindViewHolder read whatever the caller has put in it.
     */
    public final ArrayList<EditInfoDto> data;
    /**
     * The outer view whose width and height are read on every bind to bound the page size; it is a
     * different view from the RecyclerView parent given to onCreateViewHolder.
     */
    private final View parent;

    private ValueChangedCallback<PhotoEditImageView.Position> positionValueChangedCallback;

    /**
     * Read only in onCreateViewHolder, so it must be set before holders are created; holders built
     * earlier keep the callback they were built with.
     */
    public void setPositionValueChangedCallback(ValueChangedCallback<PhotoEditImageView.Position> positionValueChangedCallback) {
        this.positionValueChangedCallback = positionValueChangedCallback;
    }

    public WallCalendarAdapter(ArrayList<EditInfoDto> data, View parent) {
        this.data = data;
        this.parent = parent;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemPhotoWallCalendarHorizontalBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), positionValueChangedCallback);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setup(data.get(position), parent, position, selectedIndex, picCount, allPicCount, isJustShow);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemPhotoWallCalendarHorizontalBinding binding;
        private final ValueChangedCallback<PhotoEditImageView.Position> positionValueChangedCallback;
        // Counts binds. LiveEventBus.removeObserver cannot remove an observer registered with a
        // LifecycleOwner, so an observer from an earlier bind stays until the activity is
        // destroyed and ignores events once this count has moved on.
        private int bindCount;
        /**
         * Screen pixels per page unit, recomputed at the start of every setup; mmPxToScreenPx
         * depends on it, so frames must be placed only after it is set.
         */
        private float scale;

        public ViewHolder(ItemPhotoWallCalendarHorizontalBinding binding, ValueChangedCallback<PhotoEditImageView.Position> positionValueChangedCallback) {
            super(binding.getRoot());
            this.binding = binding;
            this.positionValueChangedCallback = positionValueChangedCallback;
        }

        public void setup(EditInfoDto item, View parent, int position, int selectedPosition, int picCount, int allPicCount, boolean isJustShow) {
            if (isJustShow) {
                binding.layoutPhotoWarning.getRoot().setVisibility(View.GONE);
                binding.tvContent.setVisibility(View.GONE);
                binding.tvIndex.setVisibility(View.GONE);
            }
            // A recycled holder still carries the previous item's warnings and frame views, so
            // both are cleared before this item's frames are added.
            binding.layoutPhotoWarning.ivWarningLeft.clear();
            binding.layoutContent.layoutContent2.removeAllViews();
            bindCount++;
            // Full page extent in page units, e.g. pageWidth 200, bordure 5, bleedLine 3 and
            // grooveWidth 2 give 200+10+6+4 = 220; the groove is added only to the width.
            int width = item.pageWidth + item.bordure * 2 + item.bleedLine * 2 + item.grooveWidth * 2;
            int height = item.pageHeight + item.bordure * 2 + item.bleedLine * 2;
            int pageWidth = (int) (parent.getWidth() - NumberUtil.toPx(40));
            // Scale is chosen first to fit the width; with 990 px of room and width 220, scale is
            // 4.5 and a height of 116 becomes 522.
            scale = (float) pageWidth / width;
            int pageHeight = (int) (scale * height);
            int maxHeight;
            if (!isJustShow) {
                maxHeight = (int) (parent.getHeight() - NumberUtil.toPx(120));
            } else {
                maxHeight = parent.getHeight();
            }
            // When the width-fitted height is too tall, the scale is refitted to the height
            // instead, e.g. maxHeight 400 gives scale 400/116, about 3.45, and pageWidth
            // 990*400/522 = 758 under integer division.
            if (pageHeight > maxHeight) {
                scale = maxHeight * 1f / height;
                // Multiplying before dividing keeps the integer width proportional; dividing first
                // would truncate maxHeight/pageHeight to zero.
                pageWidth = pageWidth * maxHeight / pageHeight;
                pageHeight = maxHeight;
            }
            // The inner frame container and its wrapper get the same size, so frame margins
            // measured from the page origin line up with the preview.
            ViewGroup.LayoutParams layoutParams = binding.layoutContent.layoutContent2.getLayoutParams();
            layoutParams.height = pageHeight;
            layoutParams.width = pageWidth;
            binding.layoutContent.layoutContent2.requestLayout();

            ViewGroup.LayoutParams contentLayoutParams = binding.layoutContent.getRoot().getLayoutParams();
            contentLayoutParams.height = pageHeight;
            contentLayoutParams.width = pageWidth;
            binding.layoutContent.getRoot().requestLayout();

            // The bleed width in screen pixels; each dotted guide is inset by it from its own
            // edge, so the guides mark where the bleed ends.
            int view = (int) (item.bleedLine * scale);

            ViewGroup.MarginLayoutParams viewStartDottedLayoutParams = (ViewGroup.MarginLayoutParams) binding.layoutContent.viewStartDotted.getLayoutParams();
            viewStartDottedLayoutParams.leftMargin = view;
            binding.layoutContent.viewStartDotted.requestLayout();

            ViewGroup.MarginLayoutParams viewTopDottedLayoutParams = (ViewGroup.MarginLayoutParams) binding.layoutContent.viewTopDotted.getLayoutParams();
            viewTopDottedLayoutParams.topMargin = view;
            binding.layoutContent.viewTopDotted.requestLayout();

            ViewGroup.MarginLayoutParams viewEndDottedLayoutParams = (ViewGroup.MarginLayoutParams) binding.layoutContent.viewEndDotted.getLayoutParams();
            viewEndDottedLayoutParams.rightMargin = view;
            binding.layoutContent.viewEndDotted.requestLayout();

            ViewGroup.MarginLayoutParams viewBottomDottedLayoutParams = (ViewGroup.MarginLayoutParams) binding.layoutContent.viewBottomDotted.getLayoutParams();
            viewBottomDottedLayoutParams.bottomMargin = view;
            binding.layoutContent.viewBottomDotted.requestLayout();

            // Texts are added before images, and both insert at child index 0, so the images end
            // up earlier in the child order and are drawn beneath the text.
            if (item.editTextList != null && item.editTextList.size() > 0) {
                addEditText(item.editTextList, item, binding.layoutPhotoWarning.ivWarningLeft, isJustShow);
            }
            if (item.editPicList != null && item.editPicList.size() > 0) {
                addImage(item.editPicList, binding.layoutPhotoWarning.ivWarningLeft);
            }
            binding.tvIndex.setText(item.title);
            binding.tvIndex.setBackgroundResource(R.drawable.shape_0dc599_round_radius_4);

            // The span starts at offset 3 and covers as many characters as picCount has digits,
            // e.g. picCount 12 colours characters 3 to 4 white.
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(binding.getRoot().getContext().getString(R.string.str_pic_count_tips, picCount, allPicCount));
            stringBuilder.setSpan(new CharacterStyle() {
                @Override
                public void updateDrawState(TextPaint textPaint) {
                    textPaint.setColor(ResourcesCompat.getColor(binding.getRoot().getResources(), R.color.white, binding.getRoot().getContext().getTheme()));
                }
            }, 3, String.valueOf(picCount).length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.tvContent.setText(stringBuilder);
        }

        /**
         * 添加文字
         */
        private void addEditText(ArrayList<EditTextDto> list, EditInfoDto editInfoDto, PhotoEditWarningView photoEditWarningView, boolean isJustShow) {
            // Counts frames already flagged as overflowing when bound, so the warning matches the
            // saved state before any view reports.
            int num = 0;
            for (EditTextDto dto : list) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(0, 0);
                int x = mmPxToScreenPx(dto.frameX);
                int y = mmPxToScreenPx(dto.frameY);
                int width = mmPxToScreenPx(dto.frameWidth);
                int height = mmPxToScreenPx(dto.frameHeight);
                PhotoBookTextView textView = new PhotoBookTextView(binding.getRoot().getContext(), editInfoDto, scale, 0, dto, false);
                // On true the warning is set at once; on false every text in the list is checked
                // again, because another frame may still overflow.
                textView.setTextOverChange(aBoolean -> {
                    dto.isTextOver = aBoolean;
                    if (!aBoolean) {
                        boolean isTextOver = false;
                        for (EditTextDto editTextDto : list) {
                            if (editTextDto.isTextOver) {
                                isTextOver = true;
                                break;
                            }
                        }
                        photoEditWarningView.setTextOver(isTextOver);
                    } else {
                        photoEditWarningView.setTextOver(true);
                    }
                });
                // Subtracting from 360 turns the view the other way from the stored angle, e.g. 30
                // becomes 330, the same as -30 degrees.
                textView.setRotation(360 - dto.frameRotationAngle);
                layoutParams.width = width;
                layoutParams.height = height;
                layoutParams.leftMargin = x;
                layoutParams.topMargin = y;
                if (dto.isTextOver)
                    num++;
                photoEditWarningView.setTextOver(num > 0);
                if (isJustShow)
                    textView.setEnabled(false);
                // Inserting at index 0 puts each later text beneath the earlier ones, so the first
                // text in the list is drawn on top.
                binding.layoutContent.layoutContent2.addView(textView, 0, layoutParams);
            }
        }

        private void addImage(ArrayList<EditPicDto> list, PhotoEditWarningView photoEditWarningView) {
            // The sort works on a copy, leaving the caller's list order unchanged, while the copy
            // still holds the same dto objects that the callbacks update.
            List<EditPicDto> list2 = new ArrayList<>(list);
            ListUtil.sort(list2, (o1, o2) -> {
                if (o1.frameNumber > o2.frameNumber) {
                    return 1;
                } else if (o1.frameNumber < o2.frameNumber) {
                    return -1;
                }
                return 0;
            });
            int num = 0;
            // Walking the sorted copy backwards while inserting at index 0 leaves the children in
            // ascending frameNumber order, e.g. 3, then 2,3, then 1,2,3, so the highest
            // frameNumber is drawn on top.
            for (int i = list2.size() - 1; i >= 0; i--) {
                EditPicDto dto = list2.get(i);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(0, 0);
                int x = mmPxToScreenPx(dto.frameX);
                int y = mmPxToScreenPx(dto.frameY);
                int width = mmPxToScreenPx(dto.frameWidth);
                int height = mmPxToScreenPx(dto.frameHeight);
                layoutParams.width = width;
                layoutParams.height = height;
                layoutParams.leftMargin = x;
                layoutParams.topMargin = y;
                // Type 1 is an editable photo frame with warnings and pan callbacks; any other
                // type is a plain image stretched with FIT_XY from imgPath.
                if (dto.imgType == 1) {
                    PhotoEditImageView view = new PhotoEditImageView(binding.getRoot().getContext(), dto);
                    view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    view.setRadio(scale / 2.83f);
                    view.setMinimumScale(0.003f);
                    view.setMaximumScale(10);
                    view.setRotation(360 - dto.frameRotationAngle);
                    view.setPositionChanged(positionValueChangedCallback);
                    // The same all-or-rescan rule as for text overflow, applied to blur across the
                    // picture frames of this page.
                    view.setVagueChange(aBoolean -> {
                        dto.isPicDipVague = aBoolean;
                        if (!aBoolean) {
                            boolean isVagueChange = false;
                            for (EditPicDto editTextDto : list2) {
                                if (editTextDto.isPicDipVague) {
                                    isVagueChange = true;
                                    break;
                                }
                            }
                            photoEditWarningView.setPicDipVague(isVagueChange);
                        } else {
                            photoEditWarningView.setPicDipVague(true);
                        }
                    });
                    // Captures the bind this observer belongs to, so a later rebind makes it
                    // return early instead of updating dtos that are no longer shown.
                    final int observerBindCount = bindCount;
                    Observer<Pair> imageChangeObserver = pair -> {
                        if (observerBindCount != bindCount) {
                            return;
                        }
                        String content = (String) pair.first;
                        int num2 = (int) pair.second;

                        // The pair holds a thumbnail URL and its usage count; only the frame
                        // showing that URL takes the count, and an empty frame is reset to 0.
                        if (Objects.equals(dto.thumbnailUrl, content)) {
                            dto.imageCount = num2;
                        } else if (dto.thumbnailUrl == null && dto.imgType == 1) {
                            dto.imageCount = 0;
                        }

                        // The repeat total is rebuilt from every frame on the page, counting only
                        // those used more than once, e.g. counts 2, 1 and 3 give 5.
                        int num1 = 0;
                        for (int index2 = list2.size() - 1; index2 >= 0; index2--) {
                            EditPicDto info = list2.get(index2);
                            if (info.imageCount > 1 && info.thumbnailUrl != null) {
                                num1 += info.imageCount;
                            }
                        }
                        photoEditWarningView.setRepeatCount(num1);
                    };
                    // observeSticky delivers the last posted pair as soon as the observer
                    // registers; the cast requires the holder's context to be a LifecycleOwner,
                    // otherwise it throws ClassCastException.
                    LiveEventBus.get("key_notify_image_change", Pair.class).observeSticky(((LifecycleOwner) binding.getRoot().getContext()), imageChangeObserver);
                    // Initial repeat total taken from the saved counts, shown until the first
                    // event recomputes it.
                    if (dto.imageCount > 1 && dto.thumbnailUrl != null) {
                        num += dto.imageCount;
                    }
                    view.loadWithNoEdit(new RectF(x, y, x + width, y + height));
                    binding.layoutContent.layoutContent2.addView(view, 0, layoutParams);
                } else {
                    ImageView view = new ImageView(binding.getRoot().getContext());
                    view.setScaleType(ImageView.ScaleType.FIT_XY);
                    ImageUtil.load(view, dto.imgPath);
                    binding.layoutContent.layoutContent2.addView(view, 0, layoutParams);
                }
            }
            photoEditWarningView.setRepeatCount(num);
        }

        /**
         * Converts a frame value through NumberUtil.pxToMm, then applies the current scale and
         * rounds to whole screen pixels.
         */
        private int mmPxToScreenPx(float pixel) {
            return Math.round(NumberUtil.pxToMm(pixel) * scale);
        }

    }
}
