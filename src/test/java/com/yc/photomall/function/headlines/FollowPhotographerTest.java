/*
 * Opens Headlines as user 1, follows 周野 from the photographers tab, and checks the result in four
 * places. These are the row's label, the stored follow, the follow feed's size and his home page.
 * It ends on the user's own home page. row() searches whichever headlines list is shown at the
 * time of the call, so each lookup after a tab switch or a tap sees the current rows.
 */
package com.yc.photomall.function.headlines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yc.mallapi.Util;
import com.yc.photomall.MallApp;
import com.yc.photomall.R;
import com.yc.photomall.ShopTest;
import com.yc.photomall.function.mine.userhome.view.UserHomeActivity;
import com.yc.photomall.main.view.MainActivity;

import org.junit.Test;

/**
 * The user follows a photographer from the photographers tab and visits home pages.
 */
public class FollowPhotographerTest extends ShopTest {

    @Test
    public void followingAPhotographerAndVisitingHomePages() throws Exception {
        // Setting the seeded version to 1, equal to the app's own, means no newer version is
        // offered, so no update dialog covers the screen.
        store().object("appVersion").addProperty("versionCode", 1);
        login("13800138000");
        driver.open(new Intent(MallApp.mallApp, MainActivity.class));
        driver.current().findViewById(R.id.layout_headlines).performClick();
        driver.run(1500);
        driver.selectTab("摄影师");
        driver.run(1000);

        // 周野 (photographer 102) is not followed yet.
        View row = row("周野");
        driver.tap(row, "+ 关注");
        driver.run(500);
        // The row is looked up again instead of reusing the earlier view, in case the list rebound
        // it after the follow.
        assertTrue(driver.texts(row("周野")).contains("已关注"));
        // 周野 is photographer 102, and exactly one follow record must exist for him.
        assertEquals(1, store().where("follows", f -> Util.str(f, "photographerId").equals("102")).size());

        // His article and video join the 5 news of 林夕 and 苏苏 in the follow feed.
        driver.selectTab("关注");
        driver.run(1000);
        // The 5 news items already in the follow feed plus his 2 give 7.
        assertEquals(7, shownHeadlinesList().getAdapter().getItemCount());

        // His home page shows him followed, with his articles.
        driver.selectTab("摄影师");
        row("周野").findViewById(R.id.iv_avatar).performClick();
        driver.run(1500);
        assertTrue(driver.current() instanceof UserHomeActivity);
        assertTrue(driver.texts().contains("已关注"));
        driver.selectTab("图文");
        driver.run(1000);
        assertTrue(driver.texts().contains("城市夜景拍摄记录"));

        // The own home page lists the user's finished works.
        driver.open(UserHomeActivity.newIntent(MallApp.mallApp, "", ""));
        driver.run(1500);
        assertTrue(driver.texts().contains("我们的旅行"));
    }

    /**
     * The shown list row holding the given text.
     */
    private View row(String text) {
        // Only the children currently attached to the list are scanned, so a row scrolled out of
        // view is not found.
        RecyclerView list = shownHeadlinesList();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (driver.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        // The failure message lists every text in the list, to show which rows were actually
        // there.
        throw new AssertionError("no row with " + text + ": " + driver.texts(list));
    }
}
