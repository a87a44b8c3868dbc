/*
 * Exercises the photo view's matrix operations on one fitted image: absolute scaling with its
 * limits, the radio factor, absolute rotation about the image centre, and horizontal mirroring.
 * Each case builds a fresh view and reads the result from the display rectangle, getScale or the
 * raw image matrix. The mirror cases pin the order relation PhotoEditImageView relies on when it
 * restores an edit, and the last case pins that setScale resets rotation and mirror.
 */
package com.yc.photomall.function.photoedit.widget.photoview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A 100 × 50 image in a 200 × 200 view is fitted to 200 × 100, centred on (100, 100).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhotoViewTest {
    private static final float DELTA = 0.01f;

    /**
     * Builds the fitted image the class comment describes, at scale 1, with the scale limits its
     * hosts use.
     */
    private PhotoView newPhotoView() {
        PhotoView view = new PhotoView(RuntimeEnvironment.getApplication());
        ShapeDrawable drawable = new ShapeDrawable();
        drawable.setIntrinsicWidth(100);
        drawable.setIntrinsicHeight(50);
        view.setImageDrawable(drawable);
        view.layout(0, 0, 200, 200);
        // The limits PhotoEditImageView's hosts set.
        view.setMinimumScale(0.003f);
        view.setMaximumScale(10);
        return view;
    }

    /**
     * Copies the nine entries of the current image matrix, indexed by Matrix's MSCALE_X to
     * MPERSP_2 constants, for direct comparison.
     */
    private static float[] values(PhotoView view) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        return values;
    }

    @Test
    public void setScaleIsAbsoluteAndKeptWithinTheLimits() {
        PhotoView view = newPhotoView();
        // Scale 2 doubles the fitted 200 × 100 to 400 × 200, still centred on the view centre
        // (100, 100).
        view.setScale(2);
        assertEquals(2f, view.getScale(), DELTA);
        RectF rect = view.getDisplayRect();
        assertEquals(400f, rect.width(), DELTA);
        assertEquals(100f, rect.centerX(), DELTA);
        assertEquals(100f, rect.centerY(), DELTA);

        // 20 is clamped down to the maximum 10, and 0.001 up to the minimum 0.003, rather than
        // rejected.
        view.setScale(20);
        assertEquals(10f, view.getScale(), DELTA);
        view.setScale(0.001f);
        assertEquals(0.003f, view.getScale(), 0.0001f);
    }

    @Test
    public void radioMakesTheDrawableWidthIntrinsicTimesScaleTimesRadio() {
        PhotoView view = newPhotoView();
        view.getAttacher().radio = 0.5f;
        // With radio 0.5 and scale 3 the width is 100 × 3 × 0.5 = 150, not the fitted 200 × 3, so
        // scale here is counted against the intrinsic width times radio.
        view.setScale(3, 100, 100, false);
        // PhotoEditImageView saves and restores positions with this relation.
        assertEquals(100 * 3 * 0.5f, view.getDisplayRect().width(), DELTA);
    }

    @Test
    public void setRotationToTurnsToAnAbsoluteAngleAboutTheImageCentre() {
        PhotoView view = newPhotoView();
        // Shifting right by 30 moves the image centre to (130, 100), the point the rotation must
        // turn about.
        view.getAttacher().postTranslate(30, 0);
        view.setRotationTo(90);
        // Repeating the same angle changes nothing because the angle is absolute: after 90° the
        // 200 × 100 image stands 100 × 200 about (130, 100), and getScale still reads 1.
        view.setRotationTo(90);
        RectF rect = view.getDisplayRect();
        assertEquals(100f, rect.width(), DELTA);
        assertEquals(200f, rect.height(), DELTA);
        assertEquals(130f, rect.centerX(), DELTA);
        assertEquals(100f, rect.centerY(), DELTA);
        assertEquals(1f, view.getScale(), DELTA);

        view.setRotationTo(0);
        assertEquals(200f, view.getDisplayRect().width(), DELTA);
    }

    @Test
    public void mirrorFlipsInPlaceAndReversesLaterRotations() {
        PhotoView view = newPhotoView();
        RectF before = view.getDisplayRect();
        view.horizontalMirror();
        // The flip lives in the matrix as a negative x scale, yet the image covers the same left
        // and right edges and getScale still reports 1.
        assertTrue(values(view)[Matrix.MSCALE_X] < 0);
        RectF after = view.getDisplayRect();
        assertEquals(before.left, after.left, DELTA);
        assertEquals(before.right, after.right, DELTA);
        assertEquals(1f, view.getScale(), DELTA);

        // PhotoEditImageView restores a flopped image with the negated angle after mirroring,
        // which must give the image that was rotated first and mirrored after.
        PhotoView restored = newPhotoView();
        restored.horizontalMirror();
        restored.setRotationTo(-30);
        PhotoView edited = newPhotoView();
        edited.setRotationTo(30);
        edited.horizontalMirror();
        // Mirroring and then rotating by −30° must match rotating by 30° and then mirroring, entry
        // for entry.
        assertArrayEquals(values(edited), values(restored), DELTA);
    }

    @Test
    public void setScaleDropsRotationAndMirror() {
        PhotoView view = newPhotoView();
        float[] fresh = values(view);
        view.setRotationTo(45);
        view.horizontalMirror();
        // PhotoImageEditActivity mirrors again after a fit because of this.
        view.setScale(1);
        // Back at scale 1 the matrix equals the fresh fitted one, so both the 45° turn and the
        // mirror are gone.
        assertArrayEquals(fresh, values(view), DELTA);
    }
}
