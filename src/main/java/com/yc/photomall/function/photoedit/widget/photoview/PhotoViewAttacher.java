/*
 * Turns touches and calls into changes of the supplementary matrix and pushes base followed by
 * supplementary to the ImageView. onTouch drives a ScaleGestureDetector for pinches, which scale
 * about the focus and also pan by how far the focus moved, and it tracks single-finger moves as
 * drags. Every change ends in apply, which rebuilds the base matrix, sets the image matrix and
 * reports the displayed rectangle to the listener. rotation follows the on-screen angle
 * separately, so setRotationTo can turn by the difference.
 */
package com.yc.photomall.function.photoedit.widget.photoview;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * Holds the matrices of a PhotoView. The base matrix places the drawable in the view, the
 * supplementary matrix carries the user's scale, rotation, mirror and translation, and the image
 * is drawn with base followed by supplementary.
 * <p>
 * With radio set (view pixels per mm-px of the edited page) the base matrix is a plain scale by
 * radio, centred in the view; otherwise it follows the scale type. getScale() is the scale of the
 * supplementary matrix only, so the drawable is shown intrinsicWidth × getScale() × radio wide.
 */
public class PhotoViewAttacher implements OnGestureListener {
    /**
     * View pixels per mm-px. PhotoEditImageView.setRadio writes it; it takes effect with the next
     * matrix update.
     */
    public float radio;

    private final ImageView imageView;
    /**
     * Rebuilt on every apply, so it never holds user changes.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * Kept through apply and size changes; reset by update and replaced by setScale.
     */
    private final Matrix suppMatrix = new Matrix();
    /**
     * Scratch matrix reused by getDrawMatrix, overwritten on each call.
     */
    private final Matrix drawMatrix = new Matrix();
    /**
     * Scratch array for reading and writing matrix values, shared by getScale and nothing else.
     */
    private final float[] values = new float[9];
    private final ScaleGestureDetector scaleDetector;

