/*
 * Shows the refund and after-sales screen as two tabs, "处理中" (in progress) and "申请记录" (application
 * records), each a RefundFragment built with type 6 and type 9 respectively. A ViewPager2 holds
 * the fragments and a TabLayoutMediator builds a custom text view for each tab. A selection
 * listener then restyles tabs as they change and broadcasts UPDATE_ORDER_EMPTY, which tells order
 * lists hidden behind an empty view to reload.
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

import java.util.ArrayList;

@ImmersionBar(statusBarColor = "#00000000")
public class RefundActivity extends BaseActivity<ActivityUserOrderBinding, OrderViewModel> {

  public static Intent newIntent(Context context) {
    return new Intent(context, RefundActivity.class);
  }

  TabLayoutMediator tabLayoutMediator;
  /**
   * Indexed by tab position, so it must match the order of the fragments added in initTab.
   */
  private String[] titleArr = {"处理中", "申请记录"};

  @Override
  protected void initView() {
    binding.title.tvTitleName.setText("退款售后");
    binding.title.btnBack.setOnClickListener(view -> finish());
    binding.title.tvOk.setVisibility(View.INVISIBLE);
    initTab();
  }

  private void initTab() {
    ArrayList<BaseFragment> list = new ArrayList<>();
    list.add(RefundFragment.newInstance(6));
    list.add(RefundFragment.newInstance(9));
    binding.viewPager.setAdapter(new CustomTabPagerAdapter(list, getSupportFragmentManager(), getLifecycle()));
    // Setting the offscreen limit to the page count (2 here) keeps both fragments alive instead of
    // recreating them on swipe.
    binding.viewPager.setOffscreenPageLimit(binding.viewPager.getAdapter().getItemCount());
    tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager,
        (tab, position) -> {
          tab.setCustomView(R.layout.head_line_item_tab);
          TextView textView = ((TextView) tab.getCustomView().findViewById(R.id.tab_tv));
          textView.setText(titleArr[position]);
          textView.setTextSize(12);
          textView.getPaint().setFakeBoldText(true);
          // The mediator callback styles the first tab as selected, because the selection listener
          // only fires on later changes.
          if (position == 0) {
            textView.setTextColor(viewModel.color(R.color.color_1d1d1f));
            textView.setSelected(true);
          } else {
            textView.setTextColor(viewModel.color(R.color.color_949497));
            textView.setSelected(false);
          }
        });
    // attach must run after the pager adapter is set; TabLayoutMediator throws when the ViewPager2
    // has no adapter.
    tabLayoutMediator.attach();
    binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        TextView textView = ((TextView) tab.getCustomView().findViewById(R.id.tab_tv));
        textView.setSelected(true);
        textView.setTextColor(viewModel.color(R.color.color_1d1d1f));
        textView.invalidate();
        binding.viewPager.setCurrentItem(tab.getPosition());
        // Broadcasts on every tab change so order lists showing an empty view reload.
        LiveEventBus.get(OrderActivity.UPDATE_ORDER_EMPTY).post(true);
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
        TextView textView = ((TextView) tab.getCustomView().findViewById(R.id.tab_tv));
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
