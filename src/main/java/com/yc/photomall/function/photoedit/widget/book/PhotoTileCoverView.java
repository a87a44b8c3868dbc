/*
 * Draws a photo-book cover spread: the back cover, the spine and the front cover. It can be
 * editable or display-only, and it builds on PhotoBookChildView. Template sizes come from
 * EditInfoDto in template units. onGlobalLayout turns them into a screen scale, places the guide
 * lines, and then adds the text and picture frames. refreshModel moves typed text and placed
 * photos from the old template to a new one, then rebuilds the frames. Text frames that end before
 * the spine's right edge go into the spine container; all other texts and every image go into the
 * main content container. Overflow and blur warnings are tracked in the parent's
 * overTextMap/overTextCount and vagueMap/vagueCount.
 */
package com.yc.photomall.function.photoedit.widget.book;

import android.content.Context;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.common.callback.ValueChangedCallback;
import com.yc.photomall.R;
import com.yc.photomall.databinding.LayoutPhotoTileCoverBinding;
import com.yc.photomall.function.photoedit.bean.EditInfoDto;
import com.yc.photomall.function.photoedit.bean.EditPicDto;
import com.yc.photomall.function.photoedit.bean.EditTextDto;
import com.yc.photomall.function.photoedit.bean.ImageItemDto;
import com.yc.photomall.function.photoedit.util.ListUtil;
import com.yc.photomall.function.photoedit.util.PhotoBookFormatUtil;

import java.util.ArrayList;
import java.util.List;

public class PhotoTileCoverView extends PhotoBookChildView {
    /**
     * Set only by init, which runs only from the five-argument constructor; the AttributeSet
     * constructors leave it null.
     */
    private LayoutPhotoTileCoverBinding binding;

    public PhotoTileCoverView(Context context, int index, EditInfoDto data, ValueChangedCallback<PhotoEditImageView.Position> positionValueChangedCallback
            , boolean isJustShow) {
        super(context, index, data, null, positionValueChangedCallback, isJustShow, true);
        init(context);
    }

    public PhotoTileCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoTileCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init(Context context) {
        // Inflated without attaching and then inserted at index 0 by hand, so the cover layout
        // sits beneath any children added later.
        binding = LayoutPhotoTileCoverBinding.inflate(LayoutInflater.from(context), this, false);
        // Both containers use the same backgroundColor but different default strings: white for
        // the content and fully transparent for the spine.
        binding.layoutContent.setBackgroundColor(PhotoBookFormatUtil.formatColor(data.backgroundColor, "#ffffff"));
        binding.layoutSpineContent.setBackgroundColor(PhotoBookFormatUtil.formatColor(data.backgroundColor, "#00000000"));
        addView(binding.getRoot(), 0);

        if (!isJustShow) {
            // Also inserted at index 0, which pushes the cover root to index 1, so the warning
            // overlay draws beneath it; display-only views get no overlay.
            addView(warningBinding.getRoot(), 0);
        }

        // The labels match onSelectIndexChangedCallback: left is the back cover (-2), right is the
        // cover (-1), and the centre label is hidden.
        if (null != bookBottomBinding) {
            bookBottomBinding.tvLeft.setText(R.string.str_back_cover);
            bookBottomBinding.tvCenter.setVisibility(GONE);
            bookBottomBinding.tvRight.setText(R.string.str_cover);
        }
    }

