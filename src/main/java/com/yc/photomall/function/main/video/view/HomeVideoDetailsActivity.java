/*
 * Plays one video from the path passed in the launch intent and pages through an optional list of
 * goods below it, with a position indicator. newIntent packs the path and the list into extras.
 * initView reads them back, starts playback, and then either links the pager to the indicator or
 * hides both when the list is empty. Back presses go to the player first, and all videos are
 * released when the activity pauses.
 */
package com.yc.photomall.function.main.video.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import cn.jzvd.Jzvd;

import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.base.util.Tools;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.photomall.databinding.ActivityHomeVideoDetailsBinding;
import com.yc.photomall.function.goods.bean.GoodsInfoBean;
import com.yc.photomall.function.main.video.adapter.HomeVideoAdapter;
import com.yc.photomall.function.main.video.viewmodel.HomeVideoDetailsViewModel;

import java.util.ArrayList;

@ImmersionBar(statusBarColor = "#00ffffff", statusBarDarkFont = false)
public class HomeVideoDetailsActivity extends BaseActivity<ActivityHomeVideoDetailsBinding, HomeVideoDetailsViewModel> {
    private static final String KEY_GOODS_LIST = "KEY_goods_list";
    private static final String KEY_VIDEO_PATH = "key_video_path";
    private String path;
    private ArrayList<GoodsInfoBean> goodsList;

    /**
     * Callers should launch the screen with this intent, because initView reads the path and the
     * goods list only from these two extras.
     */
    public static Intent newIntent(Context context, String path, ArrayList<GoodsInfoBean> goodsList) {
        Intent intent = new Intent(context, HomeVideoDetailsActivity.class);
        intent.putParcelableArrayListExtra(KEY_GOODS_LIST, goodsList);
        intent.putExtra(KEY_VIDEO_PATH, path);
        return intent;
    }

    @Override
    protected void initView() {
        path = getIntent().getStringExtra(KEY_VIDEO_PATH);
        binding.jzVideoView.setUp(path, "");
        binding.jzVideoView.startVideo();
        binding.ivBack.setOnClickListener(view -> finish());
        goodsList = getIntent().getParcelableArrayListExtra(KEY_GOODS_LIST);
        if (!Tools.isEmpty(goodsList)) {
            binding.layoutIndicator.setTotalIndex(goodsList.size());
            binding.vpContent.setAdapter(new HomeVideoAdapter(goodsList));
            // Keeps the indicator in step with swipes; setTotalIndex above sets its count to the
            // list size, so with 3 goods the position runs from 0 to 2.
            binding.vpContent.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    binding.layoutIndicator.setCurrentIndex(position);
                }
            });
        } else {
            binding.layoutIndicator.setVisibility(View.GONE);
            binding.vpContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // When the player takes the back press and returns true, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }
}
