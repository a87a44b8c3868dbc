/*
 * Hosts the four main tabs (home, works, headlines, mine) in a ViewPager2 that ignores swipes.
 * setupSelectIndex is therefore the one place that switches pages, updates the bottom bar's icons
 * and labels and logs the tab change. Bottom bar clicks and LiveEventBus keys posted elsewhere
 * both lead there. Icon URLs from the server, once received, take over from the local selected
 * state. The unread message count is fetched on resume and after login, then rebroadcast under
 * KEY_MESSAGE_COUNT, where WorksFragment shows it.
 */
package com.yc.photomall.main.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.photomall.R;
import com.yc.photomall.adapter.FragmentListAdapter;
import com.yc.photomall.databinding.ActivityMainBinding;
import com.yc.photomall.function.headlines.main.view.HeadLinesFragment;
import com.yc.photomall.function.main.main.view.HomeFragment;
import com.yc.photomall.function.mine.main.view.MineFragment;
import com.yc.photomall.function.works.main.view.WorksFragment;
import com.yc.photomall.main.viewmodel.MainViewModel;
import com.yc.photomall.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@ImmersionBar(statusBarColor = "#00000000")
public class MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel> implements View.OnClickListener {
    /**
     * Event bus keys: a post to KEY_HOME, KEY_WORKS or KEY_MINE selects tab 0, 1 or 3, and
     * KEY_LOGIN opens the login prompt; the payload is ignored.
     */
    public static final String KEY_HOME = "key_home";
    public static final String KEY_WORKS = "key_works";
    public static final String KEY_MINE = "key_mine";
    public static final String KEY_LOGIN = "key_login";
    public static final String KEY_MESSAGE_COUNT = "key_message_count";
    private final List<Fragment> fragmentList = new ArrayList<>();
    /**
     * -1 means no tab is selected yet, so the first selection has no previous tab to reset.
     */
    private int currentIndex = -1;
    private final List<TextView> tvList = new ArrayList<>();
    private final List<ImageView> ivList = new ArrayList<>();
    /**
     * Filled from the bottom navigation response in tab order, and empty until it arrives.
     */
    private final List<String> netSelectIvList = new ArrayList<>();
    private final List<String> netUnSelectIvList = new ArrayList<>();
    /**
     * Local icons in tab order, shown as placeholders while the network icons load.
     */
    private final int[] selectIcon = new int[]{R.mipmap.icon_home_selected, R.mipmap.icon_works_selected, R.mipmap.icon_headlines_selected, R.mipmap.icon_mine_selected};
    private final int[] unSelectIcon = new int[]{R.mipmap.icon_home_normal, R.mipmap.icon_works_normal, R.mipmap.icon_headlines_normal, R.mipmap.icon_mine_normal};
    /**
     * Set once server icons arrive; it decides between loading URLs and toggling the ImageViews'
     * selected state.
     */
    public boolean bottomNetIcon = false;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    protected void initView() {
        HomeFragment homeFragment = HomeFragment.newInstance();
        WorksFragment worksFragment = WorksFragment.newInstance();
        HeadLinesFragment headLinesFragment = HeadLinesFragment.newInstance();
        MineFragment mineFragment = MineFragment.newInstance();
        fragmentList.add(homeFragment);
        fragmentList.add(worksFragment);
        fragmentList.add(headLinesFragment);
        fragmentList.add(mineFragment);

        // With swiping off, the page changes only together with the bottom bar state.
        binding.vpContent.setUserInputEnabled(false);
        binding.vpContent.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), getLifecycle(), fragmentList));
        // A limit of 4 covers the other three pages from any position, so all tab fragments stay
        // created while switching.
        binding.vpContent.setOffscreenPageLimit(4);

        binding.layoutHome.setOnClickListener(this);
        binding.layoutWorks.setOnClickListener(this);
        binding.layoutHeadlines.setOnClickListener(this);
        binding.layoutMine.setOnClickListener(this);

        tvList.add(binding.tvHome);
        tvList.add(binding.tvWorks);
        tvList.add(binding.tvHeadlines);
        tvList.add(binding.tvMine);
        ivList.add(binding.ivHome);
        ivList.add(binding.ivWorks);
        ivList.add(binding.ivHeadlines);
        ivList.add(binding.ivMine);

        LiveEventBus.get(KEY_HOME, Integer.class).observe(this, integer -> setupSelectIndex(0));
        LiveEventBus.get(KEY_WORKS, Integer.class).observe(this, integer -> setupSelectIndex(1));
        LiveEventBus.get(KEY_MINE, Integer.class).observe(this, integer -> setupSelectIndex(3));
        LiveEventBus.get(KEY_LOGIN, Boolean.class).observe(this, aBoolean -> viewModel.showLogin(this));
        //查询底部配置图标，默认是第一个选中
        viewModel.queryBottomNavigation();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the unread count on every return to this screen, and only for logged-in users.
        if (viewModel.getApplication().isLogin()) {
            viewModel.getMessageCount();
        }
    }

    @Override
    protected void initObservables() {
        super.initObservables();
        // setupSelectIndex(0) runs whether or not data is null, so tab 0 is selected either way.
        viewModel.getBottomNavigationEvent().observe(this, data -> {

            if (data != null) {
                //配置图标
                bottomNetIcon = true;
                // Added in tab order home, works, headlines, mine; the works slot takes the edit
                // URLs, and cartSelectUrl is not read.
                netSelectIvList.add(data.indexSelectUrl);
                netSelectIvList.add(data.editSelectUrl);
                netSelectIvList.add(data.photoTopSelectUrl);
                netSelectIvList.add(data.mineSelectUrl);
                netUnSelectIvList.add(data.unIndexSelectUrl);
                netUnSelectIvList.add(data.unEditSelectUrl);
                netUnSelectIvList.add(data.unPhotoTopSelectUrl);
                netUnSelectIvList.add(data.unMineSelectUrl);


                // Tab 0 gets its selected image because it is selected just below; the rest get
                // unselected images.
                ImageUtil.load(ivList.get(0), netSelectIvList.get(0));
                //加载未选中Icon
                for (int i = 1; i < ivList.size(); i++) {
                    ImageUtil.load(ivList.get(i), netUnSelectIvList.get(i));
                }
            }
            //状态切换，需要调用一次
            setupSelectIndex(0);
        });
        //登录状态变化，刷新消息数
        LiveEventBus
                .get("key_login_status", Boolean.class)
                .observe(this, isLoginSuccess -> {
                    if (isLoginSuccess) {
                        viewModel.getMessageCount();
                    } else {
                        // After logout, 0 is posted directly, which hides the badge in
                        // WorksFragment.
                        LiveEventBus.get(KEY_MESSAGE_COUNT).post(0);
                    }
                });
        //监听消息变化
        viewModel.getMessageCountEvent().observe(this, integer -> {
            // Rebroadcasts the fetched count so fragments can show it without holding this view
            // model.
            LiveEventBus.get(KEY_MESSAGE_COUNT).post(integer);
        });

    }

    private void setupSelectIndex(int index) {

        // Picking the current tab again does nothing, so no analytics event is logged for it.
        if (currentIndex == index) {
            return;
        }
        // The logged name is that of the tab being left. Example: going from works (1) to mine (3)
        // logs "category". The first call, with currentIndex -1, logs an empty name.
        String name = "";
        if (currentIndex == 3) {
            name = "mine";
        } else if (currentIndex == 2) {
            name = "news";
        } else if (currentIndex == 1) {
            name = "category";
        } else if (currentIndex == 0) {
            name = "home";
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("tab_bar_type", name);
        Utils.umengCommonEvent(binding.getRoot().getContext(), "tab_bar_click", map);
        if (!bottomNetIcon) {
            ivList.get(index).setSelected(true);
            if (currentIndex != -1) {
                ivList.get(currentIndex).setSelected(false);
            }
        } else {
            //选中
            ImageUtil.loadPlaceholder(ivList.get(index), netSelectIvList.get(index), selectIcon[index]);


            if (currentIndex != -1) {
                //没有选中
                ImageUtil.loadPlaceholder(ivList.get(currentIndex), netUnSelectIvList.get(currentIndex), unSelectIcon[currentIndex]);
            }
        }

        tvList.get(index).setSelected(true);
        if (currentIndex != -1) {
            tvList.get(currentIndex).setSelected(false);
        }
        currentIndex = index;
        // false switches the page without the scroll animation.
        binding.vpContent.setCurrentItem(index, false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout_home) {
            setupSelectIndex(0);
        } else if (v.getId() == R.id.layout_works) {
            setupSelectIndex(1);
        } else if (v.getId() == R.id.layout_headlines) {
            // Only the headlines tab requires login; without it the tab stays unchanged and the
            // login prompt shows.
            if (viewModel.getApplication().isLogin()) {
                setupSelectIndex(2);
            } else {
                viewModel.showLogin(this);
            }
        } else if (v.getId() == R.id.layout_mine) {
            setupSelectIndex(3);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes this activity.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        // 设置Intent的Action属性 ACTION_MAIN
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 设置标志位
        intent.addCategory(Intent.CATEGORY_HOME);
        // 设置分类为 CATEGORY_HOME
        startActivity(intent);

        // 将应用退到后台
    }
}
