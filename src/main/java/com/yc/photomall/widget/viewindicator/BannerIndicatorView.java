/*
 * setTotalIndex clears the row, adds one small oval view per page, each with its own state-list
 * background, and then selects the first. setCurrentIndex later moves the highlight by setting the
 * selected flag of every child, and the background turns that flag into a bright or dim dot. The
 * child views are the only state, so any number of dots works, including none.
 */
package com.yc.photomall.widget.viewindicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;


/**
 * A row of page dots under a pager; the dot of the current page is shown selected. setTotalIndex
 * builds the dots; dots written as children in the layout are used as they are.
 */
public class BannerIndicatorView extends LinearLayout {

    public BannerIndicatorView(Context context) {
        this(context, null);
    }

    public BannerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setTotalIndex(int total) {
        // Old dots are dropped, so a second call rebuilds the row rather than appending to it; a
        // total of 0 or less leaves it empty.
        removeAllViews();
        // 6 dp squares with 3 dp on each side, so neighbouring dots stand 6 dp apart.
        int size = dp(6);
        int margin = dp(3);
        for (int i = 0; i < total; i++) {
            View dot = new View(getContext());
            // A new drawable per dot, since a Drawable holds one state at a time and a shared one
            // would light every dot together.
            dot.setBackground(createDotDrawable());
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = margin;
            params.rightMargin = margin;
            addView(dot, params);
        }
        setCurrentIndex(0);
    }

    private int dp(float value) {
        // Converts density-independent pixels and rounds; for example, 6 dp at density 2 gives 12
        // px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    public void setCurrentIndex(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            // An index outside 0 to childCount - 1 leaves every dot unselected.
            getChildAt(i).setSelected(i == index);
        }
    }

    /**
     * White when selected, half-transparent white otherwise, so the dots show on photos.
     */
    private static StateListDrawable createDotDrawable() {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_selected}, createOval(Color.WHITE));
        // The empty state set matches any state, so it must be added after the selected entry;
        // StateListDrawable uses the first entry that matches.
        drawable.addState(new int[]{}, createOval(0x80FFFFFF));
        return drawable;
    }

    private static GradientDrawable createOval(int color) {
        GradientDrawable oval = new GradientDrawable();
        oval.setShape(GradientDrawable.OVAL);
        oval.setColor(color);
        return oval;
    }
}