    @Override
    public void refreshModel(EditInfoDto data) {
        super.refreshModel(data);

        // The super call has already run; the same instance means there is nothing to move across
        // or rebuild.
        if (this.data == data) {
            return;
        }

        binding.layoutContent.setBackgroundColor(PhotoBookFormatUtil.formatColor(data.backgroundColor, "#ffffff"));
        binding.layoutSpineContent.setBackgroundColor(PhotoBookFormatUtil.formatColor(data.backgroundColor, "#00000000"));

        // Text is matched by list position, not id. For example, with 3 old and 2 new entries,
        // new[0] and new[1] take old[0] and old[1] content and old[2] is dropped; new entries past
        // the old size keep their own content.
        if (null != data.editTextList && null != this.data.editTextList) {
            for (int i = 0; i < data.editTextList.size(); i++) {
                EditTextDto dto = data.editTextList.get(i);

                if (this.data.editTextList.size() > i) {
                    EditTextDto dto1 = this.data.editTextList.get(i);
                    dto.content = dto1.content;
                    dto.contentDiv = dto1.contentDiv;
                }
            }
        }

        // 旧数据中已填图的相框图片
        List<EditPicDto> picList = new ArrayList<>();

        // The pool keeps old imgType 1 frames that have a non-empty thumbnailUrl, in list order.
        if (null != this.data.editPicList) {
            for (int i = 0; i < this.data.editPicList.size(); i++) {
                EditPicDto dto = this.data.editPicList.get(i);

                if (dto.imgType == 1
                        && !TextUtils.isEmpty(dto.thumbnailUrl)) {
                    picList.add(dto);
                }
            }
        }

        // Pooled photos fill the new imgType 1 frames first-come. For example, pool [A,B] and new
        // types [1,2,1,1] give frame 0 A and frame 2 B, and frame 3 stays as it was; extra pooled
        // photos are dropped.
        if (null != data.editPicList && !picList.isEmpty()) {
            for (int i = 0; i < data.editPicList.size(); i++) {
                if (picList.isEmpty()) {
                    break;
                }

                EditPicDto dto = data.editPicList.get(i);

                if (dto.imgType == 1) {
                    EditPicDto dto1 = picList.get(0);

                    // Flags the frame so the moved photo is loaded again.
                    dto.isReloadImage = true;
                    dto.thumbnailUrl = dto1.thumbnailUrl;
                    dto.imgPath = dto1.imgPath;
                    dto.improve = dto1.improve;
                    dto.improveImgThumbnailUrl = dto1.improveImgThumbnailUrl;
                    dto.improveImgUrl = dto1.improveImgUrl;
                    picList.remove(0);
                }
            }
        }

        // Assigned only after the migration loops, which read the old this.data; the frame maps
        // and both containers are then emptied so the rebuild starts from nothing.
        this.data = data;
        overTextMap.clear();
        binding.layoutContent.removeAllViews();
        binding.layoutSpineContent.removeAllViews();

        // Texts go in before images; since both insert at index 0, the images end up beneath the
        // texts.
        if (null != this.data.editTextList && !this.data.editTextList.isEmpty()) {
            addEditText(this.data.editTextList);
        }

        if (null != this.data.editPicList && !this.data.editPicList.isEmpty()) {
            addImage(this.data.editPicList);
        }
    }

    @Override
    public void refreshEditTextInfo(EditInfoDto data) {
        super.refreshEditTextInfo(data);

        if (null == data.editTextList) {
            return;
        }

        // Updates the existing text views in place: a view matching on id and pageNumber gets the
        // new dto and is set up again, with no new views and no repositioning. If several dtos
        // match, the last one wins.
        int childCount = binding.layoutContent.getChildCount();

        for (int j = 0; j < childCount; j++) {
            View v = binding.layoutContent.getChildAt(j);

            if (v instanceof PhotoBookTextView) {
                for (int i = 0; i < data.editTextList.size(); i++) {
                    EditTextDto dto = data.editTextList.get(i);
                    PhotoBookTextView view = (PhotoBookTextView) v;

                    if (view.item.id == dto.id
                            && view.item.pageNumber == dto.pageNumber) {
                        view.item = dto;
                        view.setup();
                    }
                }
            }
        }

        // The same pass over the spine container, because addEditText may have placed texts there.
        childCount = binding.layoutSpineContent.getChildCount();

        for (int j = 0; j < childCount; j++) {
            View v = binding.layoutSpineContent.getChildAt(j);

            if (v instanceof PhotoBookTextView) {
                for (int i = 0; i < data.editTextList.size(); i++) {
                    EditTextDto dto = data.editTextList.get(i);
                    PhotoBookTextView view = (PhotoBookTextView) v;

                    if (view.item.id == dto.id
                            && view.item.pageNumber == dto.pageNumber) {
                        view.item = dto;
                        view.setup();
                    }
                }
            }
        }
    }

