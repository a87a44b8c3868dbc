/*
 * Lays out one book spread, a left page and an optional right page, inside layoutContent, placing
 * text and photo views where each page's frame data and the computed scale put them.
 * onGlobalLayout must run first: it fixes scale and the content width and height, and every add
 * helper reads those values. refresh later swaps in new page data, moves text and photo content
 * from the outgoing pages into the incoming ones, and rebuilds only the sides whose data object
 * changed. Each side keeps its own view lists plus flag maps and counters for overflowing text and
 * blurry pictures, and these drive the left and right warning indicators in warningBinding.
 * Bottom-bar labels, page titles and the selection highlight all come from index: spread n covers
 * faces (n-1)*2 and (n-1)*2+1.
 */
package com.yc.photomall.function.photoedit.widget.book;

import android.content.Context;
import android.graphics.RectF;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.LifecycleOwner;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.common.callback.ValueChangedCallback;
import com.yc.photomall.R;
import com.yc.photomall.databinding.LayoutPhotoBookItemBinding;
import com.yc.photomall.function.photoedit.bean.EditInfoDto;
import com.yc.photomall.function.photoedit.bean.EditPicDto;
import com.yc.photomall.function.photoedit.bean.EditTextDto;
import com.yc.photomall.function.photoedit.bean.ImageItemDto;
import com.yc.photomall.function.photoedit.util.ListUtil;
import com.yc.photomall.function.photoedit.util.PhotoBookFormatUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * The left side reuses the inherited overTextMap, vagueMap, overTextCount and vagueCount, while
 * the right side uses the fields declared here, so each warning indicator counts only its own
 * side.
 */
public class PhotoBookItemView extends PhotoBookChildView {

    private LayoutPhotoBookItemBinding binding;
    /**
     * Number of right-side text views whose latest report was "over". It rises only when a view
     * goes from absent or 0 to 1 in rightOverTextMap, and falls when a view goes from 1 back to 0
     * or is removed while at 1, so it matches the count of 1 entries in that map.
     */
    private int rightOverTextCount;
    /**
     * Number of right-side image views whose latest report was "vague", kept in step with the 1
     * entries of rightVagueMap by the same rules as rightOverTextCount.
     */
    private int rightVagueCount;
    /**
     * Value 1 means the view last reported overflow and 0 means it fits. Keying by view means
     * repeated "over" callbacks from one view add to the counter only once.
     */
    private final HashMap<PhotoBookTextView, Integer> rightOverTextMap = new HashMap<>();
    private final HashMap<PhotoEditImageView, Integer> rightVagueMap = new HashMap<>();
    /**
     * Together with isLastItem, picks which half a lone page is drawn on, which bottom labels are
     * shown and how page titles are built.
     */
    protected boolean isFirstItem;
    protected boolean isLastItem;
    /**
     * Read only by init, where it decides whether the picture-count observer is registered.
     */
    private boolean showPicCount; // 是否显示图片数量提示

    public PhotoBookItemView(Context context,
                             int index,
                             EditInfoDto leftInfo,
                             EditInfoDto rightInfo,
                             ValueChangedCallback<PhotoEditImageView.Position> positionValueChangedCallback,
                             boolean showPicCount, boolean isFirstItem, boolean isLastItem, boolean justShow) {
        // The flags are assigned after super and before init because init reads isFirstItem,
        // isLastItem and showPicCount. Assigning them later would make init see false for all
        // three.
        super(context, index, leftInfo, rightInfo, positionValueChangedCallback, justShow);
        this.isFirstItem = isFirstItem;
        this.isLastItem = isLastItem;
        this.showPicCount = showPicCount;
        init(context);
    }

    public PhotoBookItemView(Context context, AttributeSet attrs) {
        // On this XML path the three flags keep their default false, so init treats the view as a
        // middle spread and never registers the picture-count observer.
        super(context, attrs);
        init(context);
    }

    public PhotoBookItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PhotoBookItemView(Context context,
                             int index,
                             EditInfoDto leftInfo,
                             EditInfoDto rightInfo,
                             ValueChangedCallback<PhotoEditImageView.Position> positionValueChangedCallback) {
        // Defaults: picture count shown, a middle spread (neither first nor last), and editable
        // (justShow false).
        this(context, index, leftInfo, rightInfo, positionValueChangedCallback, true, false, false, false);
    }

    @Override
    protected View getContentView() {
        // Gives the base class layoutContent, the container that every page element is added to.
        return binding.layoutContentParent;
    }

