/*
 * Logs in as user 1, opens the message list from the home tab and checks the titles are listed
 * newest first. Tapping "限时抢购开始啦" must open its link, SecondsKillActivity, and store a read record
 * for notice 2. After the two screens are finished, the home tab's unread count is checked on the
 * main screen.
 */
package com.yc.photomall.function.main.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.yc.mallapi.Store;
import com.yc.photomall.R;
import com.yc.photomall.ShopTest;
import com.yc.photomall.function.main.message.view.MessageActivity;
import com.yc.photomall.function.main.search.view.SecondsKillActivity;
import com.yc.photomall.main.view.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A logged-in user reads the system messages from the home tab.
 */
@Config(qualifiers = "h1200dp")
public class MessageTest extends ShopTest {

    @Test
    public void messagesListNewestFirstAndReadingOneOpensItsLinkAndCountsItRead() throws Exception {
        login("13800138000");
        openHome();
        homeFragment().getView().findViewById(R.id.iv_message).performClick();
        driver.run(1500);
        assertTrue(driver.current() instanceof MessageActivity);
        // The screen texts are copied and then filtered with retainAll, which keeps their screen
        // order and so tests the sorting.
        List<String> titles = new ArrayList<>(driver.texts());
        titles.retainAll(Arrays.asList("欢迎来到照片商城", "限时抢购开始啦", "系统维护通知", "您的积分已到账", "全家福套餐上新"));
        assertEquals(Arrays.asList("系统维护通知", "您的积分已到账", "限时抢购开始啦", "全家福套餐上新", "欢迎来到照片商城"), titles);

        driver.tap("限时抢购开始啦");
        assertTrue(driver.current() instanceof SecondsKillActivity);
        Store store = store();
        // Exactly one read record exists for notice 2.
        assertEquals(1, store.where("noticeReads", r -> r.get("noticeId").getAsString().equals("2")).size());

        // Two finishes are needed: first SecondsKillActivity, then MessageActivity.
        driver.current().finish();
        driver.run(500);
        driver.current().finish();
        driver.run(1000);
        // The count of 3 comes from five messages, minus the welcome one read before, minus the
        // one just opened.
        assertTrue(driver.current() instanceof MainActivity);
        // Of user 1's five messages the welcome one was read before.
        assertEquals("3", ((TextView) homeFragment().getView().findViewById(R.id.tv_message_count)).getText().toString());
    }
}
