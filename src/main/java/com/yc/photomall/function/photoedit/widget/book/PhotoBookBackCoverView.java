/*
 * Renders and edits the back cover of a photo book: a page area (layoutContent) and the adjoining
 * spine strip (layoutSpineContent), both filled from an EditInfoDto. Only the constructor that
 * takes edit data inflates the layout. onGlobalLayout then fits the page into the available
 * height, fixes the scale, sizes the spine and bottom bar, and places text and image frames.
 * refreshModel swaps in new edit data, carrying over text and user photos before rebuilding both
 * containers, while refreshEditTextInfo updates existing text views in place. Blur and
 * text-overflow callbacks update counters shared with the base class, and those counters drive the
 * warning bar icons.
 */
package com.yc.photomall.function.photoedit.widget.book;

import android.content.Context;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.common.callback.ValueChangedCallback;
import com.yc.photomall.R;
import com.yc.photomall.databinding.LayoutPhotoBookBackCoverBinding;
import com.yc.photomall.function.photoedit.bean.EditInfoDto;
import com.yc.photomall.function.photoedit.bean.EditPicDto;
import com.yc.photomall.function.photoedit.bean.EditTextDto;
import com.yc.photomall.function.photoedit.bean.ImageItemDto;
import com.yc.photomall.function.photoedit.util.ListUtil;
import com.yc.photomall.function.photoedit.util.PhotoBookFormatUtil;
import com.yc.photomall.function.photoedit.view.PhotoEditPicShareActivity;
import com.yc.photomall.function.photoedit.widget.ExpandTouchDelegateHelper;

import java.util.ArrayList;
import java.util.List;

public class PhotoBookBackCoverView extends PhotoBookChildView {

    /**
     * Only init inflates this binding, so it stays null when one of the AttributeSet constructors
     * is used, since those never call init.
     */
    private LayoutPhotoBookBackCoverBinding binding;
    /**
     * Work id handed to the share screen when the share button is tapped.
     */
    private int worksId;

    /**
     * Stores worksId, then init inflates the layout and wires the share and spine touch handlers.
     * The super call passes null as its fourth argument.
     */
    public PhotoBookBackCoverView(Context context, int index, EditInfoDto data, int worksId, ValueChangedCallback<PhotoEditImageView.Position> positionValueChangedCallback, boolean isJustShow) {
        super(context, index, data, null, positionValueChangedCallback, isJustShow);
        this.worksId = worksId;
        init(context);
    }

    public PhotoBookBackCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoBookBackCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows this page and highlights the bottom bar's left label only for the back cover
     * selection. Any other index hides the view with INVISIBLE, so it still keeps its layout
     * space.
     */
    @Override
    public void onSelectIndexChangedCallback(int selectIndex) {
        //-2对应封底位置
        if (selectIndex == -2) {
            setVisibility(VISIBLE);
            bookBottomBinding.tvLeft.setBackgroundResource(R.drawable.shape_0dc599_round_radius_4);
        } else {
            setVisibility(INVISIBLE);
            bookBottomBinding.tvLeft.setBackground(null);
        }
    }

