/*
 * Opens the tracking page of shipped order 2 from its detail page and from the order list, and
 * checks the carrier, the tracking number and the trace entries. Which trace entries are expected
 * depends on how long ago the order shipped.
 */
package com.yc.photomall.function.mine.order;

import static org.junit.Assert.assertTrue;

import com.yc.photomall.MallApp;
import com.yc.photomall.ShopTest;
import com.yc.photomall.function.mine.order.view.OrderActivity;
import com.yc.photomall.function.mine.order.view.OrderDetailActivity;
import com.yc.photomall.function.mine.order.view.ShipActivity;

import org.junit.Test;

import java.util.List;

public class TrackShipmentTest extends ShopTest {

    @Test
    public void shippedOrderShowsCarrierNumberAndTrace() throws Exception {
        login("13800138000");
        driver.open(OrderDetailActivity.newIntent(MallApp.mallApp, 2));
        driver.tap("查看物流");
        driver.run(1000);

        assertTrue(driver.current() instanceof ShipActivity);
        List<String> texts = driver.texts();
        assertTrue(texts.toString(), texts.contains("物流公司: 顺丰速运"));
        assertTrue(texts.contains("物流单号：SF1234567890"));
        assertTrue(texts.contains("【顺丰速运】快递员已揽收"));
        // Shipped 30 hours ago: arrived in the city, not yet out for delivery.
        assertTrue(texts.contains("快件已到达浙江省杭州市西湖区"));
        // Matches by substring, so no trace text containing 派送中 may appear.
        assertTrue(texts.stream().noneMatch(t -> t.contains("派送中")));
    }

    @Test
    public void shippedOrderIsTrackedFromTheOrderList() throws Exception {
        login("13800138000");
        // Opens the order list on tab 4, where the shipped order shows.
        driver.open(OrderActivity.newIntent(MallApp.mallApp, 4));
        driver.run(1000);
        // 查看物流 is reached through 查看更多 on the list row.
        driver.tap("查看更多");
        driver.tap("查看物流");
        driver.run(1000);

        assertTrue(driver.current() instanceof ShipActivity);
        assertTrue(driver.texts().contains("物流单号：SF1234567890"));
    }
}
