/*
 * Draws the view's normal content through a skew-and-squash canvas transform when sy is set. With
 * sy 0, a non-finite sy, or a shift that would take the whole height, it draws unchanged.
 */
package com.yc.photomall.function.photoedit.widget.book;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * The book's spine beside a cover, drawn as a parallelogram for depth. sy is the vertical skew:
 * across the spine's width its edges shift by sy × width (the covers set 13 dp). With sy below 0
 * the right edge stands higher, above 0 the left; both edges keep the height less that shift, so
 * the shape stays inside the view.
 */
public class BookSpineView extends View {
    public float sy;

    public BookSpineView(Context context) {
        super(context);
    }

    public BookSpineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void draw(Canvas canvas) {
        // For example, sy -0.5 on a view 26 wide gives a shift of 13. Canvas steps apply in
        // reverse order: the height is squashed to h - 13, then skewed so the right side rises 13,
        // then moved down 13. The left edge then runs from 13 to h and the right from 0 to h - 13.
        float shift = Math.abs(sy) * getWidth();
        if (sy == 0 || Float.isInfinite(sy) || Float.isNaN(sy) || getHeight() <= shift) {
            super.draw(canvas);
            return;
        }
        // Saving and restoring keeps the transform from reaching whatever is drawn after this
        // view.
        int save = canvas.save();
        if (sy < 0) {
            canvas.translate(0, shift);
        }
        canvas.skew(0, sy);
        canvas.scale(1, (getHeight() - shift) / getHeight());
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
