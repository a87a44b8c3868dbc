/*
 * Base view for one spread of a photo book: a vertical LinearLayout that holds the content view a
 * subclass supplies, plus an optional bottom bar and a warning overlay. The constructor stores the
 * left and right page models and registers a global layout listener that runs once. That listener
 * computes maxHeight and wires click detection on the content view. A delayed subscription to a
 * sticky event bus key keeps repeated-image counts current on both pages. Touch handling splits
 * the view at its horizontal midpoint and turns inward swipes into page turns, and four drawable
 * builders snapshot the content into half-width bitmaps, some of them mirrored, for page-flip
 * rendering.
 */
package com.yc.photomall.function.photoedit.widget.book;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.common.callback.ValueChangedCallback;
import com.yc.framework.lib.common.utils.ViewUtil;
import com.yc.photomall.databinding.LayoutPhotoBookBottomBinding;
import com.yc.photomall.databinding.LayoutPhotoWarningBinding;
import com.yc.photomall.function.photoedit.bean.EditInfoDto;
import com.yc.photomall.function.photoedit.bean.EditPicDto;
import com.yc.photomall.function.photoedit.bean.EditTextDto;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Subclasses provide the content through getContentView and can turn off the swipe and click
 * handling by overriding needHandleIntercept.
 */
public abstract class PhotoBookChildView extends LinearLayout implements ViewTreeObserver.OnGlobalLayoutListener {

    // 超出文字边缘的文字，是否"超出"标识显示的数量
    protected final HashMap<PhotoBookTextView, Integer> overTextMap = new HashMap<>();
    // 不够清晰的照片，是否"模糊"标识显示的数量
    protected final HashMap<PhotoEditImageView, Integer> vagueMap = new HashMap<>();
    // 超出文字边缘的文字，是否"超出"标识显示的总数
    protected int overTextCount;
    // 不够清晰的照片，是否"模糊"标识显示的总数
    protected int vagueCount;
    /**
     * Model of the left page, or of the only page. registerObserve rewrites the imageCount of its
     * pictures in place.
     */
    public EditInfoDto data;
    /**
     * Model of the right page. When it is null on a first or last item, setupRepeatCount treats
     * the spread as having a single page.
     */
    public EditInfoDto rightData;
    /**
     * Set in onGlobalLayout to the parent's height minus the bottom bar's height, when the bar
     * exists.
     */
    protected int maxHeight;
    /**
     * Multiplier used by mmPxToScreenPx. This class never assigns it, so it stays 0 unless a
     * subclass sets it.
     */
    protected float scale;

    /**
     * Stays null unless the constructor was given needAddBottom true and isJustShow false.
     * onGlobalLayout checks for null before reading its height.
     */
    protected LayoutPhotoBookBottomBinding bookBottomBinding;
    /**
     * Inflated without being attached to this layout. Only its two badges are written here,
     * through setupRepeatCount.
     */
    protected LayoutPhotoWarningBinding warningBinding;
    /**
     * Spread number. Clicks map it to page selections (index - 1) * 2 and (index - 1) * 2 + 1, so
     * index 3 selects page 4 or 5.
     */
    protected int index;
    protected int mTouchSlop;
    protected boolean isJustShow;//只是用来显示，没有编辑功能
    /**
     * X of the last ACTION_DOWN seen by onInterceptTouchEvent. onTouchEvent reads it again on
     * ACTION_UP to decide the swipe direction.
     */
    private float touchX;
    protected ValueChangedCallback<PhotoEditImageView.Position> positionValueChangedCallback;
    /**
     * Cleared as soon as a move exceeds the touch slop on either axis, so a drag never counts as a
     * page selection.
     */
    private boolean isClick;
    private float clickTouchX, clickTouchY;
    private TurnPagesCallback turnPagesCallback;
    protected ValueChangedCallback<Integer> selectIndexChangedCallback;


    public void setSelectIndexChangedCallback(ValueChangedCallback<Integer> selectIndexChangedCallback) {
        this.selectIndexChangedCallback = selectIndexChangedCallback;
    }

    public void setTurnPagesCallback(TurnPagesCallback turnPagesCallback) {
        this.turnPagesCallback = turnPagesCallback;
    }

