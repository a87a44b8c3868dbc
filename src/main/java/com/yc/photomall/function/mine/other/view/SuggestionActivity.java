/*
 * Collects user feedback. A text watcher keeps a live character counter and warns at 200
 * characters. Submit validates that content and then phone are filled before passing both to the
 * view model. The activity closes when the view model's suggestion event reports status 1.
 */
package com.yc.photomall.function.mine.other.view;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.base.util.Tools;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.photomall.R;
import com.yc.photomall.databinding.ActivityUserEditSuggestionBinding;
import com.yc.photomall.function.mine.other.viewmodel.OtherViewModel;

@ImmersionBar(statusBarColor = "#00000000")
public class SuggestionActivity extends BaseActivity<ActivityUserEditSuggestionBinding, OtherViewModel> {

    public static Intent newIntent(Context context) {
        return new Intent(context, SuggestionActivity.class);
    }


    @Override
    protected void initView() {
        binding.title.tvTitleName.setText(R.string.str_suggestion);

        binding.title.btnBack.setOnClickListener(v -> {
            finish();
        });
        binding.title.tvOk.setVisibility(View.INVISIBLE);

        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter reads, for example, "57/200" after 57 characters.
                binding.tvCnt.setText(s.length() + "/200");
                // This check runs on every edit, so the toast repeats while the length stays at
                // 200 or more. It only warns; it does not limit the text.
                if (s.length() >= 200) {
                    Toast.makeText(SuggestionActivity.this, "已经达到上限", Toast.LENGTH_SHORT).show();
                }
            }
        });

        binding.btSubmit.setOnClickListener(v -> {
            String phone = binding.etPhone.getText().toString();
            String content = binding.etContent.getText().toString();

            // Content is checked before phone, so if both are empty only the content message is
            // shown.
            if (Tools.isEmpty(content)) {
                Toast.makeText(this, "请填写意见内容", Toast.LENGTH_SHORT).show();
            } else if (Tools.isEmpty(phone)) {
                Toast.makeText(this, "请填写手机号", Toast.LENGTH_SHORT).show();
            } else {
                viewModel.postSuggestion(phone, content);
            }
        });

    }

    @Override
    protected void initObservables() {
        super.initObservables();

        // Status 1 is the only value the view model posts. When a request fails or returns no
        // data, nothing is posted and the screen stays open for another try.
        viewModel.getSuggestionEvent().observe(SuggestionActivity.this, status -> {
            if (status == 1) {
                Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }
}
