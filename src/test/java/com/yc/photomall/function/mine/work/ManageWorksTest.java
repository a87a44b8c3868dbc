/*
 * Covers my works for a logged-in user. A draft opens in the editor in view mode, switches to
 * editing and returns to the same works screen, and a draft is deleted after confirming. draftList
 * finds the drafts page as the fragment whose arguments carry KEY_TYPE 1 and returns its list.
 * name reads an item's title, so the checks follow item order in that list.
 */
package com.yc.photomall.function.mine.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.yc.photomall.MallApp;
import com.yc.photomall.R;
import com.yc.photomall.ShopTest;
import com.yc.photomall.function.mine.work.view.WorkActivity;
import com.yc.photomall.function.photoedit.view.APhotoEditActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * My works: the drafts open show-only and go on to the editor; a draft is deleted after the
 * confirmation.
 */
public class ManageWorksTest extends ShopTest {
    @Test
    public void aDraftOpensForEditingAgainAndIsDeletedAfterConfirming() throws Exception {
        login("13800138000");
        driver.open(WorkActivity.newIntent(MallApp.mallApp));
        // Kept to check later that finishing the editor returns to this same activity instance.
        WorkActivity works = (WorkActivity) driver.current();
        driver.tap("草稿作品");
        driver.run(1000);
        ViewGroup drafts = draftList();
        // Two drafts are seeded for this user, listed in a fixed order.
        assertEquals(2, drafts.getChildCount());
        assertEquals("大幅挂历", name(drafts.getChildAt(0)));
        assertEquals("精装硬壳相册", name(drafts.getChildAt(1)));

        drafts.getChildAt(1).performClick();
        driver.run(2000);
        assertTrue(driver.current() instanceof APhotoEditActivity);
        // Without the draft-save button the editor is in view mode; the message prints the screen
        // texts if the check fails.
        assertTrue(driver.texts().toString(), !driver.texts().contains("存草稿"));
        driver.click("重新编辑");
        driver.run(2000);
        // After the switch to editing, the draft-save button appears.
        assertTrue(driver.texts().toString(), driver.texts().contains("存草稿"));
        driver.current().finish();
        driver.run(500);
        // assertEquals on the activity object: the editor sat on top of this same works screen.
        assertEquals(works, driver.current());

        // The delete control of the first item is reached by tapping iv_tip first.
        drafts.getChildAt(0).findViewById(R.id.iv_tip).performClick();
        drafts.getChildAt(0).findViewById(R.id.tv_del).performClick();
        driver.run(500);
        driver.click("确定");
        driver.run(1000);
        assertEquals("已删除", ShadowToast.getTextOfLatestToast());
        // The first draft is work "2" in the store, now flagged deleted rather than removed.
        assertTrue(store().find("works", "2").get("deleted").getAsBoolean());
        // Looked up again through the fragments: one item remains, the other draft, moved up to
        // position 0.
        assertEquals(1, draftList().getChildCount());
        assertEquals("精装硬壳相册", name(draftList().getChildAt(0)));
    }

    private ViewGroup draftList() {
        for (Fragment fragment : ((FragmentActivity) driver.current()).getSupportFragmentManager().getFragments()) {
            // getArguments is null for fragments created without arguments, so it is checked
            // first.
            if (fragment.getArguments() != null && fragment.getArguments().getInt("KEY_TYPE") == 1) {
                return fragment.getView().findViewById(R.id.rv_list);
            }
        }
        // Fails the test with a message when no fragment carries KEY_TYPE 1.
        throw new AssertionError("no drafts tab");
    }

    private static String name(View item) {
        return ((TextView) item.findViewById(R.id.tv_name)).getText().toString();
    }
}
