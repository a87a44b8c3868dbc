/*
 * Taps the customer-service entry on Home, then "联系客服" on Mine. Both times it asserts that
 * MainActivity is still the current screen, so neither tap may leave the main screen.
 */
package com.yc.photomall.function.main.main;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.yc.photomall.MallApp;
import com.yc.photomall.R;
import com.yc.photomall.ShopTest;
import com.yc.photomall.main.view.MainActivity;

import org.junit.Test;

/**
 * The customer-service entries on Home and Mine, with the vendor's chat SDK not available.
 */
public class CustomerServiceTest extends ShopTest {

    @Test
    public void contactingCustomerServiceLeavesTheUserWhereTheyWere() throws Exception {
        driver.open(new Intent(MallApp.mallApp, MainActivity.class));
        driver.tap("客服");
        assertTrue(driver.current() instanceof MainActivity);

        driver.current().findViewById(R.id.layout_mine).performClick();
        driver.run(500);
        // Waits so the tap on "联系客服" is not swallowed as a second tap within the second.
        Thread.sleep(1000); // Mine entries take one tap a second
        driver.click("联系客服");
        assertTrue(driver.current() instanceof MainActivity);
    }
}
