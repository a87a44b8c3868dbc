/*
 * Feeds a ViewPager2 from a caller-supplied list of fragments. The page count is the list size,
 * and each position returns the fragment already stored at that index rather than building a new
 * one. The three constructors match the FragmentStateAdapter host options: an activity, a
 * fragment, or a fragment manager with a lifecycle.
 */
package com.yc.photomall.function.headlines.main.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.yc.framework.lib.base.BaseFragment;

import java.util.ArrayList;

public class CustomTabPagerAdapter extends FragmentStateAdapter {

    /**
     * Kept by reference, not copied, so changing the list afterwards changes what the adapter
     * reports, and the adapter must then be notified of the change.
     */
    private ArrayList<BaseFragment> list;

    public CustomTabPagerAdapter(@NonNull ArrayList<BaseFragment> list, @NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.list = list;
    }

    public CustomTabPagerAdapter(@NonNull ArrayList<BaseFragment> list, @NonNull Fragment fragment) {
        super(fragment);
        this.list = list;
    }

    public CustomTabPagerAdapter(@NonNull ArrayList<BaseFragment> list, @NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }
}
