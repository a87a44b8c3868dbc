/*
 * Bottom sheet dialog for entering a folder name, optionally prefilled with an existing name, that
 * hands the typed text back as its result. newInstance puts the old name into the arguments, and
 * initView reads it back. initView then wires a text watcher that drives the character counter and
 * the OK button's color and enabled state, and only after that fills in the old name. OK posts the
 * text through setResult before dismissing; Cancel dismisses with no result.
 */
package com.yc.photomall.function.mine.picmanager.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.WindowManager;

import com.yc.framework.lib.api.ApiService;
import com.yc.framework.lib.base.BaseDialog;
import com.yc.framework.lib.base.BaseViewModel;
import com.yc.framework.lib.base.util.Tools;
import com.yc.framework.lib.router.bean.StringDto;
import com.yc.photomall.R;
import com.yc.photomall.databinding.DialogCreateFolderBinding;

public class CreateFolderDialog extends BaseDialog<DialogCreateFolderBinding, BaseViewModel<ApiService>> {
    private final static String KEY_NAME = "key_name";

    /**
     * initView prefills the field only when Tools.isEmpty reports this name as non-empty.
     */
    public static CreateFolderDialog newInstance(String oldName) {
        CreateFolderDialog createFolderDialog = new CreateFolderDialog();
        Bundle args = new Bundle();
        args.putString(KEY_NAME, oldName);
        createFolderDialog.setArguments(args);
        return createFolderDialog;
    }

    @Override
    protected void tryLoadData() {

    }

    @Override
    protected void initView() {
        String oldName = getArguments().getString(KEY_NAME);
        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter is the current length followed by /20, so five characters show 5/20;
                // the OK button is enabled and black only while the field holds at least one
                // character.
                binding.tvCount.setText(s.length() + "/20");
                if (s != null && s.length() > 0) {
                    binding.btnOk.setTextColor(viewModel.color(R.color.black));
                    binding.btnOk.setEnabled(true);
                } else {
                    binding.btnOk.setTextColor(viewModel.color(R.color.color_949497));
                    binding.btnOk.setEnabled(false);
                }
            }
        });
        // Appended after the watcher is registered, so prefilled text passes through
        // afterTextChanged and updates the counter and the OK button.
        if (!Tools.isEmpty(oldName)) {
            binding.etName.append(oldName);
        }
        binding.btnCancel.setOnClickListener(v -> dismiss());
        binding.btnOk.setOnClickListener(v -> {
            // The text is returned exactly as typed, without trimming.
            setResult(new StringDto(binding.etName.getText().toString()));
            dismiss();
        });
    }

    @Override
    protected int dialogAnimations() {
        return R.style.anim_bottom_to_bottom;
    }

    @Override
    protected int dialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int dialogHeight() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

}
