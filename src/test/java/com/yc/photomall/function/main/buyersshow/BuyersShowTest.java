/*
 * Opens the home tab and follows two modules into BuyersShowDetailsActivity and then to the linked
 * goods. The first module lists all buyers' shows, which must exclude reviews without pictures.
 * The second shows a photographers' case from a ViewPager2. The case test takes its expected texts
 * and goods id from the store records behind the opened screen, rather than from fixed strings.
 * The tall h1200dp screen gives the home list room to lay out the lower modules, which are reached
 * without scrolling.
 */
package com.yc.photomall.function.main.buyersshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.yc.photomall.R;
import com.yc.photomall.ShopTest;
import com.yc.photomall.function.goods.view.GoodsDetailActivity;
import com.yc.photomall.function.main.buyersshow.view.BuyersShowDetailsActivity;
import com.yc.photomall.function.main.order.view.OrderEvaluateActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * A user reads the buyers' shows and the photographers' cases from the home tab.
 */
@Config(qualifiers = "h1200dp")
public class BuyersShowTest extends ShopTest {

    @Test
    public void allBuyersShowsListThoseWithPicturesAndOneLeadsToItsGoods() {
        openHome();
        // The tv_disagree button of module 15 opens the list of all shows in
        // OrderEvaluateActivity.
        homeModule(15).findViewById(R.id.tv_disagree).performClick();
        driver.run(1500);
        assertTrue(driver.current() instanceof OrderEvaluateActivity);
        assertTrue(driver.texts().containsAll(Arrays.asList("晴天的猫", "小鹿", "柚子", "阿木", "Mr.Chen", "向日葵")));
        // Reviews without pictures are no shows.
        assertFalse(driver.texts().contains("路人乙"));

        driver.tap("晴天的猫");
        assertTrue(driver.current() instanceof BuyersShowDetailsActivity);
        // The review text is shown with four leading tabs, and "1/3" marks the first of its three
        // pictures.
        assertTrue(driver.texts().containsAll(Arrays.asList("晴天的猫", "\t\t\t\t相册质感很好，翻页平整，家里老人很喜欢！", "精装硬壳相册", "1/3")));
        driver.current().findViewById(R.id.btn_goods).performClick();
        driver.run(500);
        assertTrue(driver.current() instanceof GoodsDetailActivity);
        // The show belongs to goods 1004, passed under "key_goods_id".
        assertEquals("1004", driver.current().getIntent().getStringExtra("key_goods_id"));
    }

    @Test
    public void aPhotographersCaseShowsThePhotographerAndTheLinkedGoods() {
        openHome();
        ViewPager2 cases = homeModule(14).findViewById(R.id.vp_content);
        // ViewPager2's first child is its inner RecyclerView. The holder at the current item gives
        // the page actually shown.
        View shown = ((RecyclerView) cases.getChildAt(0)).findViewHolderForAdapterPosition(cases.getCurrentItem()).itemView;
        shown.performClick();
        driver.run(1500);
        assertTrue(driver.current() instanceof BuyersShowDetailsActivity);

        // The screen's KEY_ID extra is the id of a "photography" record, which holds the name and
        // introduction it displays.
        JsonObject photographer = store().find("photography", driver.current().getIntent().getStringExtra(BuyersShowDetailsActivity.KEY_ID));
        // The linked goods is the first id in the photographer's goodsValue array.
        JsonObject goods = store().find("goods", photographer.getAsJsonArray("goodsValue").get(0).getAsString());
        assertTrue(driver.texts().containsAll(Arrays.asList(photographer.get("name").getAsString(),
                photographer.get("introduce").getAsString(), goods.get("name").getAsString())));
        driver.current().findViewById(R.id.btn_goods).performClick();
        driver.run(500);
        assertEquals(goods.get("id").getAsString(), driver.current().getIntent().getStringExtra("key_goods_id"));
    }
}
