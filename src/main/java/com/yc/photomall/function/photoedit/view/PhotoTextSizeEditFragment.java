/*
 * Lets the user change the font size, bold state and alignment of a bound PhotoBookEditText. It
 * writes each change into that view's EditTextDto item, asks the view to reapply it, and then
 * notifies the host activity through VoidCallback if the host implements it. bindEditText must run
 * after the binding exists and before any control is touched, because every listener uses data and
 * bindEditText without a null check. The size box applies values of two or more digits while the
 * user types and caps them at 999. It raises small values to 12 only on an editor action or when
 * focus leaves the box, and the minus and plus buttons step by one inside those bounds.
 */
package com.yc.photomall.function.photoedit.view;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.yc.framework.lib.base.BaseFragment;
import com.yc.framework.lib.base.SimpleViewModel;
import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.common.utils.ViewUtil;
import com.yc.photomall.callback.VoidCallback;
import com.yc.photomall.databinding.FragmentPhotoTextSizeEditBinding;
import com.yc.photomall.function.photoedit.bean.EditTextDto;
import com.yc.photomall.function.photoedit.widget.book.PhotoBookEditText;

/**
 * 文字大小编辑
 */
public class PhotoTextSizeEditFragment extends BaseFragment<FragmentPhotoTextSizeEditBinding, SimpleViewModel> {


    /**
     * The bound view and its item are always set together by bindEditText, and all listeners below
     * change the item and then call the view to redraw.
     */
    private PhotoBookEditText bindEditText;
    private EditTextDto data;
    /**
     * 回调
     */
    private VoidCallback changeCallback;

    /**
     * The minimum is enforced only by checkInput and the minus button; the text watcher applies
     * "10" at once, and it becomes 12 only when focus leaves.
     */
    private static final int MIN_TEXT_SIZE = 12;
    private static final int MAX_TEXT_SIZE = 999;

    public static PhotoTextSizeEditFragment newInstance() {

        Bundle args = new Bundle();

        PhotoTextSizeEditFragment fragment = new PhotoTextSizeEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement VoidCallback, the field stays null, which is why every
        // notifier checks for null first.
        if (context instanceof VoidCallback) {
            changeCallback = (VoidCallback) context;
        }
    }

    /**
     * Rewriting the size text fires the watcher, so binding itself writes fontSize and rowledge
     * back, calls setFontSize(true) and notifies the host whenever the size has two or more
     * digits.
     */
    public void bindEditText(PhotoBookEditText editText) {
        this.bindEditText = editText;
        this.data = editText.item;
        binding.tvBold.setSelected(data.isBold == 1);
        setupGravity();
        binding.etInput.setText("");
        // The cast drops the fraction, e.g. 24.7 is shown as "24", and the watcher then stores 24
        // in data.fontSize; clearing and then appending leaves the cursor after the number.
        binding.etInput.append(String.valueOf((int) data.fontSize));
    }

    /**
     * Any align value other than the four listed leaves the previously selected icon as it was.
     */
    private void setupGravity() {
        switch (data.align) {
            case "left" -> setupViewSelected(binding.ivGravityLeft);
            case "right" -> setupViewSelected(binding.ivGravityRight);
            case "center" -> setupViewSelected(binding.ivGravityCenter);
            case "justify" -> setupViewSelected(binding.ivGravityJustify);
        }
    }

