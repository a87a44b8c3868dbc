/*
 * Hosts the picture history screen. Once the filter categories load, it builds one
 * PicHistorySubFrag page per classify entry in a ViewPager2 with custom tabs, and it opens the
 * filter dialog for the current page. This host and its pages talk only through LiveEventBus keys:
 * pages post whether the empty view should show, any listener can post edit mode, and a refresh
 * broadcast hides the empty view here. A filter result reaches a page through KEY_UPDATE_FILTER
 * plus that page's classify id, or plus 0 for the page whose id is empty. Edit mode is kept in
 * isEdit, which the add-button guards and onResume read.
 */
package com.yc.photomall.function.mine.picmanager.view;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yc.framework.lib.base.BaseFragment;
import com.yc.framework.lib.base.router.HDialogRouter;
import com.yc.framework.lib.base.util.Tools;
import com.yc.photomall.R;
import com.yc.photomall.databinding.FragPicHistoryBinding;
import com.yc.photomall.function.headlines.main.adapter.CustomTabPagerAdapter;
import com.yc.photomall.function.mine.picmanager.bean.ClassifyBean;
import com.yc.photomall.function.mine.picmanager.bean.FilterResultDto;
import com.yc.photomall.function.mine.picmanager.viewmodel.PicManagementViewModel;

import java.util.ArrayList;

public class PicHistoryFrag extends BaseFragment<FragPicHistoryBinding, PicManagementViewModel> {
    //相册空view展示key
    public static final String KEY_PHOTO_EMPTY_VIEW = "key_photo_empty_view";

    //刷新历史照片key
    public static final String KEY_REFRESH = "key_refresh_history_picture";

    /**
     * Prefix for per-page filter keys. The page's classify id is appended, or 0 for the page with
     * an empty id, which matches the key PicHistorySubFrag subscribes to.
     */
    public static final String KEY_UPDATE_FILTER = "key_update_filter_";

    /**
     * Last edit-mode value seen on the bus. It is null until the first event, and both click
     * guards and onResume treat null as not editing.
     */
    private Boolean isEdit;

    /**
     * Filter choices kept between dialog openings and passed back into the dialog. Its classifyId
     * is overwritten with the current page's id each time the dialog opens.
     */
    private FilterResultDto filterResultDto;


