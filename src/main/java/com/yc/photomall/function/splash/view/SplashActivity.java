/*
 * Splash screen that reacts to SplashViewModel events. It routes to the main or lead screen, shows
 * the privacy dialog, and displays the open-screen ad with its skip countdown, logging ad
 * analytics along the way. Each route calls finish, so going back does not return to the splash.
 * The skip label and the ad image read the cached ad bean from the view model when clicked.
 */
package com.yc.photomall.function.splash.view;

import android.view.View;

import com.umeng.message.PushAgent;
import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.framework.lib.common.utils.NullSafeUtil;
import com.yc.photomall.databinding.ActivitySplashBinding;
import com.yc.photomall.function.lead.view.LeadActivity;
import com.yc.photomall.function.splash.bean.OpenScreenBean;
import com.yc.photomall.function.splash.viewmodel.SplashViewModel;
import com.yc.photomall.main.view.MainActivity;
import com.yc.photomall.utils.SkipUtil;
import com.yc.photomall.utils.Utils;

import java.util.HashMap;

@ImmersionBar(statusBarColor = "#00000000")
public class SplashActivity extends BaseActivity<ActivitySplashBinding, SplashViewModel> {

    @Override
    protected void initView() {
        //友盟推送统计应用启动
        PushAgent.getInstance(this).onAppStart();
    }

    @Override
    protected void initObservables() {
        super.initObservables();
        viewModel.getApplication().updateFirstStatus();

        viewModel.getJumpHome().observe(this, unused -> {
            MainActivity.startActivity(this);
            finish();
        });

        viewModel.getJumpLead().observe(this, unused -> {
            LeadActivity.startActivity(this);
            finish();
        });

        // The ad layout is hidden while the privacy dialog is shown.
        viewModel.getAgreement().observe(this, b -> {
            binding.layoutAdvertising.setVisibility(View.GONE);
            viewModel.showPrivacyAgreement(this);
        });

        viewModel.getAdvertising().observe(this, bean -> {
            HashMap<String, String> map = new HashMap<>();
            map.put("open_ad_id", NullSafeUtil.stringNullSafe(bean.id));
            Utils.umengCommonEvent(binding.getRoot().getContext(), "open_ad_pageview", map);

            binding.linSkip.setVisibility(View.VISIBLE);
            ImageUtil.load(binding.ivContent, bean.url);
        });

        // Each tick updates the label, and the final value with isComplete set goes to the main
        // screen, the same as tapping skip.
        viewModel.getCountdown().observe(this, bean -> {
            binding.tvSkip.setText(bean.tips);
            if (bean.isComplete) {
                MainActivity.startActivity(this);
                finish();
            }
        });

        // Skipping works even with no cached ad, and the event is logged only when a bean exists.
        binding.tvSkip.setOnClickListener(v -> {
            OpenScreenBean openScreenBean = viewModel.getOpenScreenBean();
            if (openScreenBean != null) {
                HashMap<String, String> map = new HashMap<>();
                map.put("open_ad_id", NullSafeUtil.stringNullSafe(openScreenBean.id));
                Utils.umengCommonEvent(binding.getRoot().getContext(), "open_ad_jump_click", map);
            }

            MainActivity.startActivity(this);
            finish();
        });

        // A tap with no cached ad does nothing. Otherwise it logs the click and hands type and
        // typeData to SkipUtil, and the splash stays open.
        binding.ivContent.setOnClickListener(v -> {
            OpenScreenBean openScreenBean = viewModel.getOpenScreenBean();
            if (openScreenBean != null) {
                HashMap<String, String> map = new HashMap<>();
                map.put("open_ad_id", NullSafeUtil.stringNullSafe(openScreenBean.id));
                Utils.umengCommonEvent(binding.getRoot().getContext(), "open_ad_click", map);

                SkipUtil.skip(this, openScreenBean.type, openScreenBean.typeData);
            }
        });
    }
}
