/*
 * Reviews order 3 anonymously from its detail page and checks the review on the goods' comment
 * list. The anonymous switch is turned on before submitting. The list is expected to show the
 * review text with the anonymous label instead of the account name.
 */
package com.yc.photomall.function.mine.order;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.yc.photomall.MallApp;
import com.yc.photomall.R;
import com.yc.photomall.ShopTest;
import com.yc.photomall.function.goods.view.GoodsCommentListActivity;
import com.yc.photomall.function.mine.order.view.CommentActivity;
import com.yc.photomall.function.mine.order.view.OrderDetailActivity;

import org.junit.Test;

public class ReviewOrderTest extends ShopTest {

    @Test
    public void anonymousReviewShowsOnTheGoodsWithoutTheName() throws Exception {
        login("13800138000");
        driver.open(OrderDetailActivity.newIntent(MallApp.mallApp, 3));
        driver.tap("马上评价");
        driver.run(500);
        assertTrue(driver.current() instanceof CommentActivity);

        ((EditText) driver.current().findViewById(R.id.et_content)).setText("相框做工很好，照片很清晰，推荐购买");
        // sb_anony is clicked once, turning anonymity on from its starting state.
        driver.current().findViewById(R.id.sb_anony).performClick();
        driver.tap("提交");
        driver.run(1000);
        assertTrue(driver.current() instanceof OrderDetailActivity);

        // Opens the comment list of goods 1010, which the review must belong to.
        GoodsCommentListActivity.startActivity(driver.current(), "1010");
        driver.run(1000);
        assertTrue(driver.texts().toString(), driver.texts().contains("相框做工很好，照片很清晰，推荐购买"));
        assertTrue(driver.texts().contains("匿名用户"));
        // The account's name must not appear anywhere on the list.
        assertFalse(driver.texts().contains("小影"));
    }
}
