/*
 * A FrameLayout that draws a scaled-down, read-only preview of one edited page from an
 * EditInfoDto. Only the constructor that takes the data registers a one-shot global-layout
 * listener. When that listener fires, it derives a single scale factor so the page fits the view's
 * measured width or height, and resizes the view to that size. It then places the text frames and
 * the image frames, with images sorted by frameNumber. Last it adds four dotted cut lines inset by
 * the bleed. Every position goes through mmPxToScreenPx, which reads the scale set in
 * onGlobalLayout, so no child can be placed before that first layout.
 */
package com.yc.photomall.function.photoedit.widget;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.photomall.R;
import com.yc.photomall.function.photoedit.bean.EditInfoDto;
import com.yc.photomall.function.photoedit.bean.EditPicDto;
import com.yc.photomall.function.photoedit.bean.EditTextDto;
import com.yc.photomall.function.photoedit.bean.ImageItemDto;
import com.yc.photomall.function.photoedit.util.ListUtil;
import com.yc.photomall.function.photoedit.widget.book.PhotoEditImageView;

import java.util.ArrayList;
import java.util.List;

public class PhotoOtherPreView extends FrameLayout implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * 缩小比例
     */
    private float scale;

    /**
     * Set only by the constructor that takes an EditInfoDto. The two XML constructors leave it
     * null and register no layout listener.
     */
    private EditInfoDto data;

    public PhotoOtherPreView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PhotoOtherPreView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoOtherPreView(@NonNull Context context, EditInfoDto data) {
        super(context);

        this.data = data;
        init();
    }

    /**
     * The listener fires on the first global layout after attachment, when getWidth() and
     * getHeight() hold the measured size that the scale is computed from.
     */
    private void init() {
        this.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        // Removed before anything else, so the body runs once. Otherwise the requestLayout and
        // addView calls below would trigger further layouts and add the children again.
        getViewTreeObserver().removeOnGlobalLayoutListener(this);

        // Width counts bordure, bleedLine and grooveWidth once, while height counts bordure and
        // bleedLine on both edges.
        int perPageWidthMm = data.pageWidth + data.bordure + data.bleedLine + data.grooveWidth;
        int perPageHeightMm = data.pageHeight + data.bordure * 2 + data.bleedLine * 2;

        int width = getWidth();
        // Fit to width first. With pageWidth 200, bordure 5, bleedLine 3 and grooveWidth 2, the
        // width units are 210, so a 1050 px wide view gives scale 5. With pageHeight 280 the
        // height units are 296, so the height becomes 1480.
        scale = (float) width / perPageWidthMm;

        int height = (int) (scale * perPageHeightMm);
        // Too tall, so fit to height instead. With getHeight() of 1184, scale becomes 1184/296 = 4
        // and width shrinks in proportion to 1050*1184/1480 = 840.
        if (height > getHeight()) {
            int s = getHeight();
            scale = (float) s / perPageHeightMm;
            width = width * s / height;

            height = s;
        }

        // 调整界面大小
        FrameLayout.LayoutParams layoutParams = (LayoutParams) getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;

        // The cast above requires the parent to supply FrameLayout.LayoutParams, or it throws
        // ClassCastException. requestLayout applies the new width and height.
        requestLayout();

        // Text is added before images. Each image is then inserted at index 0, so images draw
        // beneath the text.
        if (data.editTextList != null && !data.editTextList.isEmpty()) {
            addEditText(data.editTextList);
        }
        if (data.editPicList != null && !data.editPicList.isEmpty()) {
            addImage(data.editPicList);
        }

        // 裁切线
        {
            // The cut lines are added last, so they draw above all content. Each is one
            // NumberUtil.toPx(1) thick and inset by the bleed converted to screen pixels.
            int strokeW = (int) NumberUtil.toPx(1);
            int margin = mmPxToScreenPx(data.bleedLine);

            FrameLayout.LayoutParams layoutParams1 = new LayoutParams(strokeW, LayoutParams.MATCH_PARENT);
            layoutParams1.leftMargin = margin;
            View view = new View(getContext());
            view.setBackgroundResource(R.drawable.layer_dotted_line_a5aab8);
            addView(view, layoutParams1);

            FrameLayout.LayoutParams layoutParams2 = new LayoutParams(LayoutParams.MATCH_PARENT, strokeW);
            layoutParams2.topMargin = margin;
            View view2 = new View(getContext());
            view2.setBackgroundResource(R.drawable.shape_dotted_line_a5aab8);
            addView(view2, layoutParams2);

            FrameLayout.LayoutParams layoutParams3 = new LayoutParams(strokeW, LayoutParams.MATCH_PARENT);
            layoutParams3.rightMargin = margin;
            // Gravity.END is needed for rightMargin to pull the line in from the right edge.
            // Without it the line would sit at the left. BOTTOM plays the same role below.
            layoutParams3.gravity = Gravity.END;
            View view3 = new View(getContext());
            view3.setBackgroundResource(R.drawable.layer_dotted_line_a5aab8);
            addView(view3, layoutParams3);

            FrameLayout.LayoutParams layoutParams4 = new LayoutParams(LayoutParams.MATCH_PARENT, strokeW);
            layoutParams4.bottomMargin = margin;
            layoutParams4.gravity = Gravity.BOTTOM;
            View view4 = new View(getContext());
            view4.setBackgroundResource(R.drawable.shape_dotted_line_a5aab8);
            addView(view4, layoutParams4);
        }
    }

    /**
     * Each text frame keeps the order of the list and is appended, so later items draw above
     * earlier ones. Its size and offset come from frame values converted through the current
     * scale.
     */
    private void addEditText(List<EditTextDto> list) {
        for (EditTextDto item : list) {
            // 设置位置
            int leftMargin = mmPxToScreenPx(item.frameX);
            int topMargin = mmPxToScreenPx(item.frameY);
            int width = mmPxToScreenPx(item.frameWidth);
            int height = mmPxToScreenPx(item.frameHeight);

            PhotoBookPreEditView childView = new PhotoBookPreEditView(this.getContext(), scale, item);
            // 360 minus the angle is the same as rotating by the negative angle, so the view turns
            // counter-clockwise by frameRotationAngle.
            childView.setRotation(360 - item.frameRotationAngle);
            FrameLayout.LayoutParams params = new LayoutParams(width, height);
            params.leftMargin = leftMargin;
            params.topMargin = topMargin;

            addView(childView, params);
        }
    }

    /**
     * 添加图片
     */
    private void addImage(List<EditPicDto> list) {
        // The sort works on a copy, so the caller's list keeps its order.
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
            // The list is walked from the highest frameNumber down, and each view is inserted at
            // index 0. The lowest frameNumber therefore ends up first, and higher numbers draw
            // above lower ones. For numbers 1, 2, 3 the final child order is 1, 2, 3.
            EditPicDto picDto = picDtoList.get(i);
            // 设置位置
            int leftMargin = mmPxToScreenPx(picDto.frameX);
            int topMargin = mmPxToScreenPx(picDto.frameY);

            int width = mmPxToScreenPx(picDto.frameWidth);
            int height = mmPxToScreenPx(picDto.frameHeight);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(0, 0);

            PhotoEditImageView childView = new PhotoEditImageView(getContext(), picDto, false, true);
            childView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            childView.setRotation(360 - picDto.frameRotationAngle);

            params.width = width;
            params.leftMargin = leftMargin;
            params.height = height;
            params.topMargin = topMargin;
            childView.setLayoutParams(params);

            // Type 1 images are laid out from the frame's screen rectangle. Other types load from
            // thumbnailUrl and imgPath.
            if (picDto.imgType == 1) {
                childView.setRadio(scale / 2.83f);
                childView.setMinimumScale(0.003f);
                childView.setMaximumScale(10f);
                childView.loadWithNoEdit(new RectF(leftMargin, topMargin, leftMargin + width, topMargin + height));
            } else {
                ImageItemDto path = new ImageItemDto(picDto.thumbnailUrl, picDto.imgPath);
                childView.load(path, false, true);
            }

            addView(childView, 0, params);
        }
    }

    /**
     * The value goes through NumberUtil.pxToMm, is multiplied by scale and then rounded. It
     * returns meaningful results only after onGlobalLayout has set scale, which stays 0 before
     * then.
     */
    private int mmPxToScreenPx(float mmPx) {
        return Math.round(NumberUtil.pxToMm(mmPx) * scale);
    }

}
