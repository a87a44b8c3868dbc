/*
 * Shows one folder's photos on a screen whose title is the folder name and whose right button
 * switches edit mode. A single FolderDetailFrag sits in a ViewPager2 with its TabLayout hidden and
 * swiping disabled. A tap on the title opens CreateFolderDialog, and the result goes to
 * viewModel.editFolder. The viewModel's editFolderEvent then updates the title and broadcasts the
 * new name with the list position. Edit mode and emptiness travel over LiveEventBus keys: the
 * activity posts the edit-mode toggle and reads it back the way the fragments do, and it hides the
 * management button while the folder is empty.
 */
package com.yc.photomall.function.mine.picmanager.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yc.framework.lib.base.BaseFragment;
import com.yc.framework.lib.base.router.HDialogRouter;
import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.base.util.Tools;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.framework.lib.router.bean.StringDto;
import com.yc.photomall.R;
import com.yc.photomall.base.MallBaseActivity;
import com.yc.photomall.databinding.ActivityPicManagerBinding;
import com.yc.photomall.function.headlines.main.adapter.CustomTabPagerAdapter;
import com.yc.photomall.function.mine.picmanager.bean.UpdateFolderBean;
import com.yc.photomall.function.mine.picmanager.viewmodel.PicManagementViewModel;

import java.util.ArrayList;

/**
 * 文件夹详情页面
 */
@ImmersionBar(fitsSystemWindows = true, statusBarColor = "#ffffffff")
public class FolderDetailActivity extends MallBaseActivity<ActivityPicManagerBinding, PicManagementViewModel> {
    /**
     * Intent extra keys that startActivity writes and that initView and initTab read back.
     */
    private static final String KEY_ADAPTER_POSITION = "key_adapter_position";
    /**
     * Public because both fragments also post to and observe this edit-mode key.
     */
    public final static String KEY_FOLDER_DETAIL_EDIT_MODE = "key_folder_detail_edit_mode";
    private static final String KEY_FOLDER_ID = "key_folder_id";
    private static final String KEY_FOLDER_NAME = "key_folder_name";
    /**
     * The tab mediator below indexes these titles by tab position, so the array needs one entry
     * per fragment added in initTab or the lookup goes out of bounds.
     */
    private String[] titleArr = new String[]{""};
    private String folderName;
    /**
     * Position from the launching intent, defaulting to 0, and sent back with a new name in
     * UpdateFolderBean.
     */
    private int position;
    private String folderId;
    /**
     * Last empty flag posted on KEY_FOLDER_DETAIL_EMPTY_VIEW, cached so tab selection can reapply
     * it to the management button.
     */
    private boolean isFolderDetailEmpty;
    /**
     * Mirrors the last value seen on KEY_FOLDER_DETAIL_EDIT_MODE; the right button posts its
     * negation to toggle.
     */
    private boolean isFolderDetailEditMode = false;

    /**
     * folderId and folderName travel as string extras and position as an int extra that initView
     * reads with a default of 0.
     */
    public static void startActivity(Context context, String folderId, String folderName, int position) {
        Intent intent = new Intent(context, FolderDetailActivity.class);
        intent.putExtra(KEY_FOLDER_ID, folderId);
        intent.putExtra(KEY_FOLDER_NAME, folderName);
        intent.putExtra(KEY_ADAPTER_POSITION, position);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        Drawable right = getDrawable(R.mipmap.icon_edit_white);
        // Gives the icon 20 by 20 bounds after toPx conversion, because setCompoundDrawables draws
        // a drawable only inside the bounds set on it.
        right.setBounds(0, 0, (int) NumberUtil.toPx(20), (int) NumberUtil.toPx(20));
        binding.layoutTitle.tvTitle.setCompoundDrawables(null, null, right, null);
        binding.layoutTitle.tvTitle.setCompoundDrawablePadding((int) NumberUtil.toPx(4.5f));
        // folderName must be read before initTab, which passes it to FolderDetailFrag.
        folderName = getIntent().getStringExtra(KEY_FOLDER_NAME);
        position = getIntent().getIntExtra(KEY_ADAPTER_POSITION, 0);
        binding.layoutTitle.tvTitle.setText(folderName);
        binding.layoutTitle.btnBack.setOnClickListener(view -> onBackPressed());
        binding.layoutTitle.tvBtnRight.setText(viewModel.string(R.string.str_management));
        // The click does not change state itself; it posts the toggled value, and the observers
        // here and in both fragments apply it.
        binding.layoutTitle.tvBtnRight.setOnClickListener(view -> LiveEventBus.get(KEY_FOLDER_DETAIL_EDIT_MODE).post(!isFolderDetailEditMode));
        initTab();

        binding.layoutTitle.tvTitle.setOnClickListener(view -> {
            // The dialog is prefilled with the current name, and a null result or null data leaves
            // the folder unchanged. folderId is set by initTab, which has run before the title can
            // be tapped.
            HDialogRouter.showDialogForCallback(CreateFolderDialog.newInstance(folderName), FolderDetailActivity.this, result -> {
                if (result != null && result.data != null)
                    viewModel.editFolder(folderId, ((StringDto) result.data).content);
            });
        });
    }

