/*
 * Shows a desk calendar as a list of two-page spreads, where each row binds the entries at 2p and
 * 2p+1 of a flat page list side by side and scales them to fit the host view. For each page, the
 * holder works out a scale from the page dimensions and the host size and stores it in a shared
 * field. It then builds text and photo views whose frames are converted with that scale, so sizing
 * must run before those views are added. A tap on either half reports the flat page index through
 * a callback and highlights that page's label. Photo views subscribe to a sticky image-usage event
 * and keep each page's repeat and quality warnings current.
 */
package com.yc.photomall.function.photoedit.adapter;

import android.annotation.SuppressLint;
import android.graphics.RectF;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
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
import com.yc.photomall.databinding.ItemPhotoDeskCalendarBinding;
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

public class DeskCalendarAdapter extends RecyclerView.Adapter<DeskCalendarAdapter.ViewHolder> {

    /**
     * Flat list of pages; a row shows two consecutive entries, so the pages of row p sit at
     * indexes 2p and 2p+1.
     */
    public final ArrayList<EditInfoDto> data;


    /**
     * Flat page index whose label is highlighted; it is read at each bind, so a change shows only
     * after the rows are rebound.
     */
    public int selectedIndex;

    /**
     * Receives the flat page index on a tap; while it is null, taps neither report anything nor
     * change the highlight.
     */
    public ValueChangedCallback<Integer> selectedIndexChangedCallback;

    /**
     * Host view whose width and height bound each page frame; it must already be measured when
     * rows bind, since its size feeds every scale.
     */
    private final View parent;


    /**
     * Shown in the centre label as picCount of allPicCount; the label is left untouched while
     * allPicCount is 0.
     */
    public int picCount;
    public int allPicCount;



    /**
     * Preview mode: hides the warning strip, makes the bottom bar invisible and disables every
     * added text and photo view.
     */
    private final boolean isJustShow;
    private final boolean isVertical;

    /**
     * Copied into each holder when it is created, so it must be set before rows are created; a
     * later change reaches only holders created afterwards.
     */
    private ValueChangedCallback<PhotoEditImageView.Position> positionValueChangedCallback;

    public DeskCalendarAdapter(ArrayList<EditInfoDto> data, View parent,boolean isJustShow, boolean isVertical) {
        this.data = data;
        this.parent = parent;
        this.isJustShow = isJustShow;
        this.isVertical = isVertical;
    }

