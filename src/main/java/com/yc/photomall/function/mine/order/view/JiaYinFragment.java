/*
 * Centered dialog that collects a remark and, except in split mode, a copy count, then returns
 * them as a JiayinBean through setResult. The type argument picks the mode. Type 2 hides the count
 * row and explains that the order is split into separate ones, type 1 retitles the dialog as
 * modify-and-reprint, and other values keep the layout's text. The minus and plus buttons and a
 * TextWatcher on the count field together hold the count between 1 and 100. The confirm handler
 * checks the remark before returning.
 */
package com.yc.photomall.function.mine.order.view;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.yc.framework.lib.base.BaseDialog;
import com.yc.framework.lib.base.util.Tools;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.framework.lib.common.utils.ToastUtil;
import com.yc.photomall.R;
import com.yc.photomall.databinding.DialogOrderPrintBinding;
import com.yc.photomall.function.mine.order.bean.JiayinBean;
import com.yc.photomall.function.mine.userinfo.viewmodel.UserInfoViewModel;

@ImmersionBar(statusBarColor = "#00000000")
public class JiaYinFragment extends BaseDialog<DialogOrderPrintBinding, UserInfoViewModel> {

    public static String KEY_TYPE = "key_type";
    public int type = 0;

    public static JiaYinFragment newInstance(Context context, int type) {
        JiaYinFragment fragment = new JiaYinFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initObservables() {}

    @Override
    protected void initView() {
        // getInt yields 0 when the key is missing, and 0 matches neither mode branch below.
        type = getArguments().getInt(KEY_TYPE);
        binding.tvLeft.setOnClickListener(v -> dismiss());
        binding.ivSub.setOnClickListener(v -> {
            // Steps the count down but never below 1: a count of 1 becomes 0 and is clamped back
            // to 1.
            int value = Integer.parseInt(binding.etCount.getText().toString())-1;
            int newValue = value < 1 ? 1 : value;
            binding.etCount.setText(""+newValue);
        });
        binding.ivAdd.setOnClickListener(v -> {
            // The upper limit is left to the watcher below, so 100 becomes 101 here and is then
            // rewritten to 100.
            int value = Integer.parseInt(binding.etCount.getText().toString())+1;
            int newValue = value < 1 ? 1 : value;
            binding.etCount.setText(""+newValue);
        });

        if (type == 2) {
            binding.llCount.setVisibility(View.GONE);
            binding.tvTitle.setText("分开制作");
            binding.tvDesc.setText("您当前订单中的多个订单，将分成多个独立订单进行制作；" +
                    "订单拆分后，将用（订单编号+数字）形式展示");
        } else if(type == 1){
            binding.tvTitle.setText("修改加印");
            binding.tvDesc.setText(" 对原作进行修改，重新提交制作后发货，\n 且您选择的加印数量可单独修改。");
        }

        binding.tvRight.setOnClickListener(v -> {
            // Split mode sends a count of 0 because its count row is hidden; the type is copied
            // into the bean so the receiver can tell the modes apart.
            JiayinBean bean = new JiayinBean();
            if(type == 2)
                bean.count = 0;
            else
                bean.count = Integer.parseInt(binding.etCount.getText().toString());
            bean.remark = binding.etRemark.getText().toString();
            // A remark is required and may have at most 10 characters. The input filter already
            // caps typing at 10, so the length check matters only if longer text reaches the
            // field.
            if(Tools.isEmpty(bean.remark)){
                ToastUtil.showToast(getContext(), "备注不能为空");
                return;
            }else if(bean.remark.length() > 10){
                ToastUtil.showToast(getContext(), "备注最多为10个字符");
                return;
            }

            bean.type = type;
            setResult(bean);
            dismiss();
        });

        // keep the count within 1..100
        binding.etCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText inside afterTextChanged fires this watcher again. The rewritten value, 1
                // or 100, passes both checks, so the repeat stops after one round. For example,
                // "0" becomes "1", "250" becomes "100", and an emptied field becomes "1", so the
                // field is never left empty.
                if(!TextUtils.isEmpty(s.toString())) {
                    int value = Integer.parseInt(s.toString());
                    if (value < 1) {
                        binding.etCount.setText("1");
                    } else if (value > 100) {
                        binding.etCount.setText("100");
                    }
                }else{
                    binding.etCount.setText("1");
                }
            }
        });

        binding.etRemark.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
    }

    @Override
    protected void tryLoadData() {

    }


    @Override
    protected int dialogGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int dialogWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int dialogAnimations() {
        return R.style.anim_right_to_right;
    }

    @Override
    protected int dialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