    /**
     * Entering edit mode changes the button text to the complete string and shows coverView over
     * the content; leaving restores the management text and hides the cover.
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

    /**
     * 初始化tab，只显示一个tab的界面，隐藏了tabLayout
     */
    private void initTab() {
        // This list and titleArr must stay the same length.
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        // folderId is assigned here rather than in initView, so any code that uses it must run
        // after initTab.
        folderId = getIntent().getStringExtra(KEY_FOLDER_ID);
        fragments.add(FolderDetailFrag.newInstance(folderId, folderName));
        binding.viewPager.setAdapter(new CustomTabPagerAdapter(fragments, getSupportFragmentManager(), getLifecycle()));
        // The limit equals the item count (1 here), so every page is kept created.
        binding.viewPager.setOffscreenPageLimit(binding.viewPager.getAdapter().getItemCount());
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            tab.setCustomView(R.layout.head_line_item_tab);
            TextView textView = tab.getCustomView().findViewById(R.id.tab_tv);
            textView.setText(titleArr[position]);
            textView.setTextSize(14);
            textView.getPaint().setFakeBoldText(true);
            // Only the first tab starts selected, in the dark color; any other tab starts grey.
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
                // Reapplies the cached empty flag so the management button matches the page now
                // shown.
                updateManagementBtn(isFolderDetailEmpty);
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
        binding.tabLayoutRoot.setVisibility(View.GONE); // 隐藏tabLayout
        binding.viewPager.setUserInputEnabled(false); // 禁用viewPager的滑动事件，保留按钮的点击切换
    }

    /**
     * Hides the management button while the folder has no photos, so edit mode cannot be entered
     * on an empty list.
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
        // Blank names are ignored. A valid name also replaces the cached folderName, which
        // prefills the next rename dialog.
        viewModel.editFolderEvent().observe(this, folderName -> {
            if (!Tools.isEmpty(folderName)) {
                this.folderName = folderName;
                binding.layoutTitle.tvTitle.setText(folderName);
                // Broadcasts the new name together with the intent position on the
                // key_update_folder_name bus key.
                LiveEventBus.get("key_update_folder_name").post(new UpdateFolderBean(folderName, position));
            }
        });
        // FolderDetailSubFrag posts this after each list load, with true meaning the folder has no
        // photos.
        LiveEventBus.get(FolderDetailFrag.KEY_FOLDER_DETAIL_EMPTY_VIEW, Boolean.class).observe(this, folderDetailEmpty -> {
            isFolderDetailEmpty = folderDetailEmpty;
            updateManagementBtn(folderDetailEmpty);
        });
        // This single observer keeps the flag and the UI in step, whichever screen posted the
        // value.
        LiveEventBus.get(KEY_FOLDER_DETAIL_EDIT_MODE, Boolean.class).observe(this, editMode -> {
            isFolderDetailEditMode = editMode;
            updateEditMode(editMode);
        });
    }
}
