/*
 * Fragment holding one tab's list: newInstance stores the title in the arguments, and initView
 * sets up a vertical list with a fresh StandardizedListAdapter.
 */
package com.yc.photomall.function.main.standardized.view;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.yc.framework.lib.base.BaseFragment;
import com.yc.photomall.databinding.FragmentStandardizedListSubBinding;
import com.yc.photomall.function.main.standardized.adapter.StandardizedListAdapter;
import com.yc.photomall.function.main.standardized.viewmodel.StandardizedPageViewModel;

/**
 * One tab of the travel-photo landing page: the list of that tab's title.
 */
public class StandardizedSubFragment extends BaseFragment<FragmentStandardizedListSubBinding, StandardizedPageViewModel> {
    private static final String KEY_TITLE = "key_title";

    /**
     * Passing the title through setArguments instead of a constructor lets it survive the system
     * re-creating the fragment with its no-argument constructor.
     */
    public static StandardizedSubFragment newInstance(String title) {
        StandardizedSubFragment fragment = new StandardizedSubFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Left empty, so the base class's load step does nothing for this tab.
     */
    @Override
    protected void tryLoadData() {

    }

    @Override
    protected void initView() {
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvList.setAdapter(new StandardizedListAdapter());
    }
}
