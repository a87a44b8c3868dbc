/*
 * Full-screen viewer for a list of online images opened at a chosen position, with a second
 * ViewPager2 of theme banners and a row of dot indicators under it. startActivity packs the
 * images, themes, start position and title as Intent extras; initView unpacks them, builds one
 * ScanOnlinePicFrag per image and one ThemeBannerFrag per theme, and keeps the dots in step with
 * the banner page through a page-change callback. A title and edit drawable are prepared, but the
 * title view is then hidden.
 */
package com.yc.photomall.function.mine.picmanager.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.base.util.Tools;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.photomall.R;
import com.yc.photomall.base.MallBaseActivity;
import com.yc.photomall.databinding.ActivityScanOnlinePicBinding;
import com.yc.photomall.function.mine.picmanager.bean.ThemesDto;
import com.yc.photomall.function.mine.picmanager.viewmodel.ScanOnlinePicViewModel;
import com.yc.photomall.function.photoedit.bean.ImageItemDto;

import java.util.ArrayList;

/**
 * 描述:查看线上图片
 */
@ImmersionBar(statusBarColor = "#00000000", statusBarDarkFont = false)
public class ScanOnlinePicActivity extends MallBaseActivity<ActivityScanOnlinePicBinding, ScanOnlinePicViewModel> {
    private final static String KEY_DATA = "key_data";
    private final static String KEY_THEME_DATA = "key_theme_data";
    private final static String KEY_POSITION = "key_position";
    private final static String KEY_TITLE = "key_title";

    private ArrayList<ImageItemDto> allPicsList;
    private ArrayList<ThemesDto> themesDtos;


    /**
     * Both lists go in as Parcelable ArrayList extras and are read back with
     * getParcelableArrayListExtra, so their elements must be Parcelable and neither list should be
     * null, since initView calls size() on both.
     */
    public static void startActivity(Context context, ArrayList<ImageItemDto> allPicsList, int position, String title, ArrayList<ThemesDto> themesDtos) {
        Intent intent = new Intent(context, ScanOnlinePicActivity.class);
        intent.putExtra(KEY_DATA, allPicsList);
        intent.putExtra(KEY_THEME_DATA, themesDtos);
        intent.putExtra(KEY_POSITION, position);
        intent.putExtra(KEY_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // getParcelableArrayListExtra returns null for an absent extra; the adapters and the dot
        // loop below read these lists without a null check.
        allPicsList = getIntent().getParcelableArrayListExtra(KEY_DATA);
        themesDtos = getIntent().getParcelableArrayListExtra(KEY_THEME_DATA);
        // Defaults to 0, the first image, when no position was passed.
        int position = getIntent().getIntExtra(KEY_POSITION, 0);
        String title = getIntent().getStringExtra(KEY_TITLE);

        binding.layoutTitle.btnProjection.setVisibility(View.GONE);
        binding.layoutTitle.topDividerLine.setVisibility(View.GONE);
        Drawable drawable = getDrawable(R.mipmap.icon_edit_white);
        // setCompoundDrawables uses the drawable's bounds as given, so they are set here to a 20
        // by 20 square as converted by NumberUtil.toPx.
        drawable.setBounds(0, 0, (int) NumberUtil.toPx(20), (int) NumberUtil.toPx(20));


        if (!Tools.isEmpty(title)) {
            binding.layoutTitle.tvTitle.setText(title);
            binding.layoutTitle.tvTitle.setCompoundDrawables(null, null, drawable, null);
            binding.layoutTitle.tvTitle.setCompoundDrawablePadding((int) NumberUtil.toPx(4.5f));
        }

        // The title view is hidden in every case, so the text and drawable set above are not
        // shown.
        binding.layoutTitle.tvTitle.setVisibility(View.GONE);
        binding.layoutTitle.btnBack.setOnClickListener(view1 -> onBackPressed());
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return ScanOnlinePicFrag.newInstance(allPicsList.get(position));
            }

            @Override
            public int getItemCount() {
                return allPicsList.size();
            }
        });


        // Passing false jumps straight to the chosen image without animating through the ones
        // before it.
        binding.viewPager.setCurrentItem(position, false);


        binding.viewPagerAd.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return ThemeBannerFrag.newInstance(themesDtos.get(position));
            }

            @Override
            public int getItemCount() {
                return themesDtos.size();
            }
        });
        // Cleared first so the dots are rebuilt from scratch: one 5 by 5 circle per theme with a 5
        // left margin, the first black to match banner page 0 and the rest grey.
        binding.layoutPoint.removeAllViews();
        for (int i = 0; i < themesDtos.size(); i++) {
            View view = new View(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) NumberUtil.toPx(5), (int) NumberUtil.toPx(5));
            layoutParams.leftMargin = (int) NumberUtil.toPx(5);
            if (i == 0) {
                view.setBackgroundResource(R.drawable.shape_black_circle);
            } else {
                view.setBackgroundResource(R.drawable.shape_949494_circle);
            }
            binding.layoutPoint.addView(view, layoutParams);
        }

        binding.viewPagerAd.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Every dot is repainted so only the one at the selected index is black; with 3
                // themes and position 2, dots 0 and 1 turn grey and dot 2 black.
                for (int i = 0; i < binding.layoutPoint.getChildCount(); i++) {
                    if (i == position) {
                        binding.layoutPoint.getChildAt(i).setBackgroundResource(R.drawable.shape_black_circle);
                    } else {
                        binding.layoutPoint.getChildAt(i).setBackgroundResource(R.drawable.shape_949494_circle);
                    }
                }
            }
        });
    }
}