    /**
     * Limits on getScale() for pinches and setScale. Changing them does not re-clamp the current
     * scale until the next pinch or setScale.
     */
    private float minScale = 1f;
    private float maxScale = 3f;
    /**
     * When false, apply returns at once and the ImageView's own scale type places the image.
     */
    private boolean zoomable = true;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    /**
     * On-screen rotation in degrees, clockwise. A mirror turns it around.
     */
    private float rotation;
    /**
     * Last single-finger position, used to work out drag deltas.
     */
    private float lastX, lastY;
    /**
     * Last pinch focus, so each pinch step can also pan by the focus movement.
     */
    private float lastFocusX, lastFocusY;
    private OnMatrixChangedListener matrixChangeListener;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                lastFocusX = detector.getFocusX();
                lastFocusY = detector.getFocusY();
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float focusX = detector.getFocusX();
                float focusY = detector.getFocusY();
                // Panning by the focus delta lets two fingers move the image while they scale it.
                PhotoViewAttacher.this.onScale(detector.getScaleFactor(), focusX, focusY,
                        focusX - lastFocusX, focusY - lastFocusY);
                lastFocusX = focusX;
                lastFocusY = focusY;
                return true;
            }
        });
    }

    public boolean isZoomable() {
        return zoomable;
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        update();
    }

    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        update();
    }

    public void setMinimumScale(float minimumScale) {
        minScale = minimumScale;
    }

    public void setMaximumScale(float maximumScale) {
        maxScale = maximumScale;
    }

    public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
        matrixChangeListener = listener;
    }

    /**
     * A new drawable starts unscaled, unrotated and unmirrored.
     */
    public void update() {
        // Also runs from setZoomable and setScaleType, so those discard the user's zoom, rotation,
        // mirror and pan as well.
        suppMatrix.reset();
        rotation = 0;
        apply();
    }

    public float getScale() {
        suppMatrix.getValues(values);
        // Length of the first column, so the value is the same under rotation and mirroring.
        // Rotated 90° at scale 2, MSCALE_X is 0 and MSKEW_Y is 2, giving 2; mirrored, MSCALE_X is
        // -2 and the result is still 2.
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    /**
     * Sets an absolute scale about the focus. This starts the supplementary matrix afresh, so any
     * rotation, mirror or translation is dropped. The scale is kept within the limits.
     */
    public void setScale(float scale, float focusX, float focusY, boolean animate) {
        // For example, with limits 1 and 3, a request of 5 gives 3.
        float target = Math.max(minScale, Math.min(maxScale, scale));
        rotation = 0;
        if (animate) {
            // Animates from the current scale. Each frame replaces the matrix with a pure scale
            // about the focus, so any pan or rotation is gone from the first frame.
            ValueAnimator animator = ValueAnimator.ofFloat(getScale(), target);
            animator.addUpdateListener(a -> {
                float value = (float) a.getAnimatedValue();
                suppMatrix.setScale(value, value, focusX, focusY);
                apply();
            });
            animator.start();
        } else {
            suppMatrix.setScale(target, target, focusX, focusY);
            apply();
        }
    }

    /**
     * Turns the image about its own centre so that it stands at the given angle on screen.
     */
    public void setRotationTo(float degrees) {
        RectF rect = getDisplayRect();
        if (rect == null) {
            return;
        }
        // Rotates by the change only: going from 30 to 90 posts 60 about the displayed centre.
        suppMatrix.postRotate(degrees - rotation, rect.centerX(), rect.centerY());
        rotation = degrees;
        apply();
    }

    /**
     * Flips the image left to right about its centre. An on-screen rotation of r becomes -r.
     */
    public void horizontalMirror() {
        RectF rect = getDisplayRect();
        if (rect == null) {
            return;
        }
        // Scaling x by -1 about the displayed centre flips the image in place instead of moving it
        // off to the left.
        suppMatrix.postScale(-1, 1, rect.centerX(), rect.centerY());
        rotation = -rotation;
        apply();
    }

    public void postTranslate(float dx, float dy) {
        suppMatrix.postTranslate(dx, dy);
        apply();
    }

    /**
     * The drawable's bounds as displayed, in the view's content coordinates; the bounding box when
     * rotated. Null without a drawable.
     */
    public RectF getDisplayRect() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        RectF rect;
        if (zoomable) {
            // The intrinsic size mapped through base followed by supplementary gives the bounds on
            // screen.
            rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            getDrawMatrix().mapRect(rect);
        } else {
            // Without zoom the ImageView places the drawable itself from its scale type.
            rect = new RectF(drawable.getBounds());
            imageView.getImageMatrix().mapRect(rect);
        }
        return rect;
    }

    public boolean onTouch(MotionEvent ev) {
        scaleDetector.onTouchEvent(ev);
        ViewParent parent = imageView.getParent();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The parent must not take the gesture over while the photo is moved.
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Follow the finger that stays down, so the image does not jump.
                int keep = ev.getActionIndex() == 0 ? 1 : 0;
                lastX = ev.getX(keep);
                lastY = ev.getY(keep);
                break;
            case MotionEvent.ACTION_MOVE:
                // Drags are skipped during a pinch and while more fingers are down. lastX and
                // lastY go stale then, and the POINTER_UP branch refreshes them when one finger
                // remains.
                if (!scaleDetector.isInProgress() && ev.getPointerCount() == 1) {
                    onDrag(ev.getX() - lastX, ev.getY() - lastY);
                    lastX = ev.getX();
                    lastY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        // Every event is consumed, so this view keeps getting the whole gesture.
        return true;
    }

    @Override
    public void onDrag(float dx, float dy) {
        postTranslate(dx, dy);
    }

    /**
     * A fling does not carry the photo on: it stays where the finger left it in its frame.
     */
    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        // A pinch with no pan.
        onScale(scaleFactor, focusX, focusY, 0, 0);
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY, float dx, float dy) {
        // The factor is cut so the result stays within the limits.
        float scale = getScale();
        // For example, at scale 2.5 with a maximum of 3, a factor of 1.5 becomes 3 / 2.5 = 1.2 and
        // lands exactly on the limit.
        float target = Math.max(minScale, Math.min(maxScale, scale * scaleFactor));
        float factor = target / scale;
        suppMatrix.postScale(factor, factor, focusX, focusY);
        // The pan is posted after the scale, in view pixels, so the pan itself is not scaled.
        suppMatrix.postTranslate(dx, dy);
        apply();
    }

    /**
     * Rebuilds the base matrix from the current drawable, view size and radio, and shows base
     * followed by the supplementary matrix.
     */
    void apply() {
        // With zoom off nothing is rebuilt and the listener is not called.
        if (!zoomable) {
            return;
        }
        updateBaseMatrix();
        imageView.setImageMatrix(getDrawMatrix());
        // The listener is called after every change, including each animation frame and each drag
        // step.
        if (matrixChangeListener != null) {
            RectF rect = getDisplayRect();
            if (rect != null) {
                matrixChangeListener.onMatrixChanged(rect);
            }
        }
    }

    private Matrix getDrawMatrix() {
        // postConcat applies the supplementary matrix after the base one, so user changes act on
        // the image as already placed in the view.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    private void updateBaseMatrix() {
        baseMatrix.reset();
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            // With no drawable, or one with no positive intrinsic size such as a colour drawable
            // reporting -1, the base stays the identity.
            return;
        }
        // Room inside the padding.
        float viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        float viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        float drawableWidth = drawable.getIntrinsicWidth();
        float drawableHeight = drawable.getIntrinsicHeight();
        if (drawableWidth <= 0 || drawableHeight <= 0) {
            return;
        }
        if (radio > 0) {
            // For example, radio 0.5 with a 2000×1000 drawable in a 600×600 view shows it
            // 1000×500, offset by (-200, 50).
            baseMatrix.postScale(radio, radio);
            baseMatrix.postTranslate((viewWidth - drawableWidth * radio) / 2f, (viewHeight - drawableHeight * radio) / 2f);
            return;
        }
        float widthScale = viewWidth / drawableWidth;
        float heightScale = viewHeight / drawableHeight;
        float scale;
        switch (scaleType) {
            case CENTER:
                // CENTER only moves the image to the centre; a drawable larger than the view
                // overflows on both sides.
                baseMatrix.postTranslate((viewWidth - drawableWidth) / 2f, (viewHeight - drawableHeight) / 2f);
                break;
            case CENTER_CROP:
                // Takes the larger factor so the view is filled and the excess cropped: 400×200 in
                // 200×200 gives max(0.5, 1) = 1.
                scale = Math.max(widthScale, heightScale);
                baseMatrix.postScale(scale, scale);
                baseMatrix.postTranslate((viewWidth - drawableWidth * scale) / 2f, (viewHeight - drawableHeight * scale) / 2f);
                break;
            case CENTER_INSIDE:
                // Taking the minimum with 1 means it only shrinks, so a small image keeps its
                // natural size.
                scale = Math.min(1f, Math.min(widthScale, heightScale));
                baseMatrix.postScale(scale, scale);
                baseMatrix.postTranslate((viewWidth - drawableWidth * scale) / 2f, (viewHeight - drawableHeight * scale) / 2f);
                break;
            default:
                RectF src = new RectF(0, 0, drawableWidth, drawableHeight);
                RectF dst = new RectF(0, 0, viewWidth, viewHeight);
                // FIT_START, FIT_END and FIT_XY map to their ScaleToFit modes. FIT_CENTER, MATRIX
                // and any other type use CENTER.
                Matrix.ScaleToFit fit = scaleType == ImageView.ScaleType.FIT_START ? Matrix.ScaleToFit.START
                        : scaleType == ImageView.ScaleType.FIT_END ? Matrix.ScaleToFit.END
                        : scaleType == ImageView.ScaleType.FIT_XY ? Matrix.ScaleToFit.FILL
                        : Matrix.ScaleToFit.CENTER;
                baseMatrix.setRectToRect(src, dst, fit);
                break;
        }
    }
}
