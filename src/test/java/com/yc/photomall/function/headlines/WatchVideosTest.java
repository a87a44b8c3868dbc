/*
 * Opens the news-video detail screen for news 8, checks the title, the player's URL and the list
 * under the player, then likes it. After going back it reopens the main screen and opens the first
 * item of the short-video tab. It likes that item and checks the stored like. Each like is checked
 * twice: once by the count shown on screen and once by a record in the "likes" collection.
 */
package com.yc.photomall.function.headlines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.yc.mallapi.Util;
import com.yc.photomall.MallApp;
import com.yc.photomall.R;
import com.yc.photomall.ShopTest;
import com.yc.photomall.function.headlines.details.view.HeadLinesShortVideoDetailActivity;
import com.yc.photomall.function.headlines.details.view.HeadLinesVideoDetailActivity;
import com.yc.photomall.main.view.MainActivity;

import org.junit.Test;

import cn.jzvd.JzvdStd;

/**
 * The user opens a news video and a short video (the players get the stand-in's video URLs;
 * nothing plays under Robolectric) and likes them.
 */
public class WatchVideosTest extends ShopTest {

    @Test
    public void openingAndLikingANewsVideoAndAShortVideo() throws Exception {
        store().object("appVersion").addProperty("versionCode", 1);
        login("13800138000");
        Intent intent = new Intent(MallApp.mallApp, HeadLinesVideoDetailActivity.class);
        intent.putExtra("key_id", "8");
        driver.open(intent);
        driver.run(1000);
        assertTrue(driver.texts().contains("三分钟学会手机人像布光"));
        JzvdStd player = driver.current().findViewById(R.id.jz_video_view);
        // The player's URL ends in the news id, news-8.mp4.
        assertTrue(player.jzDataSource.getCurrentUrl().toString().endsWith("/files/news-8.mp4"));
        // Below the player: the video's own row, then the three other videos recommended.
        RecyclerView rows = driver.current().findViewById(R.id.rv_list);
        // The video's own row plus the three other videos recommended give 4 items.
        assertEquals(4, rows.getAdapter().getItemCount());
        // The like button is found by its count, 430, and must read 431 after the tap.
        driver.click("430");
        driver.run(500);
        assertTrue(driver.texts().contains("431"));
        assertEquals(1, store().where("likes", l -> Util.str(l, "newsId").equals("8")).size());
        // Leaving the detail screen first means the main screen is opened fresh on top.
        driver.current().onBackPressed();
        driver.run(500);

        driver.open(new Intent(MallApp.mallApp, MainActivity.class));
        driver.current().findViewById(R.id.layout_headlines).performClick();
        driver.run(1500);
        driver.selectTab("小视频");
        driver.run(1000);
        // The first short video is news 12, as the like record checked below shows.
        shownHeadlinesList().getChildAt(0).performClick();
        driver.run(1500);
        assertTrue(driver.current() instanceof HeadLinesShortVideoDetailActivity);
        assertTrue(driver.texts().contains("十秒看完一次日落"));
        driver.click("900");
        driver.run(500);
        assertTrue(driver.texts().contains("901"));
        assertEquals(1, store().where("likes", l -> Util.str(l, "newsId").equals("12")).size());
    }
}