    public void setPositionValueChangedCallback(ValueChangedCallback<PhotoEditImageView.Position> positionValueChangedCallback) {
        this.positionValueChangedCallback = positionValueChangedCallback;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemPhotoDeskCalendarBinding binding = ItemPhotoDeskCalendarBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        // In vertical mode the row height follows its content instead of the height given in the
        // layout.
        if(isVertical) {
            binding.getRoot().getLayoutParams().height=ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return new ViewHolder(binding,positionValueChangedCallback);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Row p gets pages 2p and 2p+1, plus the current selection so the matching label can be
        // highlighted.
        holder.setup(data.get(position*2), data.get(position*2+1), parent,position,selectedIndex, selectedIndexChangedCallback, picCount, allPicCount, isJustShow);
    }

    @Override
    public int getItemCount() {
        // Integer division pairs the pages: 5 entries give 2 rows, and the fifth page is never
        // shown.
        return data.size()/2;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemPhotoDeskCalendarBinding binding;
        /**
         * Screen pixels per page unit for the page being built; setupLeft sets it, setupRight
         * overwrites it, and the view builders read it through mmPxToScreenPx, so it is valid only
         * for the page sized last.
         */
        private float scale;

        /**
         * Start point of the current gesture, and whether the gesture has stayed within the touch
         * slop since ACTION_DOWN.
         */
        private float clickTouchX;
        private float clickTouchY;
        private boolean isClick;
        //最小滑动
        private final int mTouchSlop;

        /**
         * Handed to every editable photo view this holder creates.
         */
        private final ValueChangedCallback<PhotoEditImageView.Position> positionValueChangedCallback;

        // Counts binds. LiveEventBus.removeObserver cannot remove an observer registered with a
        // LifecycleOwner, so an observer from an earlier bind stays until the activity is
        // destroyed and ignores events once this count has moved on.
        private int bindCount;

        public ViewHolder(ItemPhotoDeskCalendarBinding binding,ValueChangedCallback<PhotoEditImageView.Position> positionValueChangedCallback) {
            super(binding.getRoot());
            this.binding = binding;
            this.positionValueChangedCallback = positionValueChangedCallback;
            mTouchSlop = ViewConfiguration.get(binding.getRoot().getContext()).getScaledTouchSlop();
        }

        @SuppressLint("ClickableViewAccessibility")
        public void setup(EditInfoDto left, EditInfoDto right, View parent,int position,int selectedIndex, ValueChangedCallback<Integer> selectedIndexChangedCallback,int picCount,int allPicCount,boolean isJustShow){
            // Holders are recycled, so views from the previous bind are removed before the pages
            // are rebuilt; the warning views are cleared for the same reason.
            binding.layoutContent.layoutLeftContent.removeAllViews();
            binding.layoutContent.layoutRightContent.removeAllViews();
            if(isJustShow){
                binding.layoutPhotoWarning.getRoot().setVisibility(View.GONE);
                binding.layoutBottom.getRoot().setVisibility(View.INVISIBLE);
            }
            binding.layoutPhotoWarning.ivWarningLeft.clear();
            binding.layoutPhotoWarning.ivWarningRight.clear();
            // Advanced before this bind registers any observer, so its observers capture the new
            // value while older ones stop reacting.
            bindCount++;
            // The root consumes ACTION_DOWN by returning true; otherwise it would get no MOVE or
            // UP for the gesture, and no tap could be detected.
            binding.getRoot().setOnTouchListener((v, event) -> {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        clickTouchX = event.getX();
                        clickTouchY = event.getY();
                        isClick=true;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // Moving farther than the touch slop on either axis turns the gesture into
                        // a drag, so the release is not treated as a tap.
                        if (Math.abs(event.getX() - clickTouchX) > mTouchSlop || Math.abs(event.getY() - clickTouchY) > mTouchSlop) {
                            isClick=false;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        //点击事件
                        if(isClick) {
                            // The x tested is the ACTION_DOWN point: the left half selects page 2p
                            // and the right half 2p+1, so a right-half tap on row 3 reports 7.
                            if (clickTouchX < binding.getRoot().getWidth()/2) {
                                if (selectedIndexChangedCallback != null) {
                                    selectedIndexChangedCallback.valueChanged(position * 2);
                                    binding.layoutBottom.tvLeft.setBackgroundResource(R.drawable.shape_0dc599_round_radius_4);
                                    binding.layoutBottom.tvRight.setBackground(null);
                                }
                            } else {
                                if (selectedIndexChangedCallback != null) {
                                    selectedIndexChangedCallback.valueChanged(position * 2 + 1);
                                    binding.layoutBottom.tvRight.setBackgroundResource(R.drawable.shape_0dc599_round_radius_4);
                                    binding.layoutBottom.tvLeft.setBackground(null);
                                }
                            }
                        }
                        break;
                }
                return false;
            });
            // Each call resets scale before adding its own views, so every page's views are
            // converted with that page's scale.
            setupLeft(left,parent,position,selectedIndex,isJustShow);
            setupRight(right,parent,position,selectedIndex,isJustShow);

            // The content strip is as wide as both page frames together, which setupLeft and
            // setupRight have just sized.
            ViewGroup.LayoutParams lp = binding.layoutContent.getRoot().getLayoutParams();
            //左边本身尺寸加右边本身尺寸
            lp.width = binding.layoutContent.layoutContentParent.getLayoutParams().width + binding.layoutContent.layoutRightContentParent.getLayoutParams().width;
            binding.layoutContent.getRoot().requestLayout();
            if(allPicCount != 0) {
                //中间底部图片数量：国际化
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(binding.getRoot().getContext().getString(R.string.str_pic_count_tips,picCount,allPicCount));
                // The span runs from offset 3 for as many characters as picCount has digits (12
                // covers offsets 3 and 4), so it colours the count only where the formatted string
                // puts it at offset 3.
                spannableStringBuilder.setSpan(new CharacterStyle() {
                    @Override
                    public void updateDrawState(TextPaint tp) {
                        tp.setColor(ResourcesCompat.getColor(binding.getRoot().getResources(),R.color.white,binding.getRoot().getContext().getTheme()));
                    }
                },3, String.valueOf(picCount).length()+3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                binding.layoutBottom.tvCenter.setText(spannableStringBuilder);
            }
        }

        /**
         * As setup calls it, index receives the row position and position receives the selected
         * flat index.
         */
        private void setupLeft(EditInfoDto data,View parent,int index,int position,boolean isJustShow){
            // Page extent in page units: the page plus border, bleed and groove on both sides
            // horizontally, and border and bleed only vertically.
            int width = data.pageWidth + data.bordure * 2 + data.bleedLine * 2 + data.grooveWidth * 2;
            int height = data.pageHeight + data.bordure * 2 + data.bleedLine*2;

            //减去中间空隙
            int containWidth = (int)((parent.getWidth()- NumberUtil.toPx(3)) / 2.0f);
            //计算缩放比例
            scale = containWidth / (float)width;
            int containHeight = (int)(scale * height);

            int viewHeight = parent.getHeight();
            // The width fills half the host first, and if the height then overflows, both sides
            // shrink to the host height. Example: host 1083 x 600 with a 9px gap gives
            // containWidth 537; a 1074 x 1500 page gives scale 0.5 and height 750, which
            // overflows, so scale becomes 0.4, width becomes 537*600/750 = 429 and height becomes
            // 600.
            if (containHeight > viewHeight) {
                scale = viewHeight / (float)height;
                containWidth = containWidth * viewHeight / containHeight;
                containHeight = viewHeight;
            }

            //外框
            ViewGroup.LayoutParams layoutParams = binding.layoutContent.layoutContentParent.getLayoutParams();
            layoutParams.height = containHeight;
            layoutParams.width = containWidth;
            //1dp 做外边框
            binding.layoutContent.getRoot().getLayoutParams().height =(int)(containHeight+ NumberUtil.toPx(2));

            binding.layoutContent.layoutContentParent.requestLayout();

            // The dotted guides are inset from each edge by the bleed in screen pixels, marking
            // where the bleed area ends.
            int bleed = (int) (data.bleedLine * scale);
            ((ViewGroup.MarginLayoutParams) binding.layoutContent.viewStartDotted.getLayoutParams()).leftMargin = bleed;
            binding.layoutContent.viewStartDotted.requestLayout();
            ((ViewGroup.MarginLayoutParams) binding.layoutContent.viewTopDotted.getLayoutParams()).topMargin = bleed;
            binding.layoutContent.viewTopDotted.requestLayout();
            ((ViewGroup.MarginLayoutParams) binding.layoutContent.viewEndDotted.getLayoutParams()).rightMargin = bleed;
            binding.layoutContent.viewEndDotted.requestLayout();
            ((ViewGroup.MarginLayoutParams) binding.layoutContent.viewBottomDotted.getLayoutParams()).bottomMargin = bleed;
            binding.layoutContent.viewBottomDotted.requestLayout();
            // Texts are added first and images are later inserted at child index 0, so every text
            // view stays above every image.
            if(data.editTextList != null && data.editTextList.size() > 0){
                addEditText(data.editTextList,data,binding.layoutContent.layoutLeftContent,binding.layoutPhotoWarning.ivWarningLeft,isJustShow);
            }
            if(data.editPicList != null && data.editPicList.size() > 0){
                addImage(data.editPicList,binding.layoutContent.layoutLeftContent,binding.layoutPhotoWarning.ivWarningLeft,isJustShow);
            }
            binding.layoutBottom.tvLeft.setText(data.title);
            // Highlights the left label when the left page's flat index 2p equals the selected
            // index.
            if(index*2 == position){
                binding.layoutBottom.tvLeft.setBackgroundResource(R.drawable.shape_0dc599_round_radius_4);
            }else {
                binding.layoutBottom.tvLeft.setBackground(null);
            }
        }

        /**
         * Same sizing as setupLeft for the right frame; it leaves the root height alone, so the
         * height set by setupLeft stands.
         */
        private void setupRight(EditInfoDto data,View parent,int index,int position,boolean isJustShow){
            int width = data.pageWidth + data.bordure * 2 + data.bleedLine * 2 + data.grooveWidth * 2;
            int height = data.pageHeight + data.bordure * 2 + data.bleedLine * 2;

            //减去中间空隙
            int containWidth = (int) ((parent.getWidth() - NumberUtil.toPx(3)) / 2.0f);
            //计算缩放比例
            scale = containWidth / (float) width;
            int containHeight = (int) (scale * height);


            int viewHeight = parent.getHeight();
            if (containHeight > viewHeight) {
                scale = viewHeight / (float) height;
                containWidth = containWidth * viewHeight / containHeight;
                containHeight = viewHeight;
            }

            ViewGroup.LayoutParams layoutParams = binding.layoutContent.layoutRightContentParent.getLayoutParams();
            layoutParams.height = containHeight;
            layoutParams.width = containWidth;
            binding.layoutContent.layoutRightContentParent.requestLayout();


            int bleed = (int) (data.bleedLine * scale);
            ((ViewGroup.MarginLayoutParams) binding.layoutContent.viewRightStartDotted.getLayoutParams()).leftMargin = bleed;
            binding.layoutContent.viewRightStartDotted.requestLayout();
            ((ViewGroup.MarginLayoutParams) binding.layoutContent.viewRightTopDotted.getLayoutParams()).topMargin = bleed;
            binding.layoutContent.viewRightTopDotted.requestLayout();
            ((ViewGroup.MarginLayoutParams) binding.layoutContent.viewRightEndDotted.getLayoutParams()).rightMargin = bleed;
            binding.layoutContent.viewRightEndDotted.requestLayout();
            ((ViewGroup.MarginLayoutParams) binding.layoutContent.viewRightBottomDotted.getLayoutParams()).bottomMargin = bleed;
            binding.layoutContent.viewRightBottomDotted.requestLayout();


            if (data.editTextList != null && data.editTextList.size() > 0) {
                addEditText(data.editTextList, data, binding.layoutContent.layoutRightContent,binding.layoutPhotoWarning.ivWarningRight,isJustShow);
            }
            if (data.editPicList != null && data.editPicList.size() > 0) {
                addImage(data.editPicList, binding.layoutContent.layoutRightContent,binding.layoutPhotoWarning.ivWarningRight,isJustShow);
            }
            binding.layoutBottom.tvRight.setText(data.title);
            // Highlights the right label when the right page's flat index 2p+1 equals the selected
            // index.
            if(index*2+1  == position){
                binding.layoutBottom.tvRight.setBackgroundResource(R.drawable.shape_0dc599_round_radius_4);
            }else {
                binding.layoutBottom.tvRight.setBackground(null);
            }
        }

        /**
         * Adds one text view per entry at child index 0, placed and sized from its frame in screen
         * pixels, and keeps the overflow warning in step with the entries' isTextOver flags.
         */
        private void addEditText(ArrayList<EditTextDto> data,EditInfoDto editInfoDto, ViewGroup parent,PhotoEditWarningView warningView,boolean isJustShow) {
            int isNoOverCount = 0;
            for (EditTextDto editTextDto : data) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(0, 0);
                final int left = mmPxToScreenPx(editTextDto.frameX);
                final int top = mmPxToScreenPx(editTextDto.frameY);
                final int width = mmPxToScreenPx(editTextDto.frameWidth);
                final int height = mmPxToScreenPx(editTextDto.frameHeight);

                PhotoBookTextView textView = new PhotoBookTextView(binding.getRoot().getContext(), editInfoDto,scale, 1,editTextDto,false);
                // Rotates the view by 360 minus the stored angle, so an angle of 30 gives 330.
                textView.setRotation(360f - editTextDto.frameRotationAngle);
                // A reported value is stored on the entry; false still leaves the warning on if
                // any other text on this page is flagged, while true turns the warning on.
                textView.setTextOverChange(isNoOver -> {
                    editTextDto.isTextOver = isNoOver;
                    if (!isNoOver) {
                        boolean isAllNoOver = false;
                        for (EditTextDto dto : data) {
                            if(dto.isTextOver){
                                isAllNoOver=true;
                                break;
                            }
                        }
                        warningView.setTextOver(isAllNoOver);
                    } else {
                        warningView.setTextOver(true);
                    }
                });
                layoutParams.width = width;
                layoutParams.height = height;
                layoutParams.leftMargin = left;
                layoutParams.topMargin = top;
                // During the build, the warning turns on once any entry added so far has
                // isTextOver set, so after the loop it reflects the whole page.
                if(editTextDto.isTextOver){
                    isNoOverCount++;
                }
                warningView.setTextOver(isNoOverCount > 0);
                if(isJustShow){
                    textView.setEnabled(false);
                }
                parent.addView(textView,0, layoutParams);
            }
        }

        /**
         * Builds the photo and background views for one page. A copy sorted by frameNumber is
         * walked from the end and each view is inserted at index 0, so the lowest frameNumber ends
         * up first and is drawn beneath the rest.
         */
        private void addImage(ArrayList<EditPicDto> data,ViewGroup parent, PhotoEditWarningView warningView,boolean isJustShow) {
            List<EditPicDto> temps = new ArrayList<>(data);
            ListUtil.sort(temps, (t1, t2) -> {
                if (t1.frameNumber > t2.frameNumber) {
                    return 1;
                }
                if (t1.frameNumber < t2.frameNumber) {
                    return -1;
                }
                return 0;
            });
            //图片重复计数
            int repeatCount = 0;
            for (int z = temps.size()-1; z >=0;z--) {
                EditPicDto editPicDto = temps.get(z);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(0, 0);
                final int left = mmPxToScreenPx(editPicDto.frameX);
                final int top = mmPxToScreenPx(editPicDto.frameY);
                final int width = mmPxToScreenPx(editPicDto.frameWidth);
                final int height = mmPxToScreenPx(editPicDto.frameHeight);
                layoutParams.width = width;
                layoutParams.height = height;
                layoutParams.leftMargin = left;
                layoutParams.topMargin = top;

                //图片
                if (editPicDto.imgType == 1) {
                    PhotoEditImageView photoEditImageView = new PhotoEditImageView(binding.getRoot().getContext(), editPicDto);
                    photoEditImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    photoEditImageView.setRadio(scale / 2.83f);
                    photoEditImageView.setMinimumScale(0.003f);
                    photoEditImageView.setMaximumScale(10f);
                    photoEditImageView.setRotation(360f - editPicDto.frameRotationAngle);
                    photoEditImageView.setPositionChanged(positionValueChangedCallback);
                    // A frame without a thumbnail holds no photo, so its use count is zeroed and
                    // adds nothing to the repeat total.
                    if(editPicDto.thumbnailUrl == null){
                        editPicDto.imageCount = 0;
                    }
                    // Only photos used more than once count as repeats: counts 2 and 3 on one page
                    // give a total of 5, while counts of 1 add nothing.
                    if(editPicDto.imageCount > 1) {
                        repeatCount+=editPicDto.imageCount;
                    }
                    // Same rule as for texts: false keeps the blur warning on while any photo on
                    // this page is still flagged, and true turns it on.
                    photoEditImageView.setVagueChange(isNoVague -> {
                        editPicDto.isPicDipVague = isNoVague;
                        if (!isNoVague) {
                            boolean isAllNoVague = false;
                            for (EditPicDto dto : temps) {
                                if(dto.isPicDipVague){
                                    isAllNoVague=true;
                                    break;
                                }
                            }
                            warningView.setPicDipVague(isAllNoVague);
                        } else {
                            warningView.setPicDipVague(true);
                        }
                    });
                    if(isJustShow){
                        photoEditImageView.setEnabled(false);
                    }
                    // Captures this bind's count, so the observer ignores events once the holder
                    // has been bound again.
                    final int observerBindCount = bindCount;
                    // Each event is an (image path, new use count) pair from
                    // HorizontalImageAdapter.refreshItem. The photo with that thumbnail takes the
                    // new count, and the page total is recomputed from every photo that has a
                    // thumbnail and a count above 1.
                    Observer<Pair> imageObserver = pair -> {
                        if (observerBindCount != bindCount) {
                            return;
                        }
                        String thumbnailUrl = (String) pair.first;
                        int usedTimes = (int) pair.second;
                        if(Objects.equals(editPicDto.thumbnailUrl,thumbnailUrl)){
                            editPicDto.imageCount = usedTimes;
                        }else if(editPicDto.thumbnailUrl == null && editPicDto.imgType == 1){
                            editPicDto.imageCount = 0;
                        }
                        int tempCount = 0;
                        for(int i=temps.size()-1;i>=0;i--){
                            EditPicDto temp = temps.get(i);
                            if(temp.imageCount > 1) {
                                if(temp.thumbnailUrl != null) {
                                    tempCount += temp.imageCount;
                                }
                            }
                        }
                        warningView.setRepeatCount(tempCount);
                    };
                    // Sticky, so the last posted pair is also delivered on registration; the
                    // view's context is cast to LifecycleOwner, and the observer lives as long as
                    // that owner.
                    LiveEventBus.get("key_notify_image_change", Pair.class).observeSticky((LifecycleOwner) binding.getRoot().getContext(), imageObserver);
                    // Loads the photo against its on-screen frame rectangle in the page's
                    // coordinates.
                    photoEditImageView.loadWithNoEdit(new RectF(left, top, left + width, top + height));
                    parent.addView(photoEditImageView,0,layoutParams);
                }
                //背景
                else {
                    ImageView imageView = new ImageView(binding.getRoot().getContext());
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    ImageUtil.load(imageView,editPicDto.imgPath);
                    parent.addView(imageView,0,layoutParams);
                }
            }
            // Sets the repeat total counted during the build; observer events later replace it
            // with a recomputed total.
            warningView.setRepeatCount(repeatCount);
        }

        /**
         * Converts a page value through NumberUtil.pxToMm and the current scale, rounded to the
         * nearest pixel, so it is correct only after the page's scale has been set.
         */
        private int mmPxToScreenPx(float mmPx) {
            return Math.round(NumberUtil.pxToMm(mmPx) * scale);
        }
    }
}
