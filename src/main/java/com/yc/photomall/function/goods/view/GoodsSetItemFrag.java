/*
 * Shows the set offers of a goods detail page as one row of thumbnails with captions below them.
 * Each SetItemDto fills the image and the caption at the same index in two prebuilt rows and makes
 * those views visible. Tapping a thumbnail opens the combo settlement screen for that offer if the
 * user is logged in; otherwise the view model is asked to show login.
 */
package com.yc.photomall.function.goods.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yc.framework.lib.base.BaseFragment;
import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.photomall.databinding.FragGoodsSetItemBinding;
import com.yc.photomall.function.goods.bean.SetItemDto;
import com.yc.photomall.function.goods.viewmodel.GoodsDetailViewModel;
import com.yc.photomall.function.mine.order.view.OrderComboSettlementActivity;

import java.util.ArrayList;

/**
 * Description: 商品详情-套餐某一项
 */
public class GoodsSetItemFrag extends BaseFragment<FragGoodsSetItemBinding, GoodsDetailViewModel> {

    private static final String KEY_DATA = "key_data";

    private ArrayList<SetItemDto> setsList;

    /**
     * The list is stored as a parcelable array in the fragment arguments, so it is restored with
     * the fragment. initView reads it back under the same key.
     */
    public static GoodsSetItemFrag newInstance(ArrayList<SetItemDto> setsList) {
        GoodsSetItemFrag frag = new GoodsSetItemFrag();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(KEY_DATA, setsList);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    protected void tryLoadData() {

    }

    @Override
    protected void initView() {
        setsList = getArguments().getParcelableArrayList(KEY_DATA);
        //修改高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.rowThumb.getLayoutParams();
        // The thumbnail row is made a third of the screen width after the 56 offset. For example,
        // with a 1080-pixel screen and 168 pixels from toPx(56), the height is (1080 - 168) / 3 =
        // 304.
        layoutParams.height = (int) ((NumberUtil.getScreenWidth() - NumberUtil.toPx(56)) / 3f);
        binding.rowThumb.requestLayout();
        // Every index needs a child view in both rowThumb and rowTv, so the list can be no longer
        // than either row.
        for (int i = 0; i < setsList.size(); i++) {
            SetItemDto dto = setsList.get(i);
            ImageView imageView = (ImageView) binding.rowThumb.getChildAt(i);
            imageView.setVisibility(View.VISIBLE);
            ImageUtil.load(imageView, dto.activityPic);
            TextView textView = (TextView) binding.rowTv.getChildAt(i);
            textView.setVisibility(View.VISIBLE);
            textView.setText(dto.name);
            imageView.setOnClickListener(view -> {
                if (viewModel.getApplication().isLogin()) {
                    // activityId must be a decimal integer string, or parseInt throws when the
                    // thumbnail is tapped.
                    startActivity(OrderComboSettlementActivity.newIntent(getContext(), Integer.parseInt(dto.activityId)));
                } else {
                    viewModel.showLogin(this);
                }
            });
        }
    }
}
