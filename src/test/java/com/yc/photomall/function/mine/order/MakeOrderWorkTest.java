/*
 * Clears the work ids of order 1 and its goods line so that the paid order reads as not yet made,
 * then taps 去制作 in the order list. The test checks that the editor opened with a new work id, that
 * the order now stores that id, and that the work is for the order's goods.
 */
package com.yc.photomall.function.mine.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.yc.photomall.MallApp;
import com.yc.photomall.ShopTest;
import com.yc.photomall.function.mine.order.view.OrderActivity;
import com.yc.photomall.function.photoedit.view.APhotoEditActivity;

import org.junit.Test;

/**
 * A paid order whose product is not made yet: "去制作" makes a work for it and opens the editor.
 */
public class MakeOrderWorkTest extends ShopTest {
    @Test
    public void goMakeCreatesTheWorkOfThePaidOrderAndOpensTheEditor() throws Exception {
        login("13800138000");
        store().find("orders", "1").addProperty("worksId", 0);
        // Both records must be cleared, because the order and its goods line each hold a worksId.
        store().find("orderGoods", "1").addProperty("worksId", 0);

        driver.open(OrderActivity.newIntent(MallApp.mallApp, 0));
        driver.run(2000);
        driver.click("去制作");
        driver.run(3000);

        assertTrue(String.valueOf(driver.current()), driver.current() instanceof APhotoEditActivity);
        // Defaults to -1 when the extra is missing, so the equality below fails rather than
        // matching an empty id.
        int worksId = driver.current().getIntent().getIntExtra("key_work_id", -1);
        JsonObject order = store().find("orders", "1");
        assertEquals(worksId, order.get("worksId").getAsInt());
        assertEquals("精装硬壳相册", store().find("works", String.valueOf(worksId)).get("goodsName").getAsString());
        assertTrue(driver.texts().toString(), driver.texts().contains("封面"));
    }
}