    @Override
    public void onSelectIndexChangedCallback(int selectIndex) {
        if (null == bookBottomBinding) {
            return;
        }

        // -2 highlights the back-cover label and -1 the cover label; any other index clears both
        // backgrounds.
        if (selectIndex == -2) {
            bookBottomBinding.tvLeft.setBackgroundResource(R.drawable.shape_0dc599_round_radius_4);
        } else {
            bookBottomBinding.tvLeft.setBackground(null);
        }

        if (selectIndex == -1) {
            bookBottomBinding.tvRight.setBackgroundResource(R.drawable.shape_0dc599_round_radius_4);
        } else {
            bookBottomBinding.tvRight.setBackground(null);
        }
    }

    @Override
    public void onGlobalLayout() {
        super.onGlobalLayout();

        // 页长度
        int width = (int) (data.pageWidth * 2 + data.bordure * 2 + data.bleedLine * 2 + data.grooveWidth * 2 + data.bookRidgeWidth);
        // 页宽度
        int height = data.pageHeight + data.bordure * 2 + data.bleedLine * 2;

        int maxWidth = binding.layoutContent.getWidth();

        // 缩放比例 = 页布局真实宽度/页mm宽度
        scale = (float) maxWidth / (float) width;

        int maxHeight = (int) (scale * height);

        // 高度过高,取最大值
        if (maxHeight > this.maxHeight) {
            // With a cap of 500, scale becomes 500/316 ≈ 1.582 and maxWidth becomes 912*500/632 =
            // 721 in integer division, so the spread keeps its aspect ratio.
            float differenceHeight = this.maxHeight / (float) height;

            scale = differenceHeight;

            maxWidth = maxWidth * this.maxHeight / maxHeight;
            maxHeight = this.maxHeight;
        }

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.layoutContent.getLayoutParams();
        layoutParams.height = maxHeight;
        layoutParams.width = maxWidth;

        // The root is made slightly taller than the content, by NumberUtil.toPx(4.0F).
        binding.getRoot().getLayoutParams().height = (int) (maxHeight + NumberUtil.toPx(4.0F));

        binding.layoutContent.requestLayout();

        // The spine width follows the same scale as the pages.
        binding.layoutSpine.getLayoutParams().width = (int) (data.bookRidgeWidth * scale);

        binding.layoutSpine.requestLayout();

        // marginLeft is the bleed line in pixels and places the outer guides; margin adds the
        // bordure and places the inner guides. At scale 2 these give 6 and 10+6 = 16.
        int marginLeft = (int) (data.bleedLine * scale);
        int margin = (int) (data.bordure * scale + marginLeft);

        ViewGroup.MarginLayoutParams ps = (ViewGroup.MarginLayoutParams) binding.viewStartDotted.getLayoutParams();
        ps.leftMargin = marginLeft;
        binding.viewStartDotted.requestLayout();

        ps = (ViewGroup.MarginLayoutParams) binding.viewTopDotted.getLayoutParams();
        ps.topMargin = marginLeft;
        binding.viewTopDotted.requestLayout();

        ps = (ViewGroup.MarginLayoutParams) binding.viewEndDotted.getLayoutParams();
        ps.rightMargin = marginLeft;
        binding.viewEndDotted.requestLayout();

        ps = (ViewGroup.MarginLayoutParams) binding.viewBottomDotted.getLayoutParams();
        ps.bottomMargin = marginLeft;
        binding.viewBottomDotted.requestLayout();

        // Each inner guide is inset on its three sides so that it stays inside the bordure
        // rectangle.
        ps = (ViewGroup.MarginLayoutParams) binding.viewStartDottedBordure.getLayoutParams();
        ps.leftMargin = margin;
        ps.topMargin = margin;
        ps.bottomMargin = margin;
        binding.viewStartDottedBordure.requestLayout();

        ps = (ViewGroup.MarginLayoutParams) binding.viewTopDottedBordure.getLayoutParams();
        ps.leftMargin = margin;
        ps.topMargin = margin;
        ps.rightMargin = margin;
        binding.viewTopDottedBordure.requestLayout();

        ps = (ViewGroup.MarginLayoutParams) binding.viewEndDottedBordure.getLayoutParams();
        ps.topMargin = margin;
        ps.rightMargin = margin;
        ps.bottomMargin = margin;
        binding.viewEndDottedBordure.requestLayout();

        ps = (ViewGroup.MarginLayoutParams) binding.viewBottomDottedBordure.getLayoutParams();
        ps.leftMargin = margin;
        ps.rightMargin = margin;
        ps.bottomMargin = margin;
        binding.viewBottomDottedBordure.requestLayout();

        // The spine guides run across the spine, so only their top and bottom margins are set.
        ps = (ViewGroup.MarginLayoutParams) binding.viewSpineTopDotted.getLayoutParams();
        ps.topMargin = marginLeft;
        binding.viewSpineTopDotted.requestLayout();

        ps = (ViewGroup.MarginLayoutParams) binding.viewSpineBottomDotted.getLayoutParams();
        ps.bottomMargin = marginLeft;
        binding.viewSpineBottomDotted.requestLayout();

        ps = (ViewGroup.MarginLayoutParams) binding.viewSpineTopDottedBordure.getLayoutParams();
        ps.topMargin = marginLeft;
        binding.viewSpineTopDottedBordure.requestLayout();

        ps = (ViewGroup.MarginLayoutParams) binding.viewSpineBottomDottedBordure.getLayoutParams();
        ps.bottomMargin = marginLeft;
        binding.viewSpineBottomDottedBordure.requestLayout();

        // Frames are created only here and in refreshModel, once scale is known, because
        // PhotoBookTextView receives scale and frame positions go through mmPxToScreenPx.
        if (null != data.editTextList && !data.editTextList.isEmpty()) {
            addEditText(data.editTextList);
        }

        if (null != data.editPicList && !data.editPicList.isEmpty()) {
            addImage(data.editPicList);
        }
    }

