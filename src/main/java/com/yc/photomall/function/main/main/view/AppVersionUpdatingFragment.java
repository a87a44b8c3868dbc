/*
 * Version update dialog built from a VersionBean passed in through the fragment arguments.
 * tryLoadData reads the bean, fills in the title and description, hides the ways out when the
 * update is forced and logs a popup event. The agree button logs a click event and posts the bean
 * on the key_update_app event bus channel for its observers. versionBean is assigned only in
 * tryLoadData, so the click listeners set in initView depend on it having run first.
 */
package com.yc.photomall.function.main.main.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yc.framework.lib.base.BaseDialog;
import com.yc.framework.lib.common.utils.NullSafeUtil;
import com.yc.photomall.R;
import com.yc.photomall.databinding.FragmentAppVersionUpdatingBinding;
import com.yc.photomall.function.main.main.bean.VersionBean;
import com.yc.photomall.function.main.main.viewmodel.HomeViewModel;
import com.yc.photomall.utils.Utils;

import java.util.HashMap;

public class AppVersionUpdatingFragment extends BaseDialog<FragmentAppVersionUpdatingBinding, HomeViewModel> {
    private static final String KEY_DATA = "key_data";
    private VersionBean versionBean;

    /**
     * Storing the bean in the arguments keeps it across fragment recreation, which is why
     * VersionBean must be Parcelable.
     */
    public static AppVersionUpdatingFragment newInstance(VersionBean versionBean) {
        AppVersionUpdatingFragment fragment = new AppVersionUpdatingFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_DATA, versionBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        binding.tvDisagree.setOnClickListener(v -> {
            dismiss();
        });
        binding.ivClose.setOnClickListener(v -> {
            dismiss();
        });
        binding.tvAgree.setOnClickListener(v -> {
            HashMap<String, String> map = new HashMap<>();
            map.put("update_id", NullSafeUtil.stringNullSafe(versionBean.id));
            map.put("update_versions", NullSafeUtil.stringNullSafe(versionBean.version));
            Utils.umengCommonEvent(binding.getRoot().getContext(), "update_click", map);
            LiveEventBus.get("key_update_app").post(versionBean);
            // For a forced update the dialog stays on screen after the update is triggered.
            if (!versionBean.updateForcs) {
                dismiss();
            }
        });
    }

    @Override
    protected void initObservables() {
        super.initObservables();
    }

    @Override
    protected void tryLoadData() {
        // Requires the fragment to come from newInstance; without arguments this line throws.
        versionBean = getArguments().getParcelable(KEY_DATA);
        binding.tvTitle.setText(versionBean.title);
        binding.tvDesc.setText(versionBean.desc);
        isForcedUpdating();
        HashMap<String, String> map = new HashMap<>();
        map.put("update_id", NullSafeUtil.stringNullSafe(versionBean.id));
        map.put("update_versions", NullSafeUtil.stringNullSafe(versionBean.version));
        Utils.umengCommonEvent(binding.getRoot().getContext(), "update_pop", map);
    }

    /**
     * 强制更新
     */
    private void isForcedUpdating() {
        // Forced updates hide both dismiss controls and call banClosed. INVISIBLE keeps the close
        // icon's layout space, while GONE removes the disagree row entirely.
        if (versionBean.updateForcs) {
            binding.ivClose.setVisibility(View.INVISIBLE);
            //取消关闭按钮
            binding.slDisagree.setVisibility(View.GONE);
            //禁止按键关闭
            banClosed();
        }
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
        return WindowManager.LayoutParams.MATCH_PARENT;
    }
}
