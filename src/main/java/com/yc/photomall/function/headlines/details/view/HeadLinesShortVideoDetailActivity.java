/*
 * Shows a vertically swiped pager of short-video pages, one ShortVideoDetailFrag per
 * HeadLinesBean, starting at the item the caller tapped. The list and page number arrive in the
 * launch intent. The view model is set to type 2 and that page, so further loads continue from
 * where the caller stopped. When the adapter builds the last page it asks the view model for more,
 * and the list event appends the new items to the same list the adapter reads, then refreshes it.
 */
package com.yc.photomall.function.headlines.details.view;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.photomall.base.MallBaseActivity;
import com.yc.photomall.databinding.ActivityHeadLinesShortVideoDetailBinding;
import com.yc.photomall.function.headlines.main.bean.HeadLinesBean;
import com.yc.photomall.function.headlines.main.viewmodel.HeadLinesViewModel;

import java.util.ArrayList;

@ImmersionBar(statusBarColor = "#00ffffff", statusBarDarkFont = false)
public class HeadLinesShortVideoDetailActivity extends MallBaseActivity<ActivityHeadLinesShortVideoDetailBinding, HeadLinesViewModel> {

    private static final String KEY_DATA = "key_data";
    private static final String KEY_POSITION = "key_position";
    private static final String KEY_CURRENT = "key_current";

    /**
     * position is the item to open first; currentPage is the page already loaded, passed to the
     * view model for paging.
     */
    public static void startActivity(Context context, int position, int currentPage, ArrayList<HeadLinesBean> itemList) {
        Intent intent = new Intent(context, HeadLinesShortVideoDetailActivity.class);
        intent.putParcelableArrayListExtra(KEY_DATA, itemList);
        intent.putExtra(KEY_POSITION, position);
        intent.putExtra(KEY_CURRENT, currentPage);
        context.startActivity(intent);
    }

    private ArrayList<HeadLinesBean> itemList;
    private int position;
    private int currentPage;

    @Override
    protected void initView() {
        itemList = getIntent().getParcelableArrayListExtra(KEY_DATA);
        position = getIntent().getIntExtra(KEY_POSITION, 0);
        // Defaults are the first item and page 2 when the extras are missing.
        currentPage = getIntent().getIntExtra(KEY_CURRENT, 2);

        // Type and page are set before the pager is built, since building the last page may
        // already request more data.
        viewModel.setType(2);
        viewModel.setCurrent(currentPage);
        binding.btnBack.setOnClickListener(v -> onBackPressed());
        initViewPager();
    }

    private void initViewPager() {
        binding.vpContent.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        binding.vpContent.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {

                // Reaching the last page triggers loading of the next batch
                if (position == getItemCount() - 1) {
                    doLoadMore();
                }
                return ShortVideoDetailFrag.newInstance(itemList.get(position));
            }

            @Override
            public int getItemCount() {
                return itemList.size();
            }
        });
        // Jumps straight to the tapped item without a scroll animation.
        binding.vpContent.setCurrentItem(position, false);
    }

    private void doLoadMore() {
        viewModel.getCommonNewsList(false);
    }

    @Override
    protected void initObservables() {
        super.initObservables();
        viewModel.getDataListEvent().observe(this, list -> {
            // New items extend the shared list in place, and notifyDataSetChanged makes the
            // adapter pick up the larger count.
            itemList.addAll(list);
            if (binding.vpContent.getAdapter() != null) {
                binding.vpContent.getAdapter().notifyDataSetChanged();
            }
        });
    }
}
