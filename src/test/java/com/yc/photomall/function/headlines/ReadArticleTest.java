/*
 * Opens article detail screens by key_id and checks what they render through Robolectric's WebView
 * shadow. The shadow keeps the last loadDataWithBaseURL call, so each check sees the newest HTML
 * the screen produced. The first test likes article 4, follows its author and picks the largest
 * text size. The second picks the small size on article 3 and checks that the HTML loaded after a
 * like still carries it.
 */
package com.yc.photomall.function.headlines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.yc.mallapi.Util;
import com.yc.photomall.MallApp;
import com.yc.photomall.R;
import com.yc.photomall.ShopTest;
import com.yc.photomall.function.headlines.details.view.HeadLinesDetailActivity;

import org.junit.Test;

/**
 * The user reads an article, likes it, follows its author and enlarges the text.
 */
public class ReadArticleTest extends ShopTest {

    @Test
    public void likingFollowingTheAuthorAndEnlargingTheText() throws Exception {
        login("13800138000");
        Intent intent = new Intent(MallApp.mallApp, HeadLinesDetailActivity.class);
        intent.putExtra("key_id", "4");
        driver.open(intent);
        driver.run(1000);
        assertTrue(driver.texts().contains("旅行照片如何做成杂志册"));
        assertTrue(driver.texts().contains("文章详情"));
        WebView content = driver.current().findViewById(R.id.webview);
        // The article body goes to the WebView as data with a base URL, not as a loaded link.
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("杂志册"));

        // The like button is found by its count: 188 before the tap and 189 after.
        driver.click("188");
        driver.run(500);
        assertTrue(driver.texts().contains("189"));
        assertEquals(1, store().where("likes", l -> Util.str(l, "newsId").equals("4")).size());

        driver.click("+ 关注");
        driver.run(500);
        assertTrue(driver.texts().contains("已关注"));
        // The author of article 4 is photographer 105.
        assertEquals(1, store().where("follows", f -> Util.str(f, "photographerId").equals("105")).size());

        driver.current().findViewById(R.id.btn_adjust_text_size).performClick();
        driver.run(500);
        driver.click("特大");
        // "特大" renders as a 20px font.
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("font-size:20px"));
    }

    @Test
    public void theChosenTextSizeStaysAfterALike() throws Exception {
        login("13800138000");
        Intent intent = new Intent(MallApp.mallApp, HeadLinesDetailActivity.class);
        intent.putExtra("key_id", "3");
        driver.open(intent);
        driver.run(1000);
        WebView content = driver.current().findViewById(R.id.webview);

        driver.current().findViewById(R.id.btn_adjust_text_size).performClick();
        driver.run(500);
        driver.click("小");
        // The text-size panel is closed before the check, so the size must already be applied when
        // the panel closes.
        driver.find(R.id.btn_close).performClick();
        driver.run(500);
        // "小" renders as a 12px font.
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("font-size:12px"));

        // Article 3 starts with 96 likes, and 97 is expected after the tap.
        driver.click("96");
        driver.run(500);
        assertTrue(driver.texts().contains("97"));
        String html = shadowOf(content).getLastLoadDataWithBaseURL().data;
        // The HTML is read again after the like, and it must still carry the 12px size that was
        // picked.
        assertTrue(html, html.contains("font-size:12px"));
    }
}