    /**
     * Replaces the page data and rebuilds the affected sides. Text and photo content from the
     * outgoing pages is first moved into the incoming pages, and only then are views removed and
     * re-added. The data object is compared by reference, so passing the same object for a side
     * leaves that side's views alone. leftInfo must be non-null, and the current data must be
     * non-null whenever it differs from leftInfo. rightInfo may be null for a single-page spread.
     */
    public void refresh(EditInfoDto leftInfo, EditInfoDto rightInfo) {
        // Text contents and contentDiv values are gathered separately, left page first and then
        // right, so they are handed out again in that order.
        List<String> allContent = new ArrayList<>();
        List<String> allContentDiv = new ArrayList<>();
        // Only a replaced left page gives up its text; if the same object comes back, its text
        // stays where it is.
        if (data != leftInfo && data.editTextList != null) {
            for (int i = 0; i < data.editTextList.size(); i++) {
                EditTextDto editTextDto = data.editTextList.get(i);
                if (!TextUtils.isEmpty(editTextDto.content)) {
                    allContent.add(editTextDto.content);
                }
                if (!TextUtils.isEmpty(editTextDto.contentDiv)) {
                    allContentDiv.add(editTextDto.contentDiv);
                }
            }
        }

        if (rightData != null && rightData != rightInfo && rightData.editTextList != null) {
            for (int i = 0; i < rightData.editTextList.size(); i++) {
                EditTextDto editTextDto = rightData.editTextList.get(i);
                if (!TextUtils.isEmpty(editTextDto.content)) {
                    allContent.add(editTextDto.content);
                }
                if (!TextUtils.isEmpty(editTextDto.contentDiv)) {
                    allContentDiv.add(editTextDto.contentDiv);
                }
            }
        }

        // Text slots on the new left page are filled first and the new right page gets what is
        // left. Example: the outgoing pages held A, B, C and the new left page has two text slots,
        // so it gets A and B and the new right page starts with C. The loop stops as soon as
        // either gathered list runs out.
        if (data != leftInfo && leftInfo.editTextList != null && !allContent.isEmpty()) {
            for (int i = 0; i < leftInfo.editTextList.size(); i++) {
                if (allContent.isEmpty() || allContentDiv.isEmpty()) {
                    break;
                }
                EditTextDto editTextDto = leftInfo.editTextList.get(i);
                editTextDto.content = allContent.get(0);
                editTextDto.contentDiv = allContentDiv.get(0);
                allContent.remove(0);
                allContentDiv.remove(0);
            }
        }
        if (rightInfo != null && rightData != rightInfo && rightInfo.editTextList != null && !allContent.isEmpty()) {
            for (int i = 0; i < rightInfo.editTextList.size(); i++) {
                if (allContent.isEmpty() || allContentDiv.isEmpty()) {
                    break;
                }
                EditTextDto editTextDto = rightInfo.editTextList.get(i);
                editTextDto.content = allContent.get(0);
                editTextDto.contentDiv = allContentDiv.get(0);
                allContent.remove(0);
                allContentDiv.remove(0);
            }
        }

        // Only pictures with imgType 1 and a non-empty thumbnailUrl are carried over. Other
        // picture types stay with their page.
        List<EditPicDto> allImg = new ArrayList<>();
        if (data != leftInfo && data.editPicList != null) {
            for (int i = 0; i < data.editPicList.size(); i++) {
                EditPicDto editPicDto = data.editPicList.get(i);
                if (editPicDto.imgType == 1 && !TextUtils.isEmpty(editPicDto.thumbnailUrl)) {
                    allImg.add(editPicDto);
                }
            }
        }
        if (rightData != null && rightData != rightInfo && rightData.editPicList != null) {
            for (int i = 0; i < rightData.editPicList.size(); i++) {
                EditPicDto editPicDto = rightData.editPicList.get(i);
                if (editPicDto.imgType == 1 && !TextUtils.isEmpty(editPicDto.thumbnailUrl)) {
                    allImg.add(editPicDto);
                }
            }
        }


        // Only slots with imgType 1 take a carried picture. Other slots are skipped without using
        // one up. isReloadImage marks the slot so its view knows the source changed, and the URLs,
        // path and improve fields are copied from the outgoing picture.
        if (data != leftInfo && leftInfo.editPicList != null && !allImg.isEmpty()) {
            for (int i = 0; i < leftInfo.editPicList.size(); i++) {
                if (allImg.isEmpty()) {
                    break;
                }
                EditPicDto editPicDto = leftInfo.editPicList.get(i);
                if (editPicDto.imgType == 1) {
                    EditPicDto temp = allImg.get(0);
                    editPicDto.isReloadImage = true;
                    editPicDto.thumbnailUrl = temp.thumbnailUrl;
                    editPicDto.imgPath = temp.imgPath;
                    editPicDto.improve = temp.improve;
                    editPicDto.improveImgThumbnailUrl = temp.improveImgThumbnailUrl;
                    editPicDto.improveImgUrl = temp.improveImgUrl;
                    allImg.remove(0);
                }
            }
        }
        if (rightInfo != null && rightData != rightInfo && rightInfo.editPicList != null && !allImg.isEmpty()) {
            for (int i = 0; i < rightInfo.editPicList.size(); i++) {
                if (allImg.isEmpty()) {
                    break;
                }
                EditPicDto editPicDto = rightInfo.editPicList.get(i);
                if (editPicDto.imgType == 1) {
                    EditPicDto temp = allImg.get(0);
                    editPicDto.isReloadImage = true;
                    editPicDto.thumbnailUrl = temp.thumbnailUrl;
                    editPicDto.imgPath = temp.imgPath;
                    editPicDto.improve = temp.improve;
                    editPicDto.improveImgThumbnailUrl = temp.improveImgThumbnailUrl;
                    editPicDto.improveImgUrl = temp.improveImgUrl;
                    allImg.remove(0);
                }
            }
        }
        // Pictures that found no slot on the new pages are posted on the "key_image_count" bus.
        // This only happens when the view sits directly in a PhotoBookView.
        if (!allImg.isEmpty() && getParent() instanceof PhotoBookView) {
            LiveEventBus.get("key_image_count", List.class).post(allImg);
        }

        // 先将之前内容清空下
        if (rightData == null) {
            binding.layoutContent.removeAllViews();
            leftEditText.clear();
            leftImageView.clear();
            rightEditText.clear();
            rightImageView.clear();
            overTextMap.clear();
            vagueMap.clear();
            rightOverTextMap.clear();
            rightVagueMap.clear();
            overTextCount = 0;
            vagueCount = 0;
            rightOverTextCount = 0;
            rightVagueCount = 0;
            warningBinding.ivWarningLeft.setTextOver(false);
            warningBinding.ivWarningLeft.setPicDipVague(false);
            warningBinding.ivWarningRight.setTextOver(false);
            warningBinding.ivWarningRight.setPicDipVague(false);
        } else {
            // Otherwise only a side whose data object changed is cleared. Each removed view that
            // was flagged 1 lowers its counter, and the warning is recalculated, so a side that is
            // kept keeps its warnings.
            if (data != leftInfo) {
                for (View view : leftEditText) {
                    binding.layoutContent.removeView(view);
                    Integer over = overTextMap.remove(view);
                    if (over != null && over == 1) {
                        overTextCount--;
                        warningBinding.ivWarningLeft.setTextOver(overTextCount > 0);
                    }
                }
                for (View view : leftImageView) {
                    binding.layoutContent.removeView(view);
                    Integer vague = vagueMap.remove(view);
                    if (vague != null && vague == 1) {
                        vagueCount--;
                        warningBinding.ivWarningLeft.setPicDipVague(vagueCount > 0);
                    }
                }
                leftEditText.clear();
                leftImageView.clear();
            }
            // This compares the old rightData with the new rightInfo. When both are null the loops
            // run over empty lists.
            if (rightData != rightInfo) {
                for (View view : rightEditText) {
                    binding.layoutContent.removeView(view);
                    Integer over = rightOverTextMap.remove(view);
                    if (over != null && over == 1) {
                        rightOverTextCount--;
                        warningBinding.ivWarningRight.setTextOver(rightOverTextCount > 0);
                    }
                }
                for (View view : rightImageView) {
                    binding.layoutContent.removeView(view);
                    Integer vague = rightVagueMap.remove(view);
                    if (vague != null && vague == 1) {
                        rightVagueCount--;
                        warningBinding.ivWarningRight.setPicDipVague(rightVagueCount > 0);
                    }
                }
                rightEditText.clear();
                rightImageView.clear();
            }
        }

        // Spread index maps to two face numbers. Example: index 3 gives 4 and 5; index 1 gives 0
        // and 1.
        int positionLeft = (index - 1) * 2;
        int positionRight = positionLeft + 1;

        // Both fields are reassigned only after cleanup, because cleanup compares against the old
        // references.
        data = leftInfo;
        rightData = rightInfo;

        // 根据acrossPage设置页码title
        if (bookBottomBinding != null) {
            // Titles are rebuilt because the spread's data may be new. With acrossPage 1, the
            // first spread titles its page with the right face number and the other spreads use
            // the left one. Otherwise the title is a range, for example "4-5" for index 3.
            if (data.acrossPage == 1) {
                if (isFirstItem) {
                    data.title = String.valueOf(positionRight);
                } else if (isLastItem) {
                    data.title = String.valueOf(positionLeft);
                } else {
                    data.title = String.valueOf(positionLeft);
                    if (rightData != null) {
                        rightData.title = String.valueOf(positionRight);
                    }
                }
            } else {
                data.title = positionLeft + "-" + positionRight;
            }
        }

        // A side is filled only if it has no views, meaning it was cleared above or never filled.
        // A lone page on the first spread goes on the right half, and the method returns early if
        // that half is already filled.
        if (isFirstItem) {
            if (rightData == null) {
                if (!(rightImageView.isEmpty() && rightEditText.isEmpty())) {
                    return;
                }
                if (data.editTextList != null && !data.editTextList.isEmpty()) {
                    addRightEditText(data.editTextList);
                }
                if (data.editPicList != null && !data.editPicList.isEmpty()) {
                    addRightImage(data.editPicList);
                }
                binding.viewRight.setBackgroundColor(PhotoBookFormatUtil.formatColor(data.backgroundColor));
            } else {
                if (leftImageView.isEmpty() && leftEditText.isEmpty()) {
                    if (data.editTextList != null && !data.editTextList.isEmpty()) {
                        addLeftEditText(data.editTextList);
                    }
                    if (data.editPicList != null && !data.editPicList.isEmpty()) {
                        addLeftImage(data.editPicList);
                    }
                    binding.viewLeft.setBackgroundColor(PhotoBookFormatUtil.formatColor(data.backgroundColor));
                }
                if (!(rightImageView.isEmpty() && rightEditText.isEmpty())) {
                    return;
                }
                if (rightData.editTextList != null && !rightData.editTextList.isEmpty()) {
                    addRightEditText(rightData.editTextList);
                }
                if (rightData.editPicList != null && !rightData.editPicList.isEmpty()) {
                    addRightImage(rightData.editPicList);
                }
                binding.viewRight.setBackgroundColor(PhotoBookFormatUtil.formatColor(rightData.backgroundColor));
            }
        } else if (isLastItem) {
            if (rightData == null) {
                if (!(leftImageView.isEmpty() && leftEditText.isEmpty())) {
                    return;
                }
                if (data.editTextList != null && !data.editTextList.isEmpty()) {
                    addLeftEditText(data.editTextList);
                }
                if (data.editPicList != null && !data.editPicList.isEmpty()) {
                    addLeftImage(data.editPicList);
                }
                binding.viewLeft.setBackgroundColor(PhotoBookFormatUtil.formatColor(data.backgroundColor));
            } else {
                if (leftImageView.isEmpty() && leftEditText.isEmpty()) {
                    if (data.editTextList != null && !data.editTextList.isEmpty()) {
                        addLeftEditText(data.editTextList);
                    }
                    if (data.editPicList != null && !data.editPicList.isEmpty()) {
                        addLeftImage(data.editPicList);
                    }
                    binding.viewLeft.setBackgroundColor(PhotoBookFormatUtil.formatColor(data.backgroundColor));
                }
                if (rightImageView.isEmpty() && rightEditText.isEmpty()) {
                    if (rightData.editTextList != null && !rightData.editTextList.isEmpty()) {
                        addRightEditText(rightData.editTextList);
                    }
                    if (rightData.editPicList != null && !rightData.editPicList.isEmpty()) {
                        addRightImage(rightData.editPicList);
                    }
                    binding.viewRight.setBackgroundColor(PhotoBookFormatUtil.formatColor(rightData.backgroundColor));
                }
            }
        } else {
            // A middle spread without a right page spreads its content over the whole width with
            // addEditText and addImage, and both halves take the left page's background color.
            if (rightData == null) {
                if (data.editTextList != null && !data.editTextList.isEmpty()) {
                    addEditText(data.editTextList);
                }
                if (data.editPicList != null && !data.editPicList.isEmpty()) {
                    addImage(data.editPicList);
                }
                binding.viewRight.setBackgroundColor(PhotoBookFormatUtil.formatColor(data.backgroundColor));
                binding.viewLeft.setBackgroundColor(PhotoBookFormatUtil.formatColor(data.backgroundColor));
            } else {
                if (leftEditText.isEmpty() && leftImageView.isEmpty()) {
                    if (data.editTextList != null && !data.editTextList.isEmpty()) {
                        addLeftEditText(data.editTextList);
                    }
                    if (data.editPicList != null && !data.editPicList.isEmpty()) {
                        addLeftImage(data.editPicList);
                    }
                    binding.viewLeft.setBackgroundColor(PhotoBookFormatUtil.formatColor(data.backgroundColor));
                }
                if (rightEditText.isEmpty() && rightImageView.isEmpty()) {
                    if (rightData.editTextList != null && !rightData.editTextList.isEmpty()) {
                        addRightEditText(rightData.editTextList);
                    }
                    if (rightData.editPicList != null && !rightData.editPicList.isEmpty()) {
                        addRightImage(rightData.editPicList);
                    }
                    binding.viewRight.setBackgroundColor(PhotoBookFormatUtil.formatColor(rightData.backgroundColor));
                }
            }
        }
    }