    /**
     * Updates text views already on screen instead of rebuilding them. Each PhotoBookTextView in
     * the page and spine containers takes the EditTextDto whose id and pageNumber both match its
     * current item, then re-runs setup. Views with no match keep their old item. If several
     * entries match, each is applied in turn and the last one stays.
     */
    @Override
    public void refreshEditTextInfo(EditInfoDto editData) {
        super.refreshEditTextInfo(editData);
        // A null list leaves every view as it was; the base update has already run.
        if (editData.editTextList == null) {
            return;
        }
        int childCount = binding.layoutContent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = binding.layoutContent.getChildAt(i);
            if (view instanceof PhotoBookTextView) {
                for (int j = 0; j < editData.editTextList.size(); j++) {
                    EditTextDto dto = editData.editTextList.get(j);
                    if (((PhotoBookTextView) view).item.id == dto.id && ((PhotoBookTextView) view).item.pageNumber == dto.pageNumber) {
                        ((PhotoBookTextView) view).item = dto;
                        ((PhotoBookTextView) view).setup();
                    }
                }
            }
        }
        // The spine holds its own text views (see addEditText), so it needs the same pass.
        int childCount1 = binding.layoutSpineContent.getChildCount();
        for (int i = 0; i < childCount1; i++) {
            View view = binding.layoutSpineContent.getChildAt(i);
            if (view instanceof PhotoBookTextView) {
                for (int j = 0; j < editData.editTextList.size(); j++) {
                    EditTextDto dto = editData.editTextList.get(j);
                    if (((PhotoBookTextView) view).item.id == dto.id && ((PhotoBookTextView) view).item.pageNumber == dto.pageNumber) {
                        ((PhotoBookTextView) view).item = dto;
                        ((PhotoBookTextView) view).setup();
                    }
                }
            }
        }
    }

    /**
     * The base class treats the page container, not the whole view, as the content area.
     */
    @Override
    protected View getContentView() {
        return binding.layoutContentParent;
    }

    @Override
    public void refreshModel(EditInfoDto editData) {
        super.refreshModel(editData);

        // The same object means nothing changed, so the containers are not rebuilt.
        if (data == editData) {
            return;
        }

        binding.layoutContent.setBackgroundColor(PhotoBookFormatUtil.formatColor(editData.backgroundColor, "#ffffff"));
        binding.layoutSpineContent.setBackgroundColor(PhotoBookFormatUtil.formatColor(editData.backgroundColor, "#00000000"));

        // Text is carried over by list position, not by id. Entry i of the new list takes content
        // and contentDiv from entry i of the old list, and new entries beyond the old list's
        // length keep their own text.
        if (editData.editTextList != null && data.editTextList != null) {
            for (int i = 0; i < editData.editTextList.size(); i++) {
                EditTextDto model = editData.editTextList.get(i);
                if (data.editTextList.size() > i) {
                    EditTextDto oldTextDto = data.editTextList.get(i);
                    model.content = oldTextDto.content;
                    model.contentDiv = oldTextDto.contentDiv;
                }
            }
        }

        // User photos (imgType 1 with a non-empty thumbnail) from the old data are queued for
        // reuse in list order.
        List<EditPicDto> picList = new ArrayList<>();
        if (data.editPicList != null) {
            for (int i = 0; i < data.editPicList.size(); i++) {
                EditPicDto dto = data.editPicList.get(i);
                if (dto.imgType == 1 && !TextUtils.isEmpty(dto.thumbnailUrl)) {
                    picList.add(dto);
                }
            }
        }
        // Each imgType 1 slot in the new data takes the next queued photo and is flagged for
        // reload. Example: two queued photos and three slots fill the first two slots and leave
        // the third as it came; three photos and two slots drop the third photo.
        if (editData.editPicList != null) {
            if (!picList.isEmpty()) {
                for (int i = 0; i < editData.editPicList.size(); i++) {
                    if (picList.isEmpty()) {
                        break;
                    }
                    EditPicDto dto = editData.editPicList.get(i);
                    if (dto.imgType == 1) {
                        EditPicDto dto1 = picList.get(0);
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
        }

        // From here on, data is the new object, so the rebuild below and later layout passes read
        // it.
        data = editData;

        // Both containers are emptied first. Text is added before images, and because images are
        // inserted at index 0 they sit underneath the text.
        binding.layoutContent.removeAllViews();
        binding.layoutSpineContent.removeAllViews();
        if (data.editTextList != null && !data.editTextList.isEmpty()) {
            addEditText(data.editTextList);
        }
        if (data.editPicList != null && !data.editPicList.isEmpty()) {
            addImage(data.editPicList);
        }
    }

    /**
     * Inflates without attaching so the root can be inserted at index 0. When editing, the warning
     * bar is then also inserted at index 0, so it ends up before the cover layout.
     */
    private void init(Context context) {
        binding = LayoutPhotoBookBackCoverBinding.inflate(LayoutInflater.from(context), this, false);

        binding.layoutContent.setBackgroundColor(PhotoBookFormatUtil.formatColor(data.backgroundColor, "#ffffff"));
        binding.layoutSpineContent.setBackgroundColor(PhotoBookFormatUtil.formatColor(data.backgroundColor, "#00000000"));
        addView(binding.getRoot(), 0);

        if (!isJustShow) {
            addView(warningBinding.getRoot(), 0);
        }
        binding.layoutShare.setOnClickListener(v -> {
            context.startActivity(PhotoEditPicShareActivity.newIntent(context, worksId));
        });
        // Widens the spine's touch area by the same converted distance on all four sides so the
        // narrow strip is easier to tap.
        int distance = (int) NumberUtil.toPx(100);
        new ExpandTouchDelegateHelper(binding.getRoot(), binding.layoutSpineContent, distance, distance, distance, distance).expandTouchDelegate();
    }

    /**
     * Sizing depends on the measured width, so frames are placed here rather than in the
     * constructor.
     */
    @Override
    public void onGlobalLayout() {
        super.onGlobalLayout();

        // The page width counts border, bleed and groove on one side only, while the height counts
        // border and bleed at both top and bottom.
        int pageWidth = data.pageWidth + data.bordure + data.bleedLine + data.grooveWidth;
        int pageHeight = data.pageHeight + data.bordure * 2 + data.bleedLine * 2;

        // The scale comes from the width first, and the height is derived from it. Example: width
        // 1000 and pageWidth 2000 give scale 0.5, and pageHeight 3000 then gives height 1500.
        int contentWidth = binding.layoutContentParent.getWidth();
        scale = (float) contentWidth / pageWidth;
        int contentHeight = (int) (scale * pageHeight);
        int totalHeight = maxHeight - binding.viewBottom.getHeight();
        if (warningBinding != null) {
            totalHeight -= warningBinding.getRoot().getHeight();
        }
        // If the page is taller than the room left after the bottom bar and warning bar, the width
        // shrinks in proportion and the scale is recomputed from the height. Continuing the
        // example with 1200 available: width becomes 1000*1200/1500 = 800, height 1200, scale
        // 1200/3000 = 0.4.
        if (contentHeight > (totalHeight)) {
            contentWidth = contentWidth * totalHeight / contentHeight;
            contentHeight = totalHeight;
            scale = (float) contentHeight / pageHeight;
        }

        // Weight is cleared so the fixed width holds, and the removed width is added to the left
        // margin, shifting the shrunk page right by the width it lost. In the example leftMargin
        // grows by 200.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.layoutContentParent.getLayoutParams();
        layoutParams.height = contentHeight;
        layoutParams.weight = 0;
        layoutParams.leftMargin += binding.layoutContentParent.getWidth() - contentWidth;
        layoutParams.width = contentWidth;
        binding.layoutContentParent.requestLayout();

        ViewGroup.LayoutParams spineLayoutParams = binding.layoutSpine.getLayoutParams();
        // The spine width is bookRidgeWidth at the same scale as the page.
        spineLayoutParams.width = (int) (data.bookRidgeWidth * scale);
        binding.layoutSpine.sy = NumberUtil.toPx(13) / spineLayoutParams.width;
        binding.layoutSpine.requestLayout();
        binding.layoutSpine.invalidate();

        // getWidth still returns the width measured before the requestLayout above, so layoutRight
        // takes the page's earlier width, not contentWidth.
        binding.layoutRight.getLayoutParams().width = binding.layoutContentParent.getWidth();
        binding.layoutRight.requestLayout();

        FrameLayout.LayoutParams viewBottomParams = (FrameLayout.LayoutParams) binding.viewBottom.getLayoutParams();
        // The bottom bar spans page plus spine minus 8 converted units, and takes on the page's
        // left margin so it lines up under the page.
        viewBottomParams.width = (int) ((contentWidth + spineLayoutParams.width) - NumberUtil.toPx(8));
        viewBottomParams.leftMargin += layoutParams.leftMargin;
        binding.viewBottom.requestLayout();

        if (bookBottomBinding != null) {
            bookBottomBinding.tvRight.setVisibility(GONE);
            bookBottomBinding.tvCenter.setVisibility(GONE);
            bookBottomBinding.tvLeft.setText(R.string.str_back_cover);
        }

        // Frames are added only after the scale and page width are set, since their positions are
        // computed from both.
        if (data.editTextList != null && !data.editTextList.isEmpty()) {
            addEditText(data.editTextList);
        }

        if (data.editPicList != null && !data.editPicList.isEmpty()) {
            addImage(data.editPicList);
        }
    }

    /**
     * Sorts image frames by frameNumber, walks from highest to lowest and inserts each at index 0.
     * The lowest frameNumber therefore ends up first in the container, and the highest is drawn on
     * top.
     */
    @Override
    protected void addImage(List<EditPicDto> data) {
        super.addImage(data);

        //图片备份集合
        List<EditPicDto> picList = new ArrayList<>(data);
        //升序排列
        ListUtil.sort(picList, (t1, t2) -> {
            if (t1.frameNumber > t2.frameNumber) {
                return 1;
            } else if (t1.frameNumber < t2.frameNumber) {
                return -1;
            }
            return 0;
        });

        for (int i = picList.size() - 1; i >= 0; i--) {
            EditPicDto dto = picList.get(i);

            FrameLayout.LayoutParams layoutParams;

            // This is the width set in onGlobalLayout, i.e. the page's right edge in screen
            // pixels.
            int contentWidth = binding.layoutContentParent.getLayoutParams().width;
            int x = mmPxToScreenPx(dto.frameX);
            int y = mmPxToScreenPx(dto.frameY);
            int width = mmPxToScreenPx(dto.frameWidth);
            int height = mmPxToScreenPx(dto.frameHeight);

            layoutParams = new FrameLayout.LayoutParams(width, height);
            PhotoEditImageView imageView = new PhotoEditImageView(getContext(), dto);
            imageView.categoryCode = "CL";
            layoutParams.gravity = Gravity.START;
            layoutParams.leftMargin = x;
            layoutParams.topMargin = y;
            // A frame whose right edge passes the page edge runs onto the spine. It gets an
            // editable view on the page and a disabled copy in the spine container shifted left by
            // contentWidth. Example: contentWidth 800, x 700, width 200 give the copy a left
            // margin of -100, so its last 100 pixels show on the spine.
            if (x + width > contentWidth) {
                imageView.setPositionChanged(positionValueChangedCallback);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setRadio(scale / 2.83f);
                imageView.setMinimumScale(0.003f);
                imageView.setMaximumScale(10);
                // View rotation is clockwise, so 360 minus the frame angle turns the view the
                // other way by that angle.
                imageView.setRotation(360 - dto.frameRotationAngle);
                if (isJustShow) {
                    imageView.setEnabled(false);
                }
                watchVague(imageView, dto);
                // User photos (imgType 1) load into the frame rectangle. Other images stretch
                // their thumbnail over the frame with FIT_XY.
                if (dto.imgType == 1) {
                    imageView.loadWithNoEdit(new RectF(x, y, x + width, y + height));
                } else {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.load(new ImageItemDto(dto.thumbnailUrl, dto.imgPath), true, true);
                }
                binding.layoutContent.addView(imageView, 0, layoutParams);

                // The spine copy has no blur watcher and is always disabled, so only the page
                // image counts toward warnings and takes touches.
                PhotoEditImageView spineImageView = new PhotoEditImageView(getContext(), dto);
                spineImageView.categoryCode = "CL";
                spineImageView.setPositionChanged(positionValueChangedCallback);
                spineImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                spineImageView.setRadio(scale / 2.83f);
                spineImageView.setMinimumScale(0.003f);
                spineImageView.setMaximumScale(10);
                spineImageView.setRotation(360 - dto.frameRotationAngle);
                if (dto.imgType == 1) {
                    spineImageView.loadWithNoEdit(new RectF(x, y, x + width, y + height));
                } else {
                    spineImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    spineImageView.load(new ImageItemDto(dto.thumbnailUrl, dto.imgPath), true, true);
                }
                layoutParams = new FrameLayout.LayoutParams(width, height);
                layoutParams.gravity = Gravity.START;
                layoutParams.leftMargin = x - contentWidth;
                layoutParams.topMargin = y;
                spineImageView.setEnabled(false);
                binding.layoutSpineContent.addView(spineImageView, 0, layoutParams);
            } else {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setRadio(scale / 2.83f);
                imageView.setMinimumScale(0.003f);
                imageView.setMaximumScale(10);
                imageView.setRotation(360 - dto.frameRotationAngle);
                imageView.setPositionChanged(positionValueChangedCallback);
                if (isJustShow) {
                    imageView.setEnabled(false);
                }
                watchVague(imageView, dto);
                if (dto.imgType == 1) {
                    imageView.loadWithNoEdit(new RectF(x, y, x + width, y + height));
                } else {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.load(new ImageItemDto(dto.thumbnailUrl, dto.imgPath), true, true);
                }
                binding.layoutContent.addView(imageView, 0, layoutParams);
            }
        }
    }

    /**
     * Counts the image's blur in the back cover's warning, once per view.
     */
    private void watchVague(PhotoEditImageView imageView, EditPicDto dto) {
        // vagueMap keeps a 0/1 flag per view, so repeated reports from one view change vagueCount
        // only once.
        imageView.setVagueChange((value) -> {
            Integer vagueCount = vagueMap.get(imageView);
            if (value) {
                if (vagueCount == null || vagueCount == 0) {
                    PhotoBookBackCoverView.this.vagueCount += 1;
                }
                vagueMap.put(imageView, 1);
                dto.isPicDipVague = true;
                warningBinding.ivWarningRight.setPicDipVague(true);
            } else {
                if (vagueCount != null && vagueCount == 1) {
                    dto.isPicDipVague = PhotoBookBackCoverView.this.vagueCount - vagueCount > 0;
                    warningBinding.ivWarningRight.setPicDipVague(dto.isPicDipVague);
                    PhotoBookBackCoverView.this.vagueCount -= 1;
                }
                vagueMap.put(imageView, 0);
            }
        });
    }

    @Override
    protected void addEditText(List<EditTextDto> data) {
        super.addEditText(data);

        // Uses the same formula as onGlobalLayout, so it matches the spine strip's width.
        int spineWidth = (int) (this.data.bookRidgeWidth * scale);

        // Walking backwards and inserting at index 0 leaves the views in list order, with the
        // first entry at the bottom.
        for (int i = data.size() - 1; i >= 0; i--) {
            EditTextDto dto = data.get(i);

            FrameLayout.LayoutParams layoutParams;
            PhotoBookTextView textView;

            int contentWidth = binding.layoutContentParent.getLayoutParams().width;
            int x = mmPxToScreenPx(dto.frameX);
            int y = mmPxToScreenPx(dto.frameY);
            int width = mmPxToScreenPx(dto.frameWidth);
            int height = mmPxToScreenPx(dto.frameHeight);
            // Size and margins are filled in per branch. A frame that fits neither branch gets no
            // view at all.
            layoutParams = new FrameLayout.LayoutParams(0, 0);

            if (x + width < contentWidth) { //说明这个文本框在左边
                textView = new PhotoBookTextView(getContext(), PhotoBookBackCoverView.this.data, scale, index, dto, false);
                textView.setRotation(360 - dto.frameRotationAngle);
                layoutParams.width = width;
                layoutParams.height = height;
                layoutParams.leftMargin = x;
                layoutParams.topMargin = y;
                // Same 0/1 flag scheme as watchVague, with overTextMap and overTextCount driving
                // the left warning icon.
                textView.setTextOverChange((isTextOver) -> {
                    Integer overCount = overTextMap.get(textView);
                    if (isTextOver) {
                        if (overCount == null || overCount == 0) {
                            overTextCount += 1;
                        }
                        overTextMap.put(textView, 1);
                        warningBinding.ivWarningLeft.setTextOver(true);
                        dto.isTextOver = true;
                    } else {
                        if (overCount != null && overCount == 1) {
                            warningBinding.ivWarningLeft.setTextOver(overTextCount - overCount > 0);
                            dto.isTextOver = (overTextCount - overCount > 0);
                            overTextCount -= 1;
                        }
                        overTextMap.put(textView, 0);
                    }
                });
                if (isJustShow) {
                    textView.setEnabled(false);
                }
                binding.layoutContent.addView(textView, 0, layoutParams);
            } else if (x > contentWidth && (x + width) < (contentWidth + spineWidth)) { //说明这个文本框在右边
                textView = new PhotoBookTextView(getContext(), PhotoBookBackCoverView.this.data, scale, index, dto, false);
                textView.setRotation(360 - dto.frameRotationAngle);
                layoutParams.width = width;
                layoutParams.height = height;
                // Spine views are positioned relative to the spine container, hence the shift by
                // contentWidth.
                layoutParams.leftMargin = x - contentWidth;
                layoutParams.topMargin = y;
                textView.setTextOverChange((isTextOver) -> {
                    Integer overCount = overTextMap.get(textView);
                    if (isTextOver) {
                        if (overCount == null || overCount == 0) {
                            overTextCount += 1;
                        }
                        overTextMap.put(textView, 1);
                        warningBinding.ivWarningLeft.setTextOver(true);
                        dto.isTextOver = true;
                    } else {
                        if (overCount != null && overCount == 1) {
                            warningBinding.ivWarningLeft.setTextOver(overTextCount - overCount > 0);
                            dto.isTextOver = (overTextCount - overCount > 0);
                            overTextCount -= 1;
                        }
                        overTextMap.put(textView, 0);
                    }
                });
                if (isJustShow) {
                    textView.setEnabled(false);
                }
                binding.layoutSpineContent.addView(textView, 0, layoutParams);
            }
        }
    }

    /**
     * The back cover always reports index 0, while the index field keeps the constructor value
     * passed to its text views.
     */
    @Override
    public int getIndex() {
        return 0;
    }
}
