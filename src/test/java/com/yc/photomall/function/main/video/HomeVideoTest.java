/*
 * Opens a home module, checks that its video page plays the file served by the test API and draws
 * its indicator on black, then follows a goods card to its detail. The expected URL is built from
 * api.getUrl(), so it tracks whatever base address the test server runs on.
 */
package com.yc.photomall.function.main.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.yc.photomall.R;
import com.yc.photomall.ShopTest;
import com.yc.photomall.function.goods.view.GoodsDetailActivity;
import com.yc.photomall.function.main.video.view.HomeVideoDetailsActivity;

import org.junit.Test;

import cn.jzvd.JzvdStd;

/**
 * A user plays the home video and goes on to one of the goods it shows.
 */
public class HomeVideoTest extends ShopTest {

    @Test
    public void theHomeVideoPlaysWithItsGoodsWhichOpenTheirDetail() {
        openHome();
        // homeModule(7) picks the module by position, so reordering the home modules changes which
        // page opens.
        homeModule(7).performClick();
        driver.run(1000);
        assertTrue(driver.current() instanceof HomeVideoDetailsActivity);
        JzvdStd player = driver.current().findViewById(R.id.jz_video_view);
        assertEquals(api.getUrl() + "/files/how-to-make.mp4", player.jzDataSource.getCurrentUrl());
        // The page dots under the goods cards are white, on the screen's black ground.
        assertEquals(Color.BLACK, ((ColorDrawable) ((View) driver.current().findViewById(R.id.layout_indicator).getParent()).getBackground()).getColor());

        // The module's goods are the cards under the video, the first one shown.
        assertTrue(driver.texts().contains("精装硬壳相册"));
        driver.tap("精装硬壳相册");
        assertTrue(driver.current() instanceof GoodsDetailActivity);
        // The card carries goods id 1004 into the detail intent; the check reads the extra rather
        // than the loaded page.
        assertEquals("1004", driver.current().getIntent().getStringExtra("key_goods_id"));
    }
}
