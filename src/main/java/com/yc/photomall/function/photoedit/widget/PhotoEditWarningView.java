/*
 * Shows a warning icon whenever a page reports repeated pictures, overflowing text or the
 * isPicDipVague picture flag. Tapping it opens a warning dialog with those values. Each setter
 * stores one flag and recomputes visibility from all three, and clear resets them all before a
 * page reports again.
 */
package com.yc.photomall.function.photoedit.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.photomall.R;
import com.yc.photomall.function.photoedit.view.PhotoEditWarningFragment;

public class PhotoEditWarningView extends AppCompatImageView {

    private boolean isPicDipVague;
    private int repeatCount;
    private boolean isTextOver;

    public PhotoEditWarningView(Context context) {
        super(context);
        init();
    }

    public PhotoEditWarningView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PhotoEditWarningView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setPicDipVague(boolean picDipVague) {
        isPicDipVague = picDipVague;
        setupVisibility();
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
        setupVisibility();
    }

    public void setTextOver(boolean textOver) {
        isTextOver = textOver;
        setupVisibility();
    }

    public void clear() {
        isPicDipVague = false;
        repeatCount = 0;
        isTextOver = false;
        // Hides the icon directly, because clear does not go through setupVisibility.
        setVisibility(INVISIBLE);
    }

    private void setupVisibility() {
        // The repeat count must exceed 1; a total of 1 does not show the icon.
        if (repeatCount > 1 || isTextOver || isPicDipVague) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(INVISIBLE);
        }
    }

    private void init() {
        setVisibility(INVISIBLE);
        setImageResource(R.mipmap.icon_photo_edit_warning);
        setOnClickListener(v -> {
            // Anchors the dialog at the icon's window position, with y at the icon's top. If the
            // icon centre is right of the screen centre, x moves 180 dp left of that centre and
            // toLeft is false. Otherwise x sits 20 dp left of the centre and toLeft is true.
            int[] location = new int[2];
            getLocationInWindow(location);
            int x1 = location[0];
            int y1 = location[1];
            float centerX = x1 + getWidth() / 2;
            boolean toLeft;
            if (centerX > (float) NumberUtil.getScreenWidth() / 2) {
                x1 = (int) (centerX - NumberUtil.toPx(180));
                toLeft = false;
            } else {
                x1 = (int) (centerX - NumberUtil.toPx(20));
                toLeft = true;
            }
            PhotoEditWarningFragment clickEditWarningFragment = PhotoEditWarningFragment.newInstance(x1, y1, repeatCount, isPicDipVague, isTextOver, toLeft);
            Context context = getContext();
            // Only a BaseActivity context shows the dialog; with any other context a tap does
            // nothing.
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).showDialogCompat(clickEditWarningFragment);
            }
        });
    }
}
