/*
 * Opens the Headlines tab as logged-in user 1 and switches through the follow, image-text and
 * video tabs. For each tab it checks only the number of items the shown list's adapter holds.
 * Every switch is followed by driver.run so the feed's load completes before shownHeadlinesList()
 * is read.
 */
package com.yc.photomall.function.headlines;

import static org.junit.Assert.assertEquals;

import android.content.Intent;


import com.yc.photomall.MallApp;
import com.yc.photomall.R;
import com.yc.photomall.ShopTest;
import com.yc.photomall.main.view.MainActivity;

import org.junit.Test;

/**
 * A logged-in user opens the Headlines tab and goes through its feeds.
 */
public class HeadlinesFeedTest extends ShopTest {

    @Test
    public void browsingTheFollowRecommendImageTextAndVideoFeeds() throws Exception {
        // Setting the seeded version to the app's own keeps the update dialog from opening over
        // the main screen.
        store().object("appVersion").addProperty("versionCode", 1);
        login("13800138000");
        driver.open(new Intent(MallApp.mallApp, MainActivity.class));
        driver.current().findViewById(R.id.layout_headlines).performClick();
        driver.run(2000);

        // The tab opens on the recommended feed: articles, videos, short videos, photographers.
        assertEquals(13, shownHeadlinesList().getAdapter().getItemCount());

        // The follow feed holds the news of the two photographers user 1 follows (林夕, 苏苏).
        driver.selectTab("关注");
        driver.run(1000);
        assertEquals(5, shownHeadlinesList().getAdapter().getItemCount());

        driver.selectTab("图文");
        driver.run(1000);
        // The image-text tab lists 7 articles.
        assertEquals(7, shownHeadlinesList().getAdapter().getItemCount());

        driver.selectTab("视频");
        driver.run(1000);
        // The video tab lists 4 videos.
        assertEquals(4, shownHeadlinesList().getAdapter().getItemCount());
    }
}
