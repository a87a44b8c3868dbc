/*
 * Shows the points-rule screen under a title bar whose back button returns to PointsFragment
 * through PointsActivity instead of closing the activity. It loads no data and observes nothing
 * beyond what the base class sets up.
 */
package com.yc.photomall.function.mine.points.view;

import android.os.Bundle;
import android.view.View;

import com.yc.framework.lib.base.BaseFragment;
import com.yc.photomall.R;
import com.yc.photomall.databinding.FragmentPointsRuleBinding;
import com.yc.photomall.function.mine.points.viewmodel.PointsViewModel;

public class PointsRuleFragment extends BaseFragment<FragmentPointsRuleBinding, PointsViewModel> {

    public static PointsRuleFragment newInstance(){
        PointsRuleFragment fragment = new PointsRuleFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        binding.title.tvTitleName.setText(R.string.str_jifen_rule);
        binding.title.btnBack.setOnClickListener(v ->{
            ((PointsActivity)getActivity()).changeToPointFragmnet();
        });
        // INVISIBLE rather than GONE hides the right button while keeping its space in the title
        // bar.
        binding.title.tvOk.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void tryLoadData() {

    }

    @Override
    protected void initObservables() {
        super.initObservables();
    }
}
