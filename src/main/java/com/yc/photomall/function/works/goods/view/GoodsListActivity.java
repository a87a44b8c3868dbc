/*
 * Shows one product category as swipeable tabs, with one page of goods per sub-category. initView
 * hands the category id from the Intent to the view model and starts the query. The result arrives
 * through getProductCategoryInfoEvent, whose observer fills titleList and fragList in matching
 * order and picks the starting tab by matching the Intent's title to a sub-category name. initTab
 * then builds the pager and tab strip from those lists, so it must run only after they are filled.
 */
package com.yc.photomall.function.works.goods.view;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.base.BaseFragment;
import com.yc.framework.lib.base.util.Tools;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.framework.lib.common.utils.NullSafeUtil;
import com.yc.photomall.R;
import com.yc.photomall.databinding.ActivityGoodsListBinding;
import com.yc.photomall.function.goods.bean.GoodsInfoBean;
import com.yc.photomall.function.headlines.main.adapter.CustomTabPagerAdapter;
import com.yc.photomall.function.main.search.view.SearchActivity;
import com.yc.photomall.function.works.goods.viewmodel.GoodsListViewModel;
import com.yc.photomall.function.works.main.bean.ProductCategorySkuInfoListBean;
import com.yc.photomall.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

@ImmersionBar(statusBarColor = "#00000000")
public class GoodsListActivity extends BaseActivity<ActivityGoodsListBinding, GoodsListViewModel> {

    private static final String KEY_ID = "key_id";
    private static final String KEY_TITLE = "key_title";

    public static void startActivity(Context context, String id, String title) {
        Intent intent = new Intent(context, GoodsListActivity.class);
        intent.putExtra(KEY_ID, id);
        intent.putExtra(KEY_TITLE, title);
        context.startActivity(intent);
    }

    /**
     * Parallel lists: entry i of titleList is the tab label for page i of fragList.
     */
    private final ArrayList<BaseFragment> fragList = new ArrayList<>();
    private final ArrayList<String> titleList = new ArrayList<>();

    private String title = "";

    /**
     * Index of the sub-category whose name equals title; it stays 0 when none matches.
     */
    private int tabIndex = 0;

    @Override
    protected void initView() {
        // The view model reads this id when queryProductCategoryInfoById runs below, so it must be
        // set first.
        this.viewModel.productCategoryId = getIntent().getStringExtra(KEY_ID);
        title = NullSafeUtil.stringNullSafe(getIntent().getStringExtra(KEY_TITLE));

        binding.ivBack.setOnClickListener(view -> {
            finish();
        });
        binding.ivSearch.setOnClickListener(view -> {
            HashMap<String, String> map = new HashMap<>();
            // The class name is logged as the source, so the search-click event records which
            // screen opened search.
            map.put("source_location", getClass().getName());
            Utils.umengCommonEvent(GoodsListActivity.this, "search_click", map);

            SearchActivity.startActivity(this);
        });

        viewModel.queryProductCategoryInfoById();
    }


    @Override
    protected void initObservables() {
        super.initObservables();

        viewModel.getProductCategoryInfoEvent().observe(this, productCategoryInfoBean -> {
            if (productCategoryInfoBean != null) {

                binding.tvTitle.setText(productCategoryInfoBean.name);

                ArrayList<ProductCategorySkuInfoListBean> productCategorySkuInfoDtoList = productCategoryInfoBean.productCategorySkuInfoDtoList;
                // An empty sub-category list posts an error toast and returns before initTab, so
                // the pager is never set up. This also keeps fragList non-empty, which
                // setOffscreenPageLimit needs.
                if (Tools.isEmpty(productCategorySkuInfoDtoList)) {
                    viewModel.getBaseUI().getToast().postValue("id配置错误");
                    return;
                }

                ArrayList<GoodsInfoBean> infoList = new ArrayList<>();
                for (int i = 0; i < productCategorySkuInfoDtoList.size(); i++) {
                    ProductCategorySkuInfoListBean productCategorySkuInfoListBean = productCategorySkuInfoDtoList.get(i);
                    titleList.add(productCategorySkuInfoListBean.categoryName);
                    fragList.add(GoodsListSubFragment.newInstance(productCategorySkuInfoListBean.dtsGoodsList));
                    infoList.addAll(productCategorySkuInfoListBean.dtsGoodsList);

                    // Later matches overwrite earlier ones. With title "B" and names [A, B, C],
                    // tabIndex becomes 1; if two entries were named B, the last one would win.
                    if (title.equals(productCategorySkuInfoListBean.categoryName)) {
                        tabIndex = i;
                    }
                }

                initTab();
            }

        });
    }

    private void initTab(){
        CustomTabPagerAdapter adapter = new CustomTabPagerAdapter(fragList, getSupportFragmentManager(), getLifecycle());
        binding.viewPager.setAdapter(adapter);

        // A limit equal to the page count keeps every sub-category page alive once it is created,
        // instead of recreating it on swipe.
        binding.viewPager.setOffscreenPageLimit(fragList.size());
        // Set before the mediator attaches so the tab strip starts on the same page. The mediator
        // callback below colours tab tabIndex as selected to match.
        binding.viewPager.setCurrentItem(tabIndex);

        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, i) -> {
            // Every tab gets this custom view here, which is why the selection listener below can
            // call getCustomView() without a null check.
            tab.setCustomView(R.layout.head_line_item_tab);
            TextView textView = tab.getCustomView().findViewById(R.id.tab_tv);
            textView.setText(titleList.get(i));
            textView.setTextSize(14f);
            textView.getPaint().setFakeBoldText(true);

            if (i == tabIndex) {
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

                // Moves the pager to the chosen tab; the colour changes only touch the tab's own
                // TextView.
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
    }


}
