/*
 * Feeds ViewPager2 from a caller-owned list: createFragment returns the entry at the page position
 * and getItemCount the list's size.
 */
package com.yc.photomall.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager2 adapter over a fixed list of fragments, one page per entry.
 */
public class FragmentListAdapter extends FragmentStateAdapter {

    /**
     * Kept by reference: createFragment hands out the list's own instances.
     */
    private final List<Fragment> fragments;

    public FragmentListAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, @NonNull List<Fragment> fragments) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        // The count is read live from the list, so adding or removing entries needs a notify call
        // on the adapter before the pager follows.
        return fragments.size();
    }
}
