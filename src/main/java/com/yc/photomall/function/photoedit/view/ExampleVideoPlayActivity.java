/*
 * Opens through start, sets up the title bar and starts the player in initView, and ties the
 * player to the activity lifecycle. Back presses go to the player first, pause and resume are
 * passed to the current player, and destroying the screen releases every player.
 */
package com.yc.photomall.function.photoedit.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.jzvd.Jzvd;

import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.base.SimpleViewModel;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.photomall.databinding.ActivityExampleVideoPlayBinding;

/**
 * 制作-示例视频: plays the fixed video that shows how a photo product is made.
 */
@ImmersionBar(statusBarColor = "#00000000", statusBarDarkFont = false)
public class ExampleVideoPlayActivity extends BaseActivity<ActivityExampleVideoPlayBinding, SimpleViewModel> {

    /**
     * No screen or API hands this screen a URL, so the example video sits at a fixed address on the
     * shop's site.
     */
    private static final String EXAMPLE_VIDEO_URL = "https://www.shop.example/video/photo_edit_example.mp4";

    public static void start(Context context) {
        context.startActivity(new Intent(context, ExampleVideoPlayActivity.class));
    }

    @Override
    protected void initView() {
        binding.layoutAppBar.tvTitle.setText("示例视频");
        binding.layoutAppBar.btnBack.setOnClickListener(v -> onBackPressed());
        binding.layoutAppBar.btnProjection.setVisibility(View.GONE);
        // The empty second argument leaves the player without a title, and startVideo begins
        // playback at once instead of waiting for a tap.
        binding.viewVideo.setUp(EXAMPLE_VIDEO_URL, "");
        binding.viewVideo.startVideo();
    }

    @Override
    public void onBackPressed() {
        // The player consumes the press while it is in full screen.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Jzvd's static methods act on the player that is currently active, so no reference to
        // viewVideo is needed here or in onPause.
        Jzvd.goOnPlayOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every Jzvd player, not only this screen's, so none keeps playing or holding
        // media once the screen is gone.
        Jzvd.releaseAllVideos();
    }
}