    @Override
    public void refreshEditTextInfo(EditInfoDto info) {
        super.refreshEditTextInfo(info);
        // With no text list there is nothing to match, so only the base class update applies.
        if (info.editTextList == null) {
            return;
        }
        int childCount = binding.layoutContent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = binding.layoutContent.getChildAt(i);
            if (view instanceof PhotoBookTextView) {
                for (int j = 0; j < info.editTextList.size(); j++) {
                    EditTextDto newEditTextDto = info.editTextList.get(j);
                    PhotoBookTextView textView = (PhotoBookTextView) view;
                    if (textView.item.id == newEditTextDto.id && textView.item.pageNumber == newEditTextDto.pageNumber) {
                        textView.item = newEditTextDto;
                        textView.setup();
                    }
                }
            }
        }
    }

    /**
     * Builds the view tree and bottom-bar state. The first constructor calls it only after the
     * flags are set, and the base class provides data, rightData, index and the bindings.
     */
    private void init(Context context) {
        // The layout is inflated without attaching and then added at index 0. The warning root is
        // added at index 0 after it, so it comes first in child order and is drawn beneath the
        // content root.
        binding = LayoutPhotoBookItemBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot(), 0);
        if (!isJustShow) {
            addView(warningBinding.getRoot(), 0);
        }

        // The observer is registered only for an AppCompatActivity context (used as the
        // LifecycleOwner) with a bottom bar and showPicCount on. Because it is sticky, it gets the
        // last posted pair as soon as it subscribes, and the lifecycle owner stops delivery when
        // it ends.
        if (context instanceof AppCompatActivity && bookBottomBinding != null && showPicCount) {
            LiveEventBus.get("key_notify_image_count_change", Pair.class).observeSticky(((LifecycleOwner) context), pair -> {
                // The pair holds the current picture count first and the total count second. Both
                // are unboxed as int, so they must be posted as Integer.
                int picCount = (int) pair.first;
                int totalCount = (int) pair.second;
                SpannableStringBuilder style = new SpannableStringBuilder(getContext().getString(R.string.str_pic_count_tips, picCount, totalCount));
                // The span colors the characters starting at offset 3, covering as many characters
                // as picCount has digits. Example: picCount 12 covers offsets 3 to 5, exclusive of
                // 5.
                style.setSpan(new CharacterStyle() {
                    @Override
                    public void updateDrawState(TextPaint textPaint) {
                        int color = ResourcesCompat.getColor(getResources(), R.color.color_f5f6fa, context.getTheme());
                        textPaint.setColor(color);
                    }
                }, 3, 3 + String.valueOf(picCount).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                bookBottomBinding.tvCenter.setText(style);
            });
        }

        // Example for index 4: the left label reads 6 and the right reads 7. On the first spread
        // the left label is replaced by the cover string, and on the last spread the right label
        // is replaced by the back-cover string.
        int positionLeft = (index - 1) * 2;
        int positionRight = positionLeft + 1;
        if (bookBottomBinding != null) {
            if (isFirstItem) {
                // 第一页，底部左侧显示封面
                bookBottomBinding.tvLeft.setText(R.string.str_cover_center);
            } else {
                bookBottomBinding.tvLeft.setText(String.valueOf(positionLeft));
            }
            if (isLastItem) {
                // 最后一页，底部右侧显示封底
                bookBottomBinding.tvRight.setText(R.string.str_back_cover_center);
            } else {
                bookBottomBinding.tvRight.setText(String.valueOf(positionRight));
            }

            // 根据acrossPage设置页码title
            if (data.acrossPage == 1) {
                if (isFirstItem) {
                    data.title = String.valueOf(positionRight);
                } else if (isLastItem) {
                    data.title = String.valueOf(positionLeft);
                } else {
                    data.title = String.valueOf(positionLeft);
                    if (rightData != null) {
                        rightData.title = String.valueOf(positionRight);
                    }
                }
            } else if (positionLeft == 0) {
                // 第一页的title为封里-封底里
                data.title = "封里-封底里";
                if (rightData != null) {
                    rightData.title = String.valueOf(positionRight);
                }
            } else {
                data.title = positionLeft + "-" + positionRight;
            }
        }
    }

    @Override
    public void onGlobalLayout() {
        super.onGlobalLayout();
        int bookWidth, bookHeight;
        // A lone page counts twice, with border and bleed on both outer edges. Example: pageWidth
        // 210, bordure 3, bleedLine 3 gives 210*2+6+6 = 432. With two pages, each page adds its
        // own width, border and bleed once.
        if (rightData == null) {
            bookWidth = data.pageWidth * 2 + data.bordure * 2 + data.bleedLine * 2;
        } else {
            bookWidth = data.pageWidth + data.bordure + data.bleedLine + rightData.pageWidth + rightData.bordure + rightData.bleedLine;
        }
        // Height always comes from the left page data. Example: pageHeight 297 with bordure 3 and
        // bleedLine 3 gives 309.
        bookHeight = data.pageHeight + data.bordure * 2 + data.bleedLine * 2;

        int maxWidth = binding.layoutContent.getWidth();
        // Fit to width first. Example: maxWidth 1080 over bookWidth 432 gives scale 2.5, and
        // contentHeight becomes 772 for height 309.
        scale = (float) maxWidth / (float) bookWidth;

        int contentHeight = (int) (scale * bookHeight);
        int contentWidth = maxWidth;

        // If the scaled height is more than the inherited maxHeight minus NumberUtil.toPx(20), the
        // spread is fitted to height instead.
        int maxContentHeight = (int) (maxHeight - NumberUtil.toPx(20.0F));
        if (contentHeight > maxContentHeight) {
            scale = (float) maxContentHeight / (float) bookHeight;
            // Width shrinks by the same ratio. Example: maxContentHeight 700 gives scale 700/309 ≈
            // 2.265 and contentWidth 1080*700/772 = 979 after integer division.
            contentWidth = maxWidth * maxContentHeight / contentHeight;
            contentHeight = maxContentHeight;
        }
        ViewGroup.LayoutParams params = binding.layoutContent.getLayoutParams();
        params.height = contentHeight;
        params.width = contentWidth;

        // The root is the content size plus NumberUtil.toPx(20) in height and NumberUtil.toPx(24)
        // in width. Only layoutContent gets an explicit requestLayout call.
        ViewGroup.LayoutParams rootParams = binding.layoutRoot.getLayoutParams();
        rootParams.height = (int) (params.height + NumberUtil.toPx(20.0F));
        rootParams.width = (int) (params.width + NumberUtil.toPx(24.0F));

        binding.layoutContent.requestLayout();

        // The bleed width in screen pixels insets the four outer dotted guides. Example: bleedLine
        // 3 at scale 2.5 gives 7 after truncation.
        int bleedLine = (int) (data.bleedLine * scale);
        ((MarginLayoutParams) binding.viewStartDotted.getLayoutParams()).leftMargin = bleedLine;
        binding.viewStartDotted.requestLayout();
        ((MarginLayoutParams) binding.viewTopDotted.getLayoutParams()).topMargin = bleedLine;
        binding.viewTopDotted.requestLayout();
        ((MarginLayoutParams) binding.viewEndDotted.getLayoutParams()).rightMargin = bleedLine;
        binding.viewEndDotted.requestLayout();
        ((MarginLayoutParams) binding.viewBottomDotted.getLayoutParams()).bottomMargin = bleedLine;
        binding.viewBottomDotted.requestLayout();

        // 没有右页时隐藏这两条虚线
        if (rightData == null) {
            binding.viewEndStartDotted.setVisibility(GONE);
            binding.viewStartEndDotted.setVisibility(GONE);
        } else {
            ((MarginLayoutParams) binding.viewStartEndDotted.getLayoutParams()).rightMargin = bleedLine;
            binding.viewStartEndDotted.requestLayout();
            ((MarginLayoutParams) binding.viewEndStartDotted.getLayoutParams()).rightMargin = bleedLine;
            binding.viewEndStartDotted.requestLayout();
        }
        // 内容位置依赖上面计算出的scale和宽高，因此在此之后添加
        if (isFirstItem) {
            // 第一页
            if (rightData == null) {
                if (data.editTextList != null && !data.editTextList.isEmpty()) {
                    addRightEditText(data.editTextList);
                }
                if (data.editPicList != null && !data.editPicList.isEmpty()) {
                    addRightImage(data.editPicList);
                }
                binding.viewRight.setBackgroundColor(PhotoBookFormatUtil.formatColor(data.backgroundColor));
            } else {
                if (data.editTextList != null && !data.editTextList.isEmpty()) {
                    addLeftEditText(data.editTextList);
                }
                if (data.editPicList != null && !data.editPicList.isEmpty()) {
                    addLeftImage(data.editPicList);
                }
                binding.viewLeft.setBackgroundColor(PhotoBookFormatUtil.formatColor(data.backgroundColor));

                if (rightData.editTextList != null && !rightData.editTextList.isEmpty()) {
                    addRightEditText(rightData.editTextList);
                }
                if (rightData.editPicList != null && !rightData.editPicList.isEmpty()) {
                    addRightImage(rightData.editPicList);
                }
                binding.viewRight.setBackgroundColor(PhotoBookFormatUtil.formatColor(rightData.backgroundColor));
            }
        } else if (isLastItem) {
            // 是最后一页
            if (rightData == null) {
                if (data.editTextList != null && !data.editTextList.isEmpty()) {
                    addLeftEditText(data.editTextList);
                }
                if (data.editPicList != null && !data.editPicList.isEmpty()) {
                    addLeftImage(data.editPicList);
                }
                binding.viewLeft.setBackgroundColor(PhotoBookFormatUtil.formatColor(data.backgroundColor));
            } else {
                if (data.editTextList != null && !data.editTextList.isEmpty()) {
                    addLeftEditText(data.editTextList);
                }
                if (data.editPicList != null && !data.editPicList.isEmpty()) {
                    addLeftImage(data.editPicList);
                }
                binding.viewLeft.setBackgroundColor(PhotoBookFormatUtil.formatColor(data.backgroundColor));

                if (rightData.editTextList != null && !rightData.editTextList.isEmpty()) {
                    addRightEditText(rightData.editTextList);
                }
                if (rightData.editPicList != null && !rightData.editPicList.isEmpty()) {
                    addRightImage(rightData.editPicList);
                }
                binding.viewRight.setBackgroundColor(PhotoBookFormatUtil.formatColor(rightData.backgroundColor));
            }
        } else {
            // A middle spread with no right page uses the whole-width helpers, which do not record
            // views in the side lists.
            if (rightData == null) {
                if (data.editTextList != null && !data.editTextList.isEmpty()) {
                    addEditText(data.editTextList);
                }
                if (data.editPicList != null && !data.editPicList.isEmpty()) {
                    addImage(data.editPicList);
                }
                binding.viewRight.setBackgroundColor(PhotoBookFormatUtil.formatColor(data.backgroundColor));
                binding.viewLeft.setBackgroundColor(PhotoBookFormatUtil.formatColor(data.backgroundColor));
            } else {
                if (data.editTextList != null && !data.editTextList.isEmpty()) {
                    addLeftEditText(data.editTextList);
                }
                if (data.editPicList != null && !data.editPicList.isEmpty()) {
                    addLeftImage(data.editPicList);
                }
                if (rightData.editTextList != null && !rightData.editTextList.isEmpty()) {
                    addRightEditText(rightData.editTextList);
                }
                if (rightData.editPicList != null && !rightData.editPicList.isEmpty()) {
                    addRightImage(rightData.editPicList);
                }
                binding.viewLeft.setBackgroundColor(PhotoBookFormatUtil.formatColor(data.backgroundColor));
                binding.viewRight.setBackgroundColor(PhotoBookFormatUtil.formatColor(rightData.backgroundColor));
            }
        }
    }

    @Override
    public void onSelectIndexChangedCallback(int viewPagerIndex) {
        // Without a bottom bar, selection is ignored entirely, including the visibility toggling.
        if (bookBottomBinding == null) {
            return;
        }
        if (viewPagerIndex == (index - 1) * 2 || viewPagerIndex == (index - 1) * 2 + 1) {
            // 选中的是当前这一页的某一面
            if (getParent() instanceof PhotoBookView) {
                setVisibility(VISIBLE);
            }
            if (viewPagerIndex == (index - 1) * 2) {
                bookBottomBinding.tvLeft.setBackgroundResource(R.drawable.shape_0dc599_round_radius_4);
                bookBottomBinding.tvRight.setBackground(null);
            } else {
                bookBottomBinding.tvLeft.setBackground(null);
                bookBottomBinding.tvRight.setBackgroundResource(R.drawable.shape_0dc599_round_radius_4);
            }
        } else {
            bookBottomBinding.tvLeft.setBackground(null);
            bookBottomBinding.tvRight.setBackground(null);
            if (getParent() instanceof PhotoBookView) {
                setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * Views added by the left and right helpers, kept per side so refresh can remove one side
     * without touching the other. Views added by addEditText and addImage are not listed here.
     */
    private final LinkedList<View> leftEditText = new LinkedList<>();
    private final LinkedList<View> leftImageView = new LinkedList<>();
    private final LinkedList<View> rightEditText = new LinkedList<>();
    private final LinkedList<View> rightImageView = new LinkedList<>();

    @Override
    protected void addEditText(List<EditTextDto> result) {
        super.addEditText(result);
        for (EditTextDto dto : result) {
            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(0, 0);
            final int margin_left = mmPxToScreenPx(dto.frameX);
            final int margin_top = mmPxToScreenPx(dto.frameY);
            final int width = mmPxToScreenPx(dto.frameWidth);
            final int height = mmPxToScreenPx(dto.frameHeight);
            PhotoBookTextView item = new PhotoBookTextView(getContext(), data, scale, index, dto, false);
            // The rotation is stored opposite to the view's rotation direction. Example: a
            // frameRotationAngle of 30 gives a view rotation of 330.
            item.setRotation(360 - dto.frameRotationAngle);
            param.width = width;
            param.height = height;
            param.leftMargin = margin_left;
            param.topMargin = margin_top;

            // Counts overflowing views on the left side. Example: with overTextCount 2 and this
            // view flagged 1, a fit report gives 2-1 = 1 > 0, so the warning and dto.isTextOver
            // stay true, and the count then drops to 1.
            item.setTextOverChange(isOver -> {
                Integer changed = overTextMap.get(item);
                if (isOver) {
                    if (changed == null || changed == 0) {
                        overTextCount++;
                    }
                    overTextMap.put(item, 1);
                    warningBinding.ivWarningLeft.setTextOver(true);
                    dto.isTextOver = true;
                } else {
                    //全部是文本在有效范围内了
                    if (changed != null && changed == 1) {
                        overTextMap.put(item, 0);
                        boolean isOverChange = (overTextCount - changed) > 0;
                        warningBinding.ivWarningLeft.setTextOver(isOverChange);
                        dto.isTextOver = isOverChange;
                        overTextCount--;
                    } else {
                        overTextMap.put(item, 0);
                    }
                }
            });
            if (isJustShow) {
                item.setEnabled(false);
            }
            binding.layoutContent.addView(item, 0, param); // 添加到最底层
        }
    }

    /**
     * Adds the left page's text views. A frame on page 0 is kept only if its right edge is within
     * the left half. Example: with a content width of 1000, a frame at 300 with width 250 ends at
     * 550 > 500 and is skipped, while any frame with a nonzero pageNumber is kept.
     */
    private void addLeftEditText(List<EditTextDto> result) {
        for (EditTextDto dto : result) {
            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(0, 0);
            final int margin_left = mmPxToScreenPx(dto.frameX);
            final int margin_top = mmPxToScreenPx(dto.frameY);
            final int width = mmPxToScreenPx(dto.frameWidth);
            final int height = mmPxToScreenPx(dto.frameHeight);

            if (dto.pageNumber != 0 || margin_left + width <= binding.layoutContent.getLayoutParams().width / 2) {
                PhotoBookTextView item = new PhotoBookTextView(getContext(), data, scale, index, dto, false);
                item.setRotation(360 - dto.frameRotationAngle);
                param.width = width;
                param.height = height;
                param.leftMargin = margin_left;
                param.topMargin = margin_top;

                item.setTextOverChange(isOver -> {
                    Integer changed = overTextMap.get(item);
                    if (isOver) {
                        if (changed == null || changed == 0) {
                            overTextCount++;
                        }
                        overTextMap.put(item, 1);
                        warningBinding.ivWarningLeft.setTextOver(true);
                        dto.isTextOver = true;
                    } else {
                        //全部是文本在有效范围内了
                        if (changed != null && changed == 1) {
                            overTextMap.put(item, 0);
                            // changed is 1 here, so this tests whether any other left text view is
                            // still over before the counter is lowered.
                            boolean isOverChange = (overTextCount - changed) > 0;
                            warningBinding.ivWarningLeft.setTextOver(isOverChange);
                            dto.isTextOver = isOverChange;
                            overTextCount--;
                        } else {
                            overTextMap.put(item, 0);
                        }
                    }
                });
                if (isJustShow) {
                    item.setEnabled(false);
                }
                leftEditText.add(item);
                binding.layoutContent.addView(item, 0, param); // 添加到最底层
            }
        }
    }

    /**
     * Places the right page's text on the right half by adding half the content width to the left
     * margin. Example: with half 500, a frame at 120 lands at 620.
     */
    private void addRightEditText(List<EditTextDto> result) {
        for (EditTextDto dto : result) {
            int margin_left = mmPxToScreenPx(dto.frameX);
            // For acrossPage 2 the frame coordinate already spans the whole spread. Frames
            // starting in the left half are skipped, and the rest are shifted back by half and
            // then forward by half, so a frame at 650 stays at 650.
            if (dto.acrossPage == 2) {
                if (margin_left < binding.layoutContent.getLayoutParams().width / 2) {
                    continue;
                }
                margin_left = margin_left - binding.layoutContent.getLayoutParams().width / 2;
            }
            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(0, 0);
            margin_left += binding.layoutContent.getLayoutParams().width / 2;
            final int margin_top = mmPxToScreenPx(dto.frameY);
            final int width = mmPxToScreenPx(dto.frameWidth);
            final int height = mmPxToScreenPx(dto.frameHeight);
            // On the first spread with no right page, the left page's data backs these text views.
            PhotoBookTextView item = new PhotoBookTextView(getContext(), rightData == null ? data : rightData, scale, index, dto, false);
            item.setRotation(360 - dto.frameRotationAngle);
            param.width = width;
            param.height = height;
            param.leftMargin = margin_left;
            param.topMargin = margin_top;

            // Same counting as the left side, but using rightOverTextMap, rightOverTextCount and
            // the right warning.
            item.setTextOverChange(isOver -> {
                Integer changed = rightOverTextMap.get(item);
                if (isOver) {
                    if (changed == null || changed == 0) {
                        rightOverTextCount++;
                    }
                    rightOverTextMap.put(item, 1);
                    warningBinding.ivWarningRight.setTextOver(true);
                    dto.isTextOver = true;
                } else {
                    //全部是文本在有效范围内了
                    if (changed != null && changed == 1) {
                        rightOverTextMap.put(item, 0);
                        boolean isOverChange = (rightOverTextCount - changed) > 0;
                        warningBinding.ivWarningRight.setTextOver(isOverChange);
                        dto.isTextOver = isOverChange;
                        rightOverTextCount--;
                    } else {
                        rightOverTextMap.put(item, 0);
                    }
                }
            });
            if (isJustShow) {
                item.setEnabled(false);
            }
            rightEditText.add(item);
            binding.layoutContent.addView(item, 0, param); // 添加到最底层
        }
    }

    @Override
    protected void addImage(List<EditPicDto> data) {
        super.addImage(data);
        List<EditPicDto> sort = new ArrayList<>(data);
        // The comparator orders pictures by ascending frameNumber, and equal numbers compare as 0.
        ListUtil.sort(sort, (o1, o2) -> {
            if (o1.frameNumber > o2.frameNumber) {
                return 1;
            } else if (o1.frameNumber < o2.frameNumber) {
                return -1;
            } else {
                return 0;
            }
        });
        // The loop walks from the highest frameNumber down, and each view goes in at child index
        // 0. Example: frames 1, 2, 3 are added as 3, then 2, then 1, ending in child order 1, 2,
        // 3, so frame 1 is drawn lowest.
        for (int i = sort.size() - 1; i >= 0; i--) {
            EditPicDto dto = sort.get(i);
            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(0, 0);
            int margin_left, margin_top, width, height;
            margin_left = mmPxToScreenPx(dto.frameX);
            margin_top = mmPxToScreenPx(dto.frameY);
            width = mmPxToScreenPx(dto.frameWidth);
            height = mmPxToScreenPx(dto.frameHeight);

            PhotoEditImageView item = new PhotoEditImageView(getContext(), dto);
            item.categoryCode = "CL";
            param.width = width;
            param.height = height;
            param.leftMargin = margin_left;
            param.topMargin = margin_top;
            if (isJustShow) {
                item.setEnabled(false);
            }
            // Blur counting mirrors the text counting. changed is 1 inside the check, so the
            // remaining count decides whether the left warning and dto.isPicDipVague stay on, and
            // the map entry is set to 0 either way.
            item.setVagueChange(isVague -> {
                Integer changed = vagueMap.get(item);
                if (isVague) {
                    if (changed == null || changed == 0) {
                        vagueCount++;
                    }
                    vagueMap.put(item, 1);
                    dto.isPicDipVague = true;
                    warningBinding.ivWarningLeft.setPicDipVague(true);
                } else {
                    if (changed != null && changed == 1) {
                        boolean isOverChange = (vagueCount - changed) > 0;
                        dto.isPicDipVague = isOverChange;
                        warningBinding.ivWarningLeft.setPicDipVague(isOverChange);
                        vagueCount--;
                    }
                    vagueMap.put(item, 0);
                }
            });

            // imgType 1 frames get an adjustable center-cropped image: scale limits, rotation, the
            // shared position callback, and a load bounded by the frame's rectangle in
            // layoutContent coordinates. Other types are stretched with FIT_XY from thumbnailUrl
            // and imgPath.
            if (dto.imgType == 1) {
                item.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The value passed to setRadio comes from scale, so it changes whenever
                // onGlobalLayout picks a new scale.
                item.setRadio(scale / 2.83f);
                item.setMinimumScale(0.003f);
                item.setMaximumScale(10f);
                item.setRotation(360f - dto.frameRotationAngle);
                item.setPositionChanged(positionValueChangedCallback);
                item.loadWithNoEdit(new RectF(margin_left, margin_top, margin_left + width, margin_top + height));
            } else {
                item.setScaleType(ImageView.ScaleType.FIT_XY);
                item.load(new ImageItemDto(dto.thumbnailUrl, dto.imgPath), true, true);
            }
            binding.layoutContent.addView(item, 0, param);
        }
    }

    /**
     * Adds the left page's pictures, in the same sorted, reverse order and at index 0. A picture
     * is kept if pageNumber is above 0, or if its right edge is within the left half. Example:
     * with half 500, a frame at 420 with width 100 on page 0 ends at 520 and is dropped.
     */
    private void addLeftImage(List<EditPicDto> data) {
        List<EditPicDto> sort = new ArrayList<>(data);
        ListUtil.sort(sort, (o1, o2) -> {
            if (o1.frameNumber > o2.frameNumber) {
                return 1;
            } else if (o1.frameNumber < o2.frameNumber) {
                return -1;
            } else {
                return 0;
            }
        });
        for (int i = sort.size() - 1; i >= 0; i--) {
            EditPicDto dto = sort.get(i);
            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(0, 0);
            int margin_left, margin_top, width, height;
            margin_left = mmPxToScreenPx(dto.frameX);
            margin_top = mmPxToScreenPx(dto.frameY);
            width = mmPxToScreenPx(dto.frameWidth);
            height = mmPxToScreenPx(dto.frameHeight);
            if (dto.pageNumber > 0 || margin_left + width <= binding.layoutContent.getLayoutParams().width / 2) {
                PhotoEditImageView item = new PhotoEditImageView(getContext(), dto);
                item.categoryCode = "CL";
                param.width = width;
                param.height = height;
                param.leftMargin = margin_left;
                param.topMargin = margin_top;
                if (isJustShow) {
                    item.setEnabled(false);
                }
                item.setVagueChange(isVague -> {
                    Integer changed = vagueMap.get(item);
                    if (isVague) {
                        if (changed == null || changed == 0) {
                            vagueCount++;
                        }
                        vagueMap.put(item, 1);
                        dto.isPicDipVague = true;
                        warningBinding.ivWarningLeft.setPicDipVague(true);
                    } else {
                        if (changed != null && changed == 1) {
                            boolean isOverChange = (vagueCount - changed) > 0;
                            dto.isPicDipVague = isOverChange;
                            warningBinding.ivWarningLeft.setPicDipVague(isOverChange);
                            vagueCount--;
                        }
                        vagueMap.put(item, 0);
                    }
                });
                if (dto.imgType == 1) {
                    item.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    item.setRadio(scale / 2.83f);
                    item.setMinimumScale(0.003f);
                    item.setMaximumScale(10f);
                    item.setRotation(360f - dto.frameRotationAngle);
                    item.setPositionChanged(positionValueChangedCallback);
                    item.loadWithNoEdit(new RectF(margin_left, margin_top, margin_left + width, margin_top + height));
                } else {
                    item.setScaleType(ImageView.ScaleType.FIT_XY);
                    item.load(new ImageItemDto(dto.thumbnailUrl, dto.imgPath), true, true);
                }
                // Recorded so refresh can remove it and clear its vagueMap entry when the left
                // data changes.
                leftImageView.add(item);
                binding.layoutContent.addView(item, 0, param);
            }
        }
    }

    /**
     * Adds the right page's pictures, shifted onto the right half the same way as right-side text,
     * and reports blur to the right warning through rightVagueMap and rightVagueCount.
     */
    private void addRightImage(List<EditPicDto> data) {
        List<EditPicDto> sort = new ArrayList<>(data);
        ListUtil.sort(sort, (o1, o2) -> {
            if (o1.frameNumber > o2.frameNumber) {
                return 1;
            } else if (o1.frameNumber < o2.frameNumber) {
                return -1;
            } else {
                return 0;
            }
        });
        for (int i = sort.size() - 1; i >= 0; i--) {
            EditPicDto dto = sort.get(i);
            int margin_left = mmPxToScreenPx(dto.frameX);
            if (dto.acrossPage == 2) {
                // For acrossPage 2, a picture is skipped only when it is on page 0 or below and
                // starts in the left half. A picture on a later page is shifted back by half and
                // forward again, so its spread coordinate is kept as is.
                if (dto.pageNumber <= 0 && margin_left < binding.layoutContent.getLayoutParams().width / 2) {
                    continue;
                }
                margin_left = margin_left - binding.layoutContent.getLayoutParams().width / 2;
            }
            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(0, 0);
            margin_left += binding.layoutContent.getLayoutParams().width / 2;
            final int margin_top = mmPxToScreenPx(dto.frameY);
            final int width = mmPxToScreenPx(dto.frameWidth);
            final int height = mmPxToScreenPx(dto.frameHeight);
            PhotoEditImageView item = new PhotoEditImageView(getContext(), dto);
            item.categoryCode = "CL";
            param.width = width;
            param.height = height;
            param.leftMargin = margin_left;
            param.topMargin = margin_top;
            if (isJustShow) {
                item.setEnabled(false);
            }
            // Same blur counting as the left side, but for the right counters, map and warning
            // indicator.
            item.setVagueChange(isVague -> {
                Integer changed = rightVagueMap.get(item);
                if (isVague) {
                    if (changed == null || changed == 0) {
                        rightVagueCount++;
                    }
                    rightVagueMap.put(item, 1);
                    dto.isPicDipVague = true;
                    warningBinding.ivWarningRight.setPicDipVague(true);
                } else {
                    if (changed != null && changed == 1) {
                        boolean isOverChange = (rightVagueCount - changed) > 0;
                        dto.isPicDipVague = isOverChange;
                        warningBinding.ivWarningRight.setPicDipVague(isOverChange);
                        rightVagueCount--;
                    }
                    rightVagueMap.put(item, 0);
                }
            });
            if (dto.imgType == 1) {
                item.setScaleType(ImageView.ScaleType.CENTER_CROP);
                item.setRadio(scale / 2.83f);
                item.setMinimumScale(0.003f);
                item.setMaximumScale(10f);
                item.setRotation(360f - dto.frameRotationAngle);
                item.setPositionChanged(positionValueChangedCallback);
                item.loadWithNoEdit(new RectF(margin_left, margin_top, margin_left + width, margin_top + height));
            } else {
                item.setScaleType(ImageView.ScaleType.FIT_XY);
                item.load(new ImageItemDto(dto.thumbnailUrl, dto.imgPath), true, true);
            }
            // Recorded so refresh can remove it and clear its rightVagueMap entry when the right
            // data changes.
            rightImageView.add(item);
            binding.layoutContent.addView(item, 0, param);
        }
    }
}
