/*
 * Shows goods images full screen in a pager. The caller passes a list of image URLs and a start
 * index as intent extras, and initView reads them back. A ViewPager2 adapter then builds one
 * ScanGoodsPicFrag per URL and opens on the chosen page.
 */
package com.yc.photomall.function.goods.view;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.photomall.base.MallBaseActivity;
import com.yc.photomall.databinding.ActivityScanGoodsPicBinding;
import com.yc.photomall.function.mine.picmanager.viewmodel.ScanPicViewModel;

import java.util.ArrayList;

/**
 * Description: 预览商品大图
 */
@ImmersionBar(statusBarColor = "#00000000", statusBarDarkFont = false)
public class ScanGoodsPicActivity extends MallBaseActivity<ActivityScanGoodsPicBinding, ScanPicViewModel> {

    public static final String KEY_DATA = "key_data";         //列表
    public static final String KEY_POSITION = "key_position"; //选中的位置

    private ArrayList<String> selectedItems;          //图片
    private int position;            //初始位置

    /**
     * Any Context can start this screen. position should be a valid index into selectedItems,
     * because it is used as the pager's first page.
     */
    public static void startActivity(Context context, ArrayList<String> selectedItems, int position) {
        Intent intent = new Intent(context, ScanGoodsPicActivity.class);
        intent.putStringArrayListExtra(KEY_DATA, selectedItems);   //数据
        intent.putExtra(KEY_POSITION, position);    //位置
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        selectedItems = getIntent().getStringArrayListExtra(KEY_DATA);
        // If the position extra is missing, the pager opens on the first image.
        position = getIntent().getIntExtra(KEY_POSITION, 0);
        binding.btnBack.setOnClickListener(view -> onBackPressed());
        //ViewPager初始化
        initViewPager();
    }

    private void initViewPager() {
        // The page count and each page's URL come straight from selectedItems. The list must
        // therefore be read from the intent before this adapter is attached.
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // Inside this method, position is the page being built and hides the start-index
                // field.
                return ScanGoodsPicFrag.newInstance(selectedItems.get(position));
            }

            @Override
            public int getItemCount() {
                return selectedItems.size();
            }
        });
        // Passing false jumps without smooth scrolling. A start index of 4 opens directly on the
        // fifth image instead of animating past the first four.
        binding.viewPager.setCurrentItem(position, false);
    }
}