    public static PicHistoryFrag newInstance() {
        return new PicHistoryFrag();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-posts the remembered edit mode when the screen returns, so every listener (this
        // fragment included) resyncs to it. Nothing is posted before the first edit-mode event.
        if (isEdit != null)
            LiveEventBus.get("key_photo_edit_mode").post(isEdit);
    }

    @Override
    protected void initView() {
        binding.layoutEmpty.btnCopy.setOnClickListener(v -> {
            viewModel.copyToClipboard();
        });

        binding.layoutEmpty.btnUpload.setOnClickListener(v -> {
            // Uploading is ignored while in edit mode.
            if (isEdit != null && isEdit)
                return;
            LocalPicActivity.startActivity(getActivity());
        });

        binding.btnAddPicFloat.setOnClickListener(v -> {
            if (isEdit != null && isEdit)
                return;
            LocalPicActivity.startActivity(getActivity());
        });

        binding.btnFilter.setOnClickListener(v -> {
            showFilterDialog();
        });
    }

    private void showFilterDialog() {
        // Does nothing until the filter items have loaded, because the tabs and their classify
        // list both come from that same value.
        if (viewModel.getFilterItemEvent().getValue() != null) {
            if (filterResultDto == null) {
                filterResultDto = new FilterResultDto();
            }
            // The page index maps straight to the classify list, because initTab built one page
            // per entry in order. For example, on page 2 the dialog is seeded with
            // classify.get(2).id.
            filterResultDto.classifyId = viewModel.getFilterItemEvent().getValue().classify.get(binding.viewPager.getCurrentItem()).id;

            HDialogRouter.showDialogForCallback(FilterDialog.newInstance(viewModel.getFilterItemEvent().getValue(), filterResultDto), this, (r) -> {
                if (r != null && r.data != null) {
                    filterResultDto = (FilterResultDto) r.data;
                    FilterResultDto filterResultDto = (FilterResultDto) r.data;
                    ArrayList<ClassifyBean> threeDatas = viewModel.getFilterItemEvent().getValue().classify;
                    // Finds the entry matching the chosen classifyId, switches to its page and
                    // posts the filter only to that page. If no entry matches, nothing is posted
                    // and the current page stays.
                    for (int i = 0, size = threeDatas.size(); i < size; i++) {
                        ClassifyBean classifyBean = threeDatas.get(i);
                        // An empty chosen id matches the entry with an empty id. That page listens
                        // on the key ending in 0, so the post appends 0 rather than the empty id.
                        if (Tools.isEmpty(filterResultDto.classifyId) && Tools.isEmpty(classifyBean.id)) {
                            binding.viewPager.setCurrentItem(i);
                            //特殊处理临时
                            LiveEventBus.get(KEY_UPDATE_FILTER + 0).post(filterResultDto);
                            return;
                        } else if (Tools.isEquals(((FilterResultDto) r.data).classifyId, classifyBean.id)) {
                            binding.viewPager.setCurrentItem(i);
                            LiveEventBus.get(KEY_UPDATE_FILTER + classifyBean.id).post(filterResultDto);
                            return;
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void tryLoadData() {
        // Only the category list is fetched here; the pages are built when it arrives in
        // initObservables.
        viewModel.fetchFilterItems();
    }

    private void initTab(ArrayList<ClassifyBean> threeDatas) {
        final ArrayList<BaseFragment> pics = new ArrayList<>();
        for (int i = 0; i < threeDatas.size(); i++) {
            pics.add(PicHistorySubFrag.newInstance(threeDatas.get(i)));
        }
        binding.viewPager.setAdapter(new CustomTabPagerAdapter(pics, getChildFragmentManager(), getLifecycle()));
        // An offscreen limit equal to the page count keeps every page's fragment created and
        // attached. Each page then receives refresh, filter and edit-mode broadcasts even when it
        // is not shown.
        binding.viewPager.setOffscreenPageLimit(binding.viewPager.getAdapter().getItemCount());
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            tab.setCustomView(R.layout.head_line_item_tab);
            TextView tv = tab.getCustomView().findViewById(R.id.tab_tv);
            tv.setText(threeDatas.get(position).name);
            tv.setTextSize(14);
            tv.getPaint().setFakeBoldText(true);
            // Page 0 is the initial selection, so only its tab starts in the selected style; later
            // changes go through the listener below.
            if (position == 0) {
                tv.setTextColor(viewModel.color(R.color.color_1d1d1f));
                tv.setSelected(true);
            } else {
                tv.setTextColor(viewModel.color(R.color.color_949497));
                tv.setSelected(false);
            }
        }).attach();
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tv = tab.getCustomView().findViewById(R.id.tab_tv);
                tv.setSelected(true);
                tv.setTextColor(viewModel.color(R.color.color_1d1d1f));
                tv.invalidate();
                binding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tv = tab.getCustomView().findViewById(R.id.tab_tv);
                tv.setSelected(false);
                tv.setTextColor(viewModel.color(R.color.color_949497));
                tv.invalidate();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }


    @Override
    protected void initObservables() {
        super.initObservables();

        viewModel.getFilterItemEvent().observe(this, filterItemDto -> {
            //自制
            if (!Tools.isEmpty(filterItemDto.shoot)) {
                // A "-1" entry titled with str_diy is appended to the shoot and upload lists only
                // when they already have entries. Only the classify list builds tabs here.
                filterItemDto.shoot.add(new ClassifyBean("-1", viewModel.string(R.string.str_diy), "-1"));
            }

            if (!Tools.isEmpty(filterItemDto.upload)) {
                filterItemDto.upload.add(new ClassifyBean("-1", viewModel.string(R.string.str_diy), "-1"));
            }

            initTab(filterItemDto.classify);
        });


        //空view展示
        LiveEventBus.get(KEY_PHOTO_EMPTY_VIEW, Boolean.class).observe(this, (b) -> {
            // Each branch runs only when the visibility actually differs, so repeated posts of the
            // same value from several pages change nothing.
            if (b && binding.layoutEmpty.getRoot().getVisibility() != View.VISIBLE) {
                binding.layoutEmpty.getRoot().setVisibility(View.VISIBLE);
                binding.layoutPictures.setVisibility(View.GONE);
            } else if (!b && binding.layoutPictures.getVisibility() != View.VISIBLE) {
                binding.layoutEmpty.getRoot().setVisibility(View.GONE);
                binding.layoutPictures.setVisibility(View.VISIBLE);
            }
        });

        //编辑模式
        LiveEventBus.get("key_photo_edit_mode", Boolean.class).observe(this, (b) -> {
            // Swiping between pages is disabled while editing. The cover view appears, the
            // floating add button hides, and isEdit feeds the click guards.
            binding.viewPager.setUserInputEnabled(!b);
            isEdit = b;
            binding.coverView.setVisibility(b ? View.VISIBLE : View.GONE);
            binding.btnAddPicFloat.setVisibility(b ? View.GONE : View.VISIBLE);
        });


        // 刷新时隐藏空view
        LiveEventBus.get(KEY_REFRESH).observe(this, msg -> {
            // A refresh hides the empty view up front. The "all" page posts the real state again
            // once its data arrives.
            LiveEventBus.get(KEY_PHOTO_EMPTY_VIEW).post(false);
        });
    }

}
