/*
 * Sits between FolderDetailActivity and FolderDetailSubFrag. It hosts the sub-fragment in a nested
 * ViewPager2 with its tab row hidden, and it switches between an empty-folder layout and the
 * pictures layout. It listens on the activity's edit-mode LiveEventBus key: while editing, it
 * blocks paging and the upload entry points and shows a cover view. A refresh broadcast forces the
 * pictures layout to show, and the empty flag posted by the sub-fragment switches back to the
 * empty layout when the list is empty.
 */
package com.yc.photomall.function.mine.picmanager.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yc.framework.lib.base.BaseFragment;
import com.yc.photomall.R;
import com.yc.photomall.databinding.FragPicHistoryBinding;
import com.yc.photomall.function.headlines.main.adapter.CustomTabPagerAdapter;
import com.yc.photomall.function.mine.picmanager.viewmodel.PicManagementViewModel;

import java.util.ArrayList;

/**
 * 文件夹详情
 */
public class FolderDetailFrag extends BaseFragment<FragPicHistoryBinding, PicManagementViewModel> {
    private static final String KEY_FOLDER_ID = "key_folder_id";
    private static final String KEY_FOLDER_NAME = "key_folder_name";
    /**
     * FolderDetailSubFrag posts true or false here after each load, and both this fragment and the
     * activity observe it.
     */
    public final static String KEY_FOLDER_DETAIL_EMPTY_VIEW = "key_folder_detail_empty_view";
    /**
     * FolderDetailSubFrag posts this after a delete; this fragment and the sub-fragment both
     * observe it.
     */
    public final static String KEY_REFRESH = "key_refresh_history_picture";
    /**
     * Boxed so that null means no edit-mode event has been seen yet, which every check here treats
     * as not editing.
     */
    private Boolean isEdit;

    public static FolderDetailFrag newInstance(String folderId, String folderName) {
        FolderDetailFrag fragment = new FolderDetailFrag();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FOLDER_ID, folderId);
        bundle.putString(KEY_FOLDER_NAME, folderName);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onResume() {
        super.onResume();
        // On return to the foreground, re-posts the last edit mode seen, so the activity and the
        // sub-fragment redraw the same state; nothing is posted before the first event.
        if (isEdit != null) {
            LiveEventBus.get(FolderDetailActivity.KEY_FOLDER_DETAIL_EDIT_MODE).post(isEdit);
        }
    }

    @Override
    protected void tryLoadData() {

    }

    /**
     * 初始化视图，只显示一个tab的界面，隐藏了tabLayout
     */
    @Override
    protected void initView() {
        binding.tabRow.setVisibility(View.GONE);
        initTab();
        binding.layoutEmpty.btnCopy.setOnClickListener(view -> viewModel.copyToClipboard());
        binding.layoutEmpty.btnUpload.setOnClickListener(view -> {
            // Upload opens LocalPicActivity for viewModel.folderId, which initTab sets, and is
            // ignored while editing; the floating add button below follows the same rule.
            if (isEdit != null && isEdit) {
                return;
            }
            LocalPicActivity.startActivity(getActivity(), viewModel.folderId);
        });
        binding.btnAddPicFloat.setOnClickListener(view -> {
            if (isEdit != null && isEdit) {
                return;
            }
            LocalPicActivity.startActivity(getActivity(), viewModel.folderId);
        });
    }

    private void initTab() {
        // Sets viewModel.folderId from the arguments before either upload button can read it.
        String folderId = getArguments().getString(KEY_FOLDER_ID);
        viewModel.folderId = folderId;
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(FolderDetailSubFrag.newInstance(folderId, getArguments().getString(KEY_FOLDER_NAME)));
        binding.viewPager.setAdapter(new CustomTabPagerAdapter(fragments, getChildFragmentManager(), getLifecycle()));
        // There is a single page, so the limit is 1.
        binding.viewPager.setOffscreenPageLimit(binding.viewPager.getAdapter().getItemCount());
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            tab.setCustomView(R.layout.head_line_item_tab);
            TextView textView = tab.getCustomView().findViewById(R.id.tab_tv);
            // The tab text is blank because the tab layout is hidden.
            textView.setText("");
            textView.setTextSize(14);
            textView.getPaint().setFakeBoldText(true);
            if (position == 0) {
                textView.setTextColor(viewModel.color(R.color.color_1d1d1f));
                textView.setSelected(true);
            } else {
                textView.setTextColor(viewModel.color(R.color.color_949497));
                textView.setSelected(false);
            }
        }).attach();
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
        binding.tabLayout.setVisibility(View.GONE); // 隐藏tabLayout
    }

    @Override
    protected void initObservables() {
        super.initObservables();
        // Edit mode locks paging, shows coverView and hides the floating add button; leaving edit
        // mode reverses all three.
        LiveEventBus.get(FolderDetailActivity.KEY_FOLDER_DETAIL_EDIT_MODE, Boolean.class).observe(this, edit -> {
            binding.viewPager.setUserInputEnabled(!edit);
            isEdit = edit;
            binding.coverView.setVisibility(edit ? View.VISIBLE : View.GONE);
            binding.btnAddPicFloat.setVisibility(edit ? View.GONE : View.VISIBLE);
        });

        LiveEventBus.get(KEY_FOLDER_DETAIL_EMPTY_VIEW, Boolean.class).observe(this, emptyView -> {
            // Each branch swaps layouts only when the target is not already visible, so repeated
            // posts of the same value do nothing.
            if (emptyView && binding.layoutEmpty.getRoot().getVisibility() != View.VISIBLE) {
                binding.layoutEmpty.getRoot().setVisibility(View.VISIBLE);
                binding.layoutPictures.setVisibility(View.GONE);
            } else if (!emptyView) {
                if (binding.layoutPictures.getVisibility() != View.VISIBLE) {
                    binding.layoutEmpty.getRoot().setVisibility(View.GONE);
                    binding.layoutPictures.setVisibility(View.VISIBLE);
                }
            }
        });
        LiveEventBus.get(KEY_REFRESH).observe(this, refresh -> {
            // Shows the pictures layout ahead of the reload; the sub-fragment's next load posts
            // true again if the folder turns out empty.
            LiveEventBus.get(KEY_FOLDER_DETAIL_EMPTY_VIEW).post(false);
        });
    }
}