    @Override
    protected void addEditText(List<EditTextDto> textDtos) {
        super.addEditText(textDtos);

        for (EditTextDto dto : textDtos) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(0, 0);

            int x = mmPxToScreenPx(dto.frameX);
            int y = mmPxToScreenPx(dto.frameY);
            int width = mmPxToScreenPx(dto.frameWidth);
            int height = mmPxToScreenPx(dto.frameHeight);

            // The view gets the current scale at creation, so frames made before onGlobalLayout
            // would use the old scale.
            PhotoBookTextView view = new PhotoBookTextView(getContext(), this.data, scale, index, dto, false);

            if (isJustShow) {
                view.setEnabled(false);
            }

            // 设置原有倒置
            view.setRotation(360.0F - dto.frameRotationAngle);
            params.width = width;
            params.height = height;
            params.leftMargin = x;
            params.topMargin = y;

            // overTextMap holds a 0/1 flag for each view. The count goes up only on a change from
            // null/0 to 1, so repeated true callbacks do not count twice. On a change from 1 to 0
            // the warning stays on while another view still overflows: with a count of 2, 2-1 = 1
            // > 0, and the count then becomes 1.
            view.setTextOverChange(isTextOverFrame -> {
                Integer isOver = overTextMap.get(view);

                if (isTextOverFrame) {
                    if (null == isOver || isOver == 0) {
                        overTextCount++;
                    }

                    overTextMap.put(view, 1);
                    warningBinding.ivWarningLeft.setTextOver(true);
                    dto.isTextOver = true;
                } else {
                    if (null != isOver) {
                        if (isOver == 1) {
                            overTextMap.put(view, 0);

                            boolean isTextOver = overTextCount - isOver > 0;
                            warningBinding.ivWarningLeft.setTextOver(isTextOver);
                            dto.isTextOver = isTextOver;

                            overTextCount--;
                        }
                    }

                    overTextMap.put(view, 0);
                }
            });

            // 在左侧
            if ((x + width) < (data.pageWidth + data.bordure + data.bleedLine + data.grooveWidth + data.bookRidgeWidth) * scale) {
                // The margin becomes relative to the spine container. With the values above at
                // scale 2, the threshold is 476; a frame at x=460 with width 10 ends at 470, goes
                // to the spine, and its leftMargin becomes 460-436 = 24.
                params.leftMargin = (int) (params.leftMargin - (data.pageWidth + data.bordure + data.bleedLine + data.grooveWidth) * scale);

                binding.layoutSpineContent.addView(view, 0, params);
            } else {
                binding.layoutContent.addView(view, 0, params);
            }
        }
    }

    @Override
    protected void addImage(List<EditPicDto> picDtos) {
        super.addImage(picDtos);

        // Sorting a copy leaves the caller's list, often data.editPicList, in its original order.
        List<EditPicDto> newList = new ArrayList<>(picDtos);

        // 按frameNumber升序
        ListUtil.sort(newList, (editPicDto, editPicDto2) -> {
            if (editPicDto.frameNumber > editPicDto2.frameNumber) {
                return 1;
            } else if (editPicDto.frameNumber < editPicDto2.frameNumber) {
                return -1;
            }

            return 0;
        });


        // The loop runs from the highest frameNumber down and each view is inserted at index 0, so
        // the lowest frameNumber draws first and higher numbers draw above it.
        for (int index = newList.size() - 1; index >= 0; index--) {
            EditPicDto dto = newList.get(index);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(0, 0);

            int x = mmPxToScreenPx(dto.frameX);
            int y = mmPxToScreenPx(dto.frameY);
            int width = mmPxToScreenPx(dto.frameWidth);
            int height = mmPxToScreenPx(dto.frameHeight);

            PhotoEditImageView view = new PhotoEditImageView(getContext(), dto);
            view.categoryCode = "CL";
            params.width = width;
            params.height = height;
            params.leftMargin = x;
            params.topMargin = y;

            if (isJustShow) {
                view.setEnabled(false);
            }

            // Uses the same 0/1 flag and count scheme as the text overflow, with vagueMap and
            // vagueCount.
            view.setVagueChange(isVague -> {
                Integer isVagueInteger = vagueMap.get(view);

                if (isVague) {
                    if (null == isVagueInteger || isVagueInteger == 0) {
                        vagueCount++;
                    }
                    vagueMap.put(view, 1);

                    dto.isPicDipVague = true;
                    warningBinding.ivWarningLeft.setPicDipVague(true);
                } else {
                    if (null != isVagueInteger) {
                        if (isVagueInteger == 1) {
                            boolean isPicDipVague = vagueCount - isVagueInteger > 0;
                            dto.isPicDipVague = isPicDipVague;
                            warningBinding.ivWarningLeft.setPicDipVague(isPicDipVague);

                            vagueCount--;
                        }
                    }

                    vagueMap.put(view, 0);
                }
            });

            // Type 1 frames hold user photos and can be rotated, panned and zoomed from 0.003 to
            // 10 times, reporting position changes. Other types load their fixed image stretched
            // with FIT_XY.
            if (dto.imgType == 1) {
                // 设置原有倒置
                view.setRotation(360.0F - dto.frameRotationAngle);
                view.setPositionChanged(positionValueChangedCallback);
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view.setRadio(scale / 2.83F);

                view.setMinimumScale(0.003f);
                view.setMaximumScale(10f);

                // The frame's screen rectangle, built from the same scaled x, y, width and height
                // as the layout params.
                view.loadWithNoEdit(new RectF(x, y, x + width, y + height));
            } else {
                view.setScaleType(ImageView.ScaleType.FIT_XY);

                view.load(new ImageItemDto(dto.thumbnailUrl, dto.imgPath), true, true);
            }

            binding.layoutContent.addView(view, 0, params);
        }
    }

    @Override
    protected View getContentView() {
        return this;
    }
}
