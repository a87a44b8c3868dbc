/*
 * Passes zoom, scale, rotation and mirror calls to a PhotoViewAttacher and keeps the ImageView's
 * scale type in step with it. While zoomable, the ImageView is held at MATRIX so the attacher's
 * matrix is used. The scale type the user chose is stored in the attacher and reaches the
 * ImageView only when zoom is off. New images and size changes make the attacher rebuild its
 * matrix, and touches go to the attacher only when zoomable with a drawable present.
 */
package com.yc.photomall.function.photoedit.widget.photoview;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose image can be zoomed, moved, rotated and mirrored, by touch or from code.
 * While zoomable the image is drawn through the attacher's matrix; with zoom turned off it is
 * placed by its scale type like any ImageView and ignores touches.
 */
public class PhotoView extends AppCompatImageView {
    private PhotoViewAttacher attacher;
    /**
     * A scale type set by the ImageView constructor, before the attacher exists.
     */
    private ScaleType pendingScaleType;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The ImageView constructor can call setScaleType and the image setters from XML
        // attributes before this line, which is why those overrides check for a null attacher.
        super(context, attrs, defStyleAttr);
        attacher = new PhotoViewAttacher(this);
        // Calling super skips the override, forcing MATRIX on the ImageView while the attacher
        // keeps its own type, FIT_CENTER by default.
        super.setScaleType(ScaleType.MATRIX);
        if (pendingScaleType != null) {
            // The deferred type now goes through the override into the attacher.
            setScaleType(pendingScaleType);
            pendingScaleType = null;
        }
    }

    public PhotoViewAttacher getAttacher() {
        return attacher;
    }

    @Override
    public ScaleType getScaleType() {
        // Reports the chosen type rather than the MATRIX the ImageView holds while zoomable.
        return attacher == null ? super.getScaleType() : attacher.getScaleType();
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (attacher == null) {
            pendingScaleType = scaleType;
            return;
        }
        attacher.setScaleType(scaleType);
        // While zoomable, the ImageView stays on MATRIX and the new type only changes how the
        // attacher builds its base matrix.
        if (!attacher.isZoomable()) {
            super.setScaleType(scaleType);
        }
    }

    public void setZoomable(boolean zoomable) {
        // The ImageView's type is switched before the attacher's update runs, so turning zoom on
        // already has MATRIX in place when the new image matrix is set.
        super.setScaleType(zoomable ? ScaleType.MATRIX : attacher.getScaleType());
        attacher.setZoomable(zoomable);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (attacher != null) {
            // A new image also resets the user's scale, rotation and mirror.
            attacher.update();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The base matrix depends on the view size, so it is rebuilt here; the user's changes in
        // the supplementary matrix are kept.
        attacher.apply();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (attacher.isZoomable() && getDrawable() != null) {
            // The attacher's onTouch always returns true, so a zoomable image with a drawable
            // consumes every touch.
            return attacher.onTouch(event);
        }
        return super.onTouchEvent(event);
    }

    public RectF getDisplayRect() {
        return attacher.getDisplayRect();
    }

    public float getScale() {
        return attacher.getScale();
    }

    public void setScale(float scale) {
        // Scales about the view's centre, without animation.
        attacher.setScale(scale, getWidth() / 2f, getHeight() / 2f, false);
    }

    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        attacher.setScale(scale, focalX, focalY, animate);
    }

    public void setMinimumScale(float minimumScale) {
        attacher.setMinimumScale(minimumScale);
    }

    public void setMaximumScale(float maximumScale) {
        attacher.setMaximumScale(maximumScale);
    }

    public void setRotationTo(float rotationDegree) {
        attacher.setRotationTo(rotationDegree);
    }

    public void horizontalMirror() {
        attacher.horizontalMirror();
    }

    public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
        attacher.setOnMatrixChangeListener(listener);
    }
}
