/*
 * Hosts the headlines screen: a tab strip bound to a ViewPager2 of six child pages, plus a search
 * button and a message button with an unread badge. initView resolves the tab titles and then
 * calls initTab. initTab builds fresh child fragments, installs a new adapter, and attaches a tab
 * mediator and a selection listener, detaching the previous ones first so it can run again.
 * initObservables reruns initTab after a successful login, switches pages when an index is posted
 * under KEY_TO_POSITION, and updates the message badge. The KEY constants are event-bus channel
 * names that the child pages observe, and the POSITION constants index into the page order built
 * in initTab.
 */
package com.yc.photomall.function.headlines.main.view;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yc.framework.lib.base.BaseFragment;
import com.yc.photomall.R;
import com.yc.photomall.databinding.FragmentHeadLinesBinding;
import com.yc.photomall.function.headlines.main.adapter.CustomTabPagerAdapter;
import com.yc.photomall.function.headlines.main.viewmodel.HeadLinesViewModel;
import com.yc.photomall.function.main.message.view.MessageActivity;
import com.yc.photomall.function.main.search.view.SearchActivity;
import com.yc.photomall.utils.Utils;
import com.yc.photomall.widget.MediumBoldTextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Description 头条新闻主页面
 */
public class HeadLinesFragment extends BaseFragment<FragmentHeadLinesBinding, HeadLinesViewModel> {
    /**
     * Event-bus channel carrying an UpdateReadCountBean; the recommend page observes it to patch
     * read counts in its rows.
     */
    public final static String KEY_UPDATE_READ_COUNT = "key_update_read_count";
    /**
     * Event-bus channel the photographer page observes to reload its list with load-more switched
     * off.
     */
    public final static String KEY_REFRESH_FOLLOW_STATE = "key_refresh_follow_state";
    /**
     * Event-bus channel carrying a tab index; an Integer posted here moves the pager to that page.
     */
    public final static String KEY_TO_POSITION = "key_to_position";

    /**
     * Indices into the fragment order built in initTab: 1 is the recommend page, 4 is short video
     * and 5 is photographer. They must change if that order changes.
     */
    public final static int POSITION_RECOMMEND = 1;
    public final static int POSITION_SHORT_VIDEO = 4;
    public final static int POSITION_PHOTOGRAPHER = 5;

