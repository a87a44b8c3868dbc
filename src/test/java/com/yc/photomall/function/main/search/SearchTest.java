/*
 * Drives the goods search and the flash-sale page end to end and checks which goods appear, in
 * what order, and where a tap on a goods row leads. Both tests read the screen through goodsShown,
 * which filters the driver's visible texts down to the names held in the store's goods table, so
 * every order assertion follows screen order. The tall-screen qualifier gives the lists room to
 * lay out every matching row.
 */
package com.yc.photomall.function.main.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.yc.photomall.R;
import com.yc.photomall.ShopTest;
import com.yc.photomall.function.goods.view.GoodsDetailActivity;
import com.yc.photomall.function.main.search.view.SearchActivity;
import com.yc.photomall.function.main.search.view.SecondsKillActivity;
import com.yc.photomall.utils.SkipUtil;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A user searches the goods and opens the flash sale.
 */
@Config(qualifiers = "h1200dp")
public class SearchTest extends ShopTest {

    @Test
    public void searchingAKeywordListsTheMatchingGoodsSortedByPrice() {
        openHome();
        // The search icon sits on the home fragment's view, so openHome must run first or getView
        // has nothing to search.
        homeFragment().getView().findViewById(R.id.iv_search).performClick();
        driver.run(1000);
        assertTrue(driver.current() instanceof SearchActivity);

        EditText box = driver.current().findViewById(R.id.ed_search);
        box.setText("相册");
        // The search is submitted with an Enter key-down on the box rather than with a button.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        driver.run(1500);
        // Name, keywords or brief hold the word; the default sort puts hot goods first.
        assertEquals(Arrays.asList("精装硬壳相册", "轻薄杂志册", "布面典藏相册"), goodsShown());

        // Price sorts cheapest first, and a second tap turns the order round.
        driver.tap("价格");
        driver.run(1000);
        // Worked order: ascending price moves 轻薄杂志册 ahead of 精装硬壳相册, with 布面典藏相册 last; the next
        // tap reverses exactly this list.
        assertEquals(Arrays.asList("轻薄杂志册", "精装硬壳相册", "布面典藏相册"), goodsShown());
        driver.tap("价格");
        driver.run(1000);
        assertEquals(Arrays.asList("布面典藏相册", "精装硬壳相册", "轻薄杂志册"), goodsShown());
    }

    @Test
    public void theFlashSaleListsTheRunningSalesAndOpensTheGoods() {
        // Opens the flash-sale page through SkipUtil.homeSkip with a deep link, starting from the
        // home activity that openHome returns.
        SkipUtil.homeSkip(openHome(), "yachang://app?page=seckill_activity");
        driver.run(1500);
        assertTrue(driver.current() instanceof SecondsKillActivity);
        assertEquals(Arrays.asList("大尺寸高清冲印", "简约台历"), goodsShown());
        // Prices are checked as a set and not paired with goods, so this passes whichever row
        // carries which price.
        assertTrue(driver.texts().containsAll(Arrays.asList("¥1.99", "¥29.0")));

        driver.tap("大尺寸高清冲印");
        assertTrue(driver.current() instanceof GoodsDetailActivity);
        // The id is read from the launch intent before the detail page is given time to load.
        assertEquals("1002", driver.current().getIntent().getStringExtra("key_goods_id"));
        driver.run(1000);
        // The flash-sale row shows the sale price and the struck original; the regular price row is hidden.
        assertTrue(driver.texts().toString(), driver.texts().containsAll(Arrays.asList("¥1.99", "¥3.50")));
        assertFalse(driver.texts().toString(), driver.texts().contains("¥0.00"));
    }

    /**
     * Builds the name list from every goods record, then retainAll on a copy of the screen texts
     * keeps screen order and any repeats; for texts [搜索, 精装硬壳相册, ¥128.00, 轻薄杂志册] it returns
     * [精装硬壳相册, 轻薄杂志册]. Any other text equal to a goods name would be kept too.
     */
    private List<String> goodsShown() {
        List<String> names = new ArrayList<>();
        for (JsonObject goods : store().all("goods")) {
            names.add(goods.get("name").getAsString());
        }
        List<String> shown = new ArrayList<>(driver.texts());
        shown.retainAll(names);
        return shown;
    }
}