    /**
     * Same as the full constructor, with the bottom bar requested.
     */
    public PhotoBookChildView(Context context, int index, EditInfoDto data, EditInfoDto rightData,
                              ValueChangedCallback<PhotoEditImageView.Position> positionValueChangedCallback, boolean isJustShow) {
        this(context, index, data, rightData, positionValueChangedCallback, isJustShow, true);
    }

    public PhotoBookChildView(Context context, int index, EditInfoDto data, EditInfoDto rightData,
                              ValueChangedCallback<PhotoEditImageView.Position> positionValueChangedCallback, boolean isJustShow, boolean needAddBottom) {
        super(context);
        this.isJustShow = isJustShow;
        this.rightData = rightData;
        this.data = data;
        this.index = index;
        this.positionValueChangedCallback = positionValueChangedCallback;
        // Platform minimum distance before a movement counts as a drag. Both the swipe test and
        // the click test use it.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The listener removes itself on the first callback, so its setup runs once, after the
        // parent has a measured height.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
        setOrientation(VERTICAL);
        if (needAddBottom && !isJustShow) {
            bookBottomBinding = LayoutPhotoBookBottomBinding.inflate(LayoutInflater.from(getContext()), this, true);
            bookBottomBinding.tvLeft.setOnClickListener(v -> {
                if (selectIndexChangedCallback != null && !(PhotoBookChildView.this instanceof PhotoBookCoverView)) {
                    // The cover view is excluded, so its bottom bar never reports a selection. For
                    // index 2 the left label selects 2 and the right label selects 3.
                    selectIndexChangedCallback.valueChanged((getIndex() - 1) * 2);
                }
            });
            bookBottomBinding.tvRight.setOnClickListener(v -> {
                if (selectIndexChangedCallback != null && !(PhotoBookChildView.this instanceof PhotoBookCoverView)) {
                    selectIndexChangedCallback.valueChanged((getIndex() - 1) * 2 + 1);
                }
            });
        }
        warningBinding = LayoutPhotoWarningBinding.inflate(LayoutInflater.from(getContext()), this, false);

        // Subscribing and the first badge update are deferred by 100 ms on the view's queue
        // instead of running inside the constructor.
        postDelayed(this::registerObserve, 100);
    }

    /**
     * The XML constructors skip all of the setup above: no layout listener, no bindings, no event
     * subscription and no touch slop.
     */
    public PhotoBookChildView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoBookChildView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getIndex() {
        return index;
    }

    /**
     * Requires the context to be a LifecycleOwner because of the cast. observeSticky also delivers
     * the most recent event right away on subscription.
     */
    private void registerObserve() {
        // Each event is a pair of a thumbnail URL and the new count for the pictures that use it.
        LiveEventBus.get("key_notify_image_change", Pair.class).observeSticky((LifecycleOwner) getContext(), objects -> {
            String originNewImageThumbnailUrl = (String) objects.first;
            int sizeSquared = (Integer) objects.second;
            int leftRepeatCount = 0, rightRepeatCount = 0;

            if (data != null && data.editPicList != null) {
                // On the left page, a picture with no thumbnail is reset to 0 before the match
                // test and skips the sum. Only counts above 1 are added, so counts 2, 1 and 3 sum
                // to 5.
                for (EditPicDto dto : data.editPicList) {
                    if (dto.thumbnailUrl == null) {
                        dto.imageCount = 0;
                        continue;
                    }
                    if (Objects.equals(dto.thumbnailUrl, originNewImageThumbnailUrl)) {
                        dto.imageCount = sizeSquared;
                    }
                    if (dto.imageCount > 1) {
                        leftRepeatCount += dto.imageCount;
                    }
                }
            }
            if (rightData != null && rightData.editPicList != null) {
                for (EditPicDto dto : rightData.editPicList) {
                    if (Objects.equals(dto.thumbnailUrl, originNewImageThumbnailUrl)) {
                        dto.imageCount = sizeSquared;
                    } else if (dto.thumbnailUrl == null) {
                        dto.imageCount = 0;
                        continue;
                    }
                    if (dto.imageCount > 1) {
                        rightRepeatCount += dto.imageCount;
                    }
                }
            }
            setupRepeatCount(leftRepeatCount, rightRepeatCount);
        });
        // First pass reads the current counts without changing them, so the badges show correct
        // values before any event arrives.
        int leftRepeatCount = 0, rightRepeatCount = 0;
        if (data != null && data.editPicList != null) {
            for (EditPicDto dto : data.editPicList) {
                if (dto.imageCount > 1) {
                    leftRepeatCount += dto.imageCount;
                }
            }
        }
        if (rightData != null && rightData.editPicList != null) {
            for (EditPicDto dto : rightData.editPicList) {
                if (dto.imageCount > 1) {
                    rightRepeatCount += dto.imageCount;
                }
            }
        }
        setupRepeatCount(leftRepeatCount, rightRepeatCount);
    }

