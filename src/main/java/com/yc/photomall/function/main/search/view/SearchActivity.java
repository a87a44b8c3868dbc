/*
 * Search results screen: a keyword (from the launching intent or the enter key) and one of four
 * sort tabs are written into SearchViewModel, and each change calls autoRefresh, whose onRefresh
 * and onLoadMore callbacks ask the view model for a reload or the next page. Results come back
 * through two observed streams: one feeds goods to the grid adapter, and the other ends the
 * refresh or load-more, switches between the list and empty views, and sets load-more.
 * currentIndex and priceFiltrate keep the tab and price-arrow state between clicks.
 */
package com.yc.photomall.function.main.search.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.framework.lib.common.utils.SysUtil;
import com.yc.photomall.R;
import com.yc.photomall.databinding.ActivitySearchBinding;
import com.yc.photomall.function.main.search.adapter.GridSpaceItemDecoration;
import com.yc.photomall.function.main.search.adapter.SearchListAdapter;
import com.yc.photomall.function.main.search.viewmodel.SearchViewModel;
import com.yc.photomall.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 搜索
 */
@ImmersionBar(fitsSystemWindows = true)
public class SearchActivity extends BaseActivity<ActivitySearchBinding, SearchViewModel> implements View.OnClickListener, OnRefreshListener, OnRefreshLoadMoreListener {
    /**
     * Intent extra for the initial keyword, read in initView; it is null when the screen is opened
     * through startActivity.
     */
    public static     final   String              KEY_KEYWORD = "key_keyword";
    private                   SearchListAdapter   adapter;
    /**
     * Sort tabs in the order hot, sales, price, new; setupSelectIndex depends on these positions,
     * so index 2 must remain the price tab.
     */
    private                   List<TextView>      tvList      = new ArrayList<>();
    private                   int                 currentIndex = -1;

    /**
     * Price arrow state: -1 unset, 1 after an odd number of price clicks since the last reset (up
     * icon), 2 after an even number (down icon).
     */
    private int priceFiltrate = -1;

