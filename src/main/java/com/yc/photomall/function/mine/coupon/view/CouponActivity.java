/*
 * Hosts the user's coupon list as three swipeable pages (to be used, used and expired) under a tab
 * bar, with a title-bar action that opens the exchange screen. A TabLayoutMediator links the tabs
 * to the ViewPager and builds each tab's custom label. A separate selection listener recolors the
 * labels as the selection changes.
 */
package com.yc.photomall.function.mine.coupon.view;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.base.BaseFragment;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.photomall.R;
import com.yc.photomall.databinding.ActivityUserCouponBinding;
import com.yc.photomall.function.headlines.main.adapter.CustomTabPagerAdapter;
import com.yc.photomall.function.mine.coupon.viewmodel.CouponViewModel;

import java.util.ArrayList;

@ImmersionBar(statusBarColor = "#00000000")
public class CouponActivity extends BaseActivity<ActivityUserCouponBinding, CouponViewModel> {
    /**
     * Tab titles by position. The order must match the fragments added in initTab, because the
     * mediator looks titles up by page index.
     */
    private String[] titleArr = {"待使用","已使用","已过期"};

    public static Intent newIntent(Context context) {
        return new Intent(context, CouponActivity.class);
    }

    @Override
    protected void initView() {
        binding.title.tvTitleName.setText(R.string.str_coupons);
        binding.title.btnBack.setOnClickListener(v -> finish());
        binding.title.tvOk.setText("兑换优惠券");
        binding.title.tvOk.setOnClickListener(v -> startActivity(CouponExchangeActivity.newIntent(this)));
        initTab();
    }

    private void initTab() {
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(CouponFragment.newInstance(0));
        fragments.add(CouponUsedFragment.newInstance());
        fragments.add(CouponExpiredFragment.newInstance());

        CustomTabPagerAdapter adapter = new CustomTabPagerAdapter(fragments, getSupportFragmentManager(), getLifecycle());

        binding.viewPager.setAdapter(adapter);
        // Keeps every page alive off screen, so switching tabs does not destroy the other pages.
        binding.viewPager.setOffscreenPageLimit(binding.viewPager.getAdapter().getItemCount());
        // Runs once per tab when attached. Position 0 is styled as selected because the pager
        // starts on the first page; the other tabs start grey.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            tab.setCustomView(R.layout.head_line_item_tab);
            TextView textView = tab.getCustomView().findViewById(R.id.tab_tv);
            textView.setText(titleArr[position]);
            textView.setTextSize(13);
            textView.getPaint().setFakeBoldText(true);
            if (position == 0) {
                textView.setTextColor(viewModel.color(R.color.color_1d1d1f));
                textView.setSelected(true);
            } else {
                textView.setTextColor(viewModel.color(R.color.color_949497));
                textView.setSelected(false);
            }
        }).attach();
        // The custom view looked up here exists only because the mediator set it on each tab.
        // Selected labels turn dark and unselected ones grey, and the pager moves to the chosen
        // tab.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = tab.getCustomView().findViewById(R.id.tab_tv);
                textView.setSelected(true);
                textView.setTextColor(viewModel.color(R.color.color_1d1d1f));
                textView.invalidate();
                binding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = tab.getCustomView().findViewById(R.id.tab_tv);
                textView.setSelected(false);
                textView.setTextColor(viewModel.color(R.color.color_949497));
                textView.invalidate();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
