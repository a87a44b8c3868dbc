/*
 * Renders a scaled preview of a book area made of a spine strip and a content area, with text and
 * picture frames placed from an EditInfoDto. Only the constructor that takes the data inflates the
 * layout and waits for the first global layout. That pass runs once: it derives the shared scale
 * from the book dimensions and the available width or height, sizes the content, spine, shadow and
 * dotted guide views, then adds text and image views. Frame x positions start one content width
 * left of the spine, so each element goes to the spine container, the content container or both.
 * addEditText, addImage and mmPxToScreenPx depend on the scale and content width set in that pass.
 */
package com.yc.photomall.function.photoedit.widget;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.photomall.databinding.ViewPhotoBookPreviewBinding;
import com.yc.photomall.function.photoedit.bean.EditInfoDto;
import com.yc.photomall.function.photoedit.bean.EditPicDto;
import com.yc.photomall.function.photoedit.bean.EditTextDto;
import com.yc.photomall.function.photoedit.bean.ImageItemDto;
import com.yc.photomall.function.photoedit.util.ListUtil;
import com.yc.photomall.function.photoedit.widget.book.PhotoEditImageView;

import java.util.ArrayList;
import java.util.List;

public class PhotoBookPreView extends FrameLayout implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Book dimensions and frame lists; only the data constructor sets it, and onGlobalLayout reads
     * it without a null check.
     */
    private EditInfoDto data;
    /**
     * Screen pixels per unit of the book dimensions; set in onGlobalLayout and used by every
     * placement and conversion below.
     */
    private float scale;

    private ViewPhotoBookPreviewBinding binding;

    /**
     * Only this constructor inflates the binding and registers the layout listener; the attribute
     * constructors leave binding and data unset.
     */
    public PhotoBookPreView(@NonNull Context context, EditInfoDto data) {
        super(context);
        this.data = data;
        init(context);
    }

    public PhotoBookPreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);


    }

    public PhotoBookPreView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }


    /**
     * Waiting for the first global layout makes the parent widths and this view's height known
     * before any sizing.
     */
    private void init(@NonNull Context context) {
        binding = ViewPhotoBookPreviewBinding.inflate(LayoutInflater.from(context), this, true);
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so the sizing below, which itself requests layouts, runs only once.
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Width adds border, bleed and groove once to the page width; height adds border and bleed
        // on both top and bottom.
        int width = data.pageWidth + data.bordure + data.bleedLine + data.grooveWidth;
        int height = data.pageHeight + data.bordure * 2 + data.bleedLine * 2;
        int parentWidth = binding.layoutContentParent.getWidth();
        // Fit to width first, e.g. a parent 500 wide and book width 1000 give scale 0.5, so a book
        // height of 1500 needs 750.
        scale = parentWidth / (float) width;
        int mHeight = (int) (scale * height);

        // If 750 exceeds a view height of 600, scale becomes 0.4, the width shrinks to 500*600/750
        // = 400 and the height is capped at 600.
        if (mHeight > getHeight()) {
            scale = getHeight() / (float) height;
            parentWidth = parentWidth * getHeight() / mHeight;
            mHeight = getHeight();
        }

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.layoutContentParent.getLayoutParams();
        layoutParams.height = mHeight;
        // Weight is cleared so the explicit width takes effect inside the LinearLayout.
        layoutParams.weight = 0;
        // The width given up by a height-limited fit (100 in the example) is added to the right
        // margin, so the row keeps its overall extent.
        layoutParams.rightMargin += binding.layoutContentParent.getWidth() - parentWidth; //可显示内容居中
        layoutParams.width = parentWidth;

        // The root wraps content so it collapses to the newly fixed content height.
        ViewGroup.LayoutParams root = binding.getRoot().getLayoutParams();
        root.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        binding.layoutContentParent.requestLayout();

        //书脊尺寸
        int spineWidth = (int) (data.bookRidgeWidth * scale);

        // The spine is the book ridge width scaled by the same factor as the pages.
        ViewGroup.LayoutParams layoutParams1 = binding.layoutSpineLeft.getLayoutParams();
        layoutParams1.width = spineWidth;
        // Set to the negative ratio of the fixed 13 offset to the spine width, so it changes
        // whenever the scale does.
        binding.layoutSpineLeft.sy = -NumberUtil.toPx(13) / (float) spineWidth;
        binding.layoutSpineLeft.requestLayout();
        binding.layoutSpineLeft.invalidate();

        //底部阴影
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) binding.viewBottom.getLayoutParams();
        // The bottom shadow spans content plus spine, shortened by a fixed 8 via NumberUtil.toPx.
        layoutParams2.width = (int) (parentWidth + spineWidth - NumberUtil.toPx(8));
        // Adding the content's extra right margin keeps the shadow's right edge aligned with the
        // shrunken content.
        layoutParams2.rightMargin += layoutParams.rightMargin;
        binding.viewBottom.requestLayout();


        //书脊顶部
        ViewGroup.MarginLayoutParams layoutParams3 = (ViewGroup.MarginLayoutParams) binding.viewSpineTopDotted.getLayoutParams();
        // The spine top guide also includes the 13 offset used for the spine above; the other
        // guides are inset only by the scaled bleed.
        layoutParams3.topMargin = (int) (NumberUtil.toPx(13) + data.bleedLine * scale);
        binding.viewSpineTopDotted.requestLayout();

        //书脊底部
        ViewGroup.MarginLayoutParams layoutParams4 = (ViewGroup.MarginLayoutParams) binding.viewSpineBottomDotted.getLayoutParams();
        layoutParams4.bottomMargin = (int) (data.bleedLine * scale);
        binding.viewSpineBottomDotted.requestLayout();

        //顶部
        ViewGroup.MarginLayoutParams layoutParams5 = (ViewGroup.MarginLayoutParams) binding.viewTopDotted.getLayoutParams();
        layoutParams5.topMargin = (int) (data.bleedLine * scale);
        binding.viewTopDotted.requestLayout();

        //右侧
        ViewGroup.MarginLayoutParams layoutParams6 = (ViewGroup.MarginLayoutParams) binding.viewEndDotted.getLayoutParams();
        layoutParams6.rightMargin = (int) (data.bleedLine * scale);
        binding.viewEndDotted.requestLayout();

        //底部
        ViewGroup.MarginLayoutParams layoutParams7 = (ViewGroup.MarginLayoutParams) binding.viewBottomDotted.getLayoutParams();
        layoutParams7.bottomMargin = (int) (data.bleedLine * scale);
        binding.viewBottomDotted.requestLayout();

        // Texts are added before images, and both insert at index 0, so images end up beneath the
        // texts.
        if (data.editTextList != null && !data.editTextList.isEmpty()) {
            addEditText(data.editTextList);
        }

        if (data.editPicList != null && !data.editPicList.isEmpty()) {
            addImage(data.editPicList);
        }
    }


    private void addEditText(List<EditTextDto> data) {
        //当前内容宽度
        int masterWidth = this.binding.layoutContentParent.getLayoutParams().width;
        // masterWidth is the content width set in onGlobalLayout after any height-limited shrink;
        // the spine width repeats that method's formula.
        int mSpineWidth = (int) (this.data.bookRidgeWidth * scale);

        for (EditTextDto dto : data) {
            float props[] = {dto.frameX, dto.frameY, dto.frameWidth, dto.frameHeight};
            int screenProps[] = new int[props.length];
            for (int i = 0; i < props.length; i++) {
                screenProps[i] = mmPxToScreenPx(props[i]);
            }
            // Moves x from the frame origin to the content area, e.g. masterWidth 400 and spine 20
            // turn x 450 into 30.
            screenProps[0] -= masterWidth + mSpineWidth;


            PhotoBookPreEditView view = new PhotoBookPreEditView(getContext(), scale, dto);
            // 360 minus the stored angle rotates the view the opposite way to the stored value,
            // modulo a full turn.
            view.setRotation(360 - dto.frameRotationAngle);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(0, 0);
            lp.width = screenProps[2];
            lp.height = screenProps[3];
            lp.leftMargin = screenProps[0];
            lp.topMargin = screenProps[1];
            // Only a strictly positive x goes to the content area; zero or negative goes to the
            // spine container.
            if (screenProps[0] > 0) {
                binding.layoutContent.addView(view, 0, lp);
            } else {
                //书脊区域
                lp.leftMargin += mSpineWidth;

                PhotoBookPreEditView view1 = new PhotoBookPreEditView(getContext(), scale, dto);
                view1.setRotation(360 - dto.frameRotationAngle);
                binding.layoutSpineContentLeft.addView(view1, 0, lp);
            }

        }
    }


    private void addImage(List<EditPicDto> data) {
        //当前内容宽度
        int masterWidth = this.binding.layoutContentParent.getLayoutParams().width;
        int mSpineWidth = (int) (this.data.bookRidgeWidth * scale);
        // Sorting a copy by ascending frameNumber leaves the caller's list order unchanged.
        List<EditPicDto> copy = new ArrayList<>(data);
        ListUtil.sort(copy, (o1, o2) -> {
            if (o1.frameNumber > o2.frameNumber) {
                return 1;
            } else if (o1.frameNumber < o2.frameNumber) {
                return -1;
            }

            return 0;
        });
        //z轴
        for (int i = copy.size() - 1; i >= 0; i--) {
            // Walking from the highest frameNumber down while inserting at index 0 leaves the
            // lowest frameNumber at the bottom and the highest on top.
            EditPicDto dto = copy.get(i);
            int viewWidth = mmPxToScreenPx(dto.frameWidth);
            int viewHeight = mmPxToScreenPx(dto.frameHeight);

            int startX = mmPxToScreenPx(dto.frameX);
            // Despite its name this is the frame's top position, used as the top margin in every
            // branch.
            int endY = mmPxToScreenPx(dto.frameY);

            // endX stays in frame coordinates and is used later for the right margin of a
            // partially visible image.
            int endX = startX + viewWidth;
            //书籍右侧-区域顶点
            startX -= masterWidth + mSpineWidth;

            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(viewWidth, viewHeight);
            lp.topMargin = endY;


            //书籍左侧-区域顶点
            int startX1 = mmPxToScreenPx(dto.frameX) - masterWidth;
            // The spine copy is made only when the frame starts more than 5 left of the content
            // and ends more than 5 right of the spine start.
            int endX1 = startX1 + viewWidth;

            //图片跨越书脊与内容区域，且两侧均超过最小范围时，在书脊区域显示
            if (startX < 0 && endX1 > 0 && Math.abs(startX) > 5 && Math.abs(endX1) > 5) {
                //书脊区域图片范围
                FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(viewWidth, viewHeight);
                lp1.topMargin = endY;
                lp1.gravity = Gravity.START;
                // Example with masterWidth 400, spine 20, x 410, width 50: startX is -10 and endX1
                // is 60, so a spine copy appears at left margin 10.
                lp1.leftMargin = startX1;

                PhotoEditImageView photoImageView = new PhotoEditImageView(getContext(), dto);
                photoImageView.categoryCode = "CL";
                photoImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Each of the three image branches uses the same scale-derived ratio and zoom
                // limits.
                photoImageView.setRadio(scale / 2.83F);
                photoImageView.setMinimumScale(0.003f);
                photoImageView.setMaximumScale(10);
                if (dto.imgType == 1) {
                    // The source rectangle reaches a further 13 down, matching the spine's top
                    // offset; the spine copy is not rotated.
                    RectF src = new RectF((int) (startX), endY, (int) (startX + viewWidth), endY + viewHeight + NumberUtil.toPx(13));
                    photoImageView.loadWithNoEdit(src);
                } else {
                    photoImageView.load(new ImageItemDto(dto.thumbnailUrl, dto.imgPath), true, true);
                }
                binding.layoutSpineContentLeft.addView(photoImageView, 0, lp1);
            }


            //判断在画布范围内
            if (startX >= 0) {

                // A frame starting at or right of the content edge is placed directly by its left
                // margin.
                PhotoEditImageView photoImageView = new PhotoEditImageView(getContext(), dto);
                photoImageView.categoryCode = "CL";
                photoImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                photoImageView.setRadio(scale / 2.83F);
                photoImageView.setMinimumScale(0.003f);
                photoImageView.setMaximumScale(10);
                photoImageView.setRotation(360 - dto.frameRotationAngle);
                lp.leftMargin = startX;

                if (dto.imgType == 1) {
                    RectF src = new RectF((int) (startX), endY, (int) (startX + viewWidth), endY + viewHeight);
                    photoImageView.loadWithNoEdit(src);
                } else {
                    photoImageView.load(new ImageItemDto(dto.thumbnailUrl, dto.imgPath), true, true);
                }

                binding.layoutContent.addView(photoImageView, 0, lp);
            } else if (startX + viewWidth > 5) {

                // A frame starting left of the content but reaching more than 5 into it is
                // anchored from the right so only its visible part shows.
                PhotoEditImageView photoImageView = new PhotoEditImageView(getContext(), dto);
                photoImageView.categoryCode = "CL";
                photoImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                photoImageView.setRadio(scale / 2.83F);
                photoImageView.setMinimumScale(0.003f);
                photoImageView.setMaximumScale(10);
                photoImageView.setRotation(360 - dto.frameRotationAngle);
                lp.gravity = Gravity.END;
                // In the 410/50 example endX is 460, so the right margin is 800 + 20 - 460 = 360,
                // putting the right edge 40 into a 400-wide content area.
                lp.rightMargin = ((masterWidth * 2) + mSpineWidth - endX);

                if (dto.imgType == 1) {
                    RectF src = new RectF((int) (startX), endY, (int) (startX + viewWidth), endY + viewHeight);
                    photoImageView.loadWithNoEdit(src);
                } else {
                    // Only this partially visible branch stretches the loaded image to the view
                    // bounds.
                    photoImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    photoImageView.load(new ImageItemDto(dto.thumbnailUrl, dto.imgPath), true, true);
                }

                binding.layoutContent.addView(photoImageView, 0, lp);
            }
        }
    }

    /**
     * Frame values go through NumberUtil.pxToMm before the shared scale and are rounded to the
     * nearest pixel, so this is only valid after onGlobalLayout has set scale.
     */
    private int mmPxToScreenPx(float mmPx) {
        return Math.round(NumberUtil.pxToMm(mmPx) * scale);
    }
}
