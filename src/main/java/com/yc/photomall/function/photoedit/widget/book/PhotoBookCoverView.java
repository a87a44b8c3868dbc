/*
 * Lays out a photo book's cover spread (cover, spine and back cover) as one scaled child page and
 * fills it with text and picture views built from an EditInfoDto whose positions are converted to
 * screen pixels with mmPxToScreenPx. onGlobalLayout first derives a scale that fits the real
 * spread size into the available width and height, then sizes the spine, back-cover and guide
 * views, and only then adds texts and images, because both add methods read that scale and the
 * content width. Each item's horizontal offset decides its container: layoutContent, or the spine
 * containers, where a second copy goes into layoutSpineContentLeft. refreshModel swaps in a new
 * model, carries text content and filled pictures over from the old one, and rebuilds every child.
 * Text overflow and picture blur are counted per view in the inherited maps and counters and
 * mirrored on the warning view.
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

import androidx.core.content.res.ResourcesCompat;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.common.callback.ValueChangedCallback;
import com.yc.photomall.R;
import com.yc.photomall.databinding.LayoutPhotoBookCoverBinding;
import com.yc.photomall.function.photoedit.bean.EditInfoDto;
import com.yc.photomall.function.photoedit.bean.EditPicDto;
import com.yc.photomall.function.photoedit.bean.EditTextDto;
import com.yc.photomall.function.photoedit.bean.ImageItemDto;
import com.yc.photomall.function.photoedit.util.ListUtil;
import com.yc.photomall.function.photoedit.util.PhotoBookFormatUtil;
import com.yc.photomall.function.photoedit.widget.ExpandTouchDelegateHelper;

import java.util.ArrayList;
import java.util.List;

public class PhotoBookCoverView extends PhotoBookChildView {

    /**
     * Created only in init, which only the five-argument constructor calls; every override below
     * dereferences it without a null check.
     */
    private LayoutPhotoBookCoverBinding binding;

    /**
     * init reads data, isJustShow and warningBinding, so it has to run after the parent
     * constructor has returned; the fourth parent argument is passed as null here.
     */
    public PhotoBookCoverView(Context context, int index, EditInfoDto data, ValueChangedCallback<PhotoEditImageView.Position> positionValueChangedCallback, boolean isJustShow) {
        super(context, index, data, null, positionValueChangedCallback, isJustShow);
        init(context);
    }

    /**
     * The layout-inflation constructors skip init, so binding stays null for views built this way.
     */
    public PhotoBookCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoBookCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Pushes edited text into the existing PhotoBookTextView children without rebuilding them:
     * each child is matched to an entry of the new list by both id and pageNumber, gets the entry
     * as its item, and setup redraws it. A null editTextList returns right after the parent call.
     */
    @Override
    public void refreshEditTextInfo(EditInfoDto item) {
        super.refreshEditTextInfo(item);
        if (item.editTextList == null) {
            return;
        }
        // Every child is compared with every text entry, so the cost is children times entries; if
        // several entries match one child, the last match in the list is the one that stays.
        for (int j = binding.layoutContent.getChildCount(), i = 0; i < j; i++) {
            View view = binding.layoutContent.getChildAt(i);
            if (view instanceof PhotoBookTextView) {
                //修改文本内容
                for (int i1 = 0; i1 < item.editTextList.size(); i1++) {
                    EditTextDto dto = item.editTextList.get(i1);
                    if (((PhotoBookTextView) view).item.id == dto.id && ((PhotoBookTextView) view).item.pageNumber == dto.pageNumber) {
                        //获取新的文本内容并设置
                        ((PhotoBookTextView) view).item = dto;
                        ((PhotoBookTextView) view).setup();
                    }
                }
            }
        }
        // One index walks both spine containers, bounded by the child count of layoutSpineContent;
        // getChildAt past the end of the left container returns null, which the instanceof check
        // then skips.
        for (int j = binding.layoutSpineContent.getChildCount(), i = 0; i < j; i++) {
            View view = binding.layoutSpineContent.getChildAt(i);
            if (view instanceof PhotoBookTextView) {
                //修改文本内容
                for (int i1 = 0; i1 < item.editTextList.size(); i1++) {
                    EditTextDto dto = item.editTextList.get(i1);
                    if (((PhotoBookTextView) view).item.id == dto.id && ((PhotoBookTextView) view).item.pageNumber == dto.pageNumber) {
                        //获取新的文本内容并设置
                        ((PhotoBookTextView) view).item = dto;
                        ((PhotoBookTextView) view).setup();
                    }
                }
            }
            view = binding.layoutSpineContentLeft.getChildAt(i);
            if (view instanceof PhotoBookTextView) {
                //修改文本内容
                for (int i1 = 0; i1 < item.editTextList.size(); i1++) {
                    EditTextDto dto = item.editTextList.get(i1);
                    if (((PhotoBookTextView) view).item.id == dto.id && ((PhotoBookTextView) view).item.pageNumber == dto.pageNumber) {
                        //获取新的文本内容并设置
                        ((PhotoBookTextView) view).item = dto;
                        ((PhotoBookTextView) view).setup();
                    }
                }
            }
        }
    }

    /**
     * Replaces the page model and rebuilds every child from it, after carrying user input from the
     * old model (still held in data) into the new one.
     */
    @Override
    public void refreshModel(EditInfoDto item) {
        super.refreshModel(item);
        // The check is by reference, so passing the same instance does nothing, while any other
        // object, even an equal copy, causes a full rebuild.
        if (data == item) {
            return;
        }
        //重刷背景色
        binding.layoutContent.setBackgroundColor(PhotoBookFormatUtil.formatColor(item.backgroundColor, "#ffffff"));
        // The spine containers fall back to transparent when the colour cannot be formatted, and
        // the cover content falls back to white.
        binding.layoutSpineContent.setBackgroundColor(PhotoBookFormatUtil.formatColor(item.backgroundColor, "#00000000"));
        binding.layoutSpineContentLeft.setBackgroundColor(PhotoBookFormatUtil.formatColor(item.backgroundColor, "#00000000"));
        // Text content is carried over by list position, not by id: if the new list has 3 entries
        // and the old one 2, entries 0 and 1 take the old content and contentDiv, and entry 2
        // keeps its own.
        if (item.editTextList != null && data.editTextList != null) {
            for (int i = 0; i < item.editTextList.size(); i++) {
                EditTextDto dto = item.editTextList.get(i);
                if (data.editTextList.size() > i) {
                    EditTextDto temp = data.editTextList.get(i);
                    dto.content = temp.content;
                    dto.contentDiv = temp.contentDiv;
                }
            }
        }
        // Collects, in list order, the old pictures of imgType 1 that already have a non-empty
        // thumbnail, that is, the photos the user has placed.
        List<EditPicDto> list = new ArrayList<>();
        if (data.editPicList != null) {
            for (int i = 0; i < data.editPicList.size(); i++) {
                EditPicDto dto = data.editPicList.get(i);
                if (dto.imgType == 1 && !TextUtils.isEmpty(dto.thumbnailUrl)) {
                    list.add(dto);
                }
            }
        }
        // Fills the new imgType 1 frames in order, taking each photo from the front of the list
        // and marking the frame for reload. With 3 placed photos and 2 such frames, the first two
        // photos move over and the third stays in the list, which is then posted on the
        // key_image_count bus so it is not lost.
        if (item.editPicList != null && !list.isEmpty()) {
            for (int i = 0; i < item.editPicList.size() && !list.isEmpty(); i++) {
                EditPicDto dto = item.editPicList.get(i);
                if (dto.imgType == 1) {
                    EditPicDto temp = list.get(0);
                    dto.isReloadImage = true;
                    dto.thumbnailUrl = temp.thumbnailUrl;
                    dto.imgPath = temp.imgPath;
                    dto.improve = temp.improve;
                    dto.improveImgThumbnailUrl = temp.improveImgThumbnailUrl;
                    dto.improveImgUrl = temp.improveImgUrl;
                    list.remove(0);
                }
            }
        }
        //假如有未填上去的图片
        if (!list.isEmpty()) {
            //添加图片
            LiveEventBus.get("key_image_count", List.class).post(list);
        }
        // data is swapped only now, because the merge loops above read the old model through it.
        data = item;
        //清空
        overTextMap.clear();
        // All three containers are emptied so the add calls below recreate every text and picture
        // view against the new model at the current scale; texts go in before images.
        binding.layoutContent.removeAllViews();
        binding.layoutSpineContent.removeAllViews();
        binding.layoutSpineContentLeft.removeAllViews();
        //添加
        if (data.editTextList != null && !data.editTextList.isEmpty()) {
            // 如果有文字列表，则添加文字列表
            addEditText(data.editTextList);
        }
        if (data.editPicList != null && !data.editPicList.isEmpty()) {
            //如果有图片列表，则添加图片列表
            addImage(data.editPicList);
        }
    }

    /**
     * Gives the parent the content parent rather than the root, so the warning and bottom views
     * are not treated as page content.
     */
    @Override
    protected View getContentView() {
        return binding.layoutContentParent;
    }

    private void init(Context context) {
        // The binding is inflated without attaching, then inserted at index 0 by hand so its
        // position among the children is fixed.
        binding = LayoutPhotoBookCoverBinding.inflate(LayoutInflater.from(context), this, false);
        binding.layoutContent.setBackgroundColor(PhotoBookFormatUtil.formatColor(data.backgroundColor, "#ffffff"));
        binding.layoutSpineContent.setBackgroundColor(PhotoBookFormatUtil.formatColor(data.backgroundColor, "#00000000"));
        binding.layoutSpineContentLeft.setBackgroundColor(PhotoBookFormatUtil.formatColor(data.backgroundColor, "#00000000"));
        addView(binding.getRoot(), 0);
        // Adding the warning view at index 0 as well moves the cover root to index 1; show-only
        // pages never add the warning view.
        if (!isJustShow)
            addView(warningBinding.getRoot(), 0);
        // The page title is overwritten on the model itself, so every other holder of this
        // EditInfoDto sees it too.
        data.title = "封面-封底";
        //让书脊的文字可以触发点击事件
        int expandTouchWidth = (int) NumberUtil.toPx(100);
        // Each spine container's touch area is widened by 100 units converted with NumberUtil.toPx
        // on all four sides, anchored to the binding root, so that narrow spine text can still be
        // tapped.
        new ExpandTouchDelegateHelper(binding.getRoot(), binding.layoutSpineContent, expandTouchWidth, expandTouchWidth, expandTouchWidth, expandTouchWidth).expandTouchDelegate();
        new ExpandTouchDelegateHelper(binding.getRoot(), binding.layoutSpineContentLeft, expandTouchWidth, expandTouchWidth, expandTouchWidth, expandTouchWidth).expandTouchDelegate();
    }

    /**
     * Runs the sizing pass that turns model dimensions into view sizes, then adds the model's
     * texts and images.
     */
    @Override
    public void onGlobalLayout() {
        super.onGlobalLayout();
        //计算实际宽高
        int realWidth = data.pageWidth + data.bordure + data.bleedLine + data.grooveWidth;
        // The width counts bordure, bleed line and groove width once each, while the height counts
        // bordure and bleed line twice (top and bottom). Example: pageWidth 900, bordure 40,
        // bleedLine 30, groove 30 gives realWidth 1000; pageHeight 600 gives realHeight 600 + 80 +
        // 60 = 740.
        int realHeight = data.pageHeight + data.bordure * 2 + data.bleedLine * 2;
        //设置尺寸比例
        int maxWidth = binding.layoutContentParent.getWidth();
        // Width is fitted first. Example: a content parent 500 wide over realWidth 1000 gives
        // scale 0.5, so realHeight 740 needs 370 on screen.
        scale = (float) maxWidth / realWidth;
        int maxHeightScreen = (int) (realHeight * scale);
        //重新计算控件大小，使其正好适应位置
        int maxHeight = this.maxHeight - binding.viewBottom.getHeight();
        if (warningBinding != null)
            maxHeight -= warningBinding.getRoot().getHeight();
        // When the width-based height does not fit, the spread is refitted by height and the width
        // is shrunk by the same ratio. Example: maxHeight 300 against 370 gives scale 300/740 and
        // width 300 * 500 / 370 = 405 after integer division, with height 300.
        if (maxHeightScreen > maxHeight) {
            scale = (float) maxHeight / realHeight;
            maxWidth = maxHeight * maxWidth / maxHeightScreen;
            maxHeightScreen = maxHeight;
        }
        //顶部布局的最新宽高
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.layoutContentParent.getLayoutParams();
        layoutParams.height = maxHeightScreen;
        layoutParams.weight = 0;
        // The freed width (500 - 405 = 95 in the example) is added to the existing right margin
        // rather than replacing it, and the bottom bar is padded by the same amount on both sides.
        layoutParams.rightMargin += binding.layoutContentParent.getWidth() - maxWidth;
        if (bookBottomBinding != null)
            bookBottomBinding.getRoot().setPadding(layoutParams.rightMargin, bookBottomBinding.getRoot().getPaddingTop(), layoutParams.rightMargin, 0);
        layoutParams.width = maxWidth;
        // The root switches to wrap_content so it shrinks to the resized content instead of
        // keeping its old height.
        binding.getRoot().getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.layoutContentParent.requestLayout();
        //书脊的最新尺寸
        ViewGroup.LayoutParams layoutSpineLeftLayoutParams = binding.layoutSpineLeft.getLayoutParams();
        // The spine width is the model's bookRidgeWidth at the current scale; the same product is
        // recomputed in both add methods.
        layoutSpineLeftLayoutParams.width = (int) (data.bookRidgeWidth * scale);
        binding.layoutSpineLeft.sy = -NumberUtil.toPx(13) / layoutSpineLeftLayoutParams.width;
        binding.layoutSpineLeft.requestLayout();
        binding.layoutSpineLeft.invalidate();
        // The outer spine layout is 1.6 times the spine width using integer math, e.g. a spine of
        // 25 gives 25 * 16 / 10 = 40.
        binding.layoutSpine.getLayoutParams().width = layoutSpineLeftLayoutParams.width * 16 / 10;
        binding.layoutSpine.requestLayout();
        binding.layoutSpineContent.getLayoutParams().width = layoutSpineLeftLayoutParams.width;
        binding.layoutSpineContent.requestLayout();
        //封底的宽高
        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) binding.viewBottom.getLayoutParams();
        // The back view spans the content width plus the spine width minus 8 units converted by
        // NumberUtil.toPx, and it shares the content's accumulated right margin.
        layoutParams1.width = (int) (maxWidth + layoutSpineLeftLayoutParams.width - NumberUtil.toPx(8));
        layoutParams1.rightMargin += layoutParams.rightMargin;
        binding.viewBottom.requestLayout();
        //辅助线
        ((ViewGroup.MarginLayoutParams) binding.viewSpineTopDotted.getLayoutParams()).topMargin = (int) (NumberUtil.toPx(13) + data.bleedLine * scale);
        binding.viewSpineTopDotted.requestLayout();

        ((ViewGroup.MarginLayoutParams) binding.viewSpineBottomDotted.getLayoutParams()).bottomMargin = (int) (data.bleedLine * scale);
        binding.viewSpineBottomDotted.requestLayout();

        ((ViewGroup.MarginLayoutParams) binding.viewTopDotted.getLayoutParams()).topMargin = (int) (data.bleedLine * scale);
        binding.viewTopDotted.requestLayout();

        ((ViewGroup.MarginLayoutParams) binding.viewEndDotted.getLayoutParams()).rightMargin = (int) (data.bleedLine * scale);
        binding.viewEndDotted.requestLayout();

        ((ViewGroup.MarginLayoutParams) binding.viewBottomDotted.getLayoutParams()).bottomMargin = (int) (data.bleedLine * scale);
        binding.viewBottomDotted.requestLayout();

        //修改底部控制的最新布局
        if (bookBottomBinding != null) {
            // By default the bottom bar shows only the cover label on the right; addEditText shows
            // the centre label again when a text lands on the spine.
            bookBottomBinding.tvLeft.setVisibility(View.GONE);
            bookBottomBinding.tvCenter.setVisibility(View.GONE);
            bookBottomBinding.tvRight.setText(R.string.str_cover);
        }
        // Texts and images are added only after the sizes above are set, because their positions
        // depend on the content width and scale.
        if (data.editTextList != null && !data.editTextList.isEmpty()) {
            // 如果有文字列表，则添加文字列表
            addEditText(data.editTextList);
        }
        if (data.editPicList != null && !data.editPicList.isEmpty()) {
            //如果有图片列表，则添加图片列表
            addImage(data.editPicList);
        }
    }

    /**
     * Converts each text frame to screen pixels and places it relative to the front of the content
     * area. The offset x is the converted frameX minus the content width minus the scaled spine
     * width; a positive x goes into layoutContent, anything else goes to the spine.
     */
    @Override
    protected void addEditText(List<EditTextDto> data) {
        super.addEditText(data);
        //控件的左侧偏移量
        int paramsLeft = binding.layoutContentParent.getLayoutParams().width;
        //书脊的宽度
        int paramsSpineLeft = (int) (this.data.bookRidgeWidth * scale);
        //循环添加文字
        for (EditTextDto editTextDto : data) {
            int x = mmPxToScreenPx(editTextDto.frameX) - paramsLeft - paramsSpineLeft;
            final int y = mmPxToScreenPx(editTextDto.frameY);
            final int viewWidth = mmPxToScreenPx(editTextDto.frameWidth);
            final int viewHeight = mmPxToScreenPx(editTextDto.frameHeight);
            PhotoBookTextView textView = new PhotoBookTextView(getContext(), this.data, scale, index, editTextDto, false);
            // The model angle is applied as 360 minus its value, so 30 becomes 330 for View
            // rotation.
            textView.setRotation(360 - editTextDto.frameRotationAngle);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(0, 0);
            params.width = viewWidth;
            params.height = viewHeight;
            //左边距为新的左偏移位置
            //上边距为新的上偏移位置
            params.leftMargin = x;
            params.topMargin = y;
            //文字超出监听
            textView.setTextOverChange(vague -> {
                //此控件上次监听到的变化状态
                Integer integer = overTextMap.get(textView);
                // The shared counter changes only when a view's stored state flips: it goes up on
                // absent or 0 to overflow, and down on 1 to fits, so repeated reports from the
                // same view are counted once.
                if (vague) {
                    //控件本次文字超出
                    if (integer == null || integer == 0) {
                        //上次未超出，则超出控件数加一
                        overTextCount++;
                    }
                    //储存状态进map
                    overTextMap.put(textView, 1);
                    //展示报错提示
                    warningBinding.ivWarningRight.setTextOver(true);
                    editTextDto.isTextOver = true;
                } else {
                    //控件本次文字未超出
                    if (integer != null && integer == 1) {
                        //上次为超出，则超出控件数减一
                        boolean textOver = (overTextCount - integer) > 0;
                        // The new warning state is computed before the decrement: with
                        // overTextCount 1 and a stored 1, 1 - 1 = 0 clears the warning, while a
                        // count of 2 keeps it on.
                        warningBinding.ivWarningRight.setTextOver(textOver);
                        editTextDto.isTextOver = textOver;
                        overTextCount--;
                    }
                    overTextMap.put(textView, 0);
                }
            });
            // Show-only pages disable the view so it cannot be edited.
            if (isJustShow) {
                textView.setEnabled(false);
            }
            //当左边距大于0时则认为不在书脊
            if (x > 0) {
                //加入字段则认为字段在封面或封底，非在书脊
                binding.layoutContent.addView(textView, 0, params);
            } else {
                //字段在书脊
                binding.layoutSpine.setVisibility(View.VISIBLE);
                // A text on the spine makes the spine layout visible, which addImage later checks
                // before adding spine picture copies.
                if (bookBottomBinding != null) {
                    bookBottomBinding.tvCenter.setText(R.string.str_spine);
                    bookBottomBinding.tvCenter.setVisibility(View.VISIBLE);
                    bookBottomBinding.tvCenter.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_f5f6fa, getContext().getTheme()));
                    // The right padding uses the spine views' current measured widths plus 12
                    // converted units.
                    bookBottomBinding.tvCenter.setPadding(0, 0, (int) (NumberUtil.toPx(12) + binding.layoutSpine.getWidth() + binding.layoutSpineLeft.getWidth()), 0);
                }
                //左边距加上书脊宽度
                params.leftMargin += paramsSpineLeft;
                //加入到书脊布局
                binding.layoutSpineContent.addView(textView, 0, params);
                // Example: content width 400, spine 20 and converted frameX 410 give x = -10, so
                // leftMargin becomes -10 + 20 = 10 inside the spine container. A second view for
                // the same EditTextDto goes into layoutSpineContentLeft.
                PhotoBookTextView textViewLeft = new PhotoBookTextView(getContext(), this.data, scale, index, editTextDto, false);
                //文字超出监听
                textView.setTextOverChange(vague -> {
                    //此控件上次监听到的变化状态
                    Integer integer = overTextMap.get(textView);
                    if (vague) {
                        //控件本次文字超出
                        if (integer == null || integer == 0) {
                            //上次未超出，则超出控件数加一
                            overTextCount++;
                        }
                        //储存状态进map
                        overTextMap.put(textView, 1);
                        //展示报错提示
                        warningBinding.ivWarningRight.setTextOver(true);
                        editTextDto.isTextOver = true;
                    } else {
                        //控件本次文字未超出
                        if (integer != null && integer == 1) {
                            //上次为超出，则超出控件数减一
                            boolean textOver = (overTextCount - integer) > 0;
                            warningBinding.ivWarningRight.setTextOver(textOver);
                            editTextDto.isTextOver = textOver;
                            overTextCount--;
                        }
                        overTextMap.put(textView, 0);
                    }
                });
                // The left copy gets the same rotation and the same LayoutParams object, which
                // already includes the spine offset.
                textViewLeft.setRotation(360 - editTextDto.frameRotationAngle);
                if (isJustShow) {
                    textViewLeft.setEnabled(false);
                }
                binding.layoutSpineContentLeft.addView(textViewLeft, 0, params);
            }
        }
    }

    /**
     * Places picture frames on the cover, the spine or both, judged by where their converted left
     * and right edges fall relative to the front of the content area.
     */
    @Override
    protected void addImage(List<EditPicDto> data) {
        super.addImage(data);
        //右偏移量
        int paramsLayoutLeft = binding.layoutContentParent.getLayoutParams().width;
        //书脊左偏移量
        int paramsLayoutSpineLeft = (int) (this.data.bookRidgeWidth * scale);
        // Sorting a copy leaves the caller's list order untouched.
        List<EditPicDto> list = new ArrayList<>(data);
        //将图片依据图层数字正序添加
        ListUtil.sort(list, (o1, o2) -> {
            if (o1.frameNumber > o2.frameNumber) {
                return 1;
            } else if (o1.frameNumber < o2.frameNumber) {
                return -1;
            } else {
                return 0;
            }
        });
        // Frames are walked from highest frameNumber down and each is inserted at index 0. With 1,
        // 2 and 3 the children end up as [1, 2, 3], so the highest frame is drawn last, on top;
        // because texts are added before images, images also end up below texts.
        for (int i = list.size() - 1; i >= 0; i--) {
            EditPicDto editPicDto = list.get(i);
            //左偏移量
            int x = mmPxToScreenPx(editPicDto.frameX);
            //左偏移量 = 原始 - 右偏移量 - 书脊宽度
            int rightX = x - paramsLayoutLeft;
            // bookSpineRightX is the frame's left edge relative to the front of the content area,
            // computed the same way as a text's x.
            int bookSpineRightX = rightX - paramsLayoutSpineLeft;
            //上偏移量
            final int y = mmPxToScreenPx(editPicDto.frameY);
            //图片宽度
            final int viewWidth = mmPxToScreenPx(editPicDto.frameWidth);
            //图片高度
            final int viewHeight = mmPxToScreenPx(editPicDto.frameHeight);
            //图片实际的右偏移量 = 左偏移量 + 宽度
            int viewRight = x + viewWidth;
            //图片左边相对封面的偏移量 = 左偏移量 - 书脊宽度 - 右偏移量
            int leftBorder = x - paramsLayoutSpineLeft - paramsLayoutLeft;
            //图片右边相对封面的偏移量
            int rightBorder = viewRight - paramsLayoutLeft;
            //依据偏移量组装
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(0, 0);
            params.width = viewWidth;
            params.leftMargin = x;
            params.height = viewHeight;
            params.topMargin = y;
            //如果左边超出5像素以上，右边也超出5像素以上，则认为图片横跨于封面和书脊
            if (leftBorder < 0 && rightBorder > 0 && Math.abs(leftBorder) > 5 && Math.abs(rightBorder) > 5) {
                //先就生成书脊控件
                FrameLayout.LayoutParams paramsSpine = new FrameLayout.LayoutParams(viewWidth, (int) (viewHeight + NumberUtil.toPx(13)));
                // A frame straddles cover and spine when its left edge lies more than 5 px before
                // the front and its right edge more than 5 px past the content width. Example:
                // width 400, spine 20, converted x 410 and width 40 give leftBorder -10 and
                // rightBorder 50, so spine copies are made.
                FrameLayout.LayoutParams paramsSpineLeft = new FrameLayout.LayoutParams(viewWidth, viewHeight);
                //顶部偏移量
                paramsSpine.topMargin = y;
                paramsSpineLeft.topMargin = y;
                //居左显示
                paramsSpineLeft.gravity = Gravity.START;
                paramsSpine.gravity = Gravity.START;
                //左边距为不考虑书脊的位置
                paramsSpineLeft.leftMargin = x - paramsLayoutLeft;
                paramsSpine.leftMargin = paramsSpineLeft.leftMargin;
                PhotoEditImageView viewLayoutSpineContent = new PhotoEditImageView(getContext(), editPicDto);
                viewLayoutSpineContent.categoryCode = "CL";
                PhotoEditImageView viewLayoutSpine = new PhotoEditImageView(getContext(), editPicDto);
                viewLayoutSpine.categoryCode = "CL";
                viewLayoutSpineContent.setPositionChanged(positionValueChangedCallback);
                viewLayoutSpine.setPositionChanged(positionValueChangedCallback);
                if (isJustShow) {
                    viewLayoutSpineContent.setEnabled(false);
                    viewLayoutSpine.setEnabled(false);
                }
                // imgType 1 frames load through loadWithNoEdit with a rectangle in front-relative
                // coordinates; the spine content rectangle is 13 converted units taller, matching
                // paramsSpine's height.
                if (editPicDto.imgType == 1) {
                    viewLayoutSpineContent.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    viewLayoutSpineContent.setRadio(scale / 2.83f);
                    viewLayoutSpineContent.setMinimumScale(0.003f);
                    viewLayoutSpineContent.setMaximumScale(10);
                    viewLayoutSpine.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    viewLayoutSpine.setRadio(scale / 2.83f);
                    viewLayoutSpine.setMinimumScale(0.003f);
                    viewLayoutSpine.setMaximumScale(10);
                    viewLayoutSpineContent.loadWithNoEdit(new RectF(bookSpineRightX, y, bookSpineRightX + viewWidth, y + viewHeight + NumberUtil.toPx(13)));
                    viewLayoutSpine.loadWithNoEdit(new RectF(bookSpineRightX, y, bookSpineRightX + viewWidth, y + viewHeight));
                } else {
                    viewLayoutSpineContent.load(new ImageItemDto(editPicDto.thumbnailUrl, editPicDto.imgPath), true, true);
                    viewLayoutSpine.load(new ImageItemDto(editPicDto.thumbnailUrl, editPicDto.imgPath), true, true);
                }
                // The left spine copy is always disabled, so it only displays the picture.
                viewLayoutSpine.setEnabled(false);
                binding.layoutSpineContentLeft.addView(viewLayoutSpine, 0, paramsSpineLeft);
                //书脊可见时才加入书脊内容布局
                if (binding.layoutSpine.getVisibility() == View.VISIBLE) {
                    viewLayoutSpineContent.setEnabled(false);
                    binding.layoutSpineContent.addView(viewLayoutSpineContent, 0, paramsSpine);
                }
            }
            // Besides any spine copies, each frame gets at most one cover view, chosen by where
            // its left edge falls.
            FrameLayout.LayoutParams paramsAllSceneAreVisible = new FrameLayout.LayoutParams(viewWidth, viewHeight);
            paramsAllSceneAreVisible.topMargin = y;
            //case : 图片没有触碰书脊
            if (bookSpineRightX >= 0) {
                //加入到封面/封底
                PhotoEditImageView view = new PhotoEditImageView(getContext(), editPicDto);
                // A frame whose left edge is at or past the front lies wholly on the cover and is
                // placed by its left margin alone.
                view.categoryCode = "CL";
                if (isJustShow) {
                    view.setEnabled(false);
                }
                //顺时针转换，所以需要 360 - 入参
                view.setRotation(360 - editPicDto.frameRotationAngle);
                view.setPositionChanged(positionValueChangedCallback);
                //所有位置均在封面，所以只要修改左侧的偏移量
                paramsAllSceneAreVisible.leftMargin = bookSpineRightX;
                // Blur is tracked like text overflow, using vagueMap, vagueCount and the frame's
                // isPicDipVague flag instead.
                view.setVagueChange(vague -> {
                    //此控件上次监听到的变化状态
                    Integer integer = vagueMap.get(view);
                    if (vague) {
                        //控件本次为模糊
                        if (integer == null || integer == 0) {
                            //上次未模糊，则模糊控件数加一
                            vagueCount++;
                        }
                        //储存状态进map
                        vagueMap.put(view, 1);
                        editPicDto.isPicDipVague = true;
                        //展示报错提示
                        warningBinding.ivWarningRight.setPicDipVague(true);
                    } else {
                        //控件本次未模糊
                        if (integer != null && integer == 1) {
                            //上次为模糊，则模糊控件减一
                            boolean picDipVague = (vagueCount - integer) > 0;
                            // With vagueCount 2 and a stored 1, 2 - 1 = 1 keeps the blur warning
                            // shown after this view clears.
                            editPicDto.isPicDipVague = picDipVague;
                            warningBinding.ivWarningRight.setPicDipVague(picDipVague);
                            vagueCount--;
                        }
                        vagueMap.put(view, 0);
                    }
                });
                // imgType 1 frames are cropped into their frame within the fixed scale bounds;
                // other frames load from their thumbnail and path.
                if (editPicDto.imgType == 1) {
                    view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    view.setRadio(scale / 2.83f);
                    view.setMinimumScale(0.003f);
                    view.setMaximumScale(10);
                    view.loadWithNoEdit(new RectF(bookSpineRightX, y, bookSpineRightX + viewWidth, y + viewHeight));
                } else {
                    view.load(new ImageItemDto(editPicDto.thumbnailUrl, editPicDto.imgPath), true, true);
                }
                binding.layoutContent.addView(view, 0, paramsAllSceneAreVisible);
            } else if (viewWidth + bookSpineRightX > 5) {
                // A frame that starts before the front still gets a cover view when more than 5 px
                // of its width reaches past it, e.g. x -10 with width 40 leaves 30; frames with 5
                // px or less are not added to the cover.
                PhotoEditImageView view = new PhotoEditImageView(getContext(), editPicDto);
                view.categoryCode = "CL";
                if (isJustShow) {
                    view.setEnabled(false);
                }
                view.setVagueChange(vague -> {
                    //此控件上次监听到的变化状态
                    Integer integer = vagueMap.get(view);
                    if (vague) {
                        //控件本次为模糊
                        if (integer == null || integer == 0) {
                            //上次未模糊，则模糊控件数加一
                            vagueCount++;
                        }
                        //储存状态进map
                        vagueMap.put(view, 1);
                        editPicDto.isPicDipVague = true;
                        //展示报错提示
                        warningBinding.ivWarningRight.setPicDipVague(true);
                    } else {
                        //控件本次未模糊
                        if (integer != null && integer == 1) {
                            //上次为模糊，则模糊控件减一
                            boolean picDipVague = (vagueCount - integer) > 0;
                            editPicDto.isPicDipVague = picDipVague;
                            warningBinding.ivWarningRight.setPicDipVague(picDipVague);
                            vagueCount--;
                        }
                        vagueMap.put(view, 0);
                    }
                });
                //位置超出一部分，右边不停留在书脊
                paramsAllSceneAreVisible.gravity = Gravity.END;
                // The frame is anchored from the container's end: with content width 400, spine 20
                // and right edge 410 + 40 = 450, the right margin is 400 * 2 + 20 - 450 = 370.
                paramsAllSceneAreVisible.rightMargin = (paramsLayoutLeft * 2 + paramsLayoutSpineLeft) - viewRight;
                if (editPicDto.imgType == 1) {
                    view.setPositionChanged(positionValueChangedCallback);
                    view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    view.setRadio(scale / 2.83f);
                    view.setMinimumScale(0.003f);
                    view.setMaximumScale(10);
                    //顺时针转换，所以需要 360 - 入参
                    view.setRotation(360 - editPicDto.frameRotationAngle);
                    view.loadWithNoEdit(new RectF(bookSpineRightX, y, viewWidth + bookSpineRightX, y + viewHeight));
                } else {
                    // On this branch only imgType 1 frames get the position callback and rotation;
                    // other frames are stretched to fill the frame.
                    view.setScaleType(ImageView.ScaleType.FIT_XY);
                    view.load(new ImageItemDto(editPicDto.thumbnailUrl, editPicDto.imgPath), true, true);
                }
                binding.layoutContent.addView(view, 0, paramsAllSceneAreVisible);
            }
        }
    }

    /**
     * Always 0, whatever index was passed to the constructor.
     */
    @Override
    public int getIndex() {
        return 0;
    }

    /**
     * The value -1 shows this page and highlights the cover label; every other value hides the
     * page and clears the highlight.
     */
    @Override
    public void onSelectIndexChangedCallback(int index) {
        if (index == -1) {
            setVisibility(VISIBLE);
            bookBottomBinding.tvRight.setBackgroundResource(R.drawable.shape_0dc599_round_radius_4);
        } else {
            setVisibility(INVISIBLE);
            bookBottomBinding.tvRight.setBackground(null);
        }
    }
}
