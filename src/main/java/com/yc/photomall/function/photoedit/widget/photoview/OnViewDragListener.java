/*
 * Callback contract reporting a drag as dx and dy offsets.
 */
package com.yc.photomall.function.photoedit.widget.photoview;

public interface OnViewDragListener {

    void onDrag(float dx, float dy);
}
