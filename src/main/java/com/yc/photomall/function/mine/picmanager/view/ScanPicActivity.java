/*
 * Preview of local images in which the user can uncheck images before completing. The list travels
 * as Gson JSON in a String extra, is parsed in initView, every item is marked selected, and it is
 * then shown twice: as thumbnails in a horizontal strip and as full pages in a ViewPager2. The
 * page-change callback moves the cover between thumbnails, syncs the check box with the current
 * item and scrolls the strip, using currentPosition as the previously covered index. The complete
 * button hands the whole list, with each item's isSelected flag, to setResult.
 */
package com.yc.photomall.function.mine.picmanager.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.reflect.TypeToken;
import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.base.util.Tools;
import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.photomall.MallApp;
import com.yc.photomall.R;
import com.yc.photomall.base.MallBaseActivity;
import com.yc.photomall.databinding.ActivityScanPicBinding;
import com.yc.photomall.databinding.FragScanPicItemBinding;
import com.yc.photomall.function.mine.picmanager.viewmodel.ScanPicViewModel;
import com.yc.photomall.function.photoedit.bean.ImageItemDto;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * 描述:查看本地图片
 *
 */
@ImmersionBar(fitsSystemWindows = true, statusBarColor = "#000000", statusBarDarkFont = false)
public class ScanPicActivity extends MallBaseActivity<ActivityScanPicBinding, ScanPicViewModel> {
    public static final String KEY_DATA = "key_data";

    private LinkedList<ImageItemDto> selectedItems;

    /**
     * Items are serialized with the app's shared Gson, so what survives the trip is what Gson
     * writes for ImageItemDto; newIntent builds the same Intent without starting it.
     */
    public static void startActivity(Context context, LinkedList<ImageItemDto> selectedItems) {
        Intent intent = new Intent(context, ScanPicActivity.class);
        String jsonString = MallApp.app.appComponent.gson.toJson(selectedItems);
        intent.putExtra(KEY_DATA, jsonString);
        context.startActivity(intent);
    }

    public static Intent newIntent(Context context, LinkedList<ImageItemDto> selectedItems) {
        Intent intent = new Intent(context, ScanPicActivity.class);
        String jsonString = MallApp.app.appComponent.gson.toJson(selectedItems);
        intent.putExtra(KEY_DATA, jsonString);
        return intent;
    }

    /**
     * Index of the thumbnail whose cover is visible; starts at 0 to match the cover shown for i ==
     * 0 in initHorizonScrollView.
     */
    private int currentPosition = 0;

    @Override
    protected void initView() {
        String data = getIntent().getStringExtra(KEY_DATA);
        // Parsed only when the extra is non-empty; everything below assumes selectedItems holds
        // the parsed list.
        if (!Tools.isEmpty(data)) {
            selectedItems = MallApp.app.appComponent.gson.fromJson(data, new TypeToken<LinkedList<ImageItemDto>>() {
            }.getType());
        }

        binding.btnBack.setOnClickListener(v -> onBackPressed());

        // Writes the check state into the item shown by the pager; onPageSelected sets the box
        // from that item first, so switching pages writes back the same value.
        binding.btnSel.setOnCheckedChangeListener((buttonView, isChecked) -> selectedItems.get(binding.viewPager.getCurrentItem()).isSelected = isChecked);
        // The strip is built before the pager so its children exist when onPageSelected indexes
        // them, and so every isSelected is already true when pages and the check box read it.
        initHorizonScrollView();
        initViewPager();

        binding.btnComplete.setOnClickListener(v -> {
            setResult(new ArrayList<>(selectedItems));
        });
    }

    /**
     * 初始化预览图
     */
    private void initViewPager() {
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return ScanPicFrag.newInstance(selectedItems.get(position));
            }

            @Override
            public int getItemCount() {
                return selectedItems.size();
            }
        });

        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);


            }

            @Override
            public void onPageSelected(int position) {
                // Child index equals item index because the strip adds exactly one child per item
                // in list order.
                binding.layoutContainer.getChildAt(currentPosition).findViewById(R.id.view_cover).setVisibility(View.GONE);
                binding.layoutContainer.getChildAt(position).findViewById(R.id.view_cover).setVisibility(View.VISIBLE);
                currentPosition = position;
                binding.btnSel.setChecked(selectedItems.get(position).isSelected);
                // Treats each thumbnail slot as 84 units of NumberUtil.toPx wide, so position 3
                // scrolls the strip to 3 × toPx(84).
                binding.horizontalSv.scrollTo((int) (position * NumberUtil.toPx(84)), 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);

            }
        });

    }

    /**
     * 初始化下方水平图片列表
     */
    private void initHorizonScrollView() {
        for (int i = 0; i < selectedItems.size(); i++) {
            // Every image starts selected, so completing without unchecking returns all of them
            // marked selected.
            selectedItems.get(i).isSelected = true;

            FragScanPicItemBinding itemBinding = FragScanPicItemBinding.inflate(LayoutInflater.from(this), null, false);
            ImageUtil.load(itemBinding.ivThumb, selectedItems.get(i).imagePath);
            if (i == 0) {
                itemBinding.viewCover.setVisibility(View.VISIBLE);
            }
            // Copied into an effectively final local so the click lambda captures this thumbnail's
            // index rather than the loop variable.
            int index = i;
            itemBinding.getRoot().setOnClickListener(v -> binding.viewPager.setCurrentItem(index));
            binding.layoutContainer.addView(itemBinding.getRoot());
        }
    }
}