    /**
     * Routes the two totals to the left or right badge by concrete type. A cover shows the left
     * total on its right badge, and a back cover shows it on its left badge. A first or last item
     * without a right page uses only one badge. Any other subclass gets no badge update.
     */
    private void setupRepeatCount(int leftRepeat, int rightRepeat) {
        if (this instanceof PhotoBookCoverView) {
            warningBinding.ivWarningRight.setRepeatCount(leftRepeat);
        } else if (this instanceof PhotoBookBackCoverView) {
            warningBinding.ivWarningLeft.setRepeatCount(leftRepeat);
        } else if (this instanceof PhotoBookItemView) {
            PhotoBookItemView itemView = (PhotoBookItemView) this;
            if (itemView.isFirstItem && rightData == null) {
                warningBinding.ivWarningRight.setRepeatCount(leftRepeat);
            } else if (itemView.isLastItem && rightData == null) {
                warningBinding.ivWarningLeft.setRepeatCount(leftRepeat);
            } else {
                warningBinding.ivWarningLeft.setRepeatCount(leftRepeat);
                warningBinding.ivWarningRight.setRepeatCount(rightRepeat);
            }
        } else if (this instanceof PhotoTileCoverView) {
            warningBinding.ivWarningLeft.setRepeatCount(leftRepeat);
            warningBinding.ivWarningRight.setRepeatCount(rightRepeat);
        }
    }

    /**
     * Hook. Returning false gives both touch callbacks the default LinearLayout behaviour and
     * skips the click listener in onGlobalLayout.
     */
    protected boolean needHandleIntercept() {
        return true;
    }

    /**
     * ACTION_DOWN is never intercepted, so children still receive taps. A move is claimed only
     * when it travels past the slop toward the spine from the half where it began. With width 1000
     * and slop 24, a down at 200 that reaches 230 moving right is intercepted, but a down at 600
     * moving right is not.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!needHandleIntercept()) {
            return super.onInterceptTouchEvent(ev);
        }
        float curTouchX;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                curTouchX = ev.getX();
                int width = getWidth();
                if (Math.abs(curTouchX - touchX) > mTouchSlop) {
                    if (curTouchX > touchX) {//right swipe
                        if (touchX < width / 2) {
                            return true;
                        }
                    } else {
                        if (touchX > width / 2) {
                            return true;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        return false;
    }

    /**
     * Returns true for every event so this view keeps the rest of the gesture. On release, a start
     * on the left half with a rightward end turns to index - 1, and a start on the right half with
     * a leftward end turns to index + 1. There is no slop check here and no bounds check on the
     * target index.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!needHandleIntercept()) {
            return super.onTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                float curTouchX = event.getX();
                int width = getWidth();
                if (touchX < width / 2) {//左页向右翻页
                    if (curTouchX > touchX) {
                        if (turnPagesCallback != null) {
                            turnPagesCallback.turnPage(index, index - 1);
                        }
                    }
                } else {//右页向左翻页
                    if (curTouchX < touchX) {
                        if (turnPagesCallback != null) {
                            turnPagesCallback.turnPage(index, index + 1);
                        }
                    }
                }
                break;
        }
        return true;
    }

    /**
     * Both the snapshot source for the drawables and the view that receives the click listener.
     */
    protected abstract View getContentView();

