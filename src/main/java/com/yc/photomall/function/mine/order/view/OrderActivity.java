/*
 * Order list screen with six tabs, each an OrderFragment for one order status, shown in a pager
 * linked to a TabLayout. initView decides whether to show the tip by comparing a stored day with
 * today and passes that flag to every fragment. It calls updateCommentDay only after that check.
 * Selecting a tab restyles the custom tab views, moves the pager and posts on UPDATE_ORDER_EMPTY
 * through LiveEventBus. The intent extra picks the starting page.
 */
package com.yc.photomall.function.mine.order.view;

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
import com.yc.photomall.databinding.ActivityUserOrderBinding;
import com.yc.photomall.function.headlines.main.adapter.CustomTabPagerAdapter;
import com.yc.photomall.function.mine.order.viewmodel.OrderViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

@ImmersionBar(statusBarColor = "#00000000")
public class OrderActivity extends BaseActivity<ActivityUserOrderBinding, OrderViewModel> {

    private static String KEY_TYPE_ID = "key_type";
    /**
     * Tab captions by position; they must stay in step with the fragment order built in initTab.
     */
    private String[] titleArr = new String[]{"全部", "待付款", "已付款", "待发货", "待收货", "已完成"};
    TabLayoutMediator tabLayoutMediator;
    public static String UPDATE_ORDER_EMPTY = "order_empty";

    boolean showTip = true;
    /**
     * Day-level format; the tip check compares strings in this form.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");


    /**
     * type is used as a pager position, not as a status code. The fragments are ordered by status
     * 0, 1, 2, 5, 3, 4, so type 3 opens the fourth tab, which is built with status 5.
     */
    public static Intent newIntent(Context context, int type) {
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra(KEY_TYPE_ID, type);
        return intent;
    }

    @Override
    protected void initView() {
        // show the tip only once per day
        showTip = !viewModel.getApplication().getCommentDay().equals(format.format(new Date()));
        binding.title.tvTitleName.setText(R.string.str_my_orders);
        binding.title.btnBack.setOnClickListener(v -> finish());
        binding.title.tvOk.setVisibility(View.INVISIBLE);
        initTab();
        viewModel.getApplication().updateCommentDay();
    }

    private void initTab() {
        ArrayList<BaseFragment> list = new ArrayList<>();
        // Status codes follow the caption order, not numeric order: "待发货" uses 5, "待收货" uses 3 and
        // "已完成" uses 4.
        list.add(OrderFragment.newInstance(0,showTip));
        list.add(OrderFragment.newInstance(1,showTip));
        list.add(OrderFragment.newInstance(2,showTip));
        list.add(OrderFragment.newInstance(5,showTip));
        list.add(OrderFragment.newInstance(3,showTip));
        list.add(OrderFragment.newInstance(4,showTip));

        binding.viewPager.setAdapter(new CustomTabPagerAdapter(list, getSupportFragmentManager(), getLifecycle()));
        // Setting the offscreen limit to the item count keeps all six fragments created and
        // retained while the pager is shown.
        binding.viewPager.setOffscreenPageLimit(binding.viewPager.getAdapter().getItemCount());
        tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            tab.setCustomView(R.layout.head_line_item_tab);
            TextView tvName = (TextView) tab.getCustomView().findViewById(R.id.tab_tv);
            tvName.setText(titleArr[position]);
            tvName.setTextSize(12);
            tvName.getPaint().setFakeBoldText(true);
            // Only the first tab starts with the selected styling; later selections are restyled
            // by the listener below.
            if (position == 0) {
                tvName.setTextColor(viewModel.color(R.color.color_1d1d1f));
                tvName.setSelected(true);
            } else {
                tvName.setTextColor(viewModel.color(R.color.color_949497));
                tvName.setSelected(false);
            }
        });
        tabLayoutMediator.attach();
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tvName = (TextView) tab.getCustomView().findViewById(R.id.tab_tv);
                tvName.setSelected(true);
                tvName.setTextColor(viewModel.color(R.color.color_1d1d1f));
                tvName.invalidate();
                binding.viewPager.setCurrentItem(tab.getPosition());
                // Fires on every selection, including those caused by swiping, because the
                // mediator keeps tabs and pager in sync.
                LiveEventBus.get(UPDATE_ORDER_EMPTY).post(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tvName = (TextView) tab.getCustomView().findViewById(R.id.tab_tv);
                tvName.setSelected(false);
                tvName.setTextColor(viewModel.color(R.color.color_949497));
                tvName.invalidate();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Set after the mediator and the listener are attached, so the selection styling follows
        // the starting page.
        int position = getIntent().getIntExtra(KEY_TYPE_ID, 0);
        binding.viewPager.setCurrentItem(position);

    }
}