    /**
     * Tab labels filled in initView and read by pager position in the mediator callback, so they
     * must be ready before initTab runs.
     */
    private String[] titleArr;
    /**
     * Six labels, one per child page, in the same order the pages are added in initTab.
     */
    private final int[] titleResIds = {
            R.string.str_follow, R.string.str_recommend, R.string.str_image_and_text,
            R.string.str_video, R.string.str_short_video, R.string.str_photographer
    };
    /**
     * Kept so that a repeated initTab call can detach the previous mediator before attaching a new
     * one.
     */
    private TabLayoutMediator tabLayoutMediator;
    /**
     * Kept so that a repeated initTab call can remove the old listener; without that, each rebuild
     * would add another listener and log every tab change once more.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener;

    public static HeadLinesFragment newInstance() {
        return new HeadLinesFragment();
    }

    @Override
    protected void initView() {
        // Titles are resolved before initTab because the mediator callback indexes titleArr by
        // position.
        titleArr = new String[titleResIds.length];
        for (int i = 0; i < titleResIds.length; i++) {
            titleArr[i] = viewModel.string(titleResIds[i]);
        }
        initTab();

        //首页搜索按钮
        binding.btnSearch.setOnClickListener(v -> {
            // The analytics payload records which screen opened search.
            HashMap<String, String> commonMap = new HashMap<>();
            commonMap.put("source_location", getClass().getName());
            Utils.umengCommonEvent(getContext(), "search_click", commonMap);
            SearchActivity.startActivity(getActivity());
        });
        //跳转消息界面
        binding.ivMessage.setOnClickListener(view -> {
            // Messages need a signed-in user; otherwise the view model shows the login flow for
            // this fragment.
            if (viewModel.getApplication().isLogin()) {
                MessageActivity.startActivity(getActivity());
            } else {
                viewModel.showLogin(this);
            }
        });
    }

    /**
     * Can run more than once: each call creates new child fragment instances and a new adapter,
     * replacing the previous pages, for example after a login.
     */
    private void initTab() {
        HeadLinesSubFragment followSubFragment = HeadLinesSubFragment.newInstance(HeadLinesSubFragment.TYPE_FOCUS);//关注子页面
        HeadLinesRecommendFragment headLinesRecommendFragment = HeadLinesRecommendFragment.newInstance();//推荐子页面
        HeadLinesSubFragment imgSubFragment = HeadLinesSubFragment.newInstance(HeadLinesSubFragment.TYPE_IMG_TEXT);//图文子页面
        HeadLinesSubFragment videoSubFragment = HeadLinesSubFragment.newInstance(HeadLinesSubFragment.TYPE_VIDEO);
        HeadLinesShortVideoFragment shortVideoFragment = HeadLinesShortVideoFragment.newInstance();
        HeadLinesPhotographerFragment photographerFragment = HeadLinesPhotographerFragment.newInstance();
        //具体业务用到的子页面
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        // The order of these calls defines the pager positions and must match titleResIds and the
        // POSITION constants.
        fragments.add(followSubFragment);
        fragments.add(headLinesRecommendFragment);
        fragments.add(imgSubFragment);
        fragments.add(videoSubFragment);
        fragments.add(shortVideoFragment);
        fragments.add(photographerFragment);


        // Old mediator and listener are released before rebinding, so only the newest pair reacts
        // to tab changes.
        if (tabLayoutMediator != null) {
            tabLayoutMediator.detach();
        }
        if (tabSelectedListener != null) {
            binding.tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        }
        binding.viewPager.setAdapter(new CustomTabPagerAdapter(fragments, getChildFragmentManager(), getLifecycle()));
        // A limit equal to the page count, 6, keeps every page alive off screen instead of
        // recreating it when the user swipes away and back.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        //创建TabLayoutMediator对象
        tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            // Each tab uses a custom layout, and the selection listener below restyles that
            // layout's text view.
            tab.setCustomView(R.layout.head_line_item_tab);
            MediumBoldTextView tv = tab.getCustomView().findViewById(R.id.tab_tv);
            tv.setText(titleArr[position]);
            tv.setTextSize(14);
            // Tab 0 starts in the selected style. When the pager then moves to index 1 at the end
            // of initTab, the listener added below restyles both tabs.
            if (position == 0) {
                tv.setTextColor(viewModel.color(R.color.color_1d1d1f));
                tv.setSelected(true);
            } else {
                tv.setTextColor(viewModel.color(R.color.color_949497));
                tv.setSelected(false);
            }
        });
        tabLayoutMediator.attach();

        // Restyles the newly selected and unselected tab texts, keeps the pager on the chosen tab,
        // and logs each selection.
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tv = tab.getCustomView().findViewById(R.id.tab_tv);
                tv.setSelected(true);
                tv.setTextColor(viewModel.color(R.color.color_1d1d1f));
                tv.invalidate();
                binding.viewPager.setCurrentItem(tab.getPosition());

                HashMap<String, String> commonMap = new HashMap<>();
                // The visible tab label is the analytics value, so renaming a title string changes
                // the reported data.
                commonMap.put("news_type", tv.getText().toString());
                Utils.umengCommonEvent(getContext(),"news_type_click",commonMap);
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
        };
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener);
        // Opens on the recommend page (POSITION_RECOMMEND) rather than the follow page, both on
        // the first build and on every rebuild after login.
        binding.viewPager.setCurrentItem(1);
    }

    @Override
    protected void tryLoadData() {

    }

    @Override
    protected void initObservables() {
        super.initObservables();
        //监听登录成功，刷新一下对应的状态
        LiveEventBus.get("key_login_status", Boolean.class).observe(this,
                param -> {
                    // Only a true login status rebuilds the tabs; false or null leaves the current
                    // pages in place.
                    if (param != null && param) {
                        initTab();
                    }
                });
        //跳转到指定的Tab
        LiveEventBus.get(KEY_TO_POSITION, Integer.class).observe(this,
                param -> binding.viewPager.setCurrentItem(param)
        );
        //更新消息数显示
        LiveEventBus.get("key_message_count", Integer.class).observe(this,
                param -> {
                    // A count of 0 hides the badge with INVISIBLE, which keeps its space in the
                    // layout. Any other value is shown as given, so 12 shows "12".
                    binding.tvMessageCount.setVisibility(param == 0 ? View.INVISIBLE : View.VISIBLE);
                    binding.tvMessageCount.setText(String.valueOf(param));
                });
    }
}
