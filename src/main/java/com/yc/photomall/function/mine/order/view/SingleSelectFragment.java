/*
 * Bottom dialog offering four fixed reasons in a flow list. On submit, it returns the text of the
 * selected entries as a StringDto through setResult and closes; the close button dismisses without
 * setting a result. RefundApplyActivity reads that content as the refund reason.
 */
package com.yc.photomall.function.mine.order.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;

import com.yc.framework.lib.base.BaseDialog;
import com.yc.framework.lib.router.bean.StringDto;
import com.yc.photomall.R;
import com.yc.photomall.databinding.FragmentSingleSelectBinding;
import com.yc.photomall.function.mine.order.adapter.ReasonAdapter;
import com.yc.photomall.function.mine.order.viewmodel.OrderViewModel;

import java.util.ArrayList;
import java.util.List;

public class SingleSelectFragment extends BaseDialog<FragmentSingleSelectBinding, OrderViewModel> {

    private static final String KEY_TYPE = "KEY_TYPE";

    public static SingleSelectFragment newInstance(int type) {
        SingleSelectFragment fragment = new SingleSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Nothing to fetch: the options are built locally in initView.
     */
    @Override
    protected void tryLoadData() {

    }

    /**
     * Indexes from flList's selection are positions in this list, so the order of the adds defines
     * which text each index returns.
     */
    List<String> strings = new ArrayList<>();
    @Override
    protected void initView() {
        binding.ivClose.setOnClickListener(v -> dismiss());
        // Joins the selected texts with no separator, in the order getSelectedList returns them;
        // with nothing selected, an empty string is returned.
        binding.btSubmit.setOnClickListener(v -> {
            String keys = "";
            for (Integer key :  binding.flList.getSelectedList()) {
                keys += strings.get(key);
            }
            setResult(new StringDto(keys));
            dismiss();
        });
        strings.add("不想要了");
        strings.add("地址写错了");
        strings.add("拍错了");
        strings.add("想要重新编辑作品");
        ReasonAdapter reasonAdapter = new ReasonAdapter(getContext(), strings);
        binding.flList.setAdapter(reasonAdapter);
    }

    /**
     * Slides in with the right-to-right animation and is anchored at the bottom, with its height
     * wrapping its content.
     */
    @Override
    protected int dialogAnimations() {
        return R.style.anim_right_to_right;
    }

    @Override
    protected int dialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int dialogGravity() {
        return Gravity.BOTTOM;
    }
}
