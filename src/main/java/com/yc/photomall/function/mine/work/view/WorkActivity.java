/*
 * Hosts the "my works" screen: a ViewPager2 with two WorkFragment tabs whose custom labels are
 * recolored on selection. It also saves a bitmap to the device's media store. setBitmap must be
 * called first, and saveBitmap is reached through WorkPermissDispatcher once the storage
 * permissions are held. Permission results are forwarded to that dispatcher, which calls
 * saveBitmap after a grant.
 */
package com.yc.photomall.function.mine.work.view;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.base.BaseFragment;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.photomall.R;
import com.yc.photomall.databinding.ActivityUserWorkBinding;
import com.yc.photomall.function.headlines.main.adapter.CustomTabPagerAdapter;
import com.yc.photomall.function.mine.work.viewmodel.WorkViewModel;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

@ImmersionBar(statusBarColor = "#00000000")
public class WorkActivity extends BaseActivity<ActivityUserWorkBinding , WorkViewModel> {

    /**
     * Titles by tab position. Index 0 labels the fragment created with type 2 and index 1 the one
     * created with type 1, so this order must match the list in initTab.
     */
    private String[] titleArr = new String[]{"定稿作品","草稿作品"} ;
    TabLayoutMediator tabLayoutMediator ;
    /**
     * Set by setBitmap and read by saveBitmap; it is null until set.
     */
    Bitmap bitmap ;
    public static Intent newIntent(Context context){
        return new Intent(context , WorkActivity.class) ;
    }

    @Override
    protected void initView() {
        //初始化title
        binding.title.tvTitleName.setText(com.yc.photomall.R.string.str_my_works);
        binding.title.btnBack.setOnClickListener((view -> {
            finish();
        }));
        binding.title.tvOk.setVisibility(View.INVISIBLE);
        initTab();
    }

    private void initTab(){
        ArrayList<BaseFragment> list = new ArrayList<>();
        list.add(WorkFragment.newInstance(2));
        list.add(WorkFragment.newInstance(1));
        binding.viewPager.setAdapter(new CustomTabPagerAdapter(list , getSupportFragmentManager() , getLifecycle()));
        // The limit equals the page count (2), so neither fragment is dropped while the other tab
        // is shown.
        binding.viewPager.setOffscreenPageLimit(binding.viewPager.getAdapter().getItemCount());
        tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            tab.setCustomView(R.layout.head_line_item_tab);
            TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_tv);
            textView.setText(titleArr[position]);
            textView.setTextSize(14);
            TextPaint tp = textView.getPaint();
            tp.setFakeBoldText(true);
            // The mediator builds each tab once and marks position 0 as selected at the start.
            // Later color changes come only from the selection listener below.
            if (position == 0) {
                textView.setTextColor(viewModel.color(R.color.color_1d1d1f));
                textView.setSelected(true);
            } else {
                textView.setTextColor(viewModel.color(R.color.color_949497));
                textView.setSelected(false);
            }
        });

        tabLayoutMediator.attach();
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_tv);
                textView.setSelected(true);
                textView.setTextColor(viewModel.color(R.color.color_1d1d1f));
                textView.invalidate();
                // Moves the pager to the tapped tab.
                binding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_tv);
                textView.setSelected(false);
                textView.setTextColor(viewModel.color(R.color.color_949497));
                textView.invalidate();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        WorkPermissDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    public void saveBitmap(){
        // API 29 and above write through a MediaStore insert and an output stream; older versions
        // use insertImage. The success toast follows either branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveImage29(bitmap);
        } else {
            saveImage(bitmap);
        }
        toast("保存成功");
    }

    public void setBitmap(Bitmap bitmap){
        this.bitmap = bitmap ;
    }

    private void saveImage(Bitmap toBitmap) {
        MediaStore.Images.Media.insertImage(getContentResolver(), toBitmap, "壁纸", "搜索猫相关图片后保存的图片");
    }

    private void saveImage29(Bitmap toBitmap) {
        // Inserts an empty row into external images, then writes the bitmap into that row as a
        // JPEG at quality 100. An IOException is only printed.
        Uri uriTarget = getContentResolver().insert( MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        try (OutputStream imageFileOS = getContentResolver().openOutputStream(uriTarget, "rw")) {
            toBitmap.compress(Bitmap.CompressFormat.JPEG, 100, imageFileOS);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
