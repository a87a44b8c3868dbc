/*
 * Drives a first launch through the app with AppDriver: the privacy dialog on the splash screen,
 * the guide pages, the four-tab main screen and the login gate on the headlines tab, then a second
 * launch. The other test takes the decline path, where declining twice leaves no activity open.
 */
package com.yc.photomall.function.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.viewpager2.widget.ViewPager2;

import com.yc.photomall.AppDriver;
import com.yc.photomall.R;
import com.yc.photomall.function.lead.view.LeadActivity;
import com.yc.photomall.function.login.view.LoginFragment;
import com.yc.photomall.function.main.main.view.HomePrivacyAgreementFragment;
import com.yc.photomall.function.main.main.view.HomePrivacyAgreementHintFragment;
import com.yc.photomall.function.splash.view.SplashActivity;
import com.yc.photomall.main.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * A new user opens the app from the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void agreeingLeadsThroughTheGuideToTheFourTabs() {
        AppDriver driver = new AppDriver();
        assertTrue(driver.launch() instanceof SplashActivity);
        assertTrue(driver.dialogs().get(0) instanceof HomePrivacyAgreementFragment);

        driver.click("同意");
        assertTrue(driver.current() instanceof LeadActivity);
        ViewPager2 pager = driver.current().findViewById(R.id.vp_content);
        // Jumps to the third guide page without animation, takes its view holder from the
        // ViewPager2's inner RecyclerView, its first child, and taps that page's image to leave
        // the guide.
        pager.setCurrentItem(2, false);
        driver.run(300);
        ((androidx.recyclerview.widget.RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.iv_content).performClick();
        driver.run(1000);

        MainActivity main = (MainActivity) driver.current();
        ViewPager2 tabs = main.findViewById(R.id.vp_content);
        // The main screen opens on the first of its four tabs, and all four labels are on screen.
        assertEquals(4, tabs.getAdapter().getItemCount());
        assertEquals(0, tabs.getCurrentItem());
        assertTrue(driver.texts().containsAll(Arrays.asList("首页", "作品", "头条", "我的")));
        // Headlines asks a logged-out user to log in first.
        main.findViewById(R.id.layout_headlines).performClick();
        driver.run(500);
        assertTrue(driver.dialogs().get(driver.dialogs().size() - 1) instanceof LoginFragment);
        // With the login dialog up, the pager stays on the first tab.
        assertEquals(0, tabs.getCurrentItem());

        // Later starts go straight to the main screen.
        driver = new AppDriver();
        driver.launch();
        assertTrue(driver.current() instanceof MainActivity);
    }

    @Test
    public void disagreeingTwiceClosesTheApp() {
        AppDriver driver = new AppDriver();
        driver.launch();
        driver.click("不同意");
        // The first decline only brings up a hint dialog; the second closes the app, so current()
        // is null.
        assertTrue(driver.dialogs().get(driver.dialogs().size() - 1) instanceof HomePrivacyAgreementHintFragment);
        driver.click("不同意");
        assertNull(driver.current());
    }
}
