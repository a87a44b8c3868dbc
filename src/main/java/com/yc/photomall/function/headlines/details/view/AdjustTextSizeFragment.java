/*
 * Bottom-sheet dialog for choosing one of four text-size levels with either a four-tick slider or
 * four buttons. The starting level comes from the arguments written by newInstance and defaults to
 * 2. Each change, from either control, hides the previously highlighted button with alpha 0 and
 * shows the new one. It also posts the new index to LiveEventBus under "key_text_size" for other
 * screens to apply.
 */
package com.yc.photomall.function.headlines.details.view;

import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.Gravity;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yc.framework.lib.base.BaseDialog;
import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.photomall.R;
import com.yc.photomall.databinding.FragAdjustTextSizeBinding;
import com.yc.photomall.function.headlines.details.viewmodel.AdjustTextSizeViewModel;
import com.yc.photomall.widget.FontSliderBar;
import com.yc.photomall.widget.MediumBoldTextView;

public class AdjustTextSizeFragment extends BaseDialog<FragAdjustTextSizeBinding, AdjustTextSizeViewModel> implements FontSliderBar.OnSliderBarChangeListener {

    private static final String KEY_INDEX = "key_index";
    /**
     * Create the dialog through this method: initView reads the index from the arguments, and
     * getArguments() returns null if no bundle was set, which would throw.
     */
    public static AdjustTextSizeFragment newInstance(int index) {
        AdjustTextSizeFragment fragment = new AdjustTextSizeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_INDEX, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Selected level, 0 to 3, used both as a slider tick and as a position in btns; a value
     * outside that range makes btns[index] throw.
     */
    private int index = 2;
    @Override
    protected void initView() {
        index = getArguments().getInt(KEY_INDEX, 2);
        binding.btnClose.setOnClickListener(v -> dismiss());
        // Four ticks match the four buttons, and setThumbIndex puts the thumb on the starting
        // level before any change is reported.
        binding.fontSliderBar
                .setTickCount(4)
                .setTickHeight(NumberUtil.toPx(20f))
                .setBarColor(viewModel.color(R.color.color_949497))
                .setThumbColorText(viewModel.color(R.color.color_1d1d1f))
                .setTextPadding(20)
                .setTextSize(20)
                .setThumbRadius(new RectF(0, 0, NumberUtil.toPx(48), NumberUtil.toPx(30)))
                .setThumbColorNormal(Color.WHITE)
                .setThumbColorPressed(Color.WHITE)
                .withAnimation(true)
                .setThumbIndex(index)
                .setOnSliderBarChangeListener(this)
                .apply();

        btns[0] = binding.btnSmall;
        btns[1] = binding.btnMid;
        btns[2] = binding.btnBig;
        btns[3] = binding.btnLarge;
        for (int i = 0; i < btns.length; i++) {
            // Copies i into an effectively final local so each click lambda keeps its own button
            // position.
            final int key = i;
            btns[i].setOnClickListener(v -> {
                // A tap on the already selected button returns early, so it posts no duplicate
                // event.
                if (index == key) return;
                btns[index].setAlpha(0f);
                index = key;
                btns[key].setAlpha(1f);
                LiveEventBus.get("key_text_size").post(index);
            });
            // Only the starting level's button begins visible; the other three start at alpha 0.
            if (i == index) {
                btns[i].setAlpha(1f);
            } else {
                btns[i].setAlpha(0f);
            }
        }
    }

    /**
     * Allocated when the fragment is constructed, so the array exists before initView fills its
     * four slots.
     */
    private MediumBoldTextView[] btns = new MediumBoldTextView[4];

    @Override
    protected int dialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int dialogAnimations() {
        return R.style.anim_bottom_to_bottom;
    }

    @Override
    protected int dialogHeight() {
        return (int) NumberUtil.toPx(260);
    }

    @Override
    protected void tryLoadData() {
    }

    @Override
    public void onIndexChanged(FontSliderBar rangeBar, int index) {
        // Moves the selection to the slider's index and posts it on the same key the buttons use.
        btns[this.index].setAlpha(0f);
        // The parameter shadows the field, so this.index is needed to store the new level.
        this.index = index;
        btns[index].setAlpha(1f);
        LiveEventBus.get("key_text_size").post(index);
    }
}
