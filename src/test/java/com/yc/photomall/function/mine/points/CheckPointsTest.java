/*
 * Opens the points screen for a logged-in user and checks the balance, its money value and an
 * income entry, then the expense list and the rules page. All checks read shown texts, so they
 * rest on the points seeded in store() for this account.
 */
package com.yc.photomall.function.mine.points;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.yc.photomall.MallApp;
import com.yc.photomall.R;
import com.yc.photomall.ShopTest;
import com.yc.photomall.function.mine.points.view.PointsActivity;

import org.junit.Test;

import java.util.List;

public class CheckPointsTest extends ShopTest {

    @Test
    public void seeThePointsBalanceIncomeExpenseAndRules() throws Exception {
        login("13800138000");
        driver.open(PointsActivity.newIntent(MallApp.mallApp));
        assertTrue(driver.texts().containsAll(List.of("260", "约￥2", "新人注册奖励", "+200")));

        // ll_out switches the list to expenses, where the order deduction shows as -40.
        driver.current().findViewById(R.id.ll_out).performClick();
        driver.run(1000);
        assertTrue(driver.texts().containsAll(List.of("订单抵扣", "-40")));

        driver.click("积分规则");
        assertTrue(driver.texts().stream().anyMatch(t -> t.contains("抵扣订单金额")));
        // The balance text is gone, so the rules replace the balance view rather than adding to
        // it.
        assertFalse(driver.texts().contains("260"));
    }
}
