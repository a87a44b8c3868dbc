/*
 * Hosts two tab pages inside WalletActivity, the withdraw-record list and the commission-record
 * list, in a ViewPager2 fed by CustomTabPagerAdapter. initView sets the title, makes back pop the
 * activity's stack and builds the tabs. tryLoadData and initObservables add nothing, so all
 * loading is left to the page fragments. TabLayoutMediator gives each tab a custom view titled
 * from titleArr, and a selection listener keeps the selected tab dark and the others grey.
 */
package com.yc.photomall.function.mine.wallet.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.yc.framework.lib.base.BaseFragment;
import com.yc.photomall.R;
import com.yc.photomall.databinding.FragmentIncomeRecordBinding;
import com.yc.photomall.function.headlines.main.adapter.CustomTabPagerAdapter;
import com.yc.photomall.function.mine.wallet.adatper.IncomeRecordAdapter;
import com.yc.photomall.function.mine.wallet.viewmodel.WalletViewModel;

import java.util.ArrayList;

public class IncomeRecordFragment extends BaseFragment<FragmentIncomeRecordBinding, WalletViewModel> {
    private IncomeRecordAdapter adapter;
    private static final String KEY_TYPE = "KEY_TYPE";

    public static IncomeRecordFragment newInstance() {

        Bundle bundle = new Bundle();

        IncomeRecordFragment fragment = new IncomeRecordFragment();

        fragment.setArguments(bundle);

        return fragment;

    }

    @Override
    protected void initView() {
        binding.title.tvTitleName.setText(R.string.str_income_detail);

        binding.title.btnBack.setOnClickListener(v -> {
            WalletActivity act = (WalletActivity) getActivity();
            if (act != null) {
                act.pop();
            }
        });
        // The right-hand title button is hidden but keeps its space.
        binding.title.tvOk.setVisibility(View.INVISIBLE);
        initTab();


    }

    @Override
    protected void tryLoadData() {
    }



    @Override
    protected void initObservables() {
        super.initObservables();


    }



    /**
     * Links the tab strip to the pager; it is created and attached in initTab.
     */
    TabLayoutMediator tabLayoutMediator;
    /**
     * Tab titles by position. Their order must match the page list in initTab: index 0 is withdraw
     * records and index 1 is commission records.
     */
    private String[] titleArr = {"提现明细", "佣金明细"};
    private void initTab() {

        // The order of this list sets the tab order, and titleArr is indexed by the same
        // positions.
        ArrayList<BaseFragment> list = new ArrayList<>();
        list.add(WithdrawRecordFragment.newInstance());
        list.add(CommissionRecordFragment.newInstance());

        // The pager uses this fragment's child fragment manager, so the page fragments belong to
        // this fragment and not to the activity.
        binding.viewPager.setAdapter(new CustomTabPagerAdapter(list, getChildFragmentManager(), getLifecycle()));
        // The off-screen limit equals the page count, here 2, so both pages are built up front and
        // kept while switching tabs.
        binding.viewPager.setOffscreenPageLimit(binding.viewPager.getAdapter().getItemCount());
        // Runs once per tab during attach. Position 0 starts dark and selected, matching the
        // pager's first page, and every other tab starts grey.
        tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            tab.setCustomView(R.layout.head_line_item_tab);
            TextView tabView = tab.getCustomView().findViewById(R.id.tab_tv);
            tabView.setText(titleArr[position]);
            // With one argument, setTextSize uses sp, so this is 12sp.
            tabView.setTextSize(12);
            tabView.getPaint().setFakeBoldText(true);
            if (position == 0) {
                tabView.setTextColor(viewModel.color(R.color.color_1d1d1f));
                tabView.setSelected(true);
            } else {
                tabView.setTextColor(viewModel.color(R.color.color_949497));
                tabView.setSelected(false);
            }
        });

        // attach must come after the pager has its adapter, because the mediator builds one tab
        // per adapter item.
        tabLayoutMediator.attach();

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // getCustomView is non-null here because the mediator gave every tab a custom
                // view.
                TextView tabView = tab.getCustomView().findViewById(R.id.tab_tv);
                tabView.setSelected(true);
                tabView.setTextColor(viewModel.color(R.color.color_1d1d1f));
                tabView.invalidate();
                // Moves the pager to the chosen tab's page, keeping tab and page on the same
                // position.
                binding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tabView = tab.getCustomView().findViewById(R.id.tab_tv);
                tabView.setSelected(false);
                tabView.setTextColor(viewModel.color(R.color.color_949497));
                tabView.invalidate();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

}