    /**
     * 跳转搜索页面
     */
    public static void startActivity(Context context){
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    public static Intent newIntent(Context context, String keyword){
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(KEY_KEYWORD, keyword);
        return intent;
    }


    @Override
    protected void initView() {

        // The keyword is stored before setupSelectIndex below starts the first refresh, so the
        // first page is already filtered by it.
        viewModel.setKeyword(getIntent().getStringExtra(KEY_KEYWORD));
        binding.edSearch.setText(getIntent().getStringExtra(KEY_KEYWORD));
        tvList.add(binding.tvHot);
        tvList.add(binding.tvSales);
        tvList.add(binding.tvPrice);
        tvList.add(binding.tvUpdate);

        binding.ivBack.setOnClickListener(this);
        binding.tvSearchCancel.setOnClickListener(this);
        binding.tvSearchCancel.setOnClickListener(this);

        binding.tvHot.setOnClickListener(this);
        binding.tvSales.setOnClickListener(this);
        // The price tab listens on its container layout rather than tvPrice, so onClick has to
        // match layout_price for it.
        binding.layoutPrice.setOnClickListener(this);
        binding.tvUpdate.setOnClickListener(this);


        // 列表控件
        adapter = new SearchListAdapter();
        binding.layoutRefresh.rvList.setLayoutManager(new GridLayoutManager(this, 2));
        // Spacing is 12 converted by NumberUtil.toPx, and the span of 2 matches the grid layout
        // manager above.
        binding.layoutRefresh.rvList.addItemDecoration(new GridSpaceItemDecoration((int) NumberUtil.toPx(12), 2));
        binding.layoutRefresh.rvList.setAdapter(adapter);
        binding.layoutRefresh.smartRefresh.init(true, false, true,
                viewModel.getApplication().appComponent.refreshHeader(),
                viewModel.getApplication().appComponent.refreshFooter(),
                this,
                this);
        // Selects the hot tab; because currentIndex is still -1, this also runs autoRefresh, which
        // loads the first page.
        setupSelectIndex(0);
        listenSearch();
    }

    @Override
    protected void initObservables() {
        super.initObservables();
        // 数据
        viewModel.getSearchListEvent().observe(this, searchListBean -> adapter.updateData(binding.layoutRefresh.smartRefresh.isRefreshing(), searchListBean.goodsList));

        // 下拉刷新
        viewModel.getPullRefreshState().observe(this, loadMoreEnabled -> {
            // Only a pull-to-refresh result chooses between the list and empty views, so a
            // load-more that adds nothing never hides the list already loaded.
            if (binding.layoutRefresh.smartRefresh.isRefreshing()) {
                // Reads the adapter count as it stands when this fires; when a keyword is set, the
                // empty case logs search_null_word and the other case logs search_word, both under
                // search_result_pageview.
                if (adapter != null && adapter.getItemCount() == 0) {
                    showEmptyView();
                    if(!TextUtils.isEmpty(viewModel.getKeyword())){
                        HashMap<String,String> map = new HashMap<>();
                        map.put("search_null_word",viewModel.getKeyword());
                        Utils.umengCommonEvent(SearchActivity.this, "search_result_pageview", map);

                    }
                }else {
                    if(!TextUtils.isEmpty(viewModel.getKeyword())) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("search_word", viewModel.getKeyword());
                        Utils.umengCommonEvent(SearchActivity.this, "search_result_pageview", map);
                    }
                    showListView();
                }

                binding.layoutRefresh.smartRefresh.finishRefresh();
            }
            if (binding.layoutRefresh.smartRefresh.isLoading()) {
                binding.layoutRefresh.smartRefresh.finishLoadMore();
            }

            // A null value leaves the current load-more setting unchanged.
            if (loadMoreEnabled != null)
                binding.layoutRefresh.smartRefresh.setEnableLoadMore(loadMoreEnabled);
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {//返回
            finish();
        }
        if (v.getId() == R.id.tv_search_cancel) {//取消
            finish();
        }

        if (v.getId() == R.id.tv_hot) {//默认

            // Each tab writes its sort key before calling setupSelectIndex, because that call may
            // start the refresh that reads the key; tabs other than price also call priceDefault.
            viewModel.setSort("isHot");
            viewModel.priceDefault();

            setupSelectIndex(0);
        }
        if (v.getId() == R.id.tv_sales) {//销量

            viewModel.setSort("sales");
            viewModel.priceDefault();

            setupSelectIndex(1);
        }
        if (v.getId() == R.id.layout_price) {//价格
            viewModel.setSort("retail_price");
            // Example: coming from another tab, the first click selects price, refreshes, and
            // moves priceFiltrate from -1 to 1 (up icon); a second click finds currentIndex
            // already at 2, refreshes again, and moves it to 2 (down icon).
            viewModel.setPriceOrder();
            setupSelectIndex(2);
            setPriceIndex();

        }
        if (v.getId() == R.id.tv_update) {//上新

            viewModel.setSort("isNew");
            viewModel.priceDefault();

            setupSelectIndex(3);
        }
    }

    /***选择项*/
    private void setupSelectIndex(int index) {
        // A repeat click on the selected tab does nothing, except on price, where each click
        // refreshes again after setPriceOrder has run.
        if (currentIndex == index){
            if (index == 2){
                binding.layoutRefresh.smartRefresh.autoRefresh();
            }
            return;}//已经选择了，直接返回
        tvList.get(index).setSelected(true);//当前选择position改变样式
        if (currentIndex != -1)
            tvList.get(currentIndex).setSelected(false);//上次选择的position恢复原样式
        // Leaving the price tab resets its arrow, so the next price click starts again at 1.
        if (index != 2) {
            priceFiltrate = -1;
            binding.ivPrice.setImageResource(R.mipmap.icon_cut);
        }
        currentIndex = index;
        binding.layoutRefresh.smartRefresh.autoRefresh();
    }

    private void setPriceIndex() {
        if (priceFiltrate != 1) {
            priceFiltrate = 1;
            binding.ivPrice.setImageResource(R.mipmap.icon_cut_top);
        } else {
            priceFiltrate = 2;
            binding.ivPrice.setImageResource(R.mipmap.icon_cut_down);
        }
    }

    /**
     * 搜索事件
     */
    private void listenSearch() {
        binding.edSearch.setOnKeyListener((view, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                viewModel.setKeyword(binding.edSearch.getText().toString().trim());
                binding.layoutRefresh.smartRefresh.autoRefresh();
                //隐藏输入法
                SysUtil.closeSoft(binding.edSearch);
            }
            // Returning false leaves the key event to the edit text's default handling.
            return false;
        });
    }

    /** 加载更多 */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Passes false here and true in onRefresh, which lets the view model tell a next-page
        // request from a reload.
        viewModel.goodsList(false);
    }

    /** 刷新 */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        viewModel.goodsList(true);
        binding.layoutRefresh.rvList.scrollToPosition(0);
    }

    /** 无数据提示界面 */
    private void showEmptyView() {
        binding.layoutRefresh.getRoot().setVisibility(View.GONE);
        binding.layoutEmpty.getRoot().setVisibility(View.VISIBLE);
    }

    /** 显示列表 */
    private void showListView() {
        binding.layoutRefresh.getRoot().setVisibility(View.VISIBLE);
        binding.layoutEmpty.getRoot().setVisibility(View.GONE);
    }
}
