/*
 * Shows one sub-category's goods as a two-column grid. newInstance stores the list in the
 * fragment's arguments. tryLoadData reads it back and wires GoodsListAdapter, a two-span
 * GridLayoutManager and 12-unit spacing into the RecyclerView.
 */
package com.yc.photomall.function.works.goods.view;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.yc.framework.lib.base.BaseFragment;
import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.photomall.databinding.FragmentGoodsListSubBinding;
import com.yc.photomall.function.goods.bean.GoodsInfoBean;
import com.yc.photomall.function.headlines.main.viewmodel.HeadLinesViewModel;
import com.yc.photomall.function.main.search.adapter.GridSpaceItemDecoration;
import com.yc.photomall.function.works.goods.adapter.GoodsListAdapter;

import java.util.ArrayList;

public class GoodsListSubFragment extends BaseFragment<FragmentGoodsListSubBinding, HeadLinesViewModel> {

    private static final String KEY_DATA = "key_data";

    public static GoodsListSubFragment newInstance(ArrayList<GoodsInfoBean> list) {
        GoodsListSubFragment subFragment = new GoodsListSubFragment();
        Bundle bundle = new Bundle();
        // The list travels as a Parcelable array in the arguments Bundle, so GoodsInfoBean must be
        // Parcelable.
        bundle.putParcelableArrayList(KEY_DATA, list);
        subFragment.setArguments(bundle);
        return subFragment;
    }

    @Override
    protected void initView() {

    }

    private ArrayList<GoodsInfoBean> list;

    @Override
    protected void tryLoadData() {
        list = getArguments().getParcelableArrayList(KEY_DATA);

        GoodsListAdapter adapter = new GoodsListAdapter(list);
        binding.rvList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.rvList.setAdapter(adapter);
        // Spacing of toPx(12f) over 2 spans matches the gap and column count the adapter assumes
        // when it sizes each square image.
        binding.rvList.addItemDecoration(new GridSpaceItemDecoration((int) NumberUtil.toPx(12f), 2));
    }
}
