/*
 * A centered full-screen dialog that shows one first-page pop-up ad, taken from a FirstPagePopBean
 * passed in as a Parcelable argument. tryLoadData reads the bean, loads its image and logs a
 * pageview. It also makes the image navigate through SkipUtil.skip using the bean's type and
 * typeData. The close icon logs a click and dismisses the dialog, and every logged event carries
 * the bean's id.
 */
package com.yc.photomall.function.main.main.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;

import com.yc.framework.lib.base.BaseDialog;
import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.framework.lib.common.utils.NullSafeUtil;
import com.yc.photomall.R;
import com.yc.photomall.databinding.FragmentHomeOperationBinding;
import com.yc.photomall.function.main.main.bean.FirstPagePopBean;
import com.yc.photomall.function.main.main.viewmodel.HomeViewModel;
import com.yc.photomall.utils.SkipUtil;
import com.yc.photomall.utils.Utils;

import java.util.HashMap;

public class HomeOperationFragment extends BaseDialog<FragmentHomeOperationBinding, HomeViewModel> {

    private static final String KEY_DATA = "key_data";
    private FirstPagePopBean bean;


    /**
     * Puts the bean in the arguments bundle so that it is restored along with the fragment.
     */
    public static HomeOperationFragment newInstance(FirstPagePopBean bean) {
        HomeOperationFragment fragment = new HomeOperationFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_DATA,bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // Reads bean when the click happens, so it depends on tryLoadData having set the bean
        // first.
        binding.ivClose.setOnClickListener(view -> {
            HashMap<String, String> map = new HashMap<>();
            map.put("open_ad_id", NullSafeUtil.stringNullSafe(bean.id));
            Utils.umengCommonEvent(((FragmentHomeOperationBinding) binding).getRoot().getContext(), "home_pop_jump_click", map);
            dismiss();
        });
    }

    @Override
    protected void tryLoadData() {
        // Needs the argument that newInstance stored under KEY_DATA.
        bean = getArguments().getParcelable(KEY_DATA);
        ImageUtil.load(binding.ivPic, bean.imgUrl);
        binding.ivPic.setOnClickListener(view -> {

            HashMap<String, String> map1 = new HashMap<>();
            map1.put("open_ad_id",NullSafeUtil.stringNullSafe(bean.id));
            Utils.umengCommonEvent(((FragmentHomeOperationBinding) binding).getRoot().getContext(), "home_pop_click", map1);
            SkipUtil.skip(getActivity(),bean.type,bean.typeData);

        });

        // The pageview is logged under the key home_ad_id, while both click events use open_ad_id.
        HashMap<String,String> map = new HashMap<>();
        map.put("home_ad_id",NullSafeUtil.stringNullSafe(bean.id));
        Utils.umengCommonEvent(binding.getRoot().getContext(), "home_pop_pageview", map);

    }



    @Override
    protected int dialogAnimations() {
        return R.style.anim_center_to_center;
    }

    @Override
    protected int dialogGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int dialogHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
