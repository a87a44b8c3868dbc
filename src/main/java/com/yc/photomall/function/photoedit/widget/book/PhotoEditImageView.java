/*
 * Shows one picture inside a frame on a photo editing page and keeps the picture's saved placement
 * in an EditPicDto in step with what is drawn. Pictures come in through the load overloads, and
 * placement is restored in setImageDrawable: zoom, offset from the frame, rotation and mirroring.
 * saveData writes the placement back and sets the low-resolution flag. Changes travel through
 * LiveEventBus: load with isNotify posts the shared EditPicDto, and each view whose own data is
 * that same object reloads itself. Outside edit mode, drags are reported as Position objects to a
 * callback, and short taps open the image editor.
 */
package com.yc.photomall.function.photoedit.widget.book;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.exifinterface.media.ExifInterface;
import androidx.lifecycle.LifecycleOwner;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yc.framework.lib.common.callback.ValueChangedCallback;
import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.photomall.R;
import com.yc.photomall.function.photoedit.bean.EditPicDto;
import com.yc.photomall.function.photoedit.bean.ImageItemDto;
import com.yc.photomall.function.photoedit.view.APhotoEditActivity;
import com.yc.photomall.function.photoedit.view.PhotoImageEditActivity;
import com.yc.photomall.function.photoedit.widget.photoview.PhotoView;

import java.io.IOException;
import java.util.Objects;

/**
 * PhotoView subclass; the zoom, scale and display-rect calls go through the inherited attacher,
 * and setRadio also copies radio onto it.
 */
public class PhotoEditImageView extends PhotoView {
    /**
     * Bus channel used to post and observe an EditPicDto whose picture changed; load posts to it
     * and setupObserve listens.
     */
    private static final String KEY_IMAGE_NOTIFY = "key_image_notify";
    private final static float    CM2IN          = 0.39370078f;
    /**
     * Shared placement record; its fields are both read to restore the picture and overwritten by
     * load and saveData.
     */
    public               EditPicDto data;
    public               ImageItemDto image;
    /**
     * 图片策划类别编码
     */
    public               String    categoryCode;
    public               boolean   parentScrollV;
    public               boolean   isReplaceImage;
    /**
     * 滤镜修图优化
     */
    public               boolean   isPicOptimization;
    /**
     * Frame rectangle in view pixels; the restore offsets and saveData's crop are measured from
     * it, so it has to be set by load(EditPicDto, RectF) or loadWithNoEdit before a restore runs.
     */
    private              RectF     bounds;
    private              boolean   isPreView;
    private              long      tapDownTime  = 0;
    private              float     mTouchX;
    private              float     mTouchY;
    /**
     * Stays true while the finger has not moved past mTouchSlop since ACTION_DOWN; ACTION_UP uses
     * it to decide on a click.
     */
    private              boolean   isClicked    = true;
    private              int       mTouchSlop;
    private              boolean   isEditMode   = false;
    private              boolean   isPhotoView  = false;
    private              boolean   isFirstMove  = true;
    /**
     * 是否滑动拦截
     */
    private              boolean   isIntercepted = false;
    /**
     * 当前class是否处于bookEdi中
     */
    private              boolean   isInBook;
    /**
     * Receives the outcome of the low-resolution check, and false whenever the placeholder is
     * shown.
     */
    private              ValueChangedCallback<Boolean> vagueChange;
    private              ValueChangedCallback<Position> positionChanged;
    /**
     * Pixels per stored unit; mmPxToPx multiplies by it and pxToMmPx divides by it, so it must be
     * set and non-zero before placement is restored or saved.
     */
    private              float radio;

