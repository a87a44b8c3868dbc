/*
 * Lets the user set the line-spacing multiplier of a bound PhotoBookEditText with a seek bar,
 * where progress i maps to the scale i / 10 + 1. A label above the bar follows the thumb and shows
 * the scale. Only changes made by the user write rowledgeScale and rowledge into the item, lay out
 * the text again, notify the host and redraw the linked text view. tryLoadData measures the widths
 * and calls setup, which reads data, so bindEditText must have run first; bindings made later call
 * setup directly once the bar has a width.
 */
package com.yc.photomall.function.photoedit.view;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.yc.framework.lib.base.BaseFragment;
import com.yc.framework.lib.base.SimpleViewModel;
import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.photomall.callback.VoidCallback;
import com.yc.photomall.databinding.FragmentPhotoTextSpaceEditBinding;
import com.yc.photomall.function.photoedit.bean.EditTextDto;
import com.yc.photomall.function.photoedit.widget.book.PhotoBookEditText;
import com.yc.photomall.function.photoedit.widget.book.PhotoBookTextView;

/**
 * 文字间隔编辑
 */
public class PhotoTextSpaceEditFragment extends BaseFragment<FragmentPhotoTextSpaceEditBinding, SimpleViewModel> {

    private PhotoBookEditText bindEditText;
    private EditTextDto data;

    /**
     * A width of zero means the bar has not been measured yet, and bindEditText then skips setup.
     */
    private int seekBarWidth;
    private int leftWidth;

    /**
     * MAX is the divisor of the progress, so progress 5 gives 5 / 10 + 1 = 1.5.
     */
    private static final float MAX = 10;
    private static final float MIN = 1;
    /**
     * 回调
     */
    private VoidCallback changeCallback;

    public static PhotoTextSpaceEditFragment newInstance() {

        Bundle args = new Bundle();

        PhotoTextSpaceEditFragment fragment = new PhotoTextSpaceEditFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof VoidCallback) {
            changeCallback = (VoidCallback) context;
        }
    }

    public void bindEditText(PhotoBookEditText editText) {
        this.bindEditText = editText;
        this.data = editText.item;
        if (seekBarWidth != 0) {
            setup();
        }
    }

    @Override
    protected void initView() {

        // The same layout params object is changed on every progress change to move the label.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) binding.tvContent.getLayoutParams();

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Label offset is the thumb's share of the bar width plus leftWidth, e.g. width
                // 600, max 20 and progress 10 give 300 + leftWidth.
                lp.leftMargin = seekBarWidth * i / seekBar.getMax() + leftWidth;

                float scale = i / MAX + MIN;

                binding.tvContent.setText(String.valueOf(scale));

                // Progress set by setup only moves and relabels; the item changes only when the
                // user drags.
                if (b) {
                    data.rowledgeScale = scale;
                    data.rowledge = data.fontSize * scale;
                    // Setting the same text again makes the edit text lay out with the new
                    // spacing.
                    bindEditText.setText(bindEditText.getText());
                    if (changeCallback != null) {
                        changeCallback.voidCallback();
                    }

                    PhotoBookTextView bindTextView = bindEditText.getBindTextView();
                    if (bindTextView != null) {
                        bindTextView.invalidate();
                    }
                }


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    protected void tryLoadData() {
        seekBarWidth = binding.seekBar.getWidth();

        // leftWidth is the left label's width plus 50 converted to pixels, and it is the label's
        // offset at progress 0.
        leftWidth = (int) (binding.tvLeft.getWidth() + NumberUtil.toPx(50));

        setup();
    }

    private void setup() {
        // At scale 1 the progress may already be 0, in which case setProgress calls no listener,
        // so the label is placed and filled here.
        if (data.rowledgeScale == 1) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) binding.tvContent.getLayoutParams();
            lp.leftMargin = leftWidth;

            binding.tvContent.setText("1.0");
        }

        // This inverts the scale formula: 1.5 gives 5, and values between tenths are rounded.
        binding.seekBar.setProgress(Math.round((data.rowledgeScale - 1) * 10));
    }
}