    /**
     * Places an upright left page in the left half of the output. Item views copy the snapshot's
     * left half into a bitmap the size of the content. Other views draw the whole snapshot into
     * the left half of a bitmap twice the content width. The remaining half stays transparent.
     */
    public Drawable getLeftLeftDrawable() {
        Bitmap originBitmap = ViewUtil.createBitmapFromView(getContentView());
        Bitmap newBitmap;
        Rect srcRect;
        if (this instanceof PhotoBookItemView) {
            newBitmap = Bitmap.createBitmap(getContentView().getWidth(), getContentView().getHeight(), Bitmap.Config.ARGB_8888);
            srcRect = new Rect(0, 0, originBitmap.getWidth() / 2, originBitmap.getHeight());
        } else {
            newBitmap = Bitmap.createBitmap(getContentView().getWidth() * 2, getContentView().getHeight(), Bitmap.Config.ARGB_8888);
            srcRect = new Rect(0, 0, originBitmap.getWidth(), originBitmap.getHeight());
        }
        Canvas canvas = new Canvas(newBitmap);
        Rect rect1 = new Rect(0, 0, newBitmap.getWidth() / 2, newBitmap.getHeight());
        Paint paint = new Paint();
        canvas.drawBitmap(originBitmap, srcRect, rect1, paint);
        return new BitmapDrawable(getResources(), newBitmap);
    }

    /**
     * Mirrors the snapshot horizontally first, so the original left page ends up in the right half
     * of the mirrored bitmap. For item views that half is copied into the output's right half.
     * Other views draw the whole mirrored snapshot into the right half of a double-width bitmap.
     */
    public Drawable getLeftRightDrawable() {
        Bitmap originBitmap = ViewUtil.createBitmapFromView(getContentView());

        Matrix matrix = new Matrix();
        matrix.postScale(-1, 1);
        originBitmap = Bitmap.createBitmap(originBitmap, 0, 0, originBitmap.getWidth(), originBitmap.getHeight(), matrix, false);


        Bitmap newBitmap;
        Rect srcRect;
        if (this instanceof PhotoBookItemView) {
            newBitmap = Bitmap.createBitmap(getContentView().getWidth(), getContentView().getHeight(), Bitmap.Config.ARGB_8888);
            srcRect = new Rect(originBitmap.getWidth() / 2, 0, originBitmap.getWidth(), originBitmap.getHeight());

        } else {
            newBitmap = Bitmap.createBitmap(getContentView().getWidth() * 2, getContentView().getHeight(), Bitmap.Config.ARGB_8888);
            srcRect = new Rect(0, 0, originBitmap.getWidth(), originBitmap.getHeight());
        }
        Canvas canvas = new Canvas(newBitmap);
        Rect rect1 = new Rect(newBitmap.getWidth() / 2, 0, newBitmap.getWidth(), getContentView().getHeight());
        Paint paint = new Paint();
        canvas.drawBitmap(originBitmap, srcRect, rect1, paint);
        return new BitmapDrawable(getResources(), newBitmap);
    }

    /**
     * Unmirrored counterpart of getLeftLeftDrawable for the right page. Item views copy the
     * snapshot's right half into the output's right half. Other views fill the right half of a
     * double-width bitmap, leaving the left half transparent.
     */
    public Drawable getRightRightDrawable() {
        Paint paint = new Paint();
        Bitmap originBitmap = ViewUtil.createBitmapFromView(getContentView());
        Bitmap newBitmap;
        Rect srcRect;
        if (this instanceof PhotoBookItemView) {
            newBitmap = Bitmap.createBitmap(getContentView().getWidth(), getContentView().getHeight(), Bitmap.Config.ARGB_8888);
            srcRect = new Rect(originBitmap.getWidth() / 2, 0, originBitmap.getWidth(), originBitmap.getHeight());
        } else {
            newBitmap = Bitmap.createBitmap(getContentView().getWidth() * 2, getContentView().getHeight(), Bitmap.Config.ARGB_8888);
            srcRect = new Rect(0, 0, originBitmap.getWidth(), originBitmap.getHeight());
        }
        Canvas canvas = new Canvas(newBitmap);
        Rect rect1 = new Rect(newBitmap.getWidth() / 2, 0, newBitmap.getWidth(), getContentView().getHeight());
        canvas.drawBitmap(originBitmap, srcRect, rect1, paint);
        return new BitmapDrawable(getResources(), newBitmap);
    }