    public PhotoEditImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        isPhotoView = false;
    }

    public PhotoEditImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        isPhotoView = false;
    }

    /**
     * Delegates with isPreView false, so zoom is turned off and the slot's current picture, or the
     * placeholder, is loaded at once.
     */
    public PhotoEditImageView(@NonNull Context context, EditPicDto data, boolean needDefImg) {
        this(context, data, needDefImg, false);
    }

    /**
     * Unlike the four-argument constructor, this loads nothing and leaves zoom as PhotoView sets
     * it; the caller has to call a load method afterwards.
     */
    public PhotoEditImageView(@NonNull Context context, EditPicDto data){
        super(context);
        isInBook = true;
        this.data = data;
        setupObserve();
        setupClick();
    }

    public PhotoEditImageView(@NonNull Context context, EditPicDto data, boolean needDefImg,
            boolean isPreView) {
        super(context);
        this.isPreView = isPreView;
        isInBook = true;
        this.data = data;
        // Preview views keep PhotoView zoom and load nothing here; their picture comes later
        // through a load call.
        if(!isPreView){
            setZoomable(false);
        }
        setupObserve();
        if(!isPreView){
            if (!TextUtils.isEmpty(data.thumbnailUrl)) {
                //有图
                load(imageItemOf(data), false, needDefImg);
            } else {
                load(null, false, needDefImg);
            }
        }
        setupClick();
    }

    public void setVagueChange(ValueChangedCallback<Boolean> vagueChange) {
        this.vagueChange = vagueChange;
    }

    public void setRadio(float radio) {
        this.radio = radio;
        getAttacher().radio = radio;
    }

    /**
     * Renders a picture chosen for this slot, or clears the slot when image is null. With isNotify
     * and data present, it only updates data, resets the improve fields and posts data on the bus,
     * then returns without drawing; drawing happens when an observer from setupObserve whose data
     * is this same object calls back in with isNotify false.
     */
    public void load(ImageItemDto image, boolean isNotify, boolean isNeedDefImg) {
        this.image = image;
        if (data != null) {
            // Any flip is dropped whenever a picture is set or cleared, so the restore in
            // setImageDrawable will not mirror a new picture.
            data.imageFlop = 0;
            if (isNotify) {
                if (image != null) {
                    data.thumbnailUrl = image.imagePath;
                    data.imgPath = image.imageUrl;
                    data.compressImgWidth = image.compressImgWidth;
                    data.compressImgHeight = image.compressImgHeight;
                    data.originalImgWidth = image.width;
                    data.originalImgHeight = image.height;
                } else {
                    data.thumbnailUrl = null;
                    data.imgPath = null;
                    data.improve = 1;
                    data.improveImgUrl = null;
                    data.improveImgThumbnailUrl = null;
                    data.compressImgWidth = 0;
                    data.compressImgHeight = 0;
                    data.originalImgWidth = 0;
                    data.originalImgHeight = 0;
                }
                data.improve = 1;
                data.improveImgUrl = null;
                data.improveImgThumbnailUrl = null;
                LiveEventBus.get(KEY_IMAGE_NOTIFY, EditPicDto.class).post(data);
                return;
            }
        }
        // Copy the picture's paths and sizes into data so that getThumbnailScale and the saved
        // record match the new picture.
        if (image != null) {
            if (data != null) {
                data.thumbnailUrl = image.imagePath;
                data.imgPath = image.imageUrl;
                data.compressImgWidth = image.compressImgWidth;
                data.compressImgHeight = image.compressImgHeight;
                data.originalImgWidth = image.width;
                data.originalImgHeight = image.height;
            }
            setBackground(null);
            setScaleType(ScaleType.CENTER_CROP);
            // Framed slots (imgType 1) outside preview fetch the thumbnail through reload;
            // isReplaceImage tells setImageDrawable to fit the new picture instead of restoring an
            // old placement.
            if (data != null && data.imgType == 1 && !isPreView) {
                isReplaceImage = true;
                reload();
            } else {
                // Zoom stays on only for a preview of a framed slot; every other picture here is
                // shown statically by ImageUtil at its full URL.
                if (!isPreView || data == null || data.imgType != 1) {
                    setZoomable(false);
                }
                setOnTouchListener(null);
                ImageUtil.load(this, image.imageUrl);
            }
        } else {
            if (data != null) {
                data.thumbnailUrl = null;
                data.imgPath = null;
                data.improve = 1;
                data.improveImgUrl = null;
                data.improveImgThumbnailUrl = null;
                data.compressImgWidth = 0;
                data.compressImgHeight = 0;
                data.originalImgWidth = 0;
                data.originalImgHeight = 0;
            }
            // Placeholder only when asked for and the slot is framed or has no data; other cleared
            // slots keep whatever was drawn before.
            if (isNeedDefImg&&(data==null || data.imgType==1)) {
                setBackgroundResource(R.drawable.shape_a5aaa8_radius_2);
                setImageResource(R.mipmap.icon_photo_edit_def);
                setScaleType(ScaleType.CENTER);
                if (vagueChange != null) {
                    vagueChange.valueChanged(false);
                }
            }
        }
    }

    /**
     * Edit-mode entry: stores the frame rectangle and downloads the full image path, so touches go
     * straight to PhotoView zoom and pan.
     */
    public void load(EditPicDto data, RectF bounds) {
        this.data = data;
        this.bounds = bounds;
        isEditMode = true;
        isPhotoView = true;
        downloadImage(false);
    }

    /**
     * 下载图片并设置自动调整方向
     *
     * @param isThumb 是否是缩略图
     */
    private void downloadImage(boolean isThumb) {
        // Downloads either the thumbnail or the full image, then decodes the file 100 ms later on
        // the view's handler and applies its EXIF rotation. Only the 90, 180 and 270 orientations
        // rotate the bitmap; any other tag value is shown as decoded.
        ImageUtil.downloadImage(isThumb ? data.getThumbnailUrl() : data.getImgPath(),
                getContext(), file -> postDelayed(() -> {
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                    try {
                        ExifInterface exifInterface = new ExifInterface(file.getPath());
                        int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                ExifInterface.ORIENTATION_NORMAL);
                        int rotationAngle = 0;
                        switch (orientation) {
                            case ExifInterface.ORIENTATION_ROTATE_90:
                                rotationAngle = 90;
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_180:
                                rotationAngle = 180;
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_270:
                                rotationAngle = 270;
                                break;
                        }
                        // setImageBitmap goes through ImageView.setImageDrawable, so the restore
                        // or fit logic in the override runs on each bitmap set here.
                        if (rotationAngle == 0) {
                            setImageBitmap(bitmap);
                        } else {
                            // Bitmap.createBitmap with a rotation matrix gives a new bitmap whose
                            // width and height are swapped for 90 and 270 degrees, for example
                            // 4000x3000 becomes 3000x4000.
                            Matrix matrix = new Matrix();
                            matrix.postRotate(rotationAngle);
                            Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                                    bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                            setImageBitmap(newBitmap);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }, 100L));
    }

    /**
     * Non-edit entry that shows the slot's saved placement using the thumbnail. A pending
     * isReloadImage on data is consumed and turned into isReplaceImage, so the next drawable is
     * fitted fresh.
     */
    public void loadWithNoEdit(RectF bounds) {
        if (data.isReloadImage) {
            //更换图片
            data.isReloadImage = false;
            isReplaceImage = true;
        }
        this.bounds = bounds;
        isEditMode = false;
        isPhotoView = true;
        // No full image path means the slot is empty: show the placeholder and report not-vague.
        if (TextUtils.isEmpty(data.getImgPath())) {
            setBackgroundResource(R.drawable.shape_a5aaa8_radius_2);
            setImageResource(R.mipmap.icon_photo_edit_def);
            setScaleType(ScaleType.CENTER);
            if (vagueChange != null) {
                vagueChange.valueChanged(false);
            }
        } else {
            // image must be set, because onTouchEvent and the click listener ignore a view whose
            // image is null.
            image = new ImageItemDto(data.thumbnailUrl, data.imgPath);
            downloadImage(true);
        }
    }

    /**
     * Re-fetch the thumbnail; used after a replacement and when an edited copy of data arrives on
     * the bus.
     */
    private void reload() {
        downloadImage(true);
    }

    /**
     * Runs after each new drawable to place the picture. Framed slots in edit, photo-view or
     * preview mode either restore the saved zoom, offset, rotation and mirror, or, for a replaced
     * picture, fit it to the layout and save. The isPicOptimization path restores once and then
     * clears its flag.
     */
    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (data != null && data.thumbnailUrl != null && drawable != null) {
            if ((isEditMode || isPhotoView || isPreView) && data.imgType == 1&& !isPicOptimization) {
                if (!isReplaceImage) {
                    // Saved zoom is relative to the original image; multiplying by
                    // getThumbnailScale converts it to the loaded bitmap, e.g. original width 4000
                    // over drawable width 1000 gives 4, and a saved ratio of 1.5 gives scale 6.
                    setScale(getThumbnailScale() * data.imageZoomRatio, getWidth() / 2.0f, getHeight() / 2f,false);
                    RectF rectF = getDisplayRect();
                    if (rectF != null) {
                        // Centre the displayed rect in the frame, then shift by the saved
                        // image-minus-frame offset converted to pixels; with bounds 300 wide, a
                        // rect 400 wide and a zero offset, it moves by +50.
                        getAttacher().postTranslate(-(bounds.width() - rectF.width()) / 2.0f+mmPxToPx(data.imageX - data.frameX),-(bounds.height() - rectF.height()) / 2.0f+mmPxToPx(data.imageY - data.frameY));
                    }
                    // A flipped picture is mirrored first and then rotated by the negated angle,
                    // which keeps the angle's visible direction the same after mirroring.
                    if (data.imageFlop == 1) {
                        horizontalMirror();
                        setRotationTo(-data.imageRotate);
                    } else {
                        setRotationTo(data.imageRotate);
                    }
                    // Resolution check: crop per zoom per frame size, scaled by 2.83 times 10 and
                    // divided by CM2IN, truncated to int. Crop 100, zoom 1, frame 100 gives about
                    // 71, below 260, so the picture is flagged vague.
                    int w = (int) ((data.imageCropWidth / data.imageZoomRatio / data.frameWidth)*2.83f*10f/CM2IN);
                    int h = (int) ((data.imageCropHeight / data.imageZoomRatio / data.frameHeight)*2.83f*10f/CM2IN);
                    data.isPicDipVague = w < 260 || h < 260;
                    if (vagueChange != null) {
                        vagueChange.valueChanged(data.isPicDipVague);
                    }
                } else {
                    // Consume the replace flag first so only this drawable is fitted; later
                    // drawables restore the placement saved below.
                    isReplaceImage = false;
                    RectF rectF1 = getDisplayRect();
                    float frameH = getLayoutParams().height;
                    float frameW = getLayoutParams().width;
                    float sY = frameH / rectF1.height();
                    float sX = frameW / rectF1.width();
                    // Category "CL" takes the larger ratio so the picture covers the layout, and
                    // others take the smaller so it fits inside. For a 300x200 layout and a
                    // 600x300 rect, sY is 0.667 and sX is 0.5.
                    float scale = Objects.equals(categoryCode,"CL")
                            ? Math.max(sY, sX)
                            : Math.min(sY, sX);
                    setScale(scale, rectF1.left + rectF1.width() / 2f, rectF1.top + rectF1.height() / 2f,false);
                    // The new placement is measured against a frame at the view's origin of layout
                    // size, and rotation is reset to 0 before saving.
                    RectF bounds = new RectF(0, 0,
                            getLayoutParams().width,
                            getLayoutParams().height);
                    data.imageRotate = 0;
                    saveData(bounds);
                }
            }
        }
        // Restore after a filter or optimisation result arrives; unlike the branch above, the rect
        // size is divided by the thumbnail scale before centring, and the flag is cleared
        // afterwards so only this drawable is treated this way.
        if(isPicOptimization && drawable!=null){
            if(data != null){
                setScale(getThumbnailScale() * data.imageZoomRatio, getWidth() / 2.0f, getHeight() / 2f,false);
                RectF rectF = getDisplayRect();
                if (rectF != null) {
                    float w = rectF.width() / getThumbnailScale();
                    float h = rectF.height() / getThumbnailScale();
                    getAttacher().postTranslate(-(bounds.width() - w) / 2.0f+mmPxToPx(data.imageX - data.frameX),-(bounds.height() - h) / 2.0f+mmPxToPx(data.imageY - data.frameY));
                }
                if (data.imageFlop == 1) {
                    horizontalMirror();
                    setRotationTo(-data.imageRotate);
                } else {
                    setRotationTo(data.imageRotate);
                }
            }
            isPicOptimization = false;
        }
    }

    /**
     * Writes the current display rect back into data as crop, offsets, zoom and displayed size,
     * all in stored units, for framed slots only. Nothing is written while PhotoView has no
     * display rect.
     */
    public void saveData(RectF bounds) {
        RectF rectF = getDisplayRect();
        if (rectF != null) {
            if (data.imgType == 1) {
                // Crop starts where the frame begins inside the picture; for bounds (0,0,100,100)
                // and rect (-20,-10,150,120) this gives cropLeft 20 and cropTop 10.
                float cropLeft = Math.max(0, bounds.left - rectF.left);
                float cropTop = Math.max(0, bounds.top - rectF.top);
                // Each edge of the overlap takes the frame edge when it lies inside the picture,
                // otherwise the picture edge when that lies inside the frame; with no overlap it
                // takes Float.MIN_VALUE. In the example the overlap runs from 0 to 100 on both
                // axes, so cropWidth is 100.
                float tmpLeft = bounds.left >= rectF.left && bounds.left <= rectF.right
                        ? bounds.left
                        : rectF.left > bounds.left && rectF.left < bounds.right
                                ? rectF.left
                                : Float.MIN_VALUE;
                float tmpRight = bounds.right >= rectF.left && bounds.right <= rectF.right
                        ? bounds.right
                        : rectF.right > bounds.left && rectF.right < bounds.right
                                ? rectF.right
                                : Float.MIN_VALUE;
                float tmpTop = bounds.top >= rectF.top && bounds.top <= rectF.bottom
                        ? bounds.top
                        : rectF.top > bounds.top && rectF.top < bounds.bottom
                                ? rectF.top
                                : Float.MIN_VALUE;
                float tmpBottom = bounds.bottom >= rectF.top && bounds.bottom <= rectF.bottom
                        ? bounds.bottom
                        : rectF.bottom > bounds.top && rectF.bottom < bounds.bottom
                                ? rectF.bottom
                                : Float.MIN_VALUE;
                float cropWidth = tmpRight - tmpLeft;
                float cropHeight = tmpBottom - tmpTop;
                // Offset of the picture's centred, unrotated box from the frame's left edge,
                // converted to stored units and moved into page space by adding frameX.
                float imageX = pxToMmPx(rectF.left + rectF.width() / 2 - getDrawable().getIntrinsicWidth() * getScale()*radio / 2f - bounds.left) + data.frameX;
                float imageY = pxToMmPx(rectF.top + rectF.height() / 2 - getDrawable().getIntrinsicHeight() * getScale()*radio / 2f - bounds.top) + data.frameY;
                // Top-left corner of the displayed, possibly rotated, rect relative to the frame,
                // in page stored units.
                float imageRotateX = pxToMmPx(rectF.left - bounds.left) + data.frameX;
                float imageRotateY = pxToMmPx(rectF.top - bounds.top) + data.frameY;
                // A zero-sized overlap on either axis zeroes all four crop values so no partial
                // crop is saved.
                if (cropWidth == 0 || cropHeight == 0) {
                    cropWidth = 0;
                    cropHeight = 0;
                    cropTop = 0;
                    cropLeft = 0;
                }
                data.imageCropX = pxToMmPx(cropLeft);
                data.imageCropY = pxToMmPx(cropTop);
                data.imageCropWidth = pxToMmPx(cropWidth);
                data.imageCropHeight = pxToMmPx(cropHeight);
                // Inverse of the restore in setImageDrawable, which multiplies by
                // getThumbnailScale, so saving and then reloading gives the same on-screen scale.
                data.imageZoomRatio = getScale() / getThumbnailScale();
                data.imageX = imageX;
                data.imageY = imageY;
                data.imageRotateX = imageRotateX;
                data.imageRotateY = imageRotateY;
                data.imageWidth = getDrawable().getIntrinsicWidth() * getScale();
                data.imageHeight = getDrawable().getIntrinsicHeight() * getScale();
                // Crops within 3 stored units of the frame size are snapped to it, so rounding in
                // pxToMmPx does not leave a crop just short of a full frame.
                if (Math.abs(data.imageCropWidth - data.frameWidth) <= 3) {
                    data.imageCropWidth = data.frameWidth;
                }
                if (Math.abs(data.imageCropHeight - data.frameHeight) <= 3) {
                    data.imageCropHeight = data.frameHeight;
                }
                // Same resolution check as in setImageDrawable, run on the values just saved.
                int w = (int) ((data.imageCropWidth / data.imageZoomRatio / data.frameWidth)*2.83f*10f/CM2IN);
                int h = (int) ((data.imageCropHeight / data.imageZoomRatio / data.frameHeight)*2.83f*10f/CM2IN);
                data.isPicDipVague = w < 260 || h < 260;
                if (vagueChange != null) {
                    vagueChange.valueChanged(data.isPicDipVague);
                }
            }
        }
    }

    private float mmPxToPx(float mmPx) {
        return mmPx * radio;
    }

    /**
     * Rounds to a whole stored unit, e.g. 101 px at radio 2.5 gives 40.4 and stores 40.
     */
    private float pxToMmPx(float px) {
        return Math.round((px / radio));
    }

    /**
     * Disabled or preview views consume nothing. Edit mode hands events to PhotoView's zoom and
     * pan. Otherwise only framed slots with a picture take part: moves become drag positions for
     * positionChanged, and a short tap becomes a click.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()||isPreView) {
            return false;
        }
        if (isEditMode) {
            return super.onTouchEvent(event);
        } else {
            if (image==null || (data != null && data.imgType != 1)) {
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                isClicked = true;
                isIntercepted = false;
                tapDownTime = System.currentTimeMillis();
                mTouchX = event.getX();
                mTouchY = event.getY();
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // In a book, moves within 200 ms of the press are swallowed. After that, every
                // move reports raw screen coordinates and stops the parent from intercepting.
                if (isInBook) {
                    if ((Math.abs(event.getX() - mTouchX) > mTouchSlop || Math.abs(event.getY() - mTouchY) > mTouchSlop)) {
                        isClicked = false;
                    }
                    if ((System.currentTimeMillis() - tapDownTime) < 200) {
                        return true;
                    }
                    if (positionChanged != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                        positionChanged.valueChanged(new Position(event.getRawX(), event.getRawY(), this, isInBook));
                    }
                } else {
                    // Moves still inside the touch slop are swallowed without ending a possible
                    // click.
                    if ((Math.abs(event.getX() - mTouchX) > mTouchSlop || Math.abs(event.getY() - mTouchY) > mTouchSlop)) {
                        isClicked = false;
                    } else {
                        return true;
                    }
                    // Precedence makes this (vertical parent and mostly vertical move) or
                    // (horizontal parent and mostly horizontal move); until this view has begun
                    // dragging, such moves go back to the parent for scrolling, with state 1 sent
                    // to the callback.
                    if (parentScrollV && Math.abs(event.getX() - mTouchX) < Math.abs(event.getY() - mTouchY) || !parentScrollV && Math.abs(event.getX() - mTouchX) > Math.abs(event.getY() - mTouchY)) {
                        if (!isIntercepted) {
                            if (positionChanged != null) {
                                positionChanged.valueChanged(new Position(1, this, isInBook));
                            }
                            getParent().requestDisallowInterceptTouchEvent(false);
                            return false;
                        }
                    }
                    // isFirstMove is set only here and is never set back to true, so only the
                    // first move of this view's life that reaches this point is swallowed.
                    if (isFirstMove) {
                        isFirstMove = false;
                        return true;
                    }
                    if (positionChanged != null) {
                        isIntercepted = true;
                        getParent().requestDisallowInterceptTouchEvent(true);
                        positionChanged.valueChanged(new Position(event.getRawX(), event.getRawY(), this, isInBook));
                    }
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // The parent may intercept again after any release.
                getParent().requestDisallowInterceptTouchEvent(false);
                if ((Math.abs(event.getX() - mTouchX) > mTouchSlop || Math.abs(event.getY() - mTouchY) > mTouchSlop)) {
                    isClicked = false;
                }
                // A press shorter than 200 ms that never left the slop counts as a click; any
                // other release sends state 1 to end the drag.
                if ((System.currentTimeMillis() - tapDownTime) < 200 && isClicked) {
                    if (isEnabled()) {
                        performClick();
                    }
                    return true;
                }
                if (positionChanged != null) {
                    positionChanged.valueChanged(new Position(1, this, isInBook));
                }
            }
            return true;
        }
    }

    public void setPositionChanged(ValueChangedCallback<Position> positionChanged) {
        this.positionChanged = positionChanged;
    }

    /**
     * Clears any touch listener so onTouchEvent sees every event, and caches the platform touch
     * slop. The click listener is only installed if the view is enabled at this point, and it
     * opens the image editor for data when the host is APhotoEditActivity and a picture is loaded.
     */
    private void setupClick() {
        setOnTouchListener(null);
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        if (isEnabled()) {
            setOnClickListener(v -> {
                if(image == null){
                    return;
                }
                Context context = getContext();
                if (context instanceof APhotoEditActivity) {
                    ((APhotoEditActivity) context).toImageEdit(PhotoImageEditActivity.newIntent(context, data));
                }
            });
        }
    }

    /**
     * 获取缩略图的实际相对于原图的缩放比例
     *
     * @return 比例
     */
    private float getThumbnailScale() {
        // A zero original width is treated as scale 1, so the ratios in setImageDrawable and
        // saveData stay usable without the original size.
        if (data.originalImgWidth == 0) return 1;
        return data.originalImgWidth / getDrawable().getIntrinsicWidth();
    }

    /**
     * The picture of a slot, with its original and compressed sizes.
     */
    private static ImageItemDto imageItemOf(EditPicDto dto) {
        ImageItemDto imageItemDto = new ImageItemDto(dto.thumbnailUrl, dto.imgPath);
        imageItemDto.width = dto.originalImgWidth;
        imageItemDto.height = dto.originalImgHeight;
        imageItemDto.compressImgWidth = dto.compressImgWidth;
        imageItemDto.compressImgHeight = dto.compressImgHeight;
        return imageItemDto;
    }

    /**
     * Both subscriptions need an AppCompatActivity host as lifecycle owner; in any other context
     * nothing is observed, so bus posts never reach this view.
     */
    private void setupObserve() {
        Context context = getContext();
        if (context instanceof AppCompatActivity) {
            LiveEventBus.get(KEY_IMAGE_NOTIFY, EditPicDto.class).observe((LifecycleOwner) context, dto -> {
                // Identity check: only a view sharing the posted EditPicDto object reloads, and
                // isNotify false stops the post from being sent again.
                if (dto == data) {
                    if (dto.thumbnailUrl != null) {
                        load(imageItemOf(dto), false, true);
                    } else {
                        load(null, false, true);
                    }
                }
            });
            // The edited record is matched by UUID instead of identity and replaces this.data
            // before the thumbnail is fetched again; the lambda parameter hides the field, so the
            // field is reached through this.
            LiveEventBus.get("key_notify_image_edit", EditPicDto.class).observe((LifecycleOwner) context, data -> {
                if (Objects.equals(data.UUID, this.data.UUID)) {
                    this.data = data;
                    reload();
                }
            });
        }
    }

    /**
     * Drag report sent to positionChanged. The coordinate constructor carries raw screen x and y
     * and leaves state 0; the state constructor is sent with 1 when a drag ends or is handed back
     * to the parent.
     */
    public static class Position {
        public float x;
        public float y;
        public int state;
        public PhotoEditImageView imageView;
        public boolean isInBook;


        public Position(int state, PhotoEditImageView imageView, boolean isInBook) {
            this.state = state;
            this.imageView = imageView;
            this.isInBook = isInBook;
        }

        public Position(float x, float y, PhotoEditImageView imageView, boolean isInBook) {
            this.x = x;
            this.y = y;
            this.imageView = imageView;
            this.isInBook = isInBook;
        }
    }
}
