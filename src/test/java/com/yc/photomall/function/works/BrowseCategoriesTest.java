/*
 * Follows a user from the Works tab's category list to a sub-category's goods list and one goods
 * page, checking at each step the texts shown inside the tab's view or on the new screen. Lookups
 * go through the ShopTest driver, limited to a given view where one is passed.
 */
package com.yc.photomall.function.works;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.yc.photomall.R;
import com.yc.photomall.ShopTest;
import com.yc.photomall.function.goods.view.GoodsDetailActivity;
import com.yc.photomall.function.works.goods.view.GoodsListActivity;
import com.yc.photomall.function.works.main.view.WorksFragment;
import com.yc.photomall.main.view.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/**
 * A user browses the product categories on the Works tab and a category's goods list.
 */
@Config(qualifiers = "h1200dp")
public class BrowseCategoriesTest extends ShopTest {

    @Test
    public void aCategoryShowsItsSubCategoriesAndTheirGoodsList() {
        // Opens the Works tab from the main screen; later lookups are limited to that tab's
        // fragment view, so texts on other tabs cannot match.
        MainActivity main = openHome();
        main.findViewById(R.id.layout_works).performClick();
        driver.run(1500);
        View works = worksView(main);
        List<String> shown = driver.texts(works);
        assertTrue(shown.containsAll(Arrays.asList("照片冲印", "相册书", "台历挂历", "相框摆台")));
        // The first category is chosen: its sub-categories with their goods.
        assertTrue(shown.containsAll(Arrays.asList("经典冲印", "经典照片冲印", "大尺寸高清冲印", "拍立得", "复古拍立得照片")));

        // Choosing another category swaps in its sub-categories and goods, and the first
        // category's goods text is gone.
        driver.tap(works, "相册书");
        driver.run(1000);
        shown = driver.texts(works);
        assertTrue(shown.containsAll(Arrays.asList("精装相册", "精装硬壳相册", "布面典藏相册", "杂志册", "轻薄杂志册")));
        assertFalse(shown.contains("经典照片冲印"));

        // A sub-category title opens the category's goods list on that sub-category's tab.
        driver.tap(works, "杂志册");
        driver.run(1000);
        assertTrue(driver.current() instanceof GoodsListActivity);
        assertTrue(driver.texts().containsAll(Arrays.asList("相册书", "精装相册", "杂志册", "轻薄杂志册")));
        // 杂志册 is the second sub-category of 相册书, so the goods list opens on tab index 1.
        assertEquals(1, ((ViewPager2) driver.current().findViewById(R.id.view_pager)).getCurrentItem());

        driver.tap("轻薄杂志册");
        assertTrue(driver.current() instanceof GoodsDetailActivity);
        // The tapped goods reaches the detail screen as the key_goods_id extra.
        assertEquals("1006", driver.current().getIntent().getStringExtra("key_goods_id"));
    }

    /**
     * Returns the view of the main screen's WorksFragment; an AssertionError fails the test when
     * that fragment has not been created yet.
     */
    private static View worksView(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WorksFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no works tab");
    }
}
