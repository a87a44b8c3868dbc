/*
 * Drives the cloud photo library in the photo manager against photos seeded in store(). Both tests
 * reach the shown list through list(), which searches every added top-level fragment for the
 * resumed PicHistorySubFrag page and returns its RecyclerView. shownList() casts that list's
 * adapter to read picSize, and tapPhoto scrolls to an adapter position before clicking so that a
 * view holder exists there. The second test changes the shared photo records in place and restores
 * them in a finally block.
 */
package com.yc.photomall.function.mine.picmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.yc.mallapi.Util;
import com.yc.photomall.MallApp;
import com.yc.photomall.R;
import com.yc.photomall.ShopTest;
import com.yc.photomall.function.mine.picmanager.adapter.PicHistoryAdapter;
import com.yc.photomall.function.mine.picmanager.view.PicHistorySubFrag;
import com.yc.photomall.function.mine.picmanager.view.PicManagementActivity;
import com.yc.photomall.function.mine.picmanager.view.ScanOnlinePicActivity;

import org.junit.Test;

import java.util.List;

/**
 * The user browses the cloud photo library by category and filter, previews a photo and
 * deletes one.
 */
public class PhotoLibraryTest extends ShopTest {

    @Test
    public void browsingFilteringPreviewingAndDeletingPhotos() throws Exception {
        login("13800138000");
        driver.open(new Intent(MallApp.mallApp, PicManagementActivity.class));
        driver.run(2000);
        // All 12 seeded photos under the theme recommendations (3 themes for "all").
        assertEquals(12, shownList().picSize);
        assertTrue(driver.texts().contains("1/3"));

        driver.selectTab("人物");
        driver.run(1000);
        assertEquals(3, shownList().picSize);
        // This category has one theme, so the indicator reads "1/1".
        assertTrue(driver.texts().contains("1/1"));

        // The photo-type filter sends the type's name; 4 of the photos are PNG.
        driver.selectTab("全部");
        driver.click("筛选");
        driver.click("PNG");
        driver.click("确定");
        driver.run(1000);
        // 4 of the 12 pass the filter; resetting below brings all 12 back.
        assertEquals(4, shownList().picSize);
        driver.click("筛选");
        driver.click("重置");
        driver.run(1000);
        assertEquals(12, shownList().picSize);

        // The newest photo (photo 1) opens in the preview.
        tapPhoto(2);
        driver.run(1000);
        assertTrue(driver.current() instanceof ScanOnlinePicActivity);
        driver.current().onBackPressed();
        driver.run(1000);

        driver.click("管理");
        // In manage mode the same tap selects the photo instead of opening it.
        tapPhoto(2);
        driver.click("删除");
        driver.click("确定");
        driver.run(1000);
        assertEquals(11, shownList().picSize);
        // The photo is only flagged deleted in the store, not removed from it.
        assertTrue(Util.bool(store().find("photos", "1"), "deleted"));
        // The folder that held it counts one photo fewer.
        assertTrue(driver.texts().contains("3张"));
    }

    @Test
    public void selectingAllAndDeletingEmptiesTheLibrary() throws Exception {
        login("13800138000");
        // Snapshot of user 1's live photos taken before the UI acts; the checks below read the
        // deletion flags off these same objects.
        List<JsonObject> photos = store().where("photos", p -> Util.number(p, "userId") == 1 && !Util.bool(p, "deleted"));
        try {
            driver.open(new Intent(MallApp.mallApp, PicManagementActivity.class));
            driver.run(2000);
            assertEquals(photos.size(), shownList().picSize);

            // Scrolled a little, so a few photos are in view and the rest are not.
            list().scrollToPosition(4);
            driver.run(200);
            driver.click("管理");
            driver.click("全选");
            driver.click("删除");
            driver.click("确定");
            driver.run(1000);
            // Every photo goes, not only those scrolled into view, and the empty view shows.
            for (JsonObject photo : photos) {
                assertTrue("photo " + Util.str(photo, "id") + " deleted", Util.bool(photo, "deleted"));
            }
            assertTrue("empty view shown", driver.find(R.id.layout_empty).isShown());
        } finally {
            // The stand-in lives for the whole class: give the other test its photos back.
            for (JsonObject photo : photos) {
                // Runs even when an assertion above has failed.
                photo.remove("deleted");
            }
        }
    }

    private RecyclerView list() {
        for (Fragment tab : ((FragmentActivity) driver.current()).getSupportFragmentManager().getFragments()) {
            // getChildFragmentManager throws for a fragment that is not attached, so those are
            // skipped.
            if (!tab.isAdded()) {
                continue;
            }
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                // Only the resumed page is the one on screen; other category pages may stay
                // created in the pager.
                if (page instanceof PicHistorySubFrag && page.isResumed()) {
                    return page.getView().findViewById(R.id.rv_list);
                }
            }
        }
        // Fails the test with a message when no photo page is showing.
        throw new AssertionError("no photo page shown");
    }

    /**
     * Taps the list item at the adapter position (0 is the theme banner, 1 the first date).
     */
    private void tapPhoto(int position) {
        // Scrolling first makes the RecyclerView bind the item; otherwise
        // findViewHolderForAdapterPosition may return null for it.
        list().scrollToPosition(position);
        driver.run(200);
        list().findViewHolderForAdapterPosition(position).itemView.performClick();
        driver.run(500);
    }

    private PicHistoryAdapter shownList() {
        // The cast holds only while the shown page's adapter is a PicHistoryAdapter.
        return (PicHistoryAdapter) list().getAdapter();
    }
}
