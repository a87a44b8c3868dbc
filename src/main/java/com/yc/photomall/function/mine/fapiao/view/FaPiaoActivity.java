/*
 * Hosts the four invoice tabs in a ViewPager2: an ApplyFragment for orders that can be invoiced,
 * then three FaPiaoFragment pages. The title bar opens the invoice title manager.
 * TabLayoutMediator builds the custom tab views and styles the first tab as selected. A separate
 * tab listener restyles tabs on change and posts UPDATE_FAPIAO_EMPTY on LiveEventBus each time a
 * tab is selected.
 */
package com.yc.photomall.function.mine.fapiao.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.base.BaseFragment;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.photomall.R;
import com.yc.photomall.databinding.ActivityUserFapiaoBinding;
import com.yc.photomall.function.headlines.main.adapter.CustomTabPagerAdapter;
import com.yc.photomall.function.mine.fapiao.viewmodel.FaPiaoViewModel;

import java.util.ArrayList;

/**
 * Requests a fully transparent status bar.
 */
@ImmersionBar(statusBarColor = "#00000000")
public class FaPiaoActivity extends BaseActivity<ActivityUserFapiaoBinding, FaPiaoViewModel> {
    TabLayoutMediator tabLayoutMediator;
    /**
     * Titles pair with fragmentList by position, so both lists must keep the same order and
     * length.
     */
    private String[] titleArr = {"可申请", "待审核", "已驳回", "已开票"};
    /**
     * Event key posted with true on every tab selection.
     */
    public static String UPDATE_FAPIAO_EMPTY = "empty_fapiao";

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, FaPiaoActivity.class);
        return intent;
    }

    @Override
    protected void initView() {
        binding.title.tvTitleName.setText(R.string.str_my_fapiao);
        binding.title.btnBack.setOnClickListener(v -> finish());
        binding.title.tvOk.setVisibility(View.VISIBLE);
        binding.title.tvOk.setText(R.string.str_fapiao_title_manager);
        binding.title.tvOk.setOnClickListener(v -> startActivity(FaPiaoTitleManagerActivity.newIntent(this, false)));
        initTab();
    }

    private void initTab() {
        ArrayList<BaseFragment> fragmentList = new ArrayList<>();
        // The numbers given to FaPiaoFragment.newInstance select what each later tab shows; they
        // run 0, 3, 2 rather than in tab order.
        fragmentList.add(ApplyFragment.newInstance(0));
        fragmentList.add(FaPiaoFragment.newInstance(0));
        fragmentList.add(FaPiaoFragment.newInstance(3));
        fragmentList.add(FaPiaoFragment.newInstance(2));

        binding.viewPager.setAdapter(new CustomTabPagerAdapter(fragmentList, getSupportFragmentManager(), getLifecycle()));
        // Setting the limit to the item count, four here, keeps every page alive once created, so
        // each fragment's observers stay registered while hidden.
        binding.viewPager.setOffscreenPageLimit(binding.viewPager.getAdapter().getItemCount());
        // Sets only each tab's initial look; later changes come from the OnTabSelectedListener
        // below.
        tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            tab.setCustomView(R.layout.head_line_item_tab);
            TextView textView = tab.getCustomView().findViewById(R.id.tab_tv);
            textView.setText(titleArr[position]);
            textView.setTextSize(12);
            textView.getPaint().setFakeBoldText(true);
            if (position == 0) {
                textView.setTextColor(viewModel.color(R.color.color_1d1d1f));
                textView.setSelected(true);
            } else {
                textView.setTextColor(viewModel.color(R.color.color_949497));
                textView.setSelected(false);
            }
        });
        // attach must come after setAdapter, since TabLayoutMediator requires the ViewPager2 to
        // already have an adapter.
        tabLayoutMediator.attach();

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = tab.getCustomView().findViewById(R.id.tab_tv);
                textView.setSelected(true);
                textView.setTextColor(viewModel.color(R.color.color_1d1d1f));
                textView.invalidate();
                // Switching pages here as well as through the mediator keeps the pager on the
                // tapped tab.
                binding.viewPager.setCurrentItem(tab.getPosition());
                LiveEventBus.get(UPDATE_FAPIAO_EMPTY).post(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = tab.getCustomView().findViewById(R.id.tab_tv);
                textView.setSelected(false);
                textView.setTextColor(viewModel.color(R.color.color_949497));
                textView.invalidate();
            }

            // Reselecting the current tab does nothing.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

}
