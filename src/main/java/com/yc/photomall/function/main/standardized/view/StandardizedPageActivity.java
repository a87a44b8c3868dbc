/*
 * Shows a fixed introduction screen: header and body images loaded from remote addresses, preset
 * title texts, a non-scrolling list, and a tabbed pager. Each tab hosts a StandardizedSubFragment
 * built from one entry of titleArr. The tabs and pager are linked both by TabLayoutMediator and by
 * a selection listener, which recolours the tab labels. An app-bar offset listener fades the
 * toolbar from transparent to white over the first 88 units of collapse, then swaps to dark icons
 * and shows the page title and divider.
 */
package com.yc.photomall.function.main.standardized.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.base.BaseFragment;
import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.photomall.R;
import com.yc.photomall.databinding.ActivityStandardizedPageBinding;
import com.yc.photomall.function.headlines.main.adapter.CustomTabPagerAdapter;
import com.yc.photomall.function.main.standardized.adapter.StandardizedListAdapter;
import com.yc.photomall.function.main.standardized.viewmodel.StandardizedPageViewModel;

import java.util.ArrayList;

@ImmersionBar(statusBarColor = "#00000000")
public class StandardizedPageActivity extends BaseActivity<ActivityStandardizedPageBinding, StandardizedPageViewModel> {

    /**
     * The only entry point shown; it passes no extras, because the screen's content is fixed in
     * initView.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, StandardizedPageActivity.class);
        context.startActivity(intent);
    }

    /**
     * The order of entries sets both the order of the pager's fragments and the tab labels, since
     * position indexes into this array in both places.
     */
    private String[] titleArr = new String[]{"全部", "主题画册", "单张照片", "挂历台历"};

    @Override
    protected void initView() {
        ImageUtil.load(binding.ivHeadPic, "https://img0.baidu.com/it/u=1997625435,1844190261&fm=253&fmt=auto&app=138&f=JPEG?w=889&h=500");
        binding.tvTitle.setText("旅拍定制");
        binding.tvSubTitle.setText("将您的旅拍照片输出为艺术作品");
        binding.tvContent.setText("黑白灰是色彩的浓缩，他作品以黑白为主，用什么胶片、颗粒是否细腻，不是必须的，而照片所表达的内涵才是最重要的。“新纪实摄影个性化、人格化，拍照片就等于拍自己，所以拍照要先做好人，摄影是自身素质的暴露。如果自己拍照都没感觉，拍摄的照片就感染不到别人。”");
        ImageUtil.load(binding.ivPic, "https://img0.baidu.com/it/u=1054948249,27023043&fm=253&fmt=auto&app=138&f=JPEG?w=868&h=500");
        StandardizedListAdapter adapter = new StandardizedListAdapter();
        // Vertical scrolling is turned off so the list does not take vertical scroll gestures
        // itself and only lays out its rows.
        binding.rvList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        binding.rvList.setAdapter(adapter);

        loadViewPage();

        binding.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // verticalOffset is 0 when the app bar is fully expanded and grows negative as it
            // collapses, so its absolute value measures how far the bar has collapsed.
            float offset = Math.abs(verticalOffset);
            if (offset <= NumberUtil.toPx(88f)) {
                // The alpha scales linearly with collapse: if NumberUtil.toPx(88f) returned 264
                // and the offset were 132, the value would be 127.5, cast to 127, giving a
                // half-transparent white toolbar with white icons still shown.
                float value = offset / NumberUtil.toPx(88f) * 255f;
                binding.toolbar.setBackgroundColor(Color.argb((int) value, 255, 255, 255));
                binding.ivBack.setImageResource(R.mipmap.icon_back_white);
                binding.ivShare.setImageResource(R.mipmap.icon_share_white);
                binding.tvPageTitle.setVisibility(View.INVISIBLE);
                binding.viewLine.setVisibility(View.INVISIBLE);
            } else {
                // Once collapsed past the threshold, the toolbar is solid white, so the icons
                // switch to their dark versions to stay visible, and the title and divider appear.
                binding.toolbar.setBackgroundResource(R.color.white);
                binding.ivBack.setImageResource(R.mipmap.icon_back_black);
                binding.ivShare.setImageResource(R.mipmap.icon_share);
                binding.tvPageTitle.setVisibility(View.VISIBLE);
                binding.viewLine.setVisibility(View.VISIBLE);
            }
        });
    }

    private void loadViewPage() {
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        for (int i = 0; i < titleArr.length; i++) {
            fragments.add(StandardizedSubFragment.newInstance(titleArr[i]));
        }
        binding.viewPager.setAdapter(new CustomTabPagerAdapter(fragments, getSupportFragmentManager(), getLifecycle()));
        // Setting the limit to the item count (four here) keeps every tab's fragment created, so
        // switching tabs does not rebuild them.
        binding.viewPager.setOffscreenPageLimit(binding.viewPager.getAdapter().getItemCount());

        new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                (tab, position) -> {
                    tab.setCustomView(R.layout.head_line_item_tab);
                    TextView tabTextView = tab.getCustomView().findViewById((R.id.tab_tv));
                    tabTextView.setText(titleArr[position]);
                    tabTextView.setTextSize(14);
                    tabTextView.getPaint().setFakeBoldText(true);
                    // The selection listener is added only after attach(), so it never sees the
                    // first tab's initial selection. Position 0 is therefore given its selected
                    // colour and state here, and every other tab gets the grey look.
                    if (position == 0) {
                        tabTextView.setTextColor(viewModel.color(R.color.color_1d1d1f));
                        tabTextView.setSelected(true);
                    } else {
                        tabTextView.setTextColor(viewModel.color(R.color.color_949497));
                        tabTextView.setSelected(false);
                    }
                }).attach();

        //TabLayout标签监听，联动ViewPager滑动
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each tab uses the custom view set by the mediator, so tab_tv is looked up in it.
                // This lookup assumes that the configuration callback already ran for this tab.
                TextView tabTextView = tab.getCustomView().findViewById((R.id.tab_tv));
                tabTextView.setSelected(true);
                tabTextView.setTextColor(viewModel.color(R.color.color_1d1d1f));
                tabTextView.invalidate();
                // Moves the pager to the tapped tab, keeping the pager in step with the recoloured
                // label.
                binding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Reverts the label to the grey, unselected look, to match the colour the mediator
                // gave the other tabs.
                TextView tabTextView = tab.getCustomView().findViewById((R.id.tab_tv));
                tabTextView.setSelected(false);
                tabTextView.setTextColor(viewModel.color(R.color.color_949497));
                tabTextView.invalidate();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

        });
    }
}