    /**
     * The mirror puts the original right page in the left half of the flipped bitmap. For item
     * views that half is drawn into the output's left half, which shows the back of the right
     * page.
     */
    public Drawable getRightLeftDrawable() {
        Bitmap originBitmap = ViewUtil.createBitmapFromView(getContentView());

        Matrix matrix = new Matrix();
        matrix.postScale(-1, 1);
        originBitmap = Bitmap.createBitmap(originBitmap, 0, 0, originBitmap.getWidth(), originBitmap.getHeight(), matrix, false);

        Bitmap newBitmap;
        Rect srcRect;
        if (this instanceof PhotoBookItemView) {
            newBitmap = Bitmap.createBitmap(getContentView().getWidth(), getContentView().getHeight(), Bitmap.Config.ARGB_8888);
            srcRect = new Rect(0, 0, originBitmap.getWidth() / 2, originBitmap.getHeight());
        } else {
            newBitmap = Bitmap.createBitmap(getContentView().getWidth() * 2, getContentView().getHeight(), Bitmap.Config.ARGB_8888);
            srcRect = new Rect(0, 0, originBitmap.getWidth(), originBitmap.getHeight());
        }
        Canvas canvas = new Canvas(newBitmap);
        Rect rect1 = new Rect(0, 0, newBitmap.getWidth() / 2, getContentView().getHeight());
        Paint paint = new Paint();
        canvas.drawBitmap(originBitmap, srcRect, rect1, paint);
        return new BitmapDrawable(getResources(), newBitmap);
    }

    /**
     * Removed at once so this setup runs only after the first layout. The cast assumes the parent
     * is a View. With a parent 1200 tall and a bar 120 tall, maxHeight becomes 1080.
     */
    @Override
    public void onGlobalLayout() {
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        View parent = (View) getParent();
        if (bookBottomBinding != null) {
            maxHeight = parent.getHeight() - bookBottomBinding.getRoot().getHeight();
        } else {
            maxHeight = parent.getHeight();
        }
        if (needHandleIntercept()) {
            // Returning true on ACTION_DOWN makes the content view the target of the whole
            // gesture. Later events return false. A release counts as a click only if no move
            // passed the slop, and the side is chosen from the down position.
            getContentView().setOnTouchListener((v, event) -> {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        clickTouchX = event.getX();
                        clickTouchY = event.getY();
                        isClick = true;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        if (Math.abs(event.getX() - clickTouchX) > mTouchSlop || Math.abs(event.getY() - clickTouchY) > mTouchSlop) {
                            isClick = false;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (isClick) {
                            if (clickTouchX < getWidth() / 2) {
                                // A cover gives no left-page selection and a back cover gives no
                                // right-page selection, whichever half was tapped.
                                if (selectIndexChangedCallback != null && !(PhotoBookChildView.this instanceof PhotoBookCoverView)) {
                                    selectIndexChangedCallback.valueChanged((getIndex() - 1) * 2);
                                }
                            } else {
                                if (selectIndexChangedCallback != null && !(PhotoBookChildView.this instanceof PhotoBookBackCoverView)) {
                                    selectIndexChangedCallback.valueChanged((getIndex() - 1) * 2 + 1);
                                }
                            }

                        }
                        break;
                }
                return false;
            });
        }

    }

    /**
     * Passes the value through NumberUtil.pxToMm, multiplies by scale and rounds to the nearest
     * int, so a converted 10.3 with scale 2 gives 21.
     */
    protected int mmPxToScreenPx(float mmPx) {
        return Math.round(NumberUtil.pxToMm(mmPx) * scale);
    }

    /**
     * 更新编辑内容
     *
     * @param item 编辑内容
     */
    public void refreshModel(EditInfoDto item) {
    }

    /**
     * Empty in the base class, like addEditText, addImage and onSelectIndexChangedCallback.
     * Subclasses that need them override them.
     */
    public void refreshEditTextInfo(EditInfoDto item) {
    }

    protected void addEditText(List<EditTextDto> list) {
    }

    protected void addImage(List<EditPicDto> list) {
    }

    public void onSelectIndexChangedCallback(int selectIndex) {

    }

    /**
     * Receives the current spread index and its neighbour: index - 1 for a rightward swipe on the
     * left page, index + 1 for a leftward swipe on the right page.
     */
    public interface TurnPagesCallback {
        void turnPage(int fromPageIndex, int toPageIndex);
    }
}
