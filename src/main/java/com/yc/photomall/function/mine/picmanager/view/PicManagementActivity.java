/*
 * Hosts two pages, uploaded-photo history and theme photo folders, in a ViewPager2 the user cannot
 * swipe, tied to a TabLayout, with one title-bar button that toggles edit mode for whichever page
 * is showing. The button never changes state directly: it posts the negated flag on
 * KEY_PHOTO_EDIT_MODE or KEY_FOLDER_EDIT_MODE through LiveEventBus, and the observers registered
 * in initObservables store that flag and restyle the button and cover view. Emptiness flags arrive
 * on "key_photo_empty_view" and "key_folder_empty_view"; both are cached, and the button is hidden
 * whenever the visible page is empty, rechecked on every tab switch.
 */
package com.yc.photomall.function.mine.picmanager.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yc.framework.lib.base.BaseFragment;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.photomall.R;
import com.yc.photomall.base.MallBaseActivity;
import com.yc.photomall.databinding.ActivityPicManagerBinding;
import com.yc.photomall.function.headlines.main.adapter.CustomTabPagerAdapter;
import com.yc.photomall.function.mine.picmanager.viewmodel.PicManagementViewModel;

import java.util.ArrayList;

/**
 * 描述:统一管理用户上传的图片
 *
 */
@ImmersionBar(fitsSystemWindows = true, statusBarColor = "#ffffffff")
public class PicManagementActivity extends MallBaseActivity<ActivityPicManagerBinding, PicManagementViewModel> {


    /**
     * Public bus keys; every Boolean posted on them, including the title button's own post,
     * reaches the matching observer in initObservables.
     */
    public static final String KEY_PHOTO_EDIT_MODE = "key_photo_edit_mode";
    public static final String KEY_FOLDER_EDIT_MODE = "key_folder_edit_mode";
    /**
     * Title resources in page order: index 0 pairs with PicHistoryFrag and index 1 with
     * PhotoFoldFrag, the same order the getCurrentItem checks rely on.
     */
    private final int[] titleResIds = {R.string.str_history_upload_pic, R.string.str_theme_photo_file};
    private String[] titleArr;

    //是否照片数量是否为空
    private boolean isPhotoEmpty;
    //是否相册文件夹数量是否为空
    private boolean isFolderEmpty;

    //历史上传照片编辑模式
    private boolean isPhotoEditMode = false;
    //相册文件夹编辑模式
    private boolean isFolderEditMode = false;


    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, PicManagementActivity.class));
    }


    @Override
    protected void initView() {
        binding.layoutTitle.tvTitle.setText(viewModel.string(R.string.str_pic_management));
        binding.layoutTitle.btnBack.setOnClickListener(v -> onBackPressed());
        binding.layoutTitle.tvBtnRight.setText(viewModel.string(R.string.str_management));
        // Posts the opposite of the visible page's cached flag instead of setting it, so the
        // observer is the one place that updates the flag and the button.
        binding.layoutTitle.tvBtnRight.setOnClickListener(v -> {
            if (binding.viewPager.getCurrentItem() == 0) {
                LiveEventBus.get(KEY_PHOTO_EDIT_MODE).post(!isPhotoEditMode);
            } else {
                LiveEventBus.get(KEY_FOLDER_EDIT_MODE).post(!isFolderEditMode);
            }
        });

        initTab();
    }

    /**
     * Both pages share this button and coverView, so whichever edit event arrives last decides
     * their look, e.g. a folder event of true shows the complete text and the cover.
     */
    private void updateEditMode(boolean isEditMode) {
        if (isEditMode) {
            binding.layoutTitle.tvBtnRight.setText(viewModel.string(R.string.str_complete));
            binding.coverView.setVisibility(View.VISIBLE);
        } else {
            binding.layoutTitle.tvBtnRight.setText(viewModel.string(R.string.str_management));
            binding.coverView.setVisibility(View.GONE);
        }
    }


    private void initTab() {
        titleArr = new String[titleResIds.length];
        for (int i = 0; i < titleResIds.length; i++) {
            titleArr[i] = viewModel.string(titleResIds[i]);
        }

        ArrayList<BaseFragment> list = new ArrayList<>();
        list.add(PicHistoryFrag.newInstance());
        // Fragment order must match titleResIds and the 0/1 checks elsewhere; swapping them would
        // mislabel tabs and route the title button to the wrong page.
        list.add(PhotoFoldFrag.newInstance());

        binding.viewPager.setAdapter(new CustomTabPagerAdapter(list, getSupportFragmentManager(), getLifecycle()));
        // Limit equals the item count (2), so both pages stay created while the other tab is
        // shown.
        binding.viewPager.setOffscreenPageLimit(binding.viewPager.getAdapter().getItemCount());
        // Position 0 is styled as selected here because the pager starts on item 0 and the
        // selection listener is added only after attach, so it does not run for the initial tab.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            tab.setCustomView(R.layout.head_line_item_tab);
            TextView tv = tab.getCustomView().findViewById(R.id.tab_tv);
            tv.setText(titleArr[position]);
            tv.setTextSize(14);
            tv.getPaint().setFakeBoldText(true);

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
                // After syncing the pager, the button is refreshed from the cached emptiness flag
                // of the newly selected page, since empty events for a hidden page only update the
                // cache.
                binding.viewPager.setCurrentItem(tab.getPosition());
                if (tab.getPosition() == 0) {
                    updateManagementBtn(isPhotoEmpty);
                } else {
                    updateManagementBtn(isFolderEmpty);
                }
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

        // With swiping off, page changes come through the tab listener above, which is what keeps
        // the management button in step.
        binding.viewPager.setUserInputEnabled(false);
    }


    /**
     * 描述:是否显示管理按钮
     */
    private void updateManagementBtn(boolean isEmpty) {
        if (isEmpty) {
            binding.layoutTitle.tvBtnRight.setVisibility(View.GONE);
        } else {
            binding.layoutTitle.tvBtnRight.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initObservables() {
        super.initObservables();
        // The flag is cached in every case, but the button is touched only when page 0 is visible;
        // otherwise the tab listener applies it on the next switch.
        LiveEventBus.get("key_photo_empty_view", Boolean.class)
                .observe(this, isPhotoEmpty -> {
                    this.isPhotoEmpty = isPhotoEmpty;
                    if (binding.viewPager.getCurrentItem() == 0) {
                        updateManagementBtn(this.isPhotoEmpty);
                    }
                });

        LiveEventBus.get("key_folder_empty_view", Boolean.class)
                .observe(this, isFolderEmpty -> {
                    this.isFolderEmpty = isFolderEmpty;
                    if (binding.viewPager.getCurrentItem() == 1) {
                        updateManagementBtn(this.isFolderEmpty);
                    }
                });

        // Edit flags are kept per page, yet both feed the same updateEditMode on the shared button
        // and cover.
        LiveEventBus.get(KEY_PHOTO_EDIT_MODE, Boolean.class)
                .observe(this, isEditMode -> {
                    this.isPhotoEditMode = isEditMode;
                    updateEditMode(this.isPhotoEditMode);
                });

        LiveEventBus.get(KEY_FOLDER_EDIT_MODE, Boolean.class)
                .observe(this, isEditMode -> {
                    this.isFolderEditMode = isEditMode;
                    updateEditMode(this.isFolderEditMode);
                });
    }
}