    @Override
    protected void initView() {

        binding.ivGravityLeft.setOnClickListener(view -> {
            setupViewSelected(view);
            data.align = "left";
            bindEditText.setGravity();
            if (changeCallback != null) {
                changeCallback.voidCallback();
            }
        });
        binding.ivGravityRight.setOnClickListener(view -> {
            setupViewSelected(view);
            data.align = "right";
            bindEditText.setGravity();
            if (changeCallback != null) {
                changeCallback.voidCallback();
            }
        });
        binding.ivGravityJustify.setOnClickListener(view -> {
            setupViewSelected(view);
            data.align = "justify";
            bindEditText.setGravity();
            if (changeCallback != null) {
                changeCallback.voidCallback();
            }
        });
        binding.ivGravityCenter.setOnClickListener(view -> {
            setupViewSelected(view);
            data.align = "center";
            bindEditText.setGravity();
            if (changeCallback != null) {
                changeCallback.voidCallback();
            }
        });

        binding.tvBold.setOnClickListener(view -> {
            view.setSelected(!view.isSelected());
            // Subtracting from 3 swaps 1 and 2 (1 gives 2, 2 gives 1); the button's selected state
            // matches isBold == 1, as set in bindEditText.
            data.isBold = 3 - data.isBold;
            bindEditText.setBold();
            if (changeCallback != null) {
                changeCallback.voidCallback();
            }
        });

        binding.etInput.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Ignoring single digits means typing "2" on the way to "24" never applies size 2
                // to the text.
                if (editable.length() > 1) { //至少2位数字，限制1位数字没有意义
                    Integer integer = NumberUtil.stringToIntOrNull(editable.toString());
                    if (integer != null) {
                        // Over the maximum, e.g. 1200, the text is replaced with 999; that rewrite
                        // enters this watcher again and applies 999 through the else branch.
                        if (integer > MAX_TEXT_SIZE) {
                            binding.etInput.setText("");
                            binding.etInput.append(String.valueOf(MAX_TEXT_SIZE));
                        } else {
                            data.fontSize = integer;
                            // Line spacing stays proportional to size: size 20 with rowledgeScale
                            // 1.5 gives rowledge 30.
                            data.rowledge = integer * data.rowledgeScale;
                            bindEditText.setFontSize(true);
                        }
                        if (changeCallback != null) {
                            changeCallback.voidCallback();
                        }
                    }

                }
            }

        });

        // Returning false lets the default handling of the editor action still run after the
        // clamp.
        binding.etInput.setOnEditorActionListener((textView, i, keyEvent) -> {
            checkInput();
            return false;
        });

        // On losing focus, the typed value is clamped before the soft keyboard is hidden.
        binding.etInput.setOnFocusChangeListener((view, b) -> {
            if (!b) {
                checkInput();

                ViewUtil.hideSoftInputWindow(view);
            }
        });


        // Clearing focus first clamps any typed value through the focus listener, so "10" becomes
        // 12 and is then not lowered; the new text reaches the item through the text watcher.
        binding.tvReduce.setOnClickListener(view -> {
            binding.etInput.clearFocus();
            Editable text = binding.etInput.getText();
            if (text != null) {
                Integer integer = NumberUtil.stringToIntOrNull(text.toString());
                if (integer != null) {
                    if (integer > MIN_TEXT_SIZE) {
                        binding.etInput.setText("");
                        binding.etInput.append(String.valueOf(integer - 1));
                    }
                }
            }
        });

        // Same order as the minus button: 998 steps to 999, and 999 stays as it is.
        binding.tvAdd.setOnClickListener(view -> {
            binding.etInput.clearFocus();
            Editable text = binding.etInput.getText();
            if (text != null) {
                Integer integer = NumberUtil.stringToIntOrNull(text.toString());
                if (integer != null) {
                    if (integer < MAX_TEXT_SIZE) {
                        binding.etInput.setText("");
                        binding.etInput.append(String.valueOf(integer + 1));
                    }
                }
            }
        });

    }

    @Override
    protected void tryLoadData() {

    }

    private View lastSelectView;
    /**
     * lastSelectView holds the single selected alignment icon, so tapping the icon that is already
     * selected changes nothing.
     */
    private void setupViewSelected(View v) {
        if(lastSelectView == v) return;

        v.setSelected(true);
        if (lastSelectView != null) {
            lastSelectView.setSelected(false);
        }
        lastSelectView = v;
    }

    /**
     * Only numbers out of range are rewritten, e.g. "5" becomes "12", which the watcher then
     * applies; empty or non-numeric text is left as it is.
     */
    private void checkInput() {
        Editable text = binding.etInput.getText();
        if (text != null) {
            Integer integer = NumberUtil.stringToIntOrNull(text.toString());
            if (integer != null) {
                if (integer > MAX_TEXT_SIZE) {
                    binding.etInput.setText("");
                    binding.etInput.append(String.valueOf(MAX_TEXT_SIZE));
                } else if (integer < MIN_TEXT_SIZE) {
                    binding.etInput.setText("");
                    binding.etInput.append(String.valueOf(MIN_TEXT_SIZE));
                }
            }
        }
    }
}
