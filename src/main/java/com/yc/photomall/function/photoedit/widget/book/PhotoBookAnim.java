/*
 * An Animation that rebuilds a 3D rotation with a Camera every frame and hands each frame's angle
 * to an optional callback. initialize creates the Camera, so applyTransformation relies on the
 * animation having been started on a view. The matrix is rotated about the origin and then shifted
 * so the turn happens around (centerX, centerY) in the view's coordinates.
 */
package com.yc.photomall.function.photoedit.widget.book;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.yc.framework.lib.common.callback.ValueChangedCallback;

/**
 * A page turn: the view rotates about the vertical axis through (centerX, centerY) from fromDeg to
 * toDeg, seen in perspective. depthZ pushes it away from the viewer, shrinking to nothing over the
 * run when reverse is true and growing from depthZ when false. Every frame's angle goes to
 * degreesChangeCallback.
 */
public class PhotoBookAnim extends Animation {
    public ValueChangedCallback<Float> degreesChangeCallback;

    private final int fromDeg;
    private final int toDeg;
    private final int centerX;
    private final int centerY;
    private final float depthZ;
    private final boolean reverse;
    private final float density;
    private final float[] values = new float[9];
    private Camera camera;

    public PhotoBookAnim(Context context, int fromDeg, int toDeg, int centerX, int centerY, float depthZ, boolean reverse) {
        this.fromDeg = fromDeg;
        this.toDeg = toDeg;
        this.centerX = centerX;
        this.centerY = centerY;
        this.depthZ = depthZ;
        this.reverse = reverse;
        density = context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear in the interpolated time; for example, 0 to -90 at 0.5 gives -45.
        float degrees = fromDeg + (toDeg - fromDeg) * interpolatedTime;
        Matrix matrix = t.getMatrix();
        camera.save();
        // With reverse true the depth goes from 0 to depthZ over the run; with it false, from
        // depthZ back to 0.
        camera.translate(0, 0, reverse ? depthZ * interpolatedTime : depthZ * (1 - interpolatedTime));
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        // save and restore keep camera changes from building up across frames, so each frame
        // starts from the identity.
        camera.restore();
        // The camera works in pixels at a fixed distance, so the perspective terms are scaled back
        // by the density to look the same on every screen.
        matrix.getValues(values);
        // For example, on a density-3 screen the perspective terms shrink to a third.
        values[Matrix.MPERSP_0] /= density;
        values[Matrix.MPERSP_1] /= density;
        matrix.setValues(values);
        // The pre-translate moves the pivot to the origin before the rotation, and the
        // post-translate moves it back after.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
        if (degreesChangeCallback != null) {
            degreesChangeCallback.valueChanged(degrees);
        }
    }
}
