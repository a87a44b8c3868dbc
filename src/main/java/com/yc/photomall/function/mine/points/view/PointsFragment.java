/*
 * Shows the user's points totals above a two-page pager of points records, type 1 first and then
 * type 2. tryLoadData requests the totals, and the observer writes them into the header. The page
 * listener and the two tab rows keep the highlighted tab in step with the current page. The
 * title's right button asks the host PointsActivity to show the rules.
 */
package com.yc.photomall.function.mine.points.view;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import com.yc.framework.lib.base.BaseFragment;
import com.yc.photomall.R;
import com.yc.photomall.databinding.FragmentUserPointsBinding;
import com.yc.photomall.function.headlines.main.adapter.CustomTabPagerAdapter;
import com.yc.photomall.function.mine.points.viewmodel.PointsViewModel;

import java.util.ArrayList;

public class PointsFragment extends BaseFragment<FragmentUserPointsBinding, PointsViewModel> {

    public static PointsFragment newInstance(){
        PointsFragment fragment = new PointsFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        binding.title.tvTitleName.setText(R.string.str_my_points);
        binding.title.btnBack.setOnClickListener(v ->{
            getActivity().finish();
        });

        binding.title.tvOk.setText(R.string.str_jifen_rule);
        // The cast means this fragment works only inside PointsActivity; any other host throws
        // ClassCastException on tap.
        binding.title.tvOk.setOnClickListener(v ->{
            ((PointsActivity)getActivity()).changeToPointRuleFragmnet();
        });

        ArrayList<BaseFragment> fragments = new ArrayList<BaseFragment>();
        InIntegralFragment inIntegralFragment = InIntegralFragment.newInstance(1);
        // Both pages are InIntegralFragment, told apart by their type argument.
        InIntegralFragment outIntegralFragment =  InIntegralFragment.newInstance(2);
        fragments.add(inIntegralFragment);
        fragments.add(outIntegralFragment);
        binding.viewPager.setAdapter(new CustomTabPagerAdapter(fragments, getChildFragmentManager(), getLifecycle()));
        // The limit equals the page count, 2, so both pages stay created and each loads its list
        // without the user swiping to it.
        binding.viewPager.setOffscreenPageLimit(binding.viewPager.getAdapter().getItemCount());

        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback(){
            @Override
            public void onPageSelected(int position) {
                // Page 0 highlights the income amount and label and greys the out pair; any other
                // position does the reverse.
                if (position == 0){
                    binding.tvIncome.setTextColor(viewModel.color(R.color.color_c6123c));
                    binding.tvOut.setTextColor(viewModel.color(R.color.color_949497));

                    binding.tvIncomeName.setTextColor(viewModel.color(R.color.color_1d1d1f));
                    binding.tvOutName.setTextColor(viewModel.color(R.color.color_949497));
                }else {
                    binding.tvIncome.setTextColor(viewModel.color(R.color.color_949497));
                    binding.tvOut.setTextColor(viewModel.color(R.color.color_c6123c));

                    binding.tvIncomeName.setTextColor(viewModel.color(R.color.color_949497));
                    binding.tvOutName.setTextColor(viewModel.color(R.color.color_1d1d1f));
                }
            }
        });

        // Tapping a tab only moves the pager; the colors change in onPageSelected.
        binding.llIncome.setOnClickListener(v->{
            binding.viewPager.setCurrentItem(0);
        });

        binding.llOut.setOnClickListener(v->{
            binding.viewPager.setCurrentItem(1);
        });
    }

    @Override
    protected void tryLoadData() {
        viewModel.getUserIntegral();
    }

    @Override
    protected void initObservables() {
        super.initObservables();
        viewModel.getUserIntegralEvent().observe(this, integral -> {
            binding.tvJifenAmount.setText("" + integral.integrall);
            // Formats the whole number after a currency prefix, so 12 shows as 约￥12.
            binding.tvMoneyAmount.setText(String.format("约￥%d", integral.integrallMoney));

            binding.tvIncome.setText("" + integral.inIntrgal);
            binding.tvOut.setText("" + integral.outIntrgal);
        });
    }
}
