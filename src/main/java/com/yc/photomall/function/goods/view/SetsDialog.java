/*
 * A dialog anchored at the bottom of the screen that lists the items of one set. The SetDto
 * arrives through the arguments. Its items fill a vertical RecyclerView through SetListAdapter,
 * which also receives this dialog and the goods detail view model.
 */
package com.yc.photomall.function.goods.view;

import android.os.Bundle;
import android.view.Gravity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.yc.framework.lib.base.BaseDialog;
import com.yc.photomall.R;
import com.yc.photomall.databinding.DialogSetsBinding;
import com.yc.photomall.function.goods.adapter.SetListAdapter;
import com.yc.photomall.function.goods.bean.SetDto;
import com.yc.photomall.function.goods.viewmodel.GoodsDetailViewModel;

/**
 * Description: 套装
 */
public class SetsDialog extends BaseDialog<DialogSetsBinding, GoodsDetailViewModel> {

    private static final String KEY_DATA = "key_data";

    private SetDto setDto;

    public static SetsDialog newInstance(SetDto setDto) {
        SetsDialog dialog = new SetsDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_DATA, setDto);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int dialogGravity() {
        // BaseDialog places the dialog at the bottom edge using this value and animates it with
        // the style returned below.
        return Gravity.BOTTOM;
    }

    @Override
    protected int dialogAnimations() {
        return R.style.anim_bottom_to_bottom;
    }

    @Override
    protected void tryLoadData() {

    }

    @Override
    protected void initView() {
        // The dialog must be created through newInstance; otherwise there are no arguments to read
        // and setDto stays unset.
        setDto = getArguments().getParcelable(KEY_DATA);
        //关闭
        binding.btnClose.setOnClickListener(view -> dismiss());
        //初始化List
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(new SetListAdapter(this, setDto.items, viewModel));
    }
}
